/*
 * Closes the Dialog passed to the constructor when a Back key event reaches it, and reports every
 * key event to the framework as handled.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnBackListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;
    public DismissOnBackListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    // Consumes every key event; only Back dismisses the dialog.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Dismisses the stored dialog, not the callback's argument.
            this.dialog.dismiss();
        }
        return true;
    }
}
