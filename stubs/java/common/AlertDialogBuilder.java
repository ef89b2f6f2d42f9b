// Stand-in for the support AlertDialog builder: create() builds a framework AlertDialog from its params.
package common;

import android.app.AlertDialog;
import android.content.Context;

import dialog.AlertParams;

public final class AlertDialogBuilder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public final AlertDialog create() {
        // Applies only title, message, view and two buttons; AppCompat's builder applies every
        // param.
        return new AlertDialog.Builder(params.mContext)
                .setTitle(params.mTitle)
                .setMessage(params.mMessage)
                .setView(params.mView)
                .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener)
                .create();
    }
}
