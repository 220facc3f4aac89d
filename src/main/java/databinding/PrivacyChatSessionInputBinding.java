/*
 * Inflates or wraps the chat input bar layout and holds typed references to its FrameLayout root
 * and five child views. Both inflate overloads end in bind. bind looks up each required child by
 * ID and throws a NullPointerException naming that ID, so a layout that lacks one fails at bind
 * time rather than later on a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding of layout privacy_chat_session_input: the root and the views its screen looks up.
 */
public final class PrivacyChatSessionInputBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout inputContainer;
    public final ImageView pictureButton;
    public final ImageView giftButton;
    public final EditText messageEditText;
    public final TextView sendMessageButton;

    private PrivacyChatSessionInputBinding(FrameLayout rootView, LinearLayout inputContainer, ImageView pictureButton, ImageView giftButton, EditText messageEditText, TextView sendMessageButton) {
        this.root = rootView;
        this.inputContainer = inputContainer;
        this.pictureButton = pictureButton;
        this.giftButton = giftButton;
        this.messageEditText = messageEditText;
        this.sendMessageButton = sendMessageButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static PrivacyChatSessionInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyChatSessionInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while attachToRoot stays
        // false so the call returns the layout's own root rather than the parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.privacy_chat_session_input, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyChatSessionInputBinding bind(View rootView) {
        // Lookups run in field order, and the first missing view throws, so later IDs are not
        // checked.
        LinearLayout inputContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.input_container);
        if (inputContainer == null) {
            throw missing(rootView, R.id.input_container);
        }
        ImageView pictureButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.picture_button);
        if (pictureButton == null) {
            throw missing(rootView, R.id.picture_button);
        }
        ImageView giftButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gift_button);
        if (giftButton == null) {
            throw missing(rootView, R.id.gift_button);
        }
        EditText messageEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.message_edit_text);
        if (messageEditText == null) {
            throw missing(rootView, R.id.message_edit_text);
        }
        TextView sendMessageButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.send_message_button);
        if (sendMessageButton == null) {
            throw missing(rootView, R.id.send_message_button);
        }
        // A root that is not a FrameLayout fails this cast with ClassCastException.
        return new PrivacyChatSessionInputBinding((FrameLayout) rootView, inputContainer, pictureButton, giftButton, messageEditText, sendMessageButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the integer ID into its package:type/name form, so the message
        // names the missing view.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
