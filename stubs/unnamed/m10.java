package unnamed;

/** Stand-in for Jetpack Compose: another name of {@link NodeFactory}. */
public class m10 extends NodeConstructor {
}
