/*
 * Forwards each dispatched value to the wrapped Function and drops the result.
 */
package app.ui.listeners;

import java.util.function.Function;

public final class UpdateListenerWrapper {
    public final int kind;
    public final Function callback;

    public UpdateListenerWrapper(Function callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    public final void dispatch(Object obj) {
        Function callback = this.callback;
        // Both kind values take the same path, so kind does not change what dispatch does.
        switch (this.kind) {
            case 0:
                callback.apply(obj);
                return;
            default:
                callback.apply(obj);
                return;
        }
    }
}
