/*
 * Composable lambda holding four content slots and a color. invoke treats its first argument as
 * the Composer, ignores the second, and forwards everything to ScaffoldKt.a with flags from
 * updateChangedFlags(1), returning Unit.
 */
package unnamed;

public final class ScaffoldContent implements ComposableFunction {
    public final Function0 topBar;
    public final Function0 body;
    public final Function0 bottomBar;
    public final Function0 fab;
    public final long color;

    public ScaffoldContent(Function0 topBar, Function0 body, Function0 bottomBar, Function0 fab, long j, int i) {
        this.topBar = topBar;
        this.body = body;
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = ComposerChanged.updateChangedFlags(1);
        ScaffoldKt.a(this.topBar, this.body, this.bottomBar, this.fab, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
