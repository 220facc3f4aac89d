package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

/**
 * View binding for layout_combo_view.xml, a merge layout: the root is the parent it was inflated
 * into.
 */
public final class ComboGoldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ComboGoldBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComboGoldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_combo_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ComboGoldBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ComboGoldBinding(rootView);
    }
}
