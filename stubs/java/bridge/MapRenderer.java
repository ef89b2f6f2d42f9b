// Stand-in for the maps renderer service: a local Binder that answers the fragment's and the map's calls and
// keeps what they send. Nothing is drawn.
package bridge;

import android.os.Binder;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;

import maps.lifecycle.ObjectWrapper;

public final class MapRenderer extends Binder {
    public static final String DESCRIPTOR = "maps.renderer";
    public final ArrayList<Object> markers = new ArrayList<>();
    public Object cameraTarget;

    /**
     * 4 makes the fragment's view, a blank frame; 7 moves the camera; 11 adds a marker.
     */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 4) {
            LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()));
            reply.writeStrongBinder(new ObjectWrapper(new FrameLayout(inflater.getContext())));
        } else if (code == 7) {
            cameraTarget = ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()));
        } else if (code == 11) {
            markers.add(ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder())));
        }
        // Answers every code with true and an empty reply, including unknown codes, for which a
        // Binder normally returns false.
        return true;
    }
}
