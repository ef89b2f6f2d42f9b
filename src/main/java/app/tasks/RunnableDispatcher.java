/*
 * Packs many small, unrelated Runnable bodies into one class: a constructor stores an integer kind
 * and a target, and run() casts the target to the type that kind expects and performs that action.
 * The kinds cover delayed-future cancellation, draining a serial executor, starting RecyclerView's
 * pending item animations, fragment and dialog housekeeping, LiveData delivery, photo
 * post-processing, a location fallback, route upload, auto-scroll ticks and bottom-sheet settling.
 * A target of the wrong type for its kind fails with ClassCastException at the cast. Kind 26
 * reposts the same instance, so one dispatcher serves as a repeating animation callback.
 */
package app.tasks;

import holders.ReferencePair;

import recycler.ChangeRecord;
import recycler.FastScrollBar;
import recycler.ItemAnimatorBase;
import recycler.ItemHolder;
import recycler.MoveRecord;
import recycler.PendingListRunner;
import recycler.RemoveAnimationListener;
import recycler.StandardItemAnimator;

import common.AlertDialogBuilder;
import common.ClientConnection;
import common.ConnectionAttempt;
import common.DialogHost;

import client.ApiClient;

import status.ConnectionStatus;

import android.Manifest;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.EndViewTransition;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransition;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.cynerio.lupporondines.Camara;
import com.cynerio.lupporondines.R;
import com.cynerio.lupporondines.Rondin;
import com.cynerio.lupporondines.Sincronizar;

import app.ui.CancelClickListener;
import app.ui.LocationTimeoutTask;
import app.ui.SaveImageClickListener;

import helpers.BundleHelper;

import dialog.AlertParams;

import app.core.PermissionHelper;

import support.SignOutTask;

import work.CancellableTask;

import scroll.ListAutoScroller;
import scroll.ScrollRamp;

import drag.DragHelper;

import sheet.SettleTracker;

import drawable.ToggleDrawable;

import camera.PhotoCapture;

import model.RouteRecord;

import widget.OverflowPresenter;
import widget.RefreshableView;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import javax.net.ssl.HttpsURLConnection;

