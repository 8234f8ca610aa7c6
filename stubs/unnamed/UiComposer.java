package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link Composer}. */
public class UiComposer extends Composer {
    public UiComposer(u00 view) {
        super(view);
    }
}
