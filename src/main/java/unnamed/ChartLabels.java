/*
 * Turns a chart index into its label: invoke reads the Integer argument and returns the item at
 * that position, or an empty string when the index lies outside the list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** A chart's label by index, from the given list. */
public final class ChartLabels implements Function1 {
    public final ArrayList items;

    public ChartLabels(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        ArrayList list = this.items;
        int index = (Integer) arg;
        return (String) (index >= 0 && index < list.size() ? list.get(index) : "");
    }
}
