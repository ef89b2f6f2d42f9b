// Stand-in for the Fragment library's DialogFragment: only the members this project calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment {
    public DialogInterface.OnDismissListener mOnDismissListener;
    public Dialog mDialog;
}
