package app.ui;

import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.tasks.RunnableDispatcher;

import camera.PhotoCapture;

import com.cynerio.lupporondines.Camara;
import com.cynerio.lupporondines.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Writes the captured bytes to the image file and stores the trimmed comment and file name in the
 * last rondin record. Then it closes the camera activity.
 */
public final class SaveImageClickListener implements DialogInterface.OnClickListener {
    public final EditText commentField;
    public final ByteArrayOutputStream imageStream;
    public final File imageFile;
    public final RunnableDispatcher owner;

    public SaveImageClickListener(RunnableDispatcher owner, File imageFile, ByteArrayOutputStream imageStream, EditText commentField) {
        this.owner = owner;
        this.imageFile = imageFile;
        this.imageStream = imageStream;
        this.commentField = commentField;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ByteArrayOutputStream byteArrayOutputStream = imageStream;
        File file = imageFile;
        Log.d("APP", "path:" + file.getPath());
        Log.d("APP", "getAbsolutePath:" + file.getAbsolutePath());
        File file2 = new File(file.getPath());
        try {
            // createNewFile leaves an existing file alone, but FileOutputStream truncates it, so
            // an existing image is overwritten.
            file2.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.close();
        } catch (IOException e) {
            // A write failure is only logged; the record is still updated and the activity still
            // finishes.
            Log.d("APP", "Error en try-catch para guardar imagen " + e.getMessage());
        }

        EditText editText = commentField;
        Log.d("APP", editText.getText().toString());
        String str = editText.getText().toString().trim();
        DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
        // An empty or whitespace-only comment is stored as "".
        if (!str.isEmpty()) {
            ((Camara) ((PhotoCapture) owner.target).activity).updateRondinRecord(((Camara) ((PhotoCapture) owner.target).activity).lastRondinId, str, file.getName());
            Log.d("APP", "comentarios:".concat(str));
        } else {
            ((Camara) ((PhotoCapture) owner.target).activity).updateRondinRecord(((Camara) ((PhotoCapture) owner.target).activity).lastRondinId, "", file.getName());
        }
        Toast.makeText((Camara) ((PhotoCapture) owner.target).activity, R.string.fotografia_guardada, Toast.LENGTH_SHORT).show();
        ((Camara) ((PhotoCapture) owner.target).activity).finish();
    }
}
