/*
 * Mutable holder for a task listener, a value and an item list, all initially null.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingResult {

    public TaskListener taskListener;

    public Object value;

    public ArrayList items;
}
