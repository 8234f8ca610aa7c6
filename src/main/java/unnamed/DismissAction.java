package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A dialog's dismiss button (kinds 2, 3, 4: the drink, time and entry dialogs): "Cancel" calls onDismiss. */
public final class DismissAction implements Function2 {
    public final int kind;
    public final Function0 onDismiss;

    public DismissAction(int kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiNode.emit((Composer) composer, "button", ((Composer) composer).view.getContext().getString(android.R.string.cancel)).onClick = onDismiss;
        return Unit.INSTANCE;
    }
}
