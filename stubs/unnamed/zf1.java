package unnamed;

/** Stand-in for Jetpack Compose: a box's measure policy (minified). */
public class zf1 {
}
