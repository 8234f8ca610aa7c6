package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Composer}. */
public class UiComposer extends Composer {
    public UiComposer(ComposeView view) {
        super(view);
    }
}
