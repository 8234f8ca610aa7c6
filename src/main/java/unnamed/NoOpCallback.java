/*
 * Shared, stateless task whose start and cancel both do nothing.
 */
package unnamed;

public final class NoOpCallback implements CancellableTask {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void cancel() {
    }

    @Override
    public final void start() {
    }
}
