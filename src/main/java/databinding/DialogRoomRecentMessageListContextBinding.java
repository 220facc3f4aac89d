/*
 * Wraps the root of the included dialog_room_recent_message_list_context layout as a FrameLayout;
 * bind does no child lookups, only the cast, which throws ClassCastException for any other root
 * type.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_room_recent_message_list_context (included by
 * dialog_layout_room_recent_message_list): its root.
 */
public final class DialogRoomRecentMessageListContextBinding implements ViewBinding {
    public final FrameLayout root;

    private DialogRoomRecentMessageListContextBinding(FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DialogRoomRecentMessageListContextBinding bind(View rootView) {
        return new DialogRoomRecentMessageListContextBinding((FrameLayout) rootView);
    }
}
