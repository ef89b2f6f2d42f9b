/*
 * Loads the list of rondines for the Compartir activity. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground reads the whole response to a request for the first given URL as
 * text. onPostExecute dismisses the dialog, parses the body as JSON, and either shows a toast or
 * fills the activity's list view with one entry per rondin.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.cynerio.lupporondines.Compartir;
import com.cynerio.lupporondines.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FetchRondinesTask extends AsyncTask {
    public final Compartir activity;

    public FetchRondinesTask(Compartir activity) {
        this.activity = activity;
    }

    /**
     * Only params[0] is used. Each line is appended with a newline; on a bad URL or an I/O failure
     * the trace is printed and null is returned.
     */
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        String body = null;
        BufferedReader bufferedReader = null;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine + "\n");
            }
            body = stringBuilder.toString();
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e32) {
                    e32.printStackTrace();
                }
            }
        }
        return body;
    }

    public final void onPreExecute() {
        super.onPreExecute();
        Compartir compartir = activity;
        compartir.progressDialog = new ProgressDialog(compartir);
        compartir.progressDialog.setMessage(activity.getApplicationContext().getText(R.string.cargando));
        compartir.progressDialog.setCancelable(false);
        compartir.progressDialog.show();
    }

    public final void onPostExecute(Object result) {
        String body = (String) result;
        super.onPostExecute(body);
        // The dialog is dismissed once the request has ended, whether or not its body can be read.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            // A null body from a failed request makes one of the next calls throw. The exception
            // is caught below and logged, and the list stays as it was.
            Log.d("APP MSG", body);
            JSONObject jSONObject = new JSONObject(body);
            Log.d("APP", body);
            // An "error" of 1 means incomplete data; any other value goes on to read "rondines".
            int error = jSONObject.getInt("error");
            // Example: {"error":1} stops here with the incomplete-data toast, while
            // {"error":0,"rondines":[]} goes on to the empty-list case.
            if (error == 1) {
                Toast.makeText(activity, R.string.datos_incompletos, Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("rondines");
            Log.d("APP", "principal");
            // The array is sized before the empty check. With zero entries the activity shows
            // no_rondines_activos and finishes.
            RondinItem[] rondinItemArr = new RondinItem[jSONArray.length()];
            if (jSONArray.length() == 0) {
                Toast.makeText(activity, R.string.no_rondines_activos, Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
            for (int index = 0; index < jSONArray.length(); index++) {
                // A missing nombre, slug or fecha key throws JSONException, which ends the loop
                // and leaves the adapter unset.
                JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                String string = jSONObject2.getString("nombre");
                Log.d("APP", "Dato: " + string);
                String string2 = jSONObject2.getString("slug");
                String string3 = jSONObject2.getString("nombre");
                // string is reused: after the log line it holds fecha, which becomes the item
                // date, while nombre is read again for the name.
                string = jSONObject2.getString("fecha");
                RondinItem rondinItem = new RondinItem();
                rondinItem.slug = string2;
                rondinItem.name = string3;
                rondinItem.date = string;
                rondinItemArr[index] = rondinItem;
            }
            Context applicationContext = this.activity.getApplicationContext();
            // ArrayAdapter shows each item through RondinItem.toString, which gives the name and
            // then the date.
            ArrayAdapter arrayAdapter = new ArrayAdapter(applicationContext, android.R.layout.simple_list_item_1, rondinItemArr);
            activity.listView.setAdapter(arrayAdapter);
        } catch (JSONException e) {
            Log.d("APP MSG", e.toString());
        } catch (Exception e2) {
            Log.d("APP MSG ERR", e2.toString());
        }
    }
}
