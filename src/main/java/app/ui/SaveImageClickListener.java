package app.ui;

import android.content.DialogInterface;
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

/**
 * Writes the captured bytes to the image file and stores the trimmed comment and file name in the
 * last rondin record. Then it closes the camera activity; a failed write or update shows an error
 * and keeps it open.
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
        Camara camara = ((PhotoCapture) owner.target).activity;
        ByteArrayOutputStream byteArrayOutputStream = imageStream;
        File file = imageFile;
        Log.d("APP", "path:" + file.getPath());
        Log.d("APP", "getAbsolutePath:" + file.getAbsolutePath());
        File file2 = new File(file.getPath());
        try {
            // createNewFile leaves an existing file alone, but FileOutputStream truncates it, so
            // an existing image is overwritten.
            file2.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            }
        } catch (IOException e) {
            // A write failure is logged and shown; the record is left alone and the camera stays
            // open for another photo.
            Log.d("APP", "Error en try-catch para guardar imagen " + e.getMessage());
            Toast.makeText(camara, "Error al guardar la foto", Toast.LENGTH_SHORT).show();
            return;
        }

        EditText editText = commentField;
        Log.d("APP", editText.getText().toString());
        String str = editText.getText().toString().trim();
        // An empty or whitespace-only comment is stored as "".
        int updated;
        if (!str.isEmpty()) {
            updated = camara.updateRondinRecord(camara.lastRondinId, str, file.getName());
            Log.d("APP", "comentarios:".concat(str));
        } else {
            updated = camara.updateRondinRecord(camara.lastRondinId, "", file.getName());
        }
        // A record that was not updated keeps the camera open, as a failed write does.
        if (updated == 0) {
            Toast.makeText(camara, "Error al guardar la foto", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(camara, R.string.fotografia_guardada, Toast.LENGTH_SHORT).show();
        camara.finish();
    }
}
