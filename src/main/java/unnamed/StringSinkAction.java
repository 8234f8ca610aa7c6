/*
 * Action that passes the stored text to the stored one-argument function and returns Unit,
 * discarding the function's result. Every variant value takes the same path.
 */
package unnamed;

public final class StringSinkAction implements Function0 {
    public final int variant;
    public final Function1 $appendText;
    public final String $text;

    public StringSinkAction(Function1 function1, String str, int i) {
        this.variant = i;
        this.$appendText = function1;
        this.$text = str;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        String str = this.$text;
        Function1 function1 = this.$appendText;
        switch (i) {
            case 0:
                function1.invoke(str);
                return unit;
            default:
                function1.invoke(str);
        }

        return unit;
    }
}
