package unnamed;

/**
 * Runtime exception that pairs chart ErrorInfo with the underlying cause.
 */
public final class ChartException extends RuntimeException {
    public final ErrorInfo info;
    public final Throwable cause;

    public ChartException(ErrorInfo info, Throwable cause) {
        super(cause);
        this.info = info;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
