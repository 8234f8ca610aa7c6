package unnamed;

/**
 * The kind selects which argument types invoke casts to; every kind finishes the same way.
 */
public final class SuspendLambdaState extends SuspendLambdaBase implements TernaryFunction {
    public final int kind;

    public SuspendLambdaState(int i, SuspendContinuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    /**
     * Each call builds a fresh instance of arity 3 with the same kind and runs it immediately with
     * Unit. The arguments are only cast, never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                ResultValue resultValue = (ResultValue) obj;
                long curValue = ((Millis) obj2).value;
                SuspendLambdaState suspendLambdaState = new SuspendLambdaState(3, (SuspendContinuation) obj3, 0);
                suspendLambdaState.invokeSuspend(unit);
                return unit;
            case 1:
                ResultValue resultValue2 = (ResultValue) obj;
                ((Number) obj2).floatValue();
                SuspendLambdaState suspendLambdaState2 = new SuspendLambdaState(3, (SuspendContinuation) obj3, 1);
                suspendLambdaState2.invokeSuspend(unit);
                return unit;
            default:
                TimeStorage timeStorage = (TimeStorage) obj;
                long curValue2 = ((Millis) obj2).value;
                SuspendLambdaState suspendLambdaState3 = new SuspendLambdaState(3, (SuspendContinuation) obj3, 2);
                suspendLambdaState3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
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
