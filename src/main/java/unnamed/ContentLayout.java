/*
 * Density-aware layout receiver whose layout call forwards width, height, map and block to
 * layoutAligned, passing null as the fourth argument.
 */
package unnamed;

import java.util.Map;

public interface ContentLayout extends Density {
    default MeasureResult layout(
            int i, int i2, Map map, Function1 function1) {
        return layoutAligned(i, i2, map, null, function1);
    }

    MeasureResult layoutAligned(
            int i, int i2, Map map, Function1 function1, Function1 function12);
}
