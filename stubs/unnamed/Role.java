package unnamed;

/** Stand-in for Jetpack Compose: semantics Role; 0 is Button. */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }

    public String name() {
        return value == 0 ? "button" : "role" + value;
    }
}
