package unnamed;

/** Stand-in for Jetpack Compose: a node constructor, handed to Composer.createNode. */
public class NodeFactory {
}
