/*
 * Flow collector singleton whose emit discards every value and returns Unit immediately.
 */
package unnamed;

public final class NoOpSuspendFunction implements FlowCollector {
    public static final NoOpSuspendFunction INSTANCE = new NoOpSuspendFunction();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
