package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

import data.AppPreferences;

/**
 * {@link android.widget.CompoundButton.OnCheckedChangeListener CompoundButton.OnCheckedChangeListener}
 * that stores the location setting ("1" or "0") when the switch is toggled.
 */
public final class LocationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppPreferences settingsStore;

    public LocationCheckListener(AppPreferences shared) {
        settingsStore = shared;
    }

    public final void onCheckedChanged(CompoundButton chkPrecision, boolean isChecked) {
        // Stored as the string "1" or "0" rather than a boolean, so readers of "ubicacion" must
        // compare strings.
        settingsStore.updateConfig("ubicacion", isChecked ? "1" : "0");
        Log.d("APP", "Ubi: " + settingsStore.getConfig("ubicacion"));
    }
}
