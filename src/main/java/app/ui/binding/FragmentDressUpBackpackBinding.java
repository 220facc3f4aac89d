/*
 * Holds typed references to the views of a layout made of a ConstraintLayout container, a
 * RecyclerView and three DrawableTextViews. inflate creates the tree detached and passes it to
 * bind. bind looks up all five required children by id and keeps every one of them. A missing
 * child stops binding with a NullPointerException that names it. Otherwise the constructor stores
 * the references, and getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDressUpBackpackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clBottomFunc;
    public final DrawableTextView notUsedTextView;
    public final DrawableTextView renewTextView;
    public final RecyclerView rvBackpack;
    public final DrawableTextView useTextView;

    /**
     * The lookup order (container, the two text views, the list, then useTextView) decides which
     * id the error reports when several are missing. The first absent one is the one reported.
     */
    public static FragmentDressUpBackpackBinding bind(View view) {
        int id = R.id.cl_bottom_func;
        ConstraintLayout clBottomFunc = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clBottomFunc != null) {
            id = R.id.notUsedTextView;
            DrawableTextView notUsedTextView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
            if (notUsedTextView != null) {
                id = R.id.renewTextView;
                DrawableTextView renewTextView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
                if (renewTextView != null) {
                    id = R.id.rv_backpack;
                    RecyclerView rvBackpack = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rvBackpack != null) {
                        id = R.id.useTextView;
                        DrawableTextView useTextView = (DrawableTextView) ViewBindings.findChildViewById(view, id);
                        if (useTextView != null) {
                            // The root cast runs only after all five lookups succeed, so a root of
                            // another type fails here with ClassCastException.
                            return new FragmentDressUpBackpackBinding((ConstraintLayout) view, clBottomFunc, notUsedTextView, renewTextView, rvBackpack, useTextView);
                        }
                    }
                }
            }
        }
        // At this point id holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDressUpBackpackBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated without a parent and not attached, so the caller is responsible for
        // adding getRoot() to the screen.
        return bind(layoutInflater.inflate(R.layout.fragment_dress_up_backpack, null, false));
    }

    public FragmentDressUpBackpackBinding(ConstraintLayout rootView, ConstraintLayout clBottomFunc, DrawableTextView notUsedTextView, DrawableTextView renewTextView, RecyclerView rvBackpack, DrawableTextView useTextView) {
        this.rootView = rootView;
        this.clBottomFunc = clBottomFunc;
        this.notUsedTextView = notUsedTextView;
        this.renewTextView = renewTextView;
        this.rvBackpack = rvBackpack;
        this.useTextView = useTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
