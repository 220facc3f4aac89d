/*
 * Holds typed references for a layout with a banner RecyclerView, a LinearProgressIndicator and a
 * FrameLayout container under a LinearLayout root. Only bind is offered, so the caller inflates
 * the layout itself and passes its root. bind looks up all three ids before checking any of them,
 * then throws a single NullPointerException if one or more is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for dialog_layout_games_bottom.xml (the games web sheet): the banner row, the page
 * progress and the container the web view is added to.
 */
public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView bannerRecyclerView;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final FrameLayout webContainer;

    private DialogProgressBinding(@NonNull LinearLayout root, @NonNull RecyclerView bannerRecyclerView,
            @NonNull LinearProgressIndicator progressIndicator, @NonNull FrameLayout webContainer) {
        this.root = root;
        this.bannerRecyclerView = bannerRecyclerView;
        this.progressIndicator = progressIndicator;
        this.webContainer = webContainer;
    }

    /**
     * Returns the root typed as LinearLayout, narrower than the View the interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // No casts here: the generic findChildViewById takes its type from the variable.
        RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.bannerRecyclerView);
        LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
        FrameLayout webContainer = ViewBindings.findChildViewById(rootView, R.id.webContainer);
        // The message names the layout but not which id failed, so a missing view has to be found
        // by checking all three.
        if (bannerRecyclerView == null || progressIndicator == null || webContainer == null) {
            throw new NullPointerException("Missing required view in dialog_layout_games_bottom");
        }
        return new DialogProgressBinding((LinearLayout) rootView, bannerRecyclerView, progressIndicator, webContainer);
    }
}
