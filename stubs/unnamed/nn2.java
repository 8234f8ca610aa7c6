package unnamed;

/** Stand-in for Jetpack Compose: TextAlign (minified). */
public final class nn2 {
    public final int value;

    public nn2(int value) {
        this.value = value;
    }
}
