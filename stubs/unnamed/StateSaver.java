package unnamed;

/** Stand-in for Jetpack Compose: a Saver (listSaver). */
public final class StateSaver {
    public StateSaver(int kind, Object save, Object restore) {
    }
}
