// Stand-in for a Material BottomSheetBehavior: only the members this project calls.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M;
    public int L;

    public void C(int state) {
    }
}
