/*
 * Forwards calls to the wrapped state's controller: release always does, while refresh does so
 * only when the state's attachment reference holds a value.
 */
package unnamed;

public final class ViewControllerAdapter implements ViewController {

    public final ViewControllerState controller;

    public ViewControllerAdapter(ViewControllerState controller) {
        this.controller = controller;
    }

    public final void release() {
        this.controller.controller.release();
    }

    public final void refresh() {
        ViewControllerState state = this.controller;
        Attachment attachment = (Attachment) state.attachment.get();
        if (attachment != null) {
            state.controller.refresh();
        }
    }
}
