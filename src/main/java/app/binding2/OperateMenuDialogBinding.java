/*
 * Base data-binding class for the operate-menu dialog. It stores five resolved text views passed
 * in by a concrete subclass and offers inflate and bind entry points keyed to
 * dialog_layout_operate_menu. The layout variable selectedPosition is exposed as a public field
 * plus an abstract setter that the concrete binding implements.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

public abstract class OperateMenuDialogBinding extends ViewDataBinding {
    /**
     * Null until a value is set. The field is public, but setSelectedPosition is the declared hook
     * for this variable.
     */
    public Integer selectedPosition;

    @NonNull
    public final MarqueeTextView titleMarqueeTextView;

    @NonNull
    public final AppCompatTextView firstItemTextView;

    /** The feedback item (feedback_text_view). */
    @NonNull
    public final AppCompatTextView cancelTextView;

    @NonNull
    public final AppCompatTextView secondItemTextView;

    /** The share item (share_text_view). */
    @NonNull
    public final AppCompatTextView shareTextView;

    public OperateMenuDialogBinding(View _root,
            MarqueeTextView titleMarqueeTextView, AppCompatTextView firstItemTextView,
            AppCompatTextView cancelTextView, AppCompatTextView secondItemTextView,
            AppCompatTextView shareTextView) {
        // No DataBindingComponent and no observable local fields are registered.
        super(null, _root, 0);
        this.titleMarqueeTextView = titleMarqueeTextView;
        this.firstItemTextView = firstItemTextView;
        this.cancelTextView = cancelTextView;
        this.secondItemTextView = secondItemTextView;
        this.shareTextView = shareTextView;
    }

    public abstract void setSelectedPosition(@Nullable Integer selectedPosition);

    @NonNull
    public static OperateMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The runtime picks the binding class registered for this layout id; with no parent given,
        // the result is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_operate_menu, null, false, null);
    }

    public static OperateMenuDialogBinding bind(@NonNull View view) {
        // The view must be a root inflated from dialog_layout_operate_menu for the cast to this
        // type to hold.
        return (OperateMenuDialogBinding)bind(null, view, R.layout.dialog_layout_operate_menu);
    }
}
