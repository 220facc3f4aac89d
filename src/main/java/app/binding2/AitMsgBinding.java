package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;

import com.calvenor.android.R;

/**
 * Abstract. Both factories return whatever the inherited calls produce for layout_ait_msg, cast to
 * this type.
 */
public abstract class AitMsgBinding extends androidx.databinding.e0_2 {
    public AitMsgBinding(View rootView) {
        super(rootView, 0, null);
    }

    @NonNull
    public static AitMsgBinding bind(@NonNull View rootView) {
        // Touches the shared binder mapper before binding
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.i_2.a;
        // Throws ClassCastException if the object produced for this layout is not an
        // AitMsgBinding.
        return (AitMsgBinding) androidx.databinding.e0_2.bind(null, rootView, R.layout.layout_ait_msg);
    }

    @NonNull
    public static AitMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Touches the shared binder mapper before inflating
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.i_2.a;
        return (AitMsgBinding) androidx.databinding.e0_2.inflateInternal(inflater, R.layout.layout_ait_msg, null, false, null);
    }
}
