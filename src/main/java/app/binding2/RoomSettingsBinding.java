/*
 * Builds the room settings screen binding on top of RoomEditBinding. The constructor looks up the
 * views it hands to the parent and then the eight views this screen adds. Room data is pushed into
 * the views at once: setRoomInfo stores the value and calls executeBindings straight away, and
 * invalidateAll repeats that call. Because of this, no binding is ever left pending. The generic
 * variable and field-change hooks accept nothing, so the room info can only be set through
 * setRoomInfo.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.calvenor.android.R;

/**
 * Binding of activity_room_frame_edit, the room settings screen (the data binder mapper returns it
 * for that layout): the views of RoomEditBinding plus the cover, announcement and seat rows and
 * the rows that open the type, theme, password, black list and admin screens. The bound room info
 * fills the name and announcement rows.
 */
public class RoomSettingsBinding extends RoomEditBinding {
    @NonNull
    public final ShapeableImageView roomCoverImageView;

    @NonNull
    public final AppCompatTextView roomNoticeTitleTextView;

    @NonNull
    public final AppCompatTextView roomNoticeTextView;

    @NonNull
    public final AppCompatTextView roomTypeTitleTextView;

    @NonNull
    public final AppCompatTextView roomThemeTitleTextView;

    @NonNull
    public final AppCompatTextView roomPwdTitleTextView;

    @NonNull
    public final AppCompatTextView roomBlackListTextView;

    @NonNull
    public final AppCompatTextView roomManagersTextView;

    public RoomSettingsBinding(@NonNull View root) {
        // Java requires the super call to run first, so these twelve views reach RoomEditBinding,
        // in the order its constructor takes them, before any field of this class is assigned.
        super(root, root.findViewById(R.id.title_text_view), root.findViewById(R.id.cover_image_view),
                root.findViewById(R.id.confirm_text_view), root.findViewById(R.id.modify_cover_text_view),
                root.findViewById(R.id.room_name_text_view), root.findViewById(R.id.description_text_view),
                root.findViewById(R.id.notice_text_view), root.findViewById(R.id.tag_text_view),
                root.findViewById(R.id.count_text_view), root.findViewById(R.id.category_text_view),
                root.findViewById(R.id.hint_text_view), root.findViewById(R.id.toolbar));
        // These lookups run only after the parent constructor has returned. The parent's views,
        // such as roomNameTextView, are therefore already set when these fields are filled.
        this.roomCoverImageView = root.findViewById(R.id.room_cover_image_view);
        this.roomNoticeTitleTextView = root.findViewById(R.id.room_notice_title_text_view);
        this.roomNoticeTextView = root.findViewById(R.id.room_notice_text_view);
        this.roomTypeTitleTextView = root.findViewById(R.id.room_type_title_text_view);
        this.roomThemeTitleTextView = root.findViewById(R.id.room_theme_title_text_view);
        this.roomPwdTitleTextView = root.findViewById(R.id.room_pwd_title_text_view);
        this.roomBlackListTextView = root.findViewById(R.id.room_black_list_text_view);
        this.roomManagersTextView = root.findViewById(R.id.room_managers_text_view);
    }

    @NonNull
    public static RoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent. The root's layout_* attributes therefore have no
        // parent to resolve against, and the caller decides where the root goes.
        return new RoomSettingsBinding(inflater.inflate(R.layout.activity_room_frame_edit, null, false));
    }

    @Override
    public void setRoomInfo(@Nullable RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        // Bindings run synchronously on the caller's thread, right after the field is stored. This
        // is why hasPendingBindings can report false.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // With null room info the method returns early, so the name and notice rows keep whatever
        // text they already had rather than being cleared.
        if (roomInfo == null) return;
        // The title goes to the name row inherited from RoomEditBinding, and the room description
        // goes to this screen's notice row.
        roomNameTextView.setText(roomInfo.getTitle());
        roomNoticeTextView.setText(roomInfo.getRoomDesc());
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so invalidating simply re-applies the current room info, or
        // does nothing while it is null.
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
