/*
 * Wraps the exit dialog layout: inflate builds the view tree with no parent, and bind checks that
 * every required child exists before returning a holder of typed views. The root is cast to
 * ConstraintLayout first and stored twice, as rootView and as layout. bind also requires a
 * follow-list text view that it does not keep, so removing that view from the layout makes binding
 * fail even though no field refers to it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

public final class ExitFrameDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView exitImageView;

    @NonNull
    public final RecyclerView followRecyclerView;

    @NonNull
    public final AppCompatTextView minimizeImageView;

    @NonNull
    public final AppCompatTextView reportImageView;

    @NonNull
    public final AppCompatTextView resetRoomCoverImageView;

    @NonNull
    public final AppCompatTextView resetRoomNameImageView;

    @NonNull
    public final Flow topListFlow;

    public ExitFrameDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull AppCompatTextView exitImageView,
            @NonNull RecyclerView followRecyclerView, @NonNull AppCompatTextView minimizeImageView,
            @NonNull AppCompatTextView reportImageView,
            @NonNull AppCompatTextView resetRoomCoverImageView,
            @NonNull AppCompatTextView resetRoomNameImageView, @NonNull Flow topListFlow) {
        this.rootView = rootView;
        this.layout = layout;
        this.exitImageView = exitImageView;
        this.followRecyclerView = followRecyclerView;
        this.minimizeImageView = minimizeImageView;
        this.reportImageView = reportImageView;
        this.resetRoomCoverImageView = resetRoomCoverImageView;
        this.resetRoomNameImageView = resetRoomNameImageView;
        this.topListFlow = topListFlow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitFrameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
        // view is returned unattached.
        return bind(inflater.inflate(R.layout.dialog_layout_exit_frame, null, false));
    }

    @NonNull
    public static ExitFrameDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.exit_image_view;
            AppCompatTextView exitImageView = ViewBindings.findChildViewById(rootView, id);
            if (exitImageView == null) {
                break missingId;
            }

            // Required for bind to succeed but dropped afterwards; with no field for it, callers
            // must find it on the root themselves.
            id = R.id.follow_list_text_view;
            AppCompatTextView followListTextView = ViewBindings.findChildViewById(rootView, id);
            if (followListTextView == null) {
                break missingId;
            }

            id = R.id.follow_recycler_view;
            RecyclerView followRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (followRecyclerView == null) {
                break missingId;
            }

            id = R.id.minimize_image_view;
            AppCompatTextView minimizeImageView = ViewBindings.findChildViewById(rootView, id);
            if (minimizeImageView == null) {
                break missingId;
            }

            id = R.id.report_image_view;
            AppCompatTextView reportImageView = ViewBindings.findChildViewById(rootView, id);
            if (reportImageView == null) {
                break missingId;
            }

            id = R.id.reset_room_cover_image_view;
            AppCompatTextView resetRoomCoverImageView = ViewBindings.findChildViewById(rootView, id);
            if (resetRoomCoverImageView == null) {
                break missingId;
            }

            id = R.id.reset_room_name_image_view;
            AppCompatTextView resetRoomNameImageView = ViewBindings.findChildViewById(rootView, id);
            if (resetRoomNameImageView == null) {
                break missingId;
            }

            id = R.id.top_list_flow;
            // Flow is a ConstraintLayout helper, but it carries an id in the tree and is looked up
            // like any other child.
            Flow topListFlow = ViewBindings.findChildViewById(rootView, id);
            if (topListFlow == null) {
                break missingId;
            }

            // rootView and layout receive the same ConstraintLayout instance.
            return new ExitFrameDialogBinding((ConstraintLayout) rootView, layout, exitImageView,
                    followRecyclerView, minimizeImageView, reportImageView, resetRoomCoverImageView,
                    resetRoomNameImageView, topListFlow);
        }
        // id still holds the last id tried, which is the missing one, and getResourceName resolves
        // it to a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
