/*
 * Adds nothing to IntegerProgression; it only passes first and last up to its constructor.
 */
package unnamed;

public final class IntegerRange extends IntegerProgression {
    public IntegerRange(int first, int last) {
        super(first, last);
    }
}
