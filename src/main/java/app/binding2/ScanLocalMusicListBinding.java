/*
 * Binds the local music scan screen and exposes only its refresh button as a field. bind confirms
 * that five children exist: the refresh button, a wrapping linear layout, a list, a swipe refresh
 * container and a toolbar. It throws on the first one missing. Two of those ids come from the
 * com.elronor.wego_core R class rather than this app's, so bind fails unless the layout contains
 * views carrying those ids.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class ScanLocalMusicListBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView refreshButton;

    public ScanLocalMusicListBinding(ConstraintLayout root, AppCompatImageView refreshButton) {
        this.root = root;
        this.refreshButton = refreshButton;
    }

    /**
     * Lookup order decides the reported id: if both the toolbar and the list are absent, the list
     * is found missing first and named.
     */
    public static ScanLocalMusicListBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.iv_refresh_btn;
            AppCompatImageView refreshButton = ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.ll_root_wrap;
            LinearLayoutCompat llRootWrap = ViewBindings.findChildViewById(view, id);
            if (llRootWrap == null) {
                break missingId;
            }

            // The list and refresh container ids are read from com.elronor.wego_core.R, so this
            // check follows whatever that class defines for them.
            id = com.elronor.wego_core.R.id.rv_base_list;
            RecyclerView rvBaseList = ViewBindings.findChildViewById(view, id);
            if (rvBaseList == null) {
                break missingId;
            }

            id = com.elronor.wego_core.R.id.srl_base_refresh;
            SwipeRefreshLayout srlBaseRefresh = ViewBindings.findChildViewById(view, id);
            if (srlBaseRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only the refresh button is kept, and the cast requires the root to be a
            // ConstraintLayout.
            return new ScanLocalMusicListBinding((ConstraintLayout) view, refreshButton);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ScanLocalMusicListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so attaching the root is left to the caller.
        View view = inflater.inflate(R.layout.activity_scan_local_music_list, null, false);
        return bind(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
