/*
 * Applies a batch of items to a LayoutWriter, or looks up a string, with mode choosing the
 * behaviour. Modes 0 and 2 place each LayoutItem at the origin, and mode 1 walks LayoutGroups and
 * places each group's items at their stored offsets. Any other mode treats the argument as an
 * index into items, and only that case returns something other than Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLayoutAction implements Function1 {
    public final int mode;
    public final ArrayList items;

    public BatchedLayoutAction(int mode, ArrayList items) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        Object unit = Unit.INSTANCE;
        int m = this.mode;
        ArrayList list = this.items;
        switch (m) {
            case 0: {
                LayoutWriter scope = (LayoutWriter) arg;
                int count = list.size();
                for (int index = 0; index < count; index++) {
                    LayoutItem item = (LayoutItem) list.get(index);
                    LayoutWriter.placeItem(scope, item, 0, 0);
                }
                break;
            }
            case 1: {
                LayoutWriter scope = (LayoutWriter) arg;
                int count = list.size();
                for (int index = 0; index < count; index++) {
                    LayoutGroup group = (LayoutGroup) list.get(index);
                    List items = group.items;
                    boolean reverse = group.reverse;

                    // Integer.MIN_VALUE marks a group whose position has not been set yet; placing
                    // such a group is reported through Preconditions.fail.
                    if (group.position == Integer.MIN_VALUE) {
                        Preconditions.fail("position() should be called first");
                    }

                    int size = items.size();
                    for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                        LayoutItem item = (LayoutItem) items.get(itemIndex);
                        // offsets holds interleaved x,y pairs, so item k reads offsets[2k] and
                        // offsets[2k+1].
                        int offsetX = group.offsets[itemIndex * 2];
                        int offsetY = group.offsets[itemIndex * 2 + 1];
                        // x goes into the high 32 bits and y into the low 32; masking y keeps a
                        // negative y from filling the high half with sign bits, e.g. x = 3, y = -1
                        // packs to 0x00000003FFFFFFFF before spacing is added.
                        long offset = Offsets.add(((long) offsetX << 32) | ((long) offsetY & 0xFFFFFFFFL), group.spacing);
                        // Reversed groups go through replaceItem, the others through appendItem.
                        if (reverse) {
                            LayoutWriter.replaceItem(scope, item, offset);
                        } else {
                            LayoutWriter.appendItem(scope, item, offset);
                        }
                    }
                }
                break;
            }
            case 2: {
                LayoutWriter scope = (LayoutWriter) arg;
                int count = list.size();
                for (int index = 0; index < count; index++) {
                    LayoutItem item = (LayoutItem) list.get(index);
                    LayoutWriter.placeItemFixed(scope, item, 0, 0);
                }
                break;
            }
            default: {
                // An out-of-range index yields an empty string, e.g. index 5 with three items
                // returns "".
                int index = (Integer) arg;
                unit = (String) (index >= 0 && index < list.size() ? list.get(index) : "");
                break;
            }
        }
        return unit;
    }
}
