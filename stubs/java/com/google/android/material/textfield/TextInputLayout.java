// Stand-in for a Material TextInputLayout: only the members this project calls.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public EndLayout endLayout;

    public static class EndLayout {
        public View endIconView;
    }
}
