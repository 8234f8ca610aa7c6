/*
 * Lazily yields a kotlinx ObjectSerializer for one of two route singletons, chosen by kind.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/** Builds the object serializer of a navigation route: 18 Help, 20 LicenseApache2. */
public final class SerializerInit implements Function0 {
    public final int kind;

    public SerializerInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 18 selects Help. Every other kind, not just 20, yields the LicenseApache2
        // serializer, and both are built with no annotations.
        return kind == 18 ? new ObjectSerializer("Help", HelpRoute.INSTANCE, new Annotation[0])
                : new ObjectSerializer("LicenseApache2", LicenseApache2.INSTANCE, new Annotation[0]);
    }
}
