package P0;

import android.util.Log;

import base.BaseActivity;

/**
 * Result callback that only logs the result it receives.
 */
public final class g_2 implements BaseActivity.ResultCallback {
    public final int mode;

    public g_2(int mode) {
        this.mode = mode;
    }

    public final void onResult(Object result) {
        Log.d("L2S", "Resultado: " + result);
    }
}
