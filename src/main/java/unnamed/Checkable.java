/*
 * Contract for objects that can report whether they are checked.
 */
package unnamed;

public interface Checkable {
    boolean isChecked();
}
