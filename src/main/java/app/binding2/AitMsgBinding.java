/*
 * Abstract data-binding holder for layout_ait_msg: bind wraps a view tree that already exists and
 * inflate builds a fresh, unattached one. Both let ViewDataBinding pick the concrete subclass and
 * then cast the result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvenor.android.R;

public abstract class AitMsgBinding extends ViewDataBinding {
    public AitMsgBinding(View rootView) {
        // No binding component and zero observed local fields are passed, so this base tracks no
        // changes itself.
        super(null, rootView, 0);
    }

    @NonNull
    public static AitMsgBinding bind(@NonNull View rootView) {
        // Touches the shared binder mapper before binding
        DataBindingUtil.getDefaultComponent();
        return (AitMsgBinding) ViewDataBinding.bind(null, rootView, R.layout.layout_ait_msg);
    }

    @NonNull
    public static AitMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Touches the shared binder mapper before inflating
        DataBindingUtil.getDefaultComponent();
        return (AitMsgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_ait_msg, null, false, null);
    }
}
