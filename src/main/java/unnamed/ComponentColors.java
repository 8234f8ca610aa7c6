/*
 * Plain mutable holder with no logic: an enabled flag, eight pq0 fields, two x5 fields and one g32
 * field.
 */
package unnamed;

public final class ComponentColors {
    public boolean enabled;
    public pq0 containerColor;
    public pq0 contentColor;
    public pq0 disabledContainerColor;
    public pq0 disabledContentColor;
    public pq0 focusedColor;
    public pq0 unfocusedColor;
    public pq0 hoveredColor;
    public pq0 pressedColor;
    public x5 shape;
    public x5 border;
    public g32 typography;
}
