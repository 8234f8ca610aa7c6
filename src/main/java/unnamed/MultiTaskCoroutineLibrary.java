/*
 * Runs one of three coroutine bodies chosen by caseId, reading its inputs from first, second and
 * third. invoke builds a fresh instance through create and runs invokeSuspend once with Unit; case
 * 0 returns Unit and case 1 returns the body's result. Case 0 adds ids to a selection, case 1
 * starts two session coroutines in a scope, and the remaining case reapplies preferences once a
 * toggle is already on.
 */
package unnamed;

/**
 * MultiTaskCoroutine's library cases 0, 1 and 4; MultiTaskCoroutine.java holds its app cases.
 */
public final class MultiTaskCoroutineLibrary {
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0:
                coro = (MultiTaskCoroutine) create((Continuation) p2, p1);
                coro.invokeSuspend(Unit.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 1:
                coro = (MultiTaskCoroutine) create((Continuation) p2, p1);
                return coro.invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Continuation create(Continuation complete, Object value) {
        switch (this.caseId) {
            case 0:
                return new MultiTaskCoroutine((State) this.first, (Selection) this.second, (RetainedSet) this.third, complete, 0);
            case 1:
                MultiTaskCoroutine coro = new MultiTaskCoroutine((SessionSource) this.second, (SessionTarget) this.third, complete);
                // For case 1 the scope passed to create becomes first, where invokeSuspend reads
                // it.
                coro.first = value;
                return coro;
            default:
                return new MultiTaskCoroutine((ToggleState) this.first, (Reporter) this.second, (PrefsSource) this.third, complete, 4);
        }
    }

    public final Object invokeSuspend(Object result) {
        switch (this.caseId) {
            case 0: {
                ResultKt.throwOnFailure(result);
                State state = (State) this.first;
                Iterable idSet = (Iterable) state.getValue();
                SelectionHolder selection = (Selection) this.second;
                RetainedSet retainedSet = (RetainedSet) this.third;
                for (Object element : idSet) {
                    ItemKey id = (ItemKey) element;
                    // An id is added only if it is neither already selected nor in retainedSet;
                    // with ids a, b and c, where a is selected and b is retained, only c is added.
                    if (!((List) selection.getSelection().entries.state.getValue()).contains(id) && !retainedSet.contains(id)) {
                        selection.getSelection().add(id);
                    }
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SessionSource source = (SessionSource) this.second;
                SessionTarget target = (SessionTarget) this.third;
                NewSessionState newState = new NewSessionState(source, target, null, 1);
                StartMode undispatched = StartMode.UNDISPATCHED;
                // Both NewSessionState coroutines get the same source and target and the
                // UNDISPATCHED start mode, differing only in their last argument, 1 or 2; the
                // second start's return value is the result.
                Builders.start(coroutineScope, null, undispatched, newState, 1);
                return Builders.start(coroutineScope, null, undispatched, new NewSessionState(source, target, null, 2), 1);
            }
            default: {
                ResultKt.throwOnFailure(result);
                ToggleState toggleState = (ToggleState) this.first;
                Reporter reporter = (Reporter) this.second;
                PrefsSource prefsSource = (PrefsSource) this.third;
                Boolean previous = toggleState.value;
                Boolean enabled = Boolean.TRUE;
                // Mode and options are reapplied only when the toggle was already TRUE; from null
                // or FALSE, the pass only switches it on.
                if (Equality.areEqual(previous, enabled)) {
                    reporter.applyMode(prefsSource.currentMode());
                    reporter.applyOptions(prefsSource.currentOptions());
                }
                toggleState.value = enabled;
                return unitResult;
            }
        }
    }

    /**
     * The case 1 constructor leaves first empty; create fills it with the scope.
     */
    public MultiTaskCoroutine(SessionSource source, SessionTarget target, Continuation complete) {
        super(2, complete);
        this.caseId = 1;
        this.second = source;
        this.third = target;
    }
}

