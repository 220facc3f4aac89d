/*
 * Binds the RecyclerView holding game records inside a host view. bind is the only entry point and
 * keeps the host uncast as the root. It throws a NullPointerException with the resource name of
 * game_record_list when that list is absent.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout layout_widget_mine_game_view (a <merge> layout: bind the view it was inflated into): the views its code looks up.
 */
public final class LayoutWidgetMineGameViewBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView gameRecordList;

    private LayoutWidgetMineGameViewBinding(View rootView, RecyclerView gameRecordList) {
        this.rootView = rootView;
        this.gameRecordList = gameRecordList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutWidgetMineGameViewBinding bind(View rootView) {
        // The cast requires the view with id game_record_list to be a RecyclerView; a different
        // type throws ClassCastException rather than the missing-view exception.
        RecyclerView gameRecordList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.game_record_list);
        if (gameRecordList == null) {
            throw missing(rootView, R.id.game_record_list);
        }
        return new LayoutWidgetMineGameViewBinding(rootView, gameRecordList);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
