package unnamed;

/** Stand-in for Jetpack Compose: the minified name of {@link Composer}; the runtime composer object. */
public class dv0 extends UiComposer {
    public dv0(u00 view) {
        super(view);
    }
}
