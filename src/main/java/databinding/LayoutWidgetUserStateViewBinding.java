/*
 * Binds the user-state widget in a host view, giving typed access to layoutAttention, llChat and
 * tvAttention. bind keeps the host view as root without a cast and requires all three ids. It
 * throws a NullPointerException naming the first one absent, in the order layout_attention,
 * ll_chat, tv_attention.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout layout_widget_user_state_view (a <merge> layout: bind the view it was inflated into): the views its code looks up.
 */
public final class LayoutWidgetUserStateViewBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout layoutAttention;
    public final LinearLayout llChat;
    public final AppCompatTextView tvAttention;

    private LayoutWidgetUserStateViewBinding(View rootView, LinearLayout layoutAttention, LinearLayout llChat, AppCompatTextView tvAttention) {
        this.rootView = rootView;
        this.layoutAttention = layoutAttention;
        this.llChat = llChat;
        this.tvAttention = tvAttention;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutWidgetUserStateViewBinding bind(View rootView) {
        LinearLayout layoutAttention = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_attention);
        if (layoutAttention == null) {
            throw missing(rootView, R.id.layout_attention);
        }
        LinearLayout llChat = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_chat);
        if (llChat == null) {
            throw missing(rootView, R.id.ll_chat);
        }
        AppCompatTextView tvAttention = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_attention);
        // tv_attention must hold an AppCompatTextView or a subclass; a view of another type fails
        // the cast with ClassCastException.
        if (tvAttention == null) {
            throw missing(rootView, R.id.tv_attention);
        }
        // All three lookups succeeded, so the holder's final fields are non-null for its whole
        // life.
        return new LayoutWidgetUserStateViewBinding(rootView, layoutAttention, llChat, tvAttention);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
