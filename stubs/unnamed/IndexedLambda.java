package unnamed;

/** Stand-in for Jetpack Compose: a merged lambda of the layout code; nothing runs it here. */
public final class IndexedLambda {
    public IndexedLambda(int kind) {
    }
}
