/*
 * Singleton serializable route: every HelpRoute equals every other, the hash is fixed and toString
 * gives "Help". Its serializer is created lazily in PUBLICATION mode, so concurrent first calls
 * may each run the initializer but share one stored result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

 @Serializable
public final class HelpRoute {
  public static final HelpRoute INSTANCE = new HelpRoute();
  public static final Lazy serializerLazy =
      LazyKt.lazy(
          LazyThreadSafetyMode.PUBLICATION,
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
    // A constant hash stays consistent with equals, because all instances are equal.
    return -1890963542;
  }

  public final KSerializer serializer() {
    return (KSerializer) serializerLazy.getValue();
  }
}
