package unnamed;

/** Stand-in for Jetpack Compose: TextAlign. */
public final class TextAlign {
    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }
}
