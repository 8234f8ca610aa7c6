package unnamed;

/** Stand-in for Jetpack Compose: arrangements (no layout, so plain markers). */
public final class Arrangements {
    public static final Object start = new Object();
    public static final Object top = new Object();
}
