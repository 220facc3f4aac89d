/*
 * Abstract data-binding holder for activity_room_frame_edit that exposes twelve views of the room
 * editing screen and a RoomInfo variable. inflate and bind both call getDefaultComponent, then let
 * ViewDataBinding build the concrete subclass for that layout and cast the result. setRoomInfo is
 * left to that subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.calvenor.android.R;

public abstract class RoomEditBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView coverImageView;

    @NonNull
    public final AppCompatTextView modifyCoverTextView;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatTextView noticeTextView;

    @NonNull
    public final AppCompatTextView countTextView;

    @NonNull
    public final AppCompatTextView categoryTextView;

    @NonNull
    public final AppCompatTextView hintTextView;

    /**
     * Takes the root and twelve views by position and stores them without checks. The base is
     * created with no binding component and zero observed local fields.
     */
    public RoomEditBinding(View _root, AppCompatTextView titleTextView, ShapeableImageView coverImageView, AppCompatTextView confirmTextView, AppCompatTextView modifyCoverTextView, AppCompatTextView roomNameTextView, AppCompatTextView descriptionTextView, AppCompatTextView noticeTextView, AppCompatTextView tagTextView, AppCompatTextView countTextView, AppCompatTextView categoryTextView, AppCompatTextView hintTextView, AppToolBar toolbar) {
        super(null, _root, 0);
        this.titleTextView = titleTextView;
        this.coverImageView = coverImageView;
        this.confirmTextView = confirmTextView;
        this.modifyCoverTextView = modifyCoverTextView;
        this.roomNameTextView = roomNameTextView;
        this.descriptionTextView = descriptionTextView;
        this.noticeTextView = noticeTextView;
        this.tagTextView = tagTextView;
        this.countTextView = countTextView;
        this.categoryTextView = categoryTextView;
        this.hintTextView = hintTextView;
        this.toolbar = toolbar;
    }

    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView confirmTextView;

    @NonNull
    public final AppCompatTextView roomNameTextView;

    @NonNull
    public final AppCompatTextView tagTextView;

    /**
     * Abstract, so what happens to the views on a new value, including null, is up to the concrete
     * subclass.
     */
    public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);

    /**
     * Public, mutable and nullable. Nothing in this class writes it, so it holds null until set
     * elsewhere.
     */
    @Nullable
    public RoomInfo roomInfo;

    public final AppToolBar toolbar;

    @NonNull
    public static RoomEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Touches the shared binder mapper before inflating
        DataBindingUtil.getDefaultComponent();
        // A null parent and attachToParent false return a detached root.
        return (RoomEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_frame_edit, null, false, null);
    }

    @NonNull
    public static RoomEditBinding bind(@NonNull View rootView) {
        // Touches the shared binder mapper before binding
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component; the layout ID tells the library which concrete class to
        // build.
        return (RoomEditBinding) ViewDataBinding.bind(null, rootView, R.layout.activity_room_frame_edit);
    }
}
