// Stand-in for the maps fragment: runs its lifecycle through the maps.lifecycle actions against the plain renderer.
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import deferred.MapLifecycleHelper;

import maps.lifecycle.CreateAction;
import maps.lifecycle.SaveStateAction;
import maps.lifecycle.SwitchableAction;
import maps.lifecycle.ViewInflateAction;

/**
 * Pause, stop, destroy and low memory never reach the delegate, unlike in the Maps SDK.
 */
public class SupportMapFragment extends Fragment {
    public final MapLifecycleHelper lifecycleHelper = new MapLifecycleHelper(this);

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        Bundle arguments = new Bundle();
        // Ignores attrs and always sets default options; the Maps SDK's fragment builds them from
        // the XML attributes.
        arguments.putParcelable("MapOptions", new GoogleMapOptions());
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.run(new CreateAction(lifecycleHelper, getActivity(), mArguments == null ? new Bundle() : mArguments, savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        lifecycleHelper.run(new ViewInflateAction(lifecycleHelper, frame, inflater, container, savedInstanceState));
        return frame;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleHelper.run(new SwitchableAction(lifecycleHelper, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.run(new SwitchableAction(lifecycleHelper, 1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleHelper.run(new SaveStateAction(lifecycleHelper, outState));
    }
}
