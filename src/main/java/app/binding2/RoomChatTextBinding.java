/*
 * Binds item_room_chat_text, whose root is a single VipExclusiveTextView. bind casts the root and
 * exposes it twice, as root and as textView, with no child lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;

public final class RoomChatTextBinding implements ViewBinding {
    public final VipExclusiveTextView root;
    public final VipExclusiveTextView textView;

    public RoomChatTextBinding(VipExclusiveTextView root, VipExclusiveTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RoomChatTextBinding bind(View rootView) {
        // Null input throws a NullPointerException naming rootView, and any root that is not a
        // VipExclusiveTextView throws ClassCastException at the cast.
        if (rootView != null) {
            VipExclusiveTextView viewpager = (VipExclusiveTextView) rootView;
            return new RoomChatTextBinding(viewpager, viewpager);
        }
        throw new NullPointerException("rootView");
    }

    public static RoomChatTextBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_room_chat_text, null, false));
    }
}
