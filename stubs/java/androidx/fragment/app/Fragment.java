// Stand-in for the support Fragment: a framework Fragment whose arguments are also a public field.
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    public Bundle mArguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }
}
