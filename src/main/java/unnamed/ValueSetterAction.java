/*
 * Action handler that stores each value it receives into target.value and then throws a
 * ValueSetterSignal carrying this handler, so invoke never returns normally. Whoever catches the
 * signal finds the value already on the target. Both kinds behave identically.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ValueSetterAction implements ActionHandler {
    public final byte kind;
    public final Target target;

    public ValueSetterAction(Target target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value, Continuation continuation) {
        Target t = this.target;
        switch (this.kind) {
            case 0:
                // Storing before throwing ensures the value is in place by the time the signal
                // propagates.
                t.value = value;
                throw new ValueSetterSignal(this);
            default:
                t.value = value;
                throw new ValueSetterSignal(this);
        }
    }
}
