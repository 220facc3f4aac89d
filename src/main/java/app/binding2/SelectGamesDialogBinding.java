/*
 * Binds the games selection dialog layout. The two-argument inflate forwards to the three-argument
 * one, which inflates and may attach the root. It then calls bind, which fetches the one required
 * list and builds the binding. A missing list ends in a NullPointerException that names its
 * resource. The public constructor takes views directly and does no checking of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for dialog_layout_select_games.xml. Every field is non-null after bind.
 */
public final class SelectGamesDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView gameList;

    public SelectGamesDialogBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView gameList) {
        this.root = root;
        this.gameList = gameList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SelectGamesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false leaves the root unattached, with no parent to resolve
        // its layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectGamesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater builds layout params from
        // it without adding the view. addView below then does the attaching. If attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_layout_select_games, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectGamesDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the throw below. At that point id
        // still holds the id that was not found.
        missingId:
        {
            id = R.id.game_list;
            RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
            if (gameList == null) {
                break missingId;
            }
            // The root is cast only after the lookup succeeds. A missing list is therefore
            // reported before a wrong root type would surface as ClassCastException.
            return new SelectGamesDialogBinding((ConstraintLayout) rootView, gameList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
