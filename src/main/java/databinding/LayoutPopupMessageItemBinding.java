/*
 * Inflates or attaches the popup shown for a message and exposes its container and the three
 * action texts _vCopy, _vDestroy and _vReport. Each inflate path calls bind, which requires all
 * four ids under a FrameLayout root. bind throws a NullPointerException naming the first absent
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding of layout layout_popup_message_item: the root and the views its screen looks up.
 */
public final class LayoutPopupMessageItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout _vPopupContainer;
    public final TextView _vCopy;
    public final TextView _vDestroy;
    public final TextView _vReport;

    private LayoutPopupMessageItemBinding(FrameLayout rootView, LinearLayout _vPopupContainer, TextView _vCopy, TextView _vDestroy, TextView _vReport) {
        this.root = rootView;
        this._vPopupContainer = _vPopupContainer;
        this._vCopy = _vCopy;
        this._vDestroy = _vDestroy;
        this._vReport = _vReport;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static LayoutPopupMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflating with attach false, so the method returns the popup
     * root, not parent. parent must be non-null when attachToParent is true.
     */
    public static LayoutPopupMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_popup_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up v_popup_container first, then v_copy, v_destroy and v_report. If v_copy and
     * v_report are both absent, the message names only v_copy.
     */
    public static LayoutPopupMessageItemBinding bind(View rootView) {
        LinearLayout _vPopupContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.v_popup_container);
        if (_vPopupContainer == null) {
            throw missing(rootView, R.id.v_popup_container);
        }
        TextView _vCopy = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_copy);
        if (_vCopy == null) {
            throw missing(rootView, R.id.v_copy);
        }
        TextView _vDestroy = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_destroy);
        if (_vDestroy == null) {
            throw missing(rootView, R.id.v_destroy);
        }
        TextView _vReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_report);
        if (_vReport == null) {
            throw missing(rootView, R.id.v_report);
        }
        // rootView must be a FrameLayout; otherwise this cast throws ClassCastException even after
        // all lookups have passed.
        return new LayoutPopupMessageItemBinding((FrameLayout) rootView, _vPopupContainer, _vCopy, _vDestroy, _vReport);
    }

    /**
     * Returns rather than throws so each null check reads as throw missing(...); the id is
     * reported by resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
