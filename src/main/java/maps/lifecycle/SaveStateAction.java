/*
 * Saves map state through the remote map service. execute copies the caller's bundle and adds the
 * fragment's MapOptions when present. It sends the bundle in transaction 3, then copies the
 * working bundle back into the caller's. getStateCode reports 1.
 */
package maps.lifecycle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import deferred.LifecycleDelegate;
import delegates.MapDelegate;
import ipc.RemoteProxy;
import bridge.BundleHelper;
import bridge.MapRemoteService;
import errors.MapRuntimeException;
import parcels.ParcelWriter;

public final class SaveStateAction
implements LifecycleAction {
    public final LifecycleDelegate delegate;
    public final Bundle savedState;

    public SaveStateAction(LifecycleDelegate lifecycleDelegate, Bundle bundle) {
        this.delegate = lifecycleDelegate;
        this.savedState = bundle;
    }

    @Override
    public final int getStateCode() {
        return 0x1;
    }

    @Override
    public final void execute() {
        MapDelegate mapDelegate = this.delegate.mapDelegate;
        Bundle savedState = this.savedState;
        try {
            Bundle bundle = new Bundle();
            BundleHelper.copyBundle(savedState, bundle);
            // mapDelegate.fragment must be a Fragment, or this cast throws ClassCastException.
            Fragment fragment = (Fragment)mapDelegate.fragment;
            // Options are added only when the fragment has arguments that hold the MapOptions key;
            // a fragment without arguments sends the plain copy.
            if (fragment.mArguments != null && fragment.mArguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(bundle, "MapOptions", fragment.mArguments.getParcelable("MapOptions"));
            }
            RemoteProxy remote = (MapRemoteService)mapDelegate.remote;
            Parcel parcel = remote.obtainParcel();
            ParcelWriter.writeParcelable(parcel, bundle);
            remote.transact(parcel, 0x3);
            // Runs only after transact returns normally; on RemoteException the copy-back is
            // skipped.
            BundleHelper.copyBundle(bundle, savedState);
            return;
        }
        catch (RemoteException remoteException) {
            throw new MapRuntimeException(remoteException);
        }
    }
}
