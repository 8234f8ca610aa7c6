/*
 * Node that lists itself among its current ObserverRegistration's observers: attachRegistration
 * removes then re-adds itself, so a repeat attach does not add a second entry, detachRegistration
 * removes it, and a null registration makes both do nothing. isRegistrationEnabled always returns
 * false.
 */
package unnamed;

public final class BringIntoViewRequesterNode extends DelegatingNodeBase {
    public ObserverRegistration registration;

    @Override
    public final void attachRegistration() {
        BringIntoViewRequesterNode node = this;
        ObserverRegistration registration = node.registration;
        if(registration != null){
            registration.observers.remove(node);
        }

        if (registration != null) {
            registration.observers.add(node);
        }

        node.registration = registration;
    }

    @Override
    public final boolean isRegistrationEnabled() {
        return false;
    }

    @Override
    public final void detachRegistration() {
        ObserverRegistration registration = this.registration;
        if (registration != null) {
            registration.observers.remove(this);
        }
    }
}
