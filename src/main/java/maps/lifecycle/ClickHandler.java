package maps.lifecycle;

import common.AlertDialogBuilder;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;

import com.cynerio.lupporondines.Camara;
import com.cynerio.lupporondines.R;
import com.cynerio.lupporondines.Rondin;

import java.util.ArrayList;

import app.tasks.RunnableDispatcher;
import dialog.AlertParams;
import adapters.DeleteListener;
import adapters.ItemViewHolder;
import adapters.ListModel;
import models.CondominioItem;
import app.core.PermissionHelper;

/**
 * One listener whose type picks the action. 0 starts an activity, 1 is the camera flow, 2 toggles
 * the torch, 3 opens Rondin, and any other value shows the delete dialog. subject and payload are
 * cast per type, so a mismatch throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final Object subject;
    public final Object payload;

    public ClickHandler(Context context, Intent intent) {
        this.type = 0;
        this.subject = context;
        this.payload = intent;
    }

    /**
     * Note the argument order: root goes to payload, annotation to subject.
     */
    public ClickHandler(Object root, int index, Object annotation) {
        this.type = index;
        this.payload = root;
        this.subject = annotation;
    }

    @Override
    public void onClick(View view) {
        switch (type) {

            // ---- open activity with intent ----
            case 0: {
                try {
                    ((Context) subject).startActivity((Intent) payload);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper",
                            "Failed to start resolution intent", e);
                }
                break;
            }

            // ---- camera permission / flow ----
            case 1: {
                Log.d("L2S", "Entrando");

                ImageCapture imageCapture = (ImageCapture) subject;
                Camara camara = (Camara) payload;

                // On API 29 and below the storage permission is checked first. When it is not
                // granted, the request is launched and no photo is taken on this click.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    int result = PermissionHelper.checkPermission(
                            camara, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Log.d("L2S", "Entrando 1");
                        camara.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    }
                    Log.d("L2S", "Entrando 2");
                } else {
                    Log.d("L2S", "Entrando 3");
                }

                camara.takePhoto(imageCapture);
                break;
            }

            // ---- toggle torch and button icon ----
            case 2: {
                Camara camara = (Camara) payload;
                Camera boundCamera = (Camera) subject;

                if (boundCamera.getCameraInfo().hasFlashUnit()) {

                    // The state value is unboxed, so a null value throws. 0 turns the torch and the
                    // "on" icon on, and any other value turns it off and shows the "off" icon.
                    int state = ((Integer) boundCamera.getCameraInfo().getTorchState().getValue()).intValue();

                    if (state == 0) {
                        boundCamera.getCameraControl().enableTorch(true);
                        camara.galleryButton.setImageResource(R.drawable.icono_gps_on);
                    } else {
                        boundCamera.getCameraControl().enableTorch(false);
                        camara.galleryButton.setImageResource(R.drawable.icono_gps_off);
                    }

                } else {
                    // Without a flash unit the torch is untouched, and a dispatcher runnable is
                    // posted to the UI thread instead.
                    camara.runOnUiThread(new RunnableDispatcher(20, camara));
                }
                break;
            }

            // ---- open rondin screen ----
            case 3: {
                Intent intent = new Intent(view.getContext(), Rondin.class);
                // CLEAR_TOP reuses an existing Rondin in the task and finishes the activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                ListModel model = (ListModel) payload;
                // The holder position indexes model.items, and a stale position throws
                // IndexOutOfBoundsException.
                CondominioItem item = (CondominioItem) model.items.get(((ItemViewHolder) subject).getPosition());

                intent.putExtra("condominio", item.name);

                Context context = view.getContext();
                context.startActivity(intent);
                break;
            }

            // ---- delete confirmation dialog ----
            default: {
                ListModel listModel = (ListModel) payload;
                ArrayList list = listModel.items;

                ItemViewHolder holder = (ItemViewHolder) subject;
                int pos = holder.getPosition();
                CondominioItem selected = (CondominioItem) list.get(pos);

                Log.d("L2S", "BORRAR: " + selected.id);

                DeleteListener listener = new DeleteListener(this);

                AlertDialogBuilder builder =
                        new AlertDialogBuilder(holder.itemView.getContext());

                String msg = holder.itemView.getContext().getString(R.string.borrar_condominio) + ": "
                        + ((CondominioItem) listModel.items.get(holder.getPosition())).name;

                AlertParams params = builder.params;
                params.mMessage = msg;
                params.mPositiveButtonText = "Sí";
                params.mPositiveButtonListener = listener;
                params.mNegativeButtonText = "No";
                // Both buttons share one listener, which receives either choice.
                params.mNegativeButtonListener = listener;

                builder.create().show();
                break;
            }
        }
    }
}
