package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

/**
 * Data-binding base for the operate menu dialog: a marquee title and four item text views.
 */
public abstract class OperateMenuDialogBinding extends ViewDataBinding {
    /**
     * Backing value for setSelectedPosition. It is a boxed Integer and may be null.
     */
    public Integer selectedPosition;

    @NonNull
    public final MarqueeTextView titleMarqueeTextView;

    @NonNull
    public final AppCompatTextView firstItemTextView;

    @NonNull
    public final AppCompatTextView secondItemTextView;

    @NonNull
    public final AppCompatTextView thirdItemTextView;

    @NonNull
    public final AppCompatTextView fourthItemTextView;

    public OperateMenuDialogBinding(View _root,
            MarqueeTextView titleMarqueeTextView, AppCompatTextView firstItemTextView,
            AppCompatTextView secondItemTextView, AppCompatTextView thirdItemTextView,
            AppCompatTextView fourthItemTextView) {
        // No binding component and no observed fields.
        super(null, _root, 0);
        this.titleMarqueeTextView = titleMarqueeTextView;
        this.firstItemTextView = firstItemTextView;
        this.secondItemTextView = secondItemTextView;
        this.thirdItemTextView = thirdItemTextView;
        this.fourthItemTextView = fourthItemTextView;
    }

    /**
     * Implemented by the generated subclass; null is allowed.
     */
    public abstract void setSelectedPosition(@Nullable Integer selectedPosition);

    @NonNull
    public static OperateMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_operate_menu, null, false, null);
    }

    public static OperateMenuDialogBinding bind(@NonNull View view) {
        return (OperateMenuDialogBinding)bind(null, view, R.layout.dialog_layout_operate_menu);
    }
}
