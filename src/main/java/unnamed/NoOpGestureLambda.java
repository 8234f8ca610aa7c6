/*
 * A suspend lambda with three variants chosen by kind, each taking a receiver, a value and a
 * continuation. Invoking any variant ignores its first two arguments. It then creates a fresh
 * instance of the same kind bound to the given continuation and runs its body with the unit value.
 * The body only checks the result for failure and otherwise returns unit.
 */
package unnamed;

public final class NoOpGestureLambda extends SuspendLambdaBase implements TernaryFunction {
    public final int kind;

    public NoOpGestureLambda(int i, SuspendContinuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                CoroutineScope scope = (CoroutineScope) obj;
                long curValue = ((Millis) obj2).value;
                // The scope and time value are read but not used. Only the continuation reaches
                // the new instance.
                new NoOpGestureLambda(3, (SuspendContinuation) obj3, 0).invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope scope2 = (CoroutineScope) obj;
                ((Number) obj2).floatValue();
                new NoOpGestureLambda(3, (SuspendContinuation) obj3, 1).invokeSuspend(unit);
                return unit;
            default:
                TimeStorage timeStorage = (TimeStorage) obj;
                long curValue2 = ((Millis) obj2).value;
                new NoOpGestureLambda(3, (SuspendContinuation) obj3, 2).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                // Resuming with a failure result throws here. Otherwise every kind returns unit.
                ResultChecks.throwOnFailure(obj);
                return unit;
            case 1:
                ResultChecks.throwOnFailure(obj);
                return unit;
            default:
                ResultChecks.throwOnFailure(obj);
                return unit;
        }
    }
}
