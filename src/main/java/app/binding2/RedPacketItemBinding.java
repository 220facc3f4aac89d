/*
 * Binds a red packet list item by checking four children under the root in order: avatar, red
 * packet image, sub content text and user name text. Any absent child makes bind throw with that
 * child's resource name; otherwise the binding keeps the root and three of the views.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_component.widget.rlt.RtlImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedPacketItemBinding implements ViewBinding {
    public final View rootView;
    public final ShapeableImageView avatarView;
    public final MarqueeTextView subContentTextView;
    public final MarqueeTextView userNameTextView;
    
    public RedPacketItemBinding(View rootView, ShapeableImageView avatarView,
                                       MarqueeTextView subContentTextView,
                                       MarqueeTextView userNameTextView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.subContentTextView = subContentTextView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RedPacketItemBinding bind(View rootView) {
        int id = R.id.avatarView;
        ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            // The red packet image must be present for bind to succeed, but it is only checked
            // here and never stored, so the binding exposes no field for it.
            id = R.id.imageRedPacket;
            RtlImageView imageRedPacketView = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRedPacketView != null) {
                id = R.id.textSubContent;
                MarqueeTextView subContentTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                if (subContentTextView != null) {
                    id = R.id.textUserName;
                    MarqueeTextView userNameTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (userNameTextView != null) {
                        // The two MarqueeTextView arguments are positional and share a type, so
                        // swapping subContentTextView and userNameTextView would still compile;
                        // keep the constructor order.
                        return new RedPacketItemBinding(rootView, avatarView, subContentTextView,
                                userNameTextView);
                    }
                }
            }
        }
        // The exception names the first absent id, since each successful check reassigns id before
        // the next lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
