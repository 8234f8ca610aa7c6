package unnamed;

/** Stand-in for Jetpack Compose: clip (minified); nothing is drawn. */
public final class cv {
    public static zh1 m(zh1 m, ox0 shape) {
        return m;
    }

    /** collectAsState (minified o), as the statistics screen's state. */
    public static ok1 o(kotlinx.coroutines.flow.Flow flow, Composer c) {
        return new StateView(Effects.collectAsState(flow, null, c));
    }
}
