/*
 * Wraps a tab item layout made of a LinearLayout root and one TextView, confirming that the text
 * child is present before building the binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dylanc.longan.R;

public final class HomeLiveTabBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView text;

    public HomeLiveTabBinding(LinearLayout rootView, TextView textView) {
        super();
        this.root = rootView;
        this.text = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Only one lookup is made, so when the exception is thrown it names the text id from the
     * imported R class.
     */
    public static HomeLiveTabBinding bind(View view) {
        int id = R.id.text;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if(textView != null) {
            return new HomeLiveTabBinding(((LinearLayout)view), textView);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout comes from the app's own R class, and bind succeeds only if that layout holds a
     * TextView under the imported text id.
     */
    public static HomeLiveTabBinding inflate(LayoutInflater layoutInflater) {
        return HomeLiveTabBinding.bind(layoutInflater.inflate(com.calvenor.android.R.layout.home_live_tab, null, false));
    }
}
