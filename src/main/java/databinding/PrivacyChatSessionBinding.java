/*
 * Inflates or attaches the private chat session screen and returns typed references to its
 * toolbar, title, message list container, input area, and two animation views, an SVGAImageView
 * and an AnimView. The input area is bound through PrivacyChatSessionInputBinding, so this holder
 * nests another binding rather than a plain view. Every inflate path ends in bind, which checks
 * each id in order and throws a NullPointerException naming the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.tencent.qgame.animplayer.AnimView;

/**
 * View binding of layout privacy_chat_session: the root and the views its screen looks up.
 */
public final class PrivacyChatSessionBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppToolBar toolbar;
    public final TextView titleTextView;
    public final FrameLayout messageListLayout;
    /**
     * Holds another binding, built in bind from the view under input_layout, so the input area's
     * own views are reached through it.
     */
    public final PrivacyChatSessionInputBinding inputLayout;
    public final SVGAImageView giftSvgaImageView;
    public final AnimView vapAnimView;

    private PrivacyChatSessionBinding(FrameLayout rootView, AppToolBar toolbar, TextView titleTextView, FrameLayout messageListLayout, PrivacyChatSessionInputBinding inputLayout, SVGAImageView giftSvgaImageView, AnimView vapAnimView) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.titleTextView = titleTextView;
        this.messageListLayout = messageListLayout;
        this.inputLayout = inputLayout;
        this.giftSvgaImageView = giftSvgaImageView;
        this.vapAnimView = vapAnimView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static PrivacyChatSessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and attaches by hand, so the return value is this screen's root,
     * not parent. parent must be non-null when attachToParent is true.
     */
    public static PrivacyChatSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privacy_chat_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyChatSessionBinding bind(View rootView) {
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
        if (titleTextView == null) {
            throw missing(rootView, R.id.title_text_view);
        }
        FrameLayout messageListLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.message_list_layout);
        if (messageListLayout == null) {
            throw missing(rootView, R.id.message_list_layout);
        }
        // Looked up as a plain View with no cast, since only its presence is checked here and its
        // children are bound next.
        View inputLayoutView = ViewBindings.findChildViewById(rootView, R.id.input_layout);
        if (inputLayoutView == null) {
            throw missing(rootView, R.id.input_layout);
        }
        // The nested bind runs before the remaining lookups. A problem inside the input area is
        // reported before a missing gift_svga_image_view or vap_anim_view, and any exception it
        // throws propagates out of this bind.
        PrivacyChatSessionInputBinding inputLayout = PrivacyChatSessionInputBinding.bind(inputLayoutView);
        SVGAImageView giftSvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.gift_svga_image_view);
        if (giftSvgaImageView == null) {
            throw missing(rootView, R.id.gift_svga_image_view);
        }
        AnimView vapAnimView = (AnimView) ViewBindings.findChildViewById(rootView, R.id.vap_anim_view);
        if (vapAnimView == null) {
            throw missing(rootView, R.id.vap_anim_view);
        }
        // rootView must be a FrameLayout for this cast; by now all five views have been found.
        return new PrivacyChatSessionBinding((FrameLayout) rootView, toolbar, titleTextView, messageListLayout, inputLayout, giftSvgaImageView, vapAnimView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
