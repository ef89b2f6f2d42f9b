/*
 * Dialog click listener that cancels the dialog; mode 0 and every other mode do the same, so mode
 * does not change the result.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Cancels dialogs.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    public final void onClick(DialogInterface dialog, int w) {
        switch (this.mode) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }
    }
}
