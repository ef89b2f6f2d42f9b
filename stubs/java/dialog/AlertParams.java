// Stand-in for the support alert dialog's parameters.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertParams {
    public final Context mContext;
    public CharSequence mTitle;
    public CharSequence mMessage;
    public View mView;
    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public CharSequence mNegativeButtonText;
    public DialogInterface.OnClickListener mNegativeButtonListener;

    /**
     * Stores only the context, whereas AppCompat's AlertParams also starts out cancelable.
     */
    public AlertParams(Context context) {
        mContext = context;
    }
}
