/*
 * Placement step for up to three placeables. An optional first one is centered in the given width
 * and height, then the second and third go to their fixed offsets, in that order.
 */
package unnamed;

public final class PlaceChildrenAction implements Function1 {
    public final Placeable $placeable;
    public final Placeable $secondPlaceable;
    public final int $secondX;
    public final int $secondY;
    public final Placeable $thirdPlaceable;
    public final int $thirdX;
    public final int $thirdY;
    public final int $width;
    public final int $height;

    public PlaceChildrenAction(Placeable placeable, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY, int width, int height) {
        this.$placeable = placeable;
        this.$secondPlaceable = secondPlaceable;
        this.$secondX = secondX;
        this.$secondY = secondY;
        this.$thirdPlaceable = thirdPlaceable;
        this.$thirdX = thirdX;
        this.$thirdY = thirdY;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope scope = (PlacementScope) obj;
        Placeable placeable = this.$placeable;
        // The optional first placeable is centered in the given size
        if (placeable != null) {
            int i = this.$width;
            int i2 = placeable.width;
            // Integer division truncates toward zero: width 100 and child width 51 give x = 24. A
            // child larger than the box gets a negative offset.
            int i3 = (i - i2) / 2;
            int i4 = this.$height;
            int i5 = placeable.height;
            PlacementScope.place(scope, placeable, i3, (i4 - i5) / 2);
        }

        // The second and third are placed whether or not the first exists, at offsets fixed when
        // this action was built.
        PlacementScope.place(scope, this.$secondPlaceable, this.$secondX, this.$secondY);

        PlacementScope.place(scope, this.$thirdPlaceable, this.$thirdX, this.$thirdY);

        return Unit.INSTANCE;
    }
}
