/*
 * Composable body that forwards the stored long and content function to ContentWrappers.provide,
 * or skips its group when the composer reports no work. Both variant branches behave identically.
 */
package unnamed;

public final class ComposeBodyInvoker implements Function2 {
    public final int variant;
    public final long $content;
    public final Function2 $contentType;

    public ComposeBodyInvoker(long value, Function2 function2, int variant) {
        this.variant = variant;
        this.$content = value;
        this.$contentType = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.$contentType;
        long j = this.$content;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The low bit of the changed flags is passed to shouldRun, along with whether the
                // two lowest bits differ from 2. Flags of 2 give (0, false). When shouldRun
                // returns false the group is skipped and provide is not called.
                if (composer.shouldRun(iIntValue & 1, (iIntValue & 3) != 2)) {
                    ContentWrappers.provide(j, function2, composer, 0);
                } else {
                    composer.skipGroup();
                }

                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer2.shouldRun(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    ContentWrappers.provide(j, function2, composer2, 0);
                } else {
                    composer2.skipGroup();
                }

                return unit;
        }
    }
}
