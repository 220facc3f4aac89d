/*
 * Binds activity_room_frame, a FrameLayout root holding a FragmentContainerView under
 * main_container. inflate builds it detached, and bind requires the container before returning the
 * binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomFrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final FragmentContainerView mainContainer;

    public RoomFrameBinding(FrameLayout root, FragmentContainerView mainContainer) {
        this.root = root;
        this.mainContainer = mainContainer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RoomFrameBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_room_frame, null, false));
    }

    public static RoomFrameBinding bind(View rootView) {
        FragmentContainerView mainContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.main_container);
        if (mainContainer != null) {
            // The root is cast to FrameLayout, so a layout with any other root element type throws
            // ClassCastException here.
            return new RoomFrameBinding((FrameLayout) rootView, mainContainer);
        }
        // The only failure path besides the cast; the message carries the resolved name of
        // main_container.
        String missingId = rootView.getResources().getResourceName(R.id.main_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
