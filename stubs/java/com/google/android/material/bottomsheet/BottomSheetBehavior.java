// Stand-in for a Material BottomSheetBehavior: only the members this project calls.
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    /**
     * Empty: the state is not updated and no callbacks run, unlike Material's setStateInternal.
     */
    public void setStateInternal(int state) {
    }
}
