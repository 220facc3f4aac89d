/*
 * Binds a record-list layout from a view that is already inflated. bind requires the
 * rv_game_record list and a support text view, but keeps only the list, under the name
 * gameRecordList. The root is kept uncast. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class MedalRecordListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView gameRecordList;

    public MedalRecordListBinding(@NonNull View rootView, @NonNull RecyclerView gameRecordList) {
        this.rootView = rootView;
        this.gameRecordList = gameRecordList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MedalRecordListBinding bind(@NonNull View rootView) {
        int id;
        // Since id is set before each search, the throw reports rv_game_record if the list is
        // absent, and supportTextView only when the list was found.
        missingId:
        {
            id = R.id.rv_game_record;
            RecyclerView gameRecordList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gameRecordList == null) {
                break missingId;
            }

            id = R.id.supportTextView;
            AppCompatTextView supportTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (supportTextView == null) {
                break missingId;
            }

            return new MedalRecordListBinding(rootView, gameRecordList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
