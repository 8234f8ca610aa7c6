/*
 * Lists the two repeat modes an animation can use: Restart and Reverse.
 */
package unnamed;

public enum AnimationRepeatMode {
    Restart,
    Reverse
}
