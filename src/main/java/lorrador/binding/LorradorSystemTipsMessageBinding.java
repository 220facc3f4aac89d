/*
 * Binds a system tips message layout whose root is itself the AppCompatTextView, so rootView and
 * messageText hold the same view. bind does no child lookup; it only rejects null and casts.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

public final class LorradorSystemTipsMessageBinding implements ViewBinding {

    public final AppCompatTextView messageText;

    public final AppCompatTextView rootView;

    public LorradorSystemTipsMessageBinding(AppCompatTextView rootView, AppCompatTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    public static LorradorSystemTipsMessageBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView. A root of another
        // view class fails the cast with ClassCastException.
        if (rootView != null) {
            // The root view itself is the message text view
            AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
            return new LorradorSystemTipsMessageBinding(appCompatTextView, appCompatTextView);
        }
        throw new NullPointerException("rootView");
    }

    public static LorradorSystemTipsMessageBinding inflate(LayoutInflater inflater) {
        // The layout must have an AppCompatTextView as its root, since bind casts the inflated
        // root directly.
        View root = inflater.inflate(R.layout.item_lorrador_game_system_tips_message, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
