/*
 * Holds a shared property key for the magnifier's position in the root.
 */
package unnamed;

public abstract class MagnifierKeys {
    public static final PropertyKey magnifierPositionKey = new PropertyKey("MagnifierPositionInRoot");
}
