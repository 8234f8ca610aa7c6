package unnamed;

/**
 * Runtime exception that pairs an ErrorInfo with the underlying cause.
 */
public final class ErrorInfoException extends RuntimeException {
    public final ErrorInfo info;
    public final Throwable cause;

    public ErrorInfoException(ErrorInfo info, Throwable cause) {
        super(cause);
        this.info = info;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
