/*
 * Round-start screen listing the stored condominios; with none stored it opens the new-condominio
 * dialog right away. The static showCondominioDialog builds an alert with a text field. Its
 * positive and negative listeners both receive the caller's mode, so Configurar and this screen
 * share one dialog.
 */
package com.cynerio.lupporondines;

import common.AlertDialogBuilder;

import adapters.ListModel;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ButtonClickListener;

import data.AppPreferences;

import dialog.AlertParams;
import base.BaseActivity;

import java.util.ArrayList;

import app.ui.DialogConfirmListener;
import app.ui.DismissClickListener;

public class RondinCondominio extends BaseActivity {
    public RecyclerView recyclerView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lista);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AppPreferences dbHelper = new AppPreferences(this);
        ArrayList<String> ids = new ArrayList<String>();
        ids = dbHelper.getCondominios();

        // This mode 0 adapter, unlike Configurar's mode 1 adapter, gets no context.
        ListModel adapter = new ListModel(0);
        adapter.items = ids;
        recyclerView.setAdapter(adapter);

        Log.d("L2S", "Cantidad: " + ids.size());

        // The button found by back_button here is the new-condominio button, and its listener gets
        // this activity.
        Button btnNewCondominio = findViewById(R.id.back_button);
        btnNewCondominio.setOnClickListener(new ButtonClickListener(5, this));

        // An empty list opens the dialog during onCreate.
        if(ids.size() == 0) {
            showCondominioDialog();
        }
    }

    /**
     * Instance shortcut that passes this activity with mode 1.
     */
    public final void showCondominioDialog() {
        showCondominioDialog(this, 1);
    }

    /**
     * The same dialog for any owner; mode 0 is for Configurar, 1 for RondinCondominio.
     */
    public static void showCondominioDialog(BaseActivity owner, int mode) {
        // Crear diálogo para capturar un nuevo condominio
        AlertDialogBuilder mBuilder = new AlertDialogBuilder(owner);
        AlertParams dialogParams = mBuilder.params;
        // The title and button texts are resolved through the builder's context.
        dialogParams.mTitle = dialogParams.mContext.getText(R.string.msg_condominio);

        // Agregar el EditText al cuadro de diálogo
        final EditText input = new EditText(owner);
        // A single-line text field is the dialog's whole content, and the confirm listener
        // receives this same EditText.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogParams.mView = input;

        // The owner, the input and the mode all reach the confirm listener, while the dismiss
        // listener gets only the mode.
        DialogConfirmListener confirmListener = new DialogConfirmListener(owner, input, mode);
        dialogParams.mPositiveButtonText = dialogParams.mContext.getText(R.string.nuevo_condominio);
        dialogParams.mPositiveButtonListener = confirmListener;
        DismissClickListener dismissListener = new DismissClickListener(mode);
        dialogParams.mNegativeButtonText = dialogParams.mContext.getText(R.string.mensaje_no);
        dialogParams.mNegativeButtonListener = dismissListener;

        // create builds the dialog from the params set above, so every param must be set before
        // this call.
        mBuilder.create().show();
    }
}
