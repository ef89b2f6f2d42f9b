/*
 * Writes each result to the debug log after the Resultado prefix. String concatenation makes a
 * null result print as null instead of throwing.
 */
package app.ui;

import android.util.Log;

import base.BaseActivity;

/**
 * Result callback that only logs the result it receives.
 */
public final class ResultLogCallback implements BaseActivity.ResultCallback {
    public final int mode;

    public ResultLogCallback(int mode) {
        this.mode = mode;
    }

    public final void onResult(Object result) {
        Log.d("L2S", "Resultado: " + result);
    }
}
