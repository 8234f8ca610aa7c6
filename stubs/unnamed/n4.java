package unnamed;

/** Stand-in for Jetpack Compose: Alignment constants (minified). */
public final class n4 {
    public static final zl q = new zl(), r = new zl();
    public static final Object i = new Object();
    public static final am n = new am();
    public static final am o = new am();
    public static final am p = new am();
}
