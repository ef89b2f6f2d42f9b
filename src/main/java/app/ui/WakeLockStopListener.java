/*
 * Ends a round from the Rondin screen. It stops the location updates sent to Rondin, returns to an
 * existing MainActivity with CLEAR_TOP and releases the wake lock passed in.
 */
package app.ui;

import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import com.cynerio.lupporondines.MainActivity;
import com.cynerio.lupporondines.Rondin;

/**
 * Stops the location updates, returns to MainActivity and releases the WakeLock.
 */
public final class WakeLockStopListener
        implements View.OnClickListener {
    public final PowerManager.WakeLock wakeLock;
    public final Rondin rondin;

    public WakeLockStopListener(Rondin rondin, PowerManager.WakeLock wakeLock) {
        this.rondin = rondin;
        this.wakeLock = wakeLock;
    }

    public final void onClick(View view) {
        // Rondin is the registered listener, so removing it stops its location callbacks.
        this.rondin.locationManager.removeUpdates(this.rondin);
        Intent intent = new Intent(this.rondin, MainActivity.class);
        this.rondin.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.wakeLock.release();
    }
}
