package unnamed;

/** Stand-in for Jetpack Compose: a fill modifier element (minified). */
public interface pn0 extends zh1 {
}
