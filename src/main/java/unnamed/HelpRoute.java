package unnamed;

 @SerializableType
public final class HelpRoute {
  public static final HelpRoute INSTANCE = new HelpRoute();
  public static final LazyValue serializerLazy =
      Lazies.lazy(
          ThreadSafetyMode.PUBLICATION,
          new SerializerInit(18));

  @Override
  public final String toString() {
    return "Help";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof HelpRoute;
  }

  @Override
  public final int hashCode() {
    // This fixed hash stays consistent with equals, which treats every HelpRoute as equal.
    return -1890963542;
  }

  public final RouteSerializer serializer() {
    return (RouteSerializer) serializerLazy.getValue();
  }
}
