/*
 * Low-level helpers for a composer's group bookkeeping. A binary search finds an entry by
 * effective key in a sorted list of keyed entries, and an insertion-point lookup is built on top
 * of it. Two helpers read and write bit-packed values in an int array that stores five words per
 * slot. The remaining helpers are error paths for inconsistent state or concurrent modification.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class ComposerUtils {
    /**
     * Negative stored keys are shifted by the second argument before comparing, so with i2 = 10 a
     * stored key of -3 compares as 7. Returns the matching index, or -(insertion point + 1) on a
     * miss.
     */
    public static final int binarySearch(ArrayList arrayList, int i, int i2) {
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            int i5 = ((GroupKey) arrayList.get(i4)).key;
            if (i5 < 0) {
                i5 += i2;
            }
            int compare = NullSafe.compare(i5, i);
            if (compare < 0) {
                i3 = i4 + 1;
            } else {
                if (compare <= 0) {
                    return i4;
                }
                size = i4 - 1;
            }
        }
        return -(i3 + 1);
    }

    /**
     * The instanceof test fails only for null. A null handle reaches the failure path, and null is
     * returned only if neither call there throws.
     */
    public static final CompositionHandle requireComposition(CompositionHandle composition) {
        CompositionHandle composition2 = composition instanceof CompositionHandle ? composition : null;
        if (composition2 != null) {
            return composition2;
        }
        ComposeErrors.fail("Inconsistent composition");
        Logger.logInconsistency();
        return null;
    }

    // Replaces the low bits of the slot's second word, keeping its top six bits.
    public static final void setSlotValue(int i, int i2, int[] iArr) {
        int i3 = i * 5 + 1;
        iArr[i3] = i2 | (iArr[i3] & 0xfc000000);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final int findInsertionIndex(ArrayList arrayList, int i, int i2) {
        int binarySearch = binarySearch(arrayList, i, i2);
        // Decodes a miss back to its insertion point, so a search result of -3 yields 2.
        return binarySearch >= 0 ? binarySearch : -(binarySearch + 1);
    }

    // Fifth word of the slot plus the number of set bits in the top nibble of its second word.
    public static final int getSlotCount(int[] iArr, int i) {
        int i3 = i * 5;
        return iArr[i3 + 4] + Integer.bitCount(iArr[i3 + 1] >> 28);
    }
}
