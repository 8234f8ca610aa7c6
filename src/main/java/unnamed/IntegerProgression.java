/*
 * Stores two final int bounds; the constructor never checks that first is at most last.
 */
package unnamed;

public class IntegerProgression {
    public final int first;
    public final int last;

    public IntegerProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
