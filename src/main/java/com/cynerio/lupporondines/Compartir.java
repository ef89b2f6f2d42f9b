/*
 * Lists a user's recent rounds for sharing. It makes sure a usuario id exists, builds the request
 * URL with it and starts FetchRondinesTask. Item clicks go to ShareItemClickListener.
 */
package com.cynerio.lupporondines;

import app.ui.ShareItemClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import data.AppPreferences;

import base.BaseActivity;

import java.util.UUID;

import app.ui.FetchRondinesTask;

public class Compartir extends BaseActivity {
    public String usuario = "";
    public ProgressDialog progressDialog;
    public ListView listView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartir);

        AppPreferences dbHelper = new AppPreferences(this);
        usuario = dbHelper.getConfig("usuario");
        // Calling equals on the result means getConfig must not return null here.
        if(usuario.equals("")) {

            UUID uuid = UUID.randomUUID();
            String myRandomUuid = uuid.toString();

            // An empty usuario is replaced, here and in config, by a random UUID.
            usuario = myRandomUuid;
            dbHelper.updateConfig("usuario", myRandomUuid);
            Log.d("L2S", "Actualizando usuario: " + myRandomUuid);
        }

        // A generated UUID holds only hex digits and dashes, so it can go into the query string as
        // is.
        String url = "https://app.example/index.php?app=getUltimosRondinesV2&usuario=" + usuario;
        Log.d("L2S", "Lista: " + url);

        FetchRondinesTask task = new FetchRondinesTask(this);
        // The task is given the URL as its single argument.
        task.execute(new String[]{url});

        listView = findViewById(R.id.listViewData);

        listView.setOnItemClickListener(new ShareItemClickListener(1, this));

    }

}
