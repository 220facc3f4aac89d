/*
 * Connects the room-creation screen layout activity_room_frame_create to typed references for its
 * root and six child views. inflate creates the layout without a parent and passes it to bind.
 * bind checks seven IDs in order and keeps six, then either builds the binding or throws
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class RoomCreateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The parameter order puts roomNameBackground before roomNameTextView, and bind passes them in
     * that order, so reordering only one side would mix up the two fields.
     */
    public RoomCreateBinding(@NonNull ConstraintLayout rootView2, @NonNull ShapeableImageView coverImageView2, @NonNull AppCompatTextView liveCreateRoomConfirmTextView2, @NonNull AppCompatTextView modifyCoverTextView2, @NonNull DrawableTextView roomNameBackground, @NonNull AppCompatTextView roomNameTextView2, @NonNull AppToolBar toolbar2) {
        this.rootView = rootView2;
        this.coverImageView = coverImageView2;
        this.liveCreateRoomConfirmTextView = liveCreateRoomConfirmTextView2;
        this.modifyCoverTextView = modifyCoverTextView2;
        this.roomNameTextView = roomNameTextView2;
        this.roomNameBackground = roomNameBackground;
        this.toolbar = toolbar2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomCreateBinding bind(@NonNull View rootView2) {
        // i is reset before every lookup so a failure reports the view that was actually missing.
        int i;
        missingId: {
            // IDs here mix camelCase and snake_case, and the background ones are spelled
            // BackGround, so they must match the layout exactly.
            i = R.id.coverImageView;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.coverImageView);
            if (shapeableImageView != null) {
                // Required view that the binding does not keep
                i = R.id.coverImageViewBackGround;
                // A missing view here aborts the bind like any other, so removing it from the
                // layout makes every bind throw.
                DrawableTextView coverBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView2, R.id.coverImageViewBackGround);
                if (coverBackgroundTextView != null) {
                    i = R.id.live_create_room_confirm_text_view;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.live_create_room_confirm_text_view);
                    if (appCompatTextView != null) {
                        i = R.id.modifyCoverTextView;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.modifyCoverTextView);
                        if (appCompatTextView2 != null) {
                            // roomNameBackGround is read as a DrawableTextView and becomes
                            // roomNameBackground; the cast throws if the layout uses a different
                            // type.
                            i = R.id.roomNameBackGround;
                            DrawableTextView drawableTextView2 = (DrawableTextView) ViewBindings.findChildViewById(rootView2, R.id.roomNameBackGround);
                            if (drawableTextView2 != null) {
                                i = R.id.roomNameTextView;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.roomNameTextView);
                                if (appCompatTextView3 != null) {
                                    i = R.id.toolbar;
                                    AppToolBar appToolBar = (AppToolBar) ViewBindings.findChildViewById(rootView2, R.id.toolbar);
                                    if (appToolBar != null) {
                                        // With all seven found, the root is cast to
                                        // ConstraintLayout. Example: if every view but toolbar
                                        // exists, i holds R.id.toolbar and the exception below
                                        // names it.
                                        return new RoomCreateBinding((ConstraintLayout) rootView2, shapeableImageView, appCompatTextView, appCompatTextView2, drawableTextView2, appCompatTextView3, appToolBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is detached and its
        // layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.activity_room_frame_create, null, false);
        return bind(root);
    }

    public final ShapeableImageView coverImageView;

    public final AppCompatTextView liveCreateRoomConfirmTextView;

    @NonNull
    public final AppCompatTextView modifyCoverTextView;

    public final DrawableTextView roomNameBackground;

    public final AppCompatTextView roomNameTextView;

    public final AppToolBar toolbar;
}
