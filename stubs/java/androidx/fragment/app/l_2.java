// Stand-in for a Fragment-library dialog-fragment internal: only the members this project calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class l_2 {
    public DialogInterface.OnDismissListener D0;
    public Dialog L0;
}
