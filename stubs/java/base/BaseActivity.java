// Stand-in for AppCompatActivity: a framework Activity with the permission-result registration the app calls.
package base;

import android.app.Activity;

import androidx.fragment.app.z_2;

import b.g_2;

import java.util.ArrayList;

public class BaseActivity extends Activity {
    public final ArrayList<ResultCallback> resultCallbacks = new ArrayList<>();

    public interface ResultCallback {
        void onResult(Object result);
    }

    /**
     * Registers callback; the launcher it returns requests under the registration's index as code.
     */
    public final g_2 i(z_2 contract, ResultCallback callback) {
        resultCallbacks.add(callback);
        return new g_2(this, resultCallbacks.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).onResult(grantResults.length > 0 && grantResults[0] == 0);
        }
    }
}
