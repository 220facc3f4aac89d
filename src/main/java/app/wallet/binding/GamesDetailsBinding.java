/*
 * Wraps the games details screen, whose scrolling root holds four text views and the recharge
 * RecyclerView. Inflate and bind share one path: the inflated root goes to bind. bind resolves the
 * five children in order and returns an instance only when all of them exist. Fields are final and
 * are never reassigned after construction.
 */
package app.wallet.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding for fragment_games_details.xml. Every field is non-null after bind.
 */
public final class GamesDetailsBinding implements ViewBinding {
    /**
     * Unlike the ConstraintLayout-rooted bindings here, bind casts the root to NestedScrollView,
     * so the layout's top element must be one.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final AppCompatTextView gamesBillsDetailsTextView;

    @NonNull
    public final AppCompatTextView gamesCountTextView;

    @NonNull
    public final AppCompatTextView gamesRechargeTextView;

    @NonNull
    public final AppCompatTextView goldBalanceTextView;

    @NonNull
    public final RecyclerView rvRechargeList;

    public GamesDetailsBinding(@NonNull NestedScrollView root, @NonNull AppCompatTextView gamesBillsDetailsTextView, @NonNull AppCompatTextView gamesCountTextView, @NonNull AppCompatTextView gamesRechargeTextView, @NonNull AppCompatTextView goldBalanceTextView, @NonNull RecyclerView rvRechargeList) {
        this.root = root;
        this.gamesBillsDetailsTextView = gamesBillsDetailsTextView;
        this.gamesCountTextView = gamesCountTextView;
        this.gamesRechargeTextView = gamesRechargeTextView;
        this.goldBalanceTextView = goldBalanceTextView;
        this.rvRechargeList = rvRechargeList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GamesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root stays detached, with no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GamesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only shapes layout params; the conditional add
        // follows.
        View root = inflater.inflate(R.layout.fragment_games_details, parent, false);
        // A true flag with a null parent fails at the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GamesDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a break names the view not found. For example, it names
        // gold_balance_text_view when the first three text views exist but that one does not.
        int id;
        missingId:
        {
            id = R.id.games_bills_details_text_view;
            AppCompatTextView gamesBillsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (gamesBillsDetailsTextView == null) {
                break missingId;
            }
            id = R.id.games_count_text_view;
            AppCompatTextView gamesCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (gamesCountTextView == null) {
                break missingId;
            }
            id = R.id.games_recharge_text_view;
            AppCompatTextView gamesRechargeTextView = ViewBindings.findChildViewById(rootView, id);
            if (gamesRechargeTextView == null) {
                break missingId;
            }
            id = R.id.gold_balance_text_view;
            AppCompatTextView goldBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (goldBalanceTextView == null) {
                break missingId;
            }
            id = R.id.rv_recharge_list;
            // The list is found the same way as the text views; its adapter and layout manager are
            // not set here.
            RecyclerView rvRechargeList = ViewBindings.findChildViewById(rootView, id);
            if (rvRechargeList == null) {
                break missingId;
            }
            // The cast comes after all lookups, so a missing child is reported before a wrong root
            // type would be.
            return new GamesDetailsBinding((NestedScrollView) rootView, gamesBillsDetailsTextView, gamesCountTextView, gamesRechargeTextView, goldBalanceTextView, rvRechargeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
