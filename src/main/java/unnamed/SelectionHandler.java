/*
 * Sets handle info on the receiver: a start or end handle chosen by isDrag, a left or right side
 * chosen by isStart, and the offset read from offsetSource on each call rather than at
 * construction.
 */
package unnamed;

public final class SelectionHandler implements SingleArgFunction {
  public final OffsetProvider offsetSource;
  public final boolean isDrag;
  public final boolean isStart;

  public SelectionHandler(OffsetProvider offsetSource, boolean isDrag, boolean isStart) {
    this.offsetSource = offsetSource;
    this.isDrag = isDrag;
    this.isStart = isStart;
  }

  @Override
  public final Object invoke(Object o) {
    PropertyReceiver receiver = (PropertyReceiver) o;
    long position = offsetSource.offset();
    receiver.set(
        SelectionKeys.handleInfo,
        new SelectionEvent(
            isDrag ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd,
            position,
            isStart ? ResolvedSide.Left : ResolvedSide.Right,
            // false only when the packed position is the unspecified marker
            (0x7fffffff7fffffffL & position) != 9205357640488583168L));
    return UnitValue.INSTANCE;
  }
}
