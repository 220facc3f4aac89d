/*
 * Binds a system chat item whose whole layout is a single VipExclusiveTextView, so bind does no
 * child lookup and only checks and casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;

public final class SystemDefaultItemBinding implements ViewBinding {
    public final VipExclusiveTextView rootView;
    public final VipExclusiveTextView textView;
    
    public SystemDefaultItemBinding(VipExclusiveTextView rootView,
                                           VipExclusiveTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SystemDefaultItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_room_chat_system_default, null, false));
    }

    public static SystemDefaultItemBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView; a non-null root of
        // another type throws ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        VipExclusiveTextView view = (VipExclusiveTextView) rootView;
        // The rootView and textView fields receive the same object, so changes made through either
        // one affect the same view.
        return new SystemDefaultItemBinding(view, view);
    }
}
