/*
 * Binds a layout holding a text view and a RecyclerView. bind looks both up by id under the root,
 * in order, and either returns a binding holding them with the root or throws a
 * NullPointerException naming the first id it did not find.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BecomeVipBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView becomeVipTextView;
    public final RecyclerView honourList;

    public BecomeVipBinding(View root, AppCompatTextView becomeVipTextView, RecyclerView honourList) {
        this.root = root;
        this.becomeVipTextView = becomeVipTextView;
        this.honourList = honourList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static BecomeVipBinding bind(View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view for the exception below.
        int id = R.id.become_vip_text_view;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.become_vip_text_view);
        if (textView != null) {
            // Set before the second lookup so that a null RecyclerView reports user_honour_rv_list
            // rather than the text view id.
            id = R.id.user_honour_rv_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_honour_rv_list);
            if (recyclerView != null) {
                return new BecomeVipBinding(rootView, textView, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
