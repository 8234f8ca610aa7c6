package unnamed;

/** Stand-in for Jetpack Compose: Modifier under another name. */
public interface ModifierChain extends zh1 {
    default ModifierChain withColor(Object token) {
        return this;
    }
}
