/*
 * Scrolls to a fixed targetOffset inside a scroll scope. invoke makes a fresh copy through create,
 * which carries targetOffset over and stores the scope in scopeData, then runs it and returns
 * Unit. invokeSuspend needs scopeData set by create and rethrows a failed resume value before
 * scrolling.
 */
package unnamed;

public final class SuspendScrollCoroutine extends SuspendLambdaBase implements Function2 {
    public Object scopeData;
    public final long targetOffset;

    public SuspendScrollCoroutine(long j, Continuation c) {
        super(2, c);
        this.targetOffset = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollScope scope = (ScrollScope) obj;
        SuspendScrollCoroutine coroutine = (SuspendScrollCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation c, Object h) {
        SuspendScrollCoroutine coroutine = new SuspendScrollCoroutine(this.targetOffset, c);
        coroutine.scopeData = h;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object t0) {
        ResultKt.throwOnFailure(t0);
        Scroller scroller = ((ScrollScope) this.scopeData).scroller;
        scroller.scrollTo(scroller.state, this.targetOffset, 1);
        return Unit.INSTANCE;
    }
}
