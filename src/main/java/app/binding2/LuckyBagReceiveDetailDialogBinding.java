/*
 * Binds the lucky bag receive-detail dialog: avatar, close button, gold amount, nickname, a
 * receive-details text and a tips text on a ConstraintLayout root. inflate builds the layout
 * without a parent. bind looks up seven children in a fixed order and throws on the first absent
 * one. It then passes six of them and the cast root to the constructor; the background image is
 * required to exist but is not kept.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_component.widget.rlt.RtlImageView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LuckyBagReceiveDetailDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RtlImageView avatarImage;

    public final AppCompatImageView closeImage;

    public final BoundDrawableTextView goldText;

    public final MarqueeTextView nickText;

    public final AppCompatTextView receiveDetailsText;

    public final AppCompatTextView tipsText;

    public LuckyBagReceiveDetailDialogBinding(ConstraintLayout root, RtlImageView avatarImage,
            AppCompatImageView closeImage, BoundDrawableTextView goldText, MarqueeTextView nickText,
            AppCompatTextView receiveDetailsText, AppCompatTextView tipsText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.goldText = goldText;
        this.nickText = nickText;
        this.receiveDetailsText = receiveDetailsText;
        this.tipsText = tipsText;
    }

    /**
     * Seven lookups run in a row, and each sets id before searching, so a break always leaves id
     * pointing at the view that failed.
     */
    public static LuckyBagReceiveDetailDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            RtlImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            // Checked only so that binding fails when the background is missing; no field keeps
            // it.
            id = R.id.iv_receive_bg;
            RtlImageView receiveBgImage = ViewBindings.findChildViewById(view, id);
            if (receiveBgImage == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            BoundDrawableTextView goldText = ViewBindings.findChildViewById(view, id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            MarqueeTextView nickText = ViewBindings.findChildViewById(view, id);
            if (nickText == null) {
                break missingId;
            }

            id = R.id.tv_receive_details;
            AppCompatTextView receiveDetailsText = ViewBindings.findChildViewById(view, id);
            if (receiveDetailsText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tipsText = ViewBindings.findChildViewById(view, id);
            if (tipsText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws if the layout's top view is a
            // different type.
            return new LuckyBagReceiveDetailDialogBinding((ConstraintLayout) view, avatarImage,
                    closeImage, goldText, nickText, receiveDetailsText, tipsText);
        }
        // For example, if tv_gold is absent, the three earlier lookups succeed and the break
        // occurs with id set to tv_gold. The message then ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LuckyBagReceiveDetailDialogBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent is supplied, so the root gets no layout params from a
        // parent until the caller adds it somewhere.
        View view = inflater.inflate(R.layout.dialog_lucky_bag_receive_detail, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
