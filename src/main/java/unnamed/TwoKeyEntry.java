/*
 * Holds start, end and alignment functions; getKey returns start, getEndKey returns end, and
 * alignment is only stored.
 */
package unnamed;

public final class TwoKeyEntry implements Keyed {
  public final SingleArgFunction start;
  public final SingleArgFunction end;
  public final ContentLambda alignment;

  public TwoKeyEntry(SingleArgFunction start, SingleArgFunction end, ContentLambda alignment) {
    this.start = start;
    this.end = end;
    this.alignment = alignment;
  }

  @Override
  public final SingleArgFunction getKey() {
    return start;
  }

  @Override
  public final SingleArgFunction getEndKey() {
    return end;
  }
}
