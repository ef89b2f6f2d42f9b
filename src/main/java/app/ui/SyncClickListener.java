/*
 * Starts synchronisation on Sincronizar. Mode 0 first hides syncButton, so a GONE button cannot be
 * clicked again, while other modes leave it visible.
 */
package app.ui;

import android.view.View;

import com.cynerio.lupporondines.Sincronizar;

public final class SyncClickListener
        implements View.OnClickListener {
    public final int mode;
    public final Sincronizar sincronizar;

    public SyncClickListener(Sincronizar sincronizar, int mode) {
        this.mode = mode;
        this.sincronizar = sincronizar;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Sincronizar s = this.sincronizar;
                s.syncButton.setVisibility(View.GONE);
                s.startSync();
                return;
            default:
                this.sincronizar.startSync();
        }
    }
}
