package unnamed;

/** Stand-in for Jetpack Compose: semantics Role (minified); 0 is Button. */
public final class w52 {
    public final int value;

    public w52(int value) {
        this.value = value;
    }

    public String name() {
        return value == 0 ? "button" : "role" + value;
    }
}
