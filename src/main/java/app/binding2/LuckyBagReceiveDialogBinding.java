/*
 * Binds the lucky bag receive dialog, whose close button, gold text, nickname, open text and
 * receive-details text become typed fields. inflate creates the layout without a parent. bind then
 * searches for seven children, stopping at the first missing one with a NullPointerException that
 * names it. The lucky bag image and the background image must be present but are not stored, so
 * the constructor takes five children plus the ConstraintLayout root.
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

public final class LuckyBagReceiveDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView closeImage;

    public final BoundDrawableTextView goldText;

    public final MarqueeTextView nickText;

    public final AppCompatTextView openText;

    public final AppCompatTextView receiveDetailsText;

    public LuckyBagReceiveDialogBinding(ConstraintLayout root, AppCompatImageView closeImage,
            BoundDrawableTextView goldText, MarqueeTextView nickText, AppCompatTextView openText,
            AppCompatTextView receiveDetailsText) {
        this.root = root;
        this.closeImage = closeImage;
        this.goldText = goldText;
        this.nickText = nickText;
        this.openText = openText;
        this.receiveDetailsText = receiveDetailsText;
    }

    /**
     * Order matters only for the error: with both tv_open and tv_nick missing, tv_nick is found
     * missing first and is the one reported.
     */
    public static LuckyBagReceiveDialogBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            // A presence check only; the image is not passed to the constructor.
            id = R.id.iv_lucky_bag;
            AppCompatImageView luckyBagImage = ViewBindings.findChildViewById(view, id);
            if (luckyBagImage == null) {
                break missingId;
            }

            // The background is assigned to an RtlImageView local, so a child with this id but an
            // incompatible type throws ClassCastException here.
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

            id = R.id.tv_open;
            AppCompatTextView openText = ViewBindings.findChildViewById(view, id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.tv_receive_details;
            AppCompatTextView receiveDetailsText = ViewBindings.findChildViewById(view, id);
            if (receiveDetailsText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LuckyBagReceiveDialogBinding((ConstraintLayout) view, closeImage, goldText,
                    nickText, openText, receiveDetailsText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LuckyBagReceiveDialogBinding inflate(LayoutInflater inflater) {
        // The detached root is handed straight to bind, so the caller must attach getRoot()
        // itself.
        View view = inflater.inflate(R.layout.dialog_lucky_bag_receive, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
