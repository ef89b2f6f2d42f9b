package com.cynerio.lupporondines;

import O0.u_2;

import adapters.ListModel;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.l_2;

import data.AppPreferences;

import e.d_2;
import e.i_2;

import java.util.ArrayList;

import app.ui.DialogConfirmListener;
import app.ui.DismissClickListener;

/**
 * Lets the user pick a condominio. With none stored, it asks for a new one immediately.
 */
public class RondinCondominio extends i_2 {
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

        ListModel adapter = new ListModel(0);
        adapter.items = ids;
        recyclerView.setAdapter(adapter);

        Log.d("L2S", "Cantidad: " + ids.size());

        Button btnNewCondominio = findViewById(R.id.back_button);
        btnNewCondominio.setOnClickListener(new l_2(5, this));

        // The dialog opens on every onCreate while the list is empty, including when the activity
        // is recreated.
        if(ids.size() == 0) {
            showCondominioDialog();
        }
    }

    /**
     * Builds the new-condominio dialog by filling the builder's parameter fields directly. A fresh
     * EditText is created on each call, so every dialog starts empty.
     */
    public final void showCondominioDialog() {
        // Crear diálogo para capturar un nuevo condominio
        u_2 mBuilder = new u_2(RondinCondominio.this);
        d_2 dialogParams = (d_2) mBuilder.K;
        dialogParams.d = dialogParams.a.getText(R.string.msg_condominio);

        // Agregar el EditText al cuadro de diálogo
        final EditText input = new EditText(this);
        // Plain single-line text input, since the multiline flag is not set.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        dialogParams.n = input;

        // The confirm listener receives this same EditText instance.
        DialogConfirmListener confirmListener = new DialogConfirmListener(RondinCondominio.this, input,1);
        dialogParams.g = dialogParams.a.getText(R.string.nuevo_condominio);
        dialogParams.h = confirmListener;
        DismissClickListener dismissListener = new DismissClickListener(1);
        dialogParams.i = dialogParams.a.getText(R.string.mensaje_no);
        dialogParams.j = dismissListener;

        mBuilder.a().show();
    }
}
