/*
 * Handles a dialog's confirm button. The input is trimmed and, if it is not empty, inserted
 * through AppPreferences; empty input shows the all_data toast instead. Mode 0 treats the owner as
 * Configurar and finishes it. Any other mode treats it as RondinCondominio and starts Rondin with
 * the text as the condominio extra.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;


import base.BaseActivity;

import com.cynerio.lupporondines.Configurar;
import com.cynerio.lupporondines.R;
import com.cynerio.lupporondines.Rondin;
import com.cynerio.lupporondines.RondinCondominio;

import data.AppPreferences;

/**
 * Stores the entered text through AppPreferences and continues in the owning activity.
 */
public final class DialogConfirmListener
        implements DialogInterface.OnClickListener {
    public final int mode;
    public final EditText inputField;
    public final BaseActivity owner;

    public DialogConfirmListener(BaseActivity owner, EditText input, int mode) {
        this.mode = mode;
        this.owner = owner;
        inputField = input;
    }

    public final void onClick(DialogInterface dialog, int w) {
        // The owner casts must match the mode: a Configurar owner with mode 0 and a
        // RondinCondominio owner otherwise, or the cast fails.
        switch (this.mode) {
            case 0:

                EditText editText = this.inputField;
                Log.d("APP", editText.getText().toString());
                // Because of the trim, whitespace-only input counts as empty.
                String result = editText.getText().toString().trim();
                if (!result.isEmpty()) {
                    AppPreferences preferences = new AppPreferences((Configurar) this.owner);
                    preferences.insert(result);
                    ((Configurar) this.owner).finish();
                } else {
                    Toast.makeText((Configurar) this.owner, R.string.all_data,
                            Toast.LENGTH_LONG).show();
                }
                return;
            default:
                EditText editText2 = this.inputField;

                Log.d("APP", editText2.getText().toString());
                String result2 = editText2.getText().toString().trim();
                if (!result2.isEmpty()) {
                    AppPreferences dao = new AppPreferences(((RondinCondominio) this.owner));
                    // The value returned by insert is only logged.
                    long idc = dao.insert(result2);
                    Intent intent = new Intent(((RondinCondominio) this.owner), Rondin.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing Rondin in
                    // the task instead of stacking another one on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("condominio", result2);
                    (this.owner).startActivity(intent);
                    Log.d("APP", "idc:" + idc);
                } else {
                    Toast.makeText((RondinCondominio) this.owner, R.string.all_data,
                            Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
