/*
 * Binds the medal details list from a view that is already inflated. bind first requires a title
 * text view with the id user_agency_details_title, then the userMedalsDetailsRvList RecyclerView.
 * Only the list and the uncast root are kept. If either child is absent, binding throws a
 * NullPointerException naming it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserMedalsDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView userMedalsDetailsRvList;

    public UserMedalsDetailsBinding(@NonNull View rootView,
                                     @NonNull RecyclerView userMedalsDetailsRvList) {
        this.rootView = rootView;
        this.userMedalsDetailsRvList = userMedalsDetailsRvList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMedalsDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a missing title is reported before the list is even
        // searched.
        missingId:
        {
            id = R.id.user_agency_details_title;
            AppCompatTextView userAgencyDetailsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (userAgencyDetailsTitle == null) {
                break missingId;
            }

            id = R.id.userMedalsDetailsRvList;
            RecyclerView userMedalsDetailsRvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (userMedalsDetailsRvList == null) {
                break missingId;
            }

            return new UserMedalsDetailsBinding(rootView, userMedalsDetailsRvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
