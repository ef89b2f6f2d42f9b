/*
 * Routes one click by mode to the screen held in target, whose type depends on the mode. Mode 2
 * expects a Camara, 3 a Configurar, 4 an AppPreferences whose context is a Configurar, and any
 * other mode a RondinCondominio. A target of the wrong type for its mode fails with
 * ClassCastException at the cast.
 */
package app.ui;

import android.view.View;

import androidx.camera.core.CameraSelector;

import com.cynerio.lupporondines.Camara;
import com.cynerio.lupporondines.Configurar;
import com.cynerio.lupporondines.RondinCondominio;

import data.AppPreferences;

/**
 * Click listener of three screens. 2 switches Camara between the back and front lens, 3 closes
 * Configurar, 4 asks Configurar for a new condominio and any other mode asks RondinCondominio for
 * one.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ButtonClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 2:
                Camara camara = (Camara) this.target;
                // Flips between the two lens constants and rebinds at once, so the stored
                // lensFacing and the bound camera always match after a click.
                camara.lensFacing = camara.lensFacing == CameraSelector.LENS_FACING_BACK
                        ? CameraSelector.LENS_FACING_FRONT
                        : CameraSelector.LENS_FACING_BACK;
                camara.bindCamera(camara.lensFacing);
                return;
            case 3:
                ((Configurar) this.target).finish();
                return;
            case 4:
                // The static overload gets the Configurar found as the AppPreferences context,
                // with 0 as its second argument.
                RondinCondominio.showCondominioDialog((Configurar) ((AppPreferences) this.target).context, 0);
                return;
            default:
                ((RondinCondominio) this.target).showCondominioDialog();
        }
    }
}
