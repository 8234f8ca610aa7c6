/*
 * Exposes a wrapped insets value restricted to a sides bit mask: each getter returns the wrapped
 * amount only when its bit is set, else 0. Top uses 16 and bottom uses 32. Left and right depend
 * on layout direction: in Ltr they check 4 and 8, otherwise 1 and 2. Equality, hashing and
 * toString all cover both fields.
 */
package unnamed;

 public final class SidedInsets implements InsetsProvider {
    public final InsetsValue insets;
    public final int sides;

    public SidedInsets(InsetsValue insets, int sides) {
      this.insets = insets;
      this.sides = sides;
    }

    @Override
    public final int getTop(ScreenDensity density) {
      return (this.sides & 16) != 0 ? insets.getTop(density) : 0;
    }

    @Override
    public final int getBottom(ScreenDensity density) {
      return (this.sides & 32) != 0 ? insets.getBottom(density) : 0;
    }

    @Override
    public final int getLeft(ScreenDensity density, LayoutDir layoutDirection) {
      // Example: sides 4|16 in Ltr yields left and top insets, but in any other direction left is
      // 0 because bit 1 is not set.
      int side = layoutDirection == LayoutDir.Ltr
          ? 4
          : 1;
      return (this.sides & side) != 0 ? insets.getLeft(density, layoutDirection) : 0;
    }

    @Override
    public final int getRight(ScreenDensity density, LayoutDir layoutDirection) {
      int side = layoutDirection == LayoutDir.Ltr
          ? 8
          : 2;
      return (this.sides & side) != 0 ? insets.getRight(density, layoutDirection) : 0;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof SidedInsets)) {
        return false;
      }
      SidedInsets typedOther = (SidedInsets) other;
      return this.insets.equals(typedOther.insets) && this.sides == typedOther.sides;
    }

    @Override
    public final int hashCode() {
      // Computes 31 times the insets hash plus sides, so equal objects always hash alike.
      return Integer.hashCode(this.sides) + (this.insets.hashCode() * 31);
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("(");
      sb.append(this.insets);
      sb.append(" only ");
      StringBuilder sb2 = new StringBuilder();
      sb2.append("WindowInsetsSides(");
      StringBuilder scale = new StringBuilder();
      int sides = this.sides;
      // A side name is appended only when all of its constant's bits are present, in the order
      // Start, Left, Top, End, Right, Bottom.
      int i = SidesConstants.START;
      if ((sides & i) == i) {
        SidesConstants.appendSide(scale, "Start");
      }
      int i2 = SidesConstants.LEFT;
      if ((sides & i2) == i2) {
        SidesConstants.appendSide(scale, "Left");
      }
      if ((sides & 16) == 16) {
        SidesConstants.appendSide(scale, "Top");
      }
      int i3 = SidesConstants.END;
      if ((sides & i3) == i3) {
        SidesConstants.appendSide(scale, "End");
      }
      int i4 = SidesConstants.RIGHT;
      if ((sides & i4) == i4) {
        SidesConstants.appendSide(scale, "Right");
      }
      if ((sides & 32) == 32) {
        SidesConstants.appendSide(scale, "Bottom");
      }
      String sidesString = scale.toString();
      // The output has the form "(<insets> only WindowInsetsSides(<names>))".
      StringBuilder append = sb2.append(sidesString).append(')');
      sb.append((Object) append.toString());
      sb.append(')');
      return sb.toString();
    }
  }
