/*
 * Builds the create step of a deferred map lifecycle. execute sends three things to the remote map
 * service in one call: the activity, the map options from the arguments and a copy of the saved
 * state. After that call it copies the working bundle back into the caller's saved state.
 * getStateCode reports 0 for this step.
 */
package maps.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import deferred.LifecycleDelegate;
import delegates.MapDelegate;
import ipc.RemoteProxy;
import bridge.BundleHelper;
import bridge.MapRemoteService;
import errors.MapRuntimeException;
import parcels.ParcelWriter;

public final class CreateAction
implements LifecycleAction {
    public final LifecycleDelegate delegate;
    public final Activity activity;
    public final Bundle arguments;
    public final Bundle savedState;

    public CreateAction(LifecycleDelegate delegate, Activity activity, Bundle bundle, Bundle bundle2) {
        this.delegate = delegate;
        this.activity = activity;
        this.arguments = bundle;
        this.savedState = bundle2;
    }

    @Override
    public final int getStateCode() {
        return 0x0;
    }

    @Override
    public final void execute() {
        MapDelegate mapDelegate = this.delegate.mapDelegate;
        Activity activity = this.activity;
        Bundle savedState = this.savedState;
        // arguments must be non-null or this throws before any remote call; a missing MapOptions
        // key gives null, which is still written.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions)this.arguments.getParcelable("MapOptions");
        try {
            Bundle bundle = new Bundle();
            BundleHelper.copyBundle(savedState, bundle);
            RemoteProxy remote = (MapRemoteService)mapDelegate.remote;
            ObjectWrapper observable = new ObjectWrapper(activity);
            Parcel parcel = remote.obtainParcel();
            // Parcel items are read back in write order, so the binder, options, bundle sequence
            // must stay as transaction 2 expects it.
            ParcelWriter.writeBinder(parcel, observable);
            ParcelWriter.writeParcelable(parcel, googleMapOptions);
            ParcelWriter.writeParcelable(parcel, bundle);
            remote.transact(parcel, 0x2);
            BundleHelper.copyBundle(bundle, savedState);
            return;
        }
        catch (RemoteException remoteException) {
            // execute declares no checked exceptions, so a remote failure is rethrown wrapped, and
            // the copy-back into savedState is skipped.
            throw new MapRuntimeException(remoteException);
        }
    }
}
