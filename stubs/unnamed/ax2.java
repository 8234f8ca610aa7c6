package unnamed;

/** Stand-in for Jetpack Compose: Typography (minified): h titleMedium, l bodyMedium, o labelSmall. */
public class ax2 {
    public final mr2 h = new mr2(), l = new mr2(), o = new mr2();

    public final mr2 k = new mr2();
}
