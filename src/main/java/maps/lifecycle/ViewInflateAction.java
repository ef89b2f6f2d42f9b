/*
 * Creates the map view through the remote service and places it in a container. execute clears the
 * container, then sends the inflater, the parent and a copy of the saved state in transaction 4.
 * It reads back a binder that wraps the created view and copies the working bundle into the saved
 * state. Only then does it add the unwrapped view to the container. getStateCode reports 2.
 */
package maps.lifecycle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import deferred.LifecycleDelegate;
import delegates.MapDelegate;
import ipc.RemoteProxy;
import bridge.BundleHelper;
import bridge.MapRemoteService;
import errors.MapRuntimeException;
import parcels.ParcelWriter;

public final class ViewInflateAction
implements LifecycleAction {
    public final LifecycleDelegate delegate;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public ViewInflateAction(LifecycleDelegate lifecycleDelegate, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.delegate = lifecycleDelegate;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final int getStateCode() {
        return 0x2;
    }

    @Override
    public final void execute() {
        IObservable iObservable;
        // Cleared before the remote call, so a failing call leaves the container empty.
        this.container.removeAllViews();
        MapDelegate mapDelegate = this.delegate.mapDelegate;
        LayoutInflater layoutInflater = this.inflater;
        ViewGroup viewGroup = this.parent;
        Bundle savedState = this.savedState;
        try {
            Bundle bundle = new Bundle();
            BundleHelper.copyBundle(savedState, bundle);
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The policy is relaxed to permit everything only for the remote call; the finally
            // block restores the saved policy even when the call throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                RemoteProxy remote = (MapRemoteService)mapDelegate.remote;
                ObjectWrapper observable2 = new ObjectWrapper(layoutInflater);
                ObjectWrapper observable3 = new ObjectWrapper(viewGroup);
                Parcel parcel = remote.obtainParcel();
                ParcelWriter.writeBinder(parcel, observable2);
                ParcelWriter.writeBinder(parcel, observable3);
                ParcelWriter.writeParcelable(parcel, bundle);
                // Unlike the other actions this uses the reply parcel: a strong binder is read
                // from it and wrapped, then the reply is recycled.
                parcel = remote.transactWithResult(parcel, 0x4);
                iObservable = ObjectWrapper.asInterface(parcel.readStrongBinder());
                parcel.recycle();
            }
            finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            BundleHelper.copyBundle(bundle, savedState);
        }
        catch (RemoteException remoteException) {
            throw new MapRuntimeException(remoteException);
        }
        // Runs after the copy-back and outside the try; the unwrapped object must be a View, or
        // this cast throws.
        this.container.addView((View)ObjectWrapper.unwrap(iObservable));
    }
}
