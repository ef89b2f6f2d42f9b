/*
 * Settings screen. It lists the stored condominios in a RecyclerView and shows the location switch
 * from the ubicacion config value, saving changes through LocationCheckListener. It also wires the
 * back and user buttons.
 */
package com.cynerio.lupporondines;

import adapters.ListModel;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ButtonClickListener;

import data.AppPreferences;

import base.BaseActivity;

import java.util.ArrayList;

import app.ui.LocationCheckListener;

public class Configurar extends BaseActivity {
    public RecyclerView recyclerView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppPreferences dbHelperSave = new AppPreferences(this);

        String ubicacion = dbHelperSave.getConfig("ubicacion");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AppPreferences dbHelper = new AppPreferences(this);
        AppPreferences dbHelperUser = new AppPreferences(this);
        ArrayList<String> ids = new ArrayList<String>();
        ids = dbHelper.getCondominios();

        // The mode 1 adapter is given this activity as its context, which RondinCondominio's mode
        // 0 adapter is not.
        ListModel adapter = new ListModel(1);
        adapter.items = ids;
        adapter.context = this;
        recyclerView.setAdapter(adapter);

        Log.d("L2S", "Cantidad: " + ids.size());

        Switch swUbicacion = findViewById(R.id.switchUbicacion);
        // Only the exact value "0" turns the switch off; "1", an empty string or any other value
        // shows it on.
        if("0".equals(ubicacion)) {
            swUbicacion.setChecked(false);
        } else {
            swUbicacion.setChecked(true);
        }

        // The listener writes through dbHelperSave, the same helper that supplied the initial
        // value.
        swUbicacion.setOnCheckedChangeListener(new LocationCheckListener(dbHelperSave));

        Button backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new ButtonClickListener(3, this));

        Button userButton = findViewById(R.id.user_button);
        // The user button's listener gets the preferences helper rather than the activity.
        userButton.setOnClickListener(new ButtonClickListener(4, dbHelperUser));
    }
}
