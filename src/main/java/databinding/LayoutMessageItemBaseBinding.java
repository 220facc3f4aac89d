/*
 * Inflates or attaches the base message row and returns a holder with its time label, body,
 * content wrapper, both portrait images, progress bar, timestamp and read-receipt text. Every
 * inflate overload ends in bind, which looks up eight child ids in a fixed order. The first id not
 * found stops binding with a NullPointerException, so a returned holder has every field non-null.
 * The root must be a LinearLayout for the final cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout layout_message_item_base: the root and the views its screen looks up.
 */
public final class LayoutMessageItemBaseBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView _vMessageTime;
    public final LinearLayout messageItemBody;
    public final FrameLayout _vContentWrapper;
    /**
     * Left and right portraits are separate required views; bind accepts the layout only if both
     * ids are present.
     */
    public final ShapeableImageView messageItemPortraitLeft;
    public final ShapeableImageView messageItemPortraitRight;
    public final ProgressBar _pbProgress;
    public final TextView _vTimeStampText;
    public final TextView _vReadReceiptTest;

    private LayoutMessageItemBaseBinding(LinearLayout rootView, TextView _vMessageTime, LinearLayout messageItemBody, FrameLayout _vContentWrapper, ShapeableImageView messageItemPortraitLeft, ShapeableImageView messageItemPortraitRight, ProgressBar _pbProgress, TextView _vTimeStampText, TextView _vReadReceiptTest) {
        this.root = rootView;
        this._vMessageTime = _vMessageTime;
        this.messageItemBody = messageItemBody;
        this._vContentWrapper = _vContentWrapper;
        this.messageItemPortraitLeft = messageItemPortraitLeft;
        this.messageItemPortraitRight = messageItemPortraitRight;
        this._pbProgress = _pbProgress;
        this._vTimeStampText = _vTimeStampText;
        this._vReadReceiptTest = _vReadReceiptTest;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container and nothing is attached.
     */
    public static LayoutMessageItemBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since otherwise addView is called on
     * null. Passing false to the inflater and attaching by hand keeps the return value the
     * inflated row rather than parent.
     */
    public static LayoutMessageItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_message_item_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order of the fields. If several ids are absent, the exception names only
     * the first, for example v_message_time before message_item_body.
     */
    public static LayoutMessageItemBaseBinding bind(View rootView) {
        TextView _vMessageTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_message_time);
        if (_vMessageTime == null) {
            throw missing(rootView, R.id.v_message_time);
        }
        LinearLayout messageItemBody = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.message_item_body);
        if (messageItemBody == null) {
            throw missing(rootView, R.id.message_item_body);
        }
        FrameLayout _vContentWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.v_content_wrapper);
        if (_vContentWrapper == null) {
            throw missing(rootView, R.id.v_content_wrapper);
        }
        ShapeableImageView messageItemPortraitLeft = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.message_item_portrait_left);
        if (messageItemPortraitLeft == null) {
            throw missing(rootView, R.id.message_item_portrait_left);
        }
        ShapeableImageView messageItemPortraitRight = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.message_item_portrait_right);
        if (messageItemPortraitRight == null) {
            throw missing(rootView, R.id.message_item_portrait_right);
        }
        ProgressBar _pbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_progress);
        if (_pbProgress == null) {
            throw missing(rootView, R.id.pb_progress);
        }
        TextView _vTimeStampText = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_time_stamp_text);
        if (_vTimeStampText == null) {
            throw missing(rootView, R.id.v_time_stamp_text);
        }
        TextView _vReadReceiptTest = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_read_receipt_test);
        if (_vReadReceiptTest == null) {
            throw missing(rootView, R.id.v_read_receipt_test);
        }
        // All eight lookups have succeeded here; the cast still requires rootView to be a
        // LinearLayout or it throws ClassCastException.
        return new LayoutMessageItemBaseBinding((LinearLayout) rootView, _vMessageTime, messageItemBody, _vContentWrapper, messageItemPortraitLeft, messageItemPortraitRight, _pbProgress, _vTimeStampText, _vReadReceiptTest);
    }

    /**
     * Returns the exception for the caller to throw, turning the integer id into its resource name
     * so the message shows the layout's id rather than a number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
