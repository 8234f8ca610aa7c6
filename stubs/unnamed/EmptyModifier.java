package unnamed;

/** Stand-in for Jetpack Compose: the empty modifier (Modifier.Companion). */
public interface EmptyModifier extends zh1 {
    EmptyModifier INSTANCE = wh1.a;
}
