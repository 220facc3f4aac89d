/*
 * Wraps a layout whose root element is itself a VipExclusiveTextView, so bind does no child lookup
 * and stores the same view as both root and textView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;

public final class RoomChatSystemTipsBinding implements ViewBinding {
    public final VipExclusiveTextView root;
    public final VipExclusiveTextView textView;

    public RoomChatSystemTipsBinding(VipExclusiveTextView root, VipExclusiveTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RoomChatSystemTipsBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }

    /**
     * parent only supplies LayoutParams for the root. attachToRoot is false, so the returned view
     * is not yet added to parent.
     */
    public static RoomChatSystemTipsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_room_chat_system_tips, parent, false));
    }

    public static RoomChatSystemTipsBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView, while a non-null root
        // of another type fails the cast instead.
        if (rootView != null) {
            VipExclusiveTextView textView = (VipExclusiveTextView) rootView;
            return new RoomChatSystemTipsBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
