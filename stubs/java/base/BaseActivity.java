// Stand-in for AppCompatActivity: a framework Activity with the permission-result registration the app calls.
package base;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class BaseActivity extends Activity {
    public final ArrayList<ResultCallback> resultCallbacks = new ArrayList<>();

    public interface ResultCallback {
        void onResult(Object result);
    }

    /**
     * Registers callback; the launcher it returns requests under the registration's index as code.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ResultCallback callback) {
        resultCallbacks.add(callback);
        return new ActivityResultLauncher(this, resultCallbacks.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < resultCallbacks.size()) {
            // Skips the contract: the result is true only when the first grant is
            // PERMISSION_GRANTED (0), whereas AndroidX parses results through the contract.
            resultCallbacks.get(requestCode).onResult(grantResults.length > 0 && grantResults[0] == 0);
        }
    }
}