public final class RunnableDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 26 each have a case, and any other value falls to
     * the default DragHelper reset.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind expects.
     */
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Moves LiveData's pending value to the main value. The pending slot is read and reset to
     * NOT_SET under mDataLock, which marks that nothing is waiting any more. setValue is then
     * called after the lock is released, so observers run without holding it.
     */
    private final void deliverResult() {
        Object value;
        synchronized (((LiveData) this.target).mDataLock) {
            value = ((LiveData) this.target).mPendingData;
            ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) this.target).setValue(value);
    }

    /**
     * Logs the answer's status and closes the connection; any status but 200 throws.
     */
    private static void readAnswer(HttpsURLConnection connection) throws IOException {
        // The status is read before disconnect, because it cannot be fetched from a closed
        // connection.
        int responseCode = connection.getResponseCode();
        connection.disconnect();
        Log.d("PatrolLog", "ResponseCode: " + responseCode);
        // Only HTTP_OK passes; a 201 or 204 also throws.
        if (responseCode != HttpsURLConnection.HTTP_OK) {
            throw new IOException("ResponseCode: " + responseCode);
        }
    }

    /**
     * Sends every stored record in one POST, then one POST per record with an image. Records are
     * cleared and the activity finished only if every request completes without an exception and
     * is answered 200. Any other answer or caught exception leaves the records stored.
     */
    private final void uploadRoute() {
        Sincronizar sincronizar = (Sincronizar) this.target;
        try {
            // Every record is appended to a single form field. For two records the body reads
            // "cadena=S|U|1|...}S|U|2|...}", where S is the session id and U the user id.
            String routeData = "cadena=";
            ArrayList list = sincronizar.prefs.getRecords();
            // One "}"-terminated, "|"-separated entry per record
            for (RouteRecord record : (ArrayList<RouteRecord>) list) {
                // Only the comments are URL-encoded. The other fields go in as their string form,
                // so a "|" or "}" inside them would change how entries split.
                routeData = routeData + sincronizar.syncSessionId + "|" + sincronizar.userId + "|" + record.id + "|"
                        + record.date + "|" + record.latitude + "|" + record.longitude + "|"
                        + URLEncoder.encode(String.valueOf(record.comments), "UTF-8") + "|" + record.label + "|"
                        + record.status + "}";
            }
            Log.d("PatrolLog", "Recorrido:" + routeData);
            URL url = new URL("https://patrol.example/index.php?app=sube_rondinV3");
            Log.d("PatrolLog", "https://patrol.example/index.php?app=sube_rondinV3");
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            // Both limits are 45 seconds; a timeout surfaces as an IOException and lands in the
            // IOException catch below.
            connection.setReadTimeout(45000);
            connection.setConnectTimeout(45000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "PATROL CLIENT");
            connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // The bytes go straight to the raw stream and bypass the writer; closing the writer
            // then flushes and closes that stream.
            outputStream.write(routeData.getBytes(StandardCharsets.UTF_8));
            writer.flush();
            writer.close();
            // If the record POST fails, control jumps to the catches: no image is sent and no
            // record is cleared.
            readAnswer(connection);
            // Progress 1 marks the record POST as done, and each uploaded image adds one more.
            sincronizar.progressBar.setProgress(1);
            URL imageUrl = new URL("https://patrol.example/index.php?app=sube_rondinV3_img");
            for (RouteRecord record : (ArrayList<RouteRecord>) list) {
                // An empty image name means the record has no photo, so it costs no request and no
                // progress step.
                if (!record.imageName.equals("")) {
                    Log.d("PatrolLog", "SUBIENDO IMAGEN " + record.imageName);
                    // Photos are looked up by name in the app's external files directory.
                    File file = new File(sincronizar.getExternalFilesDir(null), record.imageName);
                    String imageData;
                    if (file.exists()) {
                        byte[] imageBytes = new byte[(int) file.length()];
                        FileInputStream inputStream = null;
                        try {
                            inputStream = new FileInputStream(file);
                            inputStream.read(imageBytes);
                        } catch (Throwable th) {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            throw th;
                        }
                        inputStream.close();
                        // Base64.DEFAULT wraps lines. URL-encoding then sends those newlines as
                        // %0A.
                        imageData = "slug=" + sincronizar.syncSessionId
                                + "&usuario=" + sincronizar.userId
                                + "&fecha=" + record.date
                                + "&id=" + record.id
                                + "&comentarios=" + URLEncoder.encode(String.valueOf(record.comments), "UTF-8")
                                + "&imagen=" + URLEncoder.encode(Base64.encodeToString(imageBytes, Base64.DEFAULT), "UTF-8");
                        Log.d("PatrolLog", "SUBIENDO " + imageData);
                    } else {
                        // A missing file still gets a POST with an empty body, and that POST must
                        // be answered 200 for the upload to go on.
                        imageData = "";
                    }
                    byte[] imageRequestBytes = imageData.getBytes("UTF-8");
                    HttpsURLConnection imageConnection = (HttpsURLConnection) imageUrl.openConnection();
                    imageConnection.setReadTimeout(45000);
                    imageConnection.setConnectTimeout(45000);
                    imageConnection.setRequestMethod("POST");
                    imageConnection.setDoInput(true);
                    imageConnection.setDoOutput(true);
                    imageConnection.setUseCaches(false);
                    // The length is the UTF-8 byte count, not the character count, which matches
                    // the bytes written below.
                    imageConnection.setRequestProperty("Content-Length", Integer.toString(imageRequestBytes.length));
                    OutputStream imageOutputStream = imageConnection.getOutputStream();
                    BufferedWriter imageWriter = new BufferedWriter(new OutputStreamWriter(imageOutputStream, StandardCharsets.UTF_8));
                    imageOutputStream.write(imageRequestBytes);
                    imageWriter.flush();
                    imageWriter.close();
                    imageOutputStream.close();
                    // A failed image POST leaves that file and every stored record in place.
                    readAnswer(imageConnection);
                    // The file is deleted only once the server has taken the image.
                    file.delete();
                    ProgressBar progressBar = sincronizar.progressBar;
                    progressBar.setProgress(progressBar.getProgress() + 1);
                }
            }
            // Reached only when every POST above returned 200, so records are never cleared after
            // a partial upload.
            sincronizar.prefs.clearRecords();
            sincronizar.finish();
        } catch (UnsupportedEncodingException e) {
            Log.d("PatrolLog", "ERROR UEE " + e.toString());
        } catch (MalformedURLException e2) {
            Log.d("PatrolLog", "ERROR EN MUE: " + e2.getMessage());
        } catch (IOException e3) {
            Log.d("PatrolLog", "ERROR EN IOE: " + e3.getMessage());
        }
    }

    /**
     * Runs the SerialExecutor's queued tasks one at a time on the calling thread. In the code
     * shown, state 4 means a drain is active and state 1 means idle.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SerialExecutor) this.target).queue) {
                    // Only the first pass claims the executor. If another drain already set state
                    // 4, this one returns at once, so two drains never run side by side.
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount++;
                        executor.state = 4;
                        started = true;
                    }
                    // The poll happens under the same lock that the empty check and the switch to
                    // state 1 use. A task added after the switch therefore sees an idle executor
                    // rather than being stranded.
                    runnable = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    if (runnable == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // Each task starts with the interrupt flag cleared, so one task's interrupt does
                // not leak into the next. The flag is remembered and restored in finally.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on to the next task; an
                    // Error escapes to kind 2.
                    BundleHelper.logWarning("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                HandlerTask handlerTask = (HandlerTask) this.target;
                // Cancels a pending delayed future. Only if this call wins the completer are the
                // handler callbacks removed; if run() already claimed it, nothing is removed.
                if (((DelayedCallableFuture) handlerTask.future).completer.getAndSet(null) != null) {
                    ((Handler) handlerTask.handler).removeCallbacks((DelayedCallableFuture) handlerTask.future);
                }
                return;
            }
            case 1:
                ((Runnable) this.target).run();
                return;
            case 2:
                // An Error escaping the drain would otherwise leave state at 4 and block every
                // later drain. It is reset to 1 under the queue lock, then rethrown.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
            case 3:
                ((CancellableTask) this.target).cancel(true);
                return;
            case 4: {
                ReferencePair pair = (ReferencePair) this.target;
                // Drops both references so neither object is kept reachable through this pair.
                pair.second = null;
                pair.first = null;
                return;
            }
            case 5: {
                FastScrollBar scrollBar = (FastScrollBar) this.target;
                // Starts hiding the fast-scroll bar. From state 1 the running animation is
                // cancelled first; from state 2 it is reused as it is; any other state does
                // nothing.
                int state = scrollBar.animationState;
                ValueAnimator valueAnimator = scrollBar.showHideAnimator;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scrollBar.animationState = 3;
                // The fade starts from the current animated value. For example, a bar at 0.4
                // animates 0.4 to 0 over 500 ms, with no jump to 1.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 6: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Starts every animation that is waiting in the item animator. Removals start at
                // once; moves and changes wait for removals; additions wait for all the others.
                ItemAnimatorBase itemAnimator = recyclerView.mItemAnimator;
                if (itemAnimator != null) {
                    StandardItemAnimator animator = (StandardItemAnimator) itemAnimator;
                    ArrayList removals = animator.pendingRemovals;
                    boolean hasRemovals = !removals.isEmpty();
                    ArrayList moves = animator.pendingMoves;
                    boolean hasMoves = !moves.isEmpty();
                    ArrayList changes = animator.pendingChanges;
                    boolean hasChanges = !changes.isEmpty();
                    ArrayList additions = animator.pendingAdditions;
                    boolean hasAdditions = !additions.isEmpty();
                    if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
                        Iterator it = removals.iterator();
                        while (it.hasNext()) {
                            ItemHolder holder = (ItemHolder) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            animator.removeAnimations.add(holder);
                            // The holder is recorded as running before its fade starts, so its
                            // listener can later take it off this list.
                            animate.setDuration(animator.removeDuration).alpha(0.0f).setListener(new RemoveAnimationListener(animator, holder, animate, view)).start();
                        }
                        removals.clear();
                        if (hasMoves) {
                            ArrayList moveList = new ArrayList();
                            // The pending list is copied so it can be cleared and refilled at
                            // once, while the copy stays reachable from movesList until its runner
                            // handles it.
                            moveList.addAll(moves);
                            animator.movesList.add(moveList);
                            moves.clear();
                            PendingListRunner moveRunner = new PendingListRunner(animator, moveList, 0);
                            if (hasRemovals) {
                                // The delay is posted on the first item's view and lasts exactly
                                // removeDuration, so moves begin as removals end.
                                View view2 = ((MoveRecord) moveList.get(0)).holder.itemView;
                                view2.postOnAnimationDelayed(moveRunner, animator.removeDuration);
                            } else {
                                moveRunner.run();
                            }
                        }
                        if (hasChanges) {
                            ArrayList changeList = new ArrayList();
                            changeList.addAll(changes);
                            animator.changesList.add(changeList);
                            changes.clear();
                            PendingListRunner changeRunner = new PendingListRunner(animator, changeList, 1);
                            if (hasRemovals) {
                                View view3 = ((ChangeRecord) changeList.get(0)).holder.itemView;
                                view3.postOnAnimationDelayed(changeRunner, animator.removeDuration);
                            } else {
                                changeRunner.run();
                            }
                        }
                        if (hasAdditions) {
                            ArrayList additionList = new ArrayList();
                            additionList.addAll(additions);
                            animator.additionsList.add(additionList);
                            additions.clear();
                            PendingListRunner additionRunner = new PendingListRunner(animator, additionList, 2);
                            if (!hasRemovals && !hasMoves && !hasChanges) {
                                additionRunner.run();
                            } else {
                                long removeDelay = hasRemovals ? animator.removeDuration : 0L;
                                // Additions wait for removals plus the longer of move and change.
                                // With remove 120, move 250 and change 200, the delay is 370 ms;
                                // with only moves pending it is 250 ms.
                                long totalDelay = Math.max(hasMoves ? animator.moveDuration : 0L, hasChanges ? animator.changeDuration : 0L) + removeDelay;
                                View view4 = ((ItemHolder) additionList.get(0)).itemView;
                                view4.postOnAnimationDelayed(additionRunner, totalDelay);
                            }
                        }
                    }
                }
                // Cleared on every path, including when there is no animator or nothing is
                // pending, so the next request can post this runner again.
                recyclerView.mPostedAnimatorRunner = false;
                return;
            }
            case 7:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 8: {
                // Acts as if the end icon were tapped. jumpDrawablesToCurrentState then skips the
                // pressed-state ripple that a real click would show.
                View view5 = ((TextInputLayout) this.target).endLayout.endIconView;
                view5.performClick();
                view5.jumpDrawablesToCurrentState();
                return;
            }
            case 9:
                ((ClientConnection) this.target).refresh();
                return;
            case 10: {
                ApiClient apiClient = ((ClientConnection) ((SignOutTask) this.target).connection).client;
                // The disconnect reason names the client's concrete class so the log shows which
                // client was dropped.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 11:
                ((ConnectionAttempt) this.target).listener.deliver(new ConnectionStatus(4));
                return;
            case 12:
                throw null;
            case 13: {
                EndViewTransition endTransition = (EndViewTransition) this.target;
                // The view transition ends first, and only then is the special effect marked
                // complete.
                endTransition.container.endViewTransition(endTransition.view);
                endTransition.animationInfo.completeSpecialEffect();
                return;
            }
            case 14:
                // Hides every view in the list while keeping its layout space.
                FragmentTransition.setViewVisibility((ArrayList) this.target, View.INVISIBLE);
                return;
            case 15: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Passes the fragment's own dialog to its dismiss listener.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            case 16:
                ((FragmentManager) this.target).execPendingActions(true);
                return;
            case 17:
                deliverResult();
                return;
            case 18: {
                ToggleDrawable toggleDrawable = (ToggleDrawable) this.target;
                // Updates the drawable's state, then invalidates it so the next draw shows the new
                // state.
                toggleDrawable.update(true);
                toggleDrawable.invalidateSelf();
                return;
            }
            case 19: {
                // Post-processes a captured photo: decodes it, scales it, rotates it per EXIF,
                // compresses it to JPEG in memory, and then asks for a comment in a dialog whose
                // save button gets the file, the bytes and the text field.
                PhotoCapture photoCapture = (PhotoCapture) this.target;
                Log.d("PatrolLog", "Imagen en " + photoCapture.photoFile.getPath());
                File file = photoCapture.photoFile;
                Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath());
                int width = decodeFile.getWidth();
                int height = decodeFile.getHeight();
                // Scale so that the longer side becomes 1000 px
                int scaledHeight = 1000;
                int scaledWidth;
                // With a landscape photo of 4000x3000, the height becomes 3000*1000/4000 = 750 and
                // the width 1000. Portrait 3000x4000 gives 750x1000, and a square photo takes the
                // else branch and becomes 1000x1000. Integer division truncates any fraction.
                if (height < width) {
                    scaledHeight = (height * 1000) / width;
                    scaledWidth = 1000;
                } else {
                    scaledWidth = (width * 1000) / height;
                }
                Log.d("PatrolLog", "alto: " + height + " ancho:" + width + " altoN: " + scaledHeight + " anchoN:" + scaledWidth);
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeFile, scaledWidth, scaledHeight, false);
                decodeFile.recycle();
                try {
                    // The orientation is read from the original file, because the scaled bitmap
                    // carries no EXIF data.
                    ExifInterface exifInterface = new ExifInterface(file.getPath());
                    Matrix matrix = new Matrix();
                    int attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    // Other orientations leave the matrix as identity.
                    if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                        matrix.postRotate(180.0f);
                    } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                        matrix.postRotate(90.0f);
                    } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                        matrix.postRotate(270.0f);
                    }
                    // The filtered copy, rotated by the matrix, replaces the scaled bitmap; with
                    // no rotation the matrix is identity and only a copy is made.
                    createScaledBitmap = Bitmap.createBitmap(createScaledBitmap, 0, 0, createScaledBitmap.getWidth(), createScaledBitmap.getHeight(), matrix, true);
                } catch (IOException e2) {
                    Log.d("PatrolLog", "IOE: " + e2.getMessage());
                }
                Camara camara = photoCapture.activity;
                Toast.makeText(camara, "Procesando foto, por favor espere", Toast.LENGTH_LONG).show();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG at quality 75 goes into memory; nothing is written to disk here.
                createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                // The bitmap is recycled once its bytes are in the stream, and only the stream is
                // handed to the save listener.
                createScaledBitmap.recycle();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(camara);
                AlertParams alertParams = alertDialogBuilder.params;
                alertParams.mTitle = alertParams.mContext.getText(R.string.comentario_foto);
                EditText editText = new EditText(camara);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                alertParams.mView = editText;
                // The listener receives this dispatcher, the target file, the compressed bytes and
                // the comment field, so saving happens only on the positive button.
                SaveImageClickListener saveImageClickListener = new SaveImageClickListener(this, file, byteArrayOutputStream, editText);
                alertParams.mPositiveButtonText = alertParams.mContext.getText(R.string.guardar);
                alertParams.mPositiveButtonListener = saveImageClickListener;
                CancelClickListener cancelClickListener = new CancelClickListener();
                alertParams.mNegativeButtonText = alertParams.mContext.getText(R.string.cancelar);
                alertParams.mNegativeButtonListener = cancelClickListener;
                alertDialogBuilder.create().show();
                return;
            }
            case 20:
                Toast.makeText((Camara) this.target, "No se cuenta con flash", Toast.LENGTH_SHORT).show();
                return;
            case 21: {
                LocationTimeoutTask locationTimeoutTask = (LocationTimeoutTask) this.target;
                Rondin rondin = locationTimeoutTask.rondin;
                // A latitude of exactly 0.0 is taken to mean no fix yet, and only then does a tick
                // count.
                if (rondin.latitude == 0.0d) {
                    rondin.timerTicks++;
                }
                // On the fifth tick without a fix, the code switches to the network provider. It
                // asks for updates every 10 s or 5 m of movement and seeds the position from the
                // last known network location.
                if (rondin.timerTicks > 4) {
                    // Without the permission, the timer is still stopped below.
                    if (PermissionHelper.checkPermission(rondin, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        rondin.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000L, 5.0f, rondin);
                        LocationManager locationManager = rondin.locationManager;
                        if (locationManager != null) {
                            Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            rondin.location = lastKnownLocation;
                            if (lastKnownLocation != null) {
                                rondin.latitude = lastKnownLocation.getLatitude();
                                rondin.longitude = rondin.location.getLongitude();
                                Log.d("PatrolLog", "** latitude:" + rondin.latitude);
                                Log.d("PatrolLog", "** longitude:" + rondin.longitude);
                            }
                        }
                    }
                    Log.d("PatrolLog", "Tipo GPS Network");
                    Rondin rondin2 = locationTimeoutTask.rondin;
                    Timer timer = rondin2.timer;
                    // Stopping the timer ends further ticks; purge drops its cancelled tasks.
                    if (timer != null) {
                        timer.cancel();
                        rondin2.timer.purge();
                    }
                }
                return;
            }
            case 22:
                // Runs the whole upload on the thread that runs this dispatcher, including its
                // blocking network calls.
                uploadRoute();
                return;
            case 23: {
                RefreshableView refreshableView = (RefreshableView) this.target;
                // The pending marker is cleared before the drawable state refresh, so a new
                // refresh can be scheduled afterwards.
                refreshableView.pendingRefresh = null;
                refreshableView.drawableStateChanged();
                return;
            }
            case 24: {
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                // Does nothing if the toolbar has no menu view or the menu view has no presenter
                // yet.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflow();
                    }
                }
                return;
            }
            case 25: {
                SettleTracker settleTracker = (SettleTracker) this.target;
                // Cleared first so that settleTo below, or any later call, can post this settling
                // step again.
                settleTracker.settlingPosted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.viewDragHelper;
                // While the drag helper is still moving, settleTo is called again to keep
                // settling. Once it stops, a sheet still in state 2 (settling) is set to its
                // target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                } else if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.setStateInternal(settleTracker.targetState);
                }
                return;
            }
            case 26: {
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                if (autoScroller.running) {
                    boolean needsReset = autoScroller.needsReset;
                    ScrollRamp ramp = autoScroller.ramp;
                    // On the first tick after a start, the ramp's clock is reset to now and its
                    // stop time is marked unset with -1.
                    if (needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = currentAnimationTimeMillis;
                        ramp.stopTime = -1L;
                        ramp.lastDeltaTime = currentAnimationTimeMillis;
                        ramp.stopValue = 0.5f;
                    }
                    // Scrolling stops once the ramp-down period after stopTime has fully passed,
                    // or as soon as the list can no longer scroll.
                    if ((ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration) || !autoScroller.canScroll()) {
                        autoScroller.running = false;
                    } else {
                        View scrollTarget = autoScroller.target;
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // ACTION_CANCEL is sent once so the target drops its touch handling
                            // before scrolling starts.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            scrollTarget.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A zero lastDeltaTime means the ramp was never started; the reset above
                        // always sets it before this point.
                        if (ramp.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - ramp.lastDeltaTime;
                        ramp.lastDeltaTime = currentAnimationTimeMillis2;
                        // The factor 4v - 4v² peaks at v = 0.5. For example, with v = 0.5, 16 ms
                        // elapsed and a target velocity of 0.5, the list scrolls by 8 px; with v =
                        // 0.25 the factor is 0.75, giving 6 px.
                        int scrollBy = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity);
                        autoScroller.listView.scrollListBy(scrollBy);
                        // Reposting this same instance runs the next tick on the next animation
                        // frame until one of the stop conditions clears running.
                        scrollTarget.postOnAnimation(this);
                    }
                }
                return;
            }
            default:
                ((DragHelper) this.target).setDragState(0);
                return;
        }
    }

    /**
     * Fixes the kind at 12 with the builder as target; the host argument is not stored.
     */
    public RunnableDispatcher(DialogHost host, AlertDialogBuilder builder) {
        this.kind = 12;
        this.target = builder;
    }
}
