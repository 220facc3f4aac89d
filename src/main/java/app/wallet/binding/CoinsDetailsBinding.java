/*
 * Inflates or wraps the coins details page: a NestedScrollView holding a banner, the coin count
 * and bill details texts, the recharge list and the wcoins change text. bind looks up the five
 * children in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws, naming the first missing id.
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
import com.elronor.wego_wallet.banner.ProxyBannerView;
import com.calvenor.android.R;

/**
 * View binding for fragment_coins_details.xml. Every field is non-null after bind.
 */
public final class CoinsDetailsBinding implements ViewBinding {
    /**
     * The layout's outer view; getRoot returns it, and every other field is found somewhere
     * beneath it.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ProxyBannerView bannerView;

    @NonNull
    public final AppCompatTextView coinsBillsDetailsTextView;

    @NonNull
    public final AppCompatTextView coinsCountTextView;

    @NonNull
    public final RecyclerView rvRechargeList;

    @NonNull
    public final AppCompatTextView wcoinsChangeTextView;

    public CoinsDetailsBinding(@NonNull NestedScrollView root, @NonNull ProxyBannerView bannerView, @NonNull AppCompatTextView coinsBillsDetailsTextView, @NonNull AppCompatTextView coinsCountTextView, @NonNull RecyclerView rvRechargeList, @NonNull AppCompatTextView wcoinsChangeTextView) {
        this.root = root;
        this.bannerView = bannerView;
        this.coinsBillsDetailsTextView = coinsBillsDetailsTextView;
        this.coinsCountTextView = coinsCountTextView;
        this.rvRechargeList = rvRechargeList;
        this.wcoinsChangeTextView = wcoinsChangeTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CoinsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still using parent for layout
        // params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_coins_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinsDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break out of this label leaves id naming the child that
        // was absent. For example, if banner_view and coins_bills_details_text_view exist but
        // coins_count_text_view does not, id ends as coins_count_text_view and the views after it
        // are never searched.
        missingId:
        {
            id = R.id.banner_view;
            ProxyBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.coins_bills_details_text_view;
            AppCompatTextView coinsBillsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (coinsBillsDetailsTextView == null) {
                break missingId;
            }
            id = R.id.coins_count_text_view;
            AppCompatTextView coinsCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (coinsCountTextView == null) {
                break missingId;
            }
            id = R.id.rv_recharge_list;
            RecyclerView rvRechargeList = ViewBindings.findChildViewById(rootView, id);
            if (rvRechargeList == null) {
                break missingId;
            }
            id = R.id.wcoins_change_text_view;
            AppCompatTextView wcoinsChangeTextView = ViewBindings.findChildViewById(rootView, id);
            if (wcoinsChangeTextView == null) {
                break missingId;
            }
            // Reached only after all five lookups succeeded; a root of any type other than
            // NestedScrollView fails this cast.
            return new CoinsDetailsBinding((NestedScrollView) rootView, bannerView, coinsBillsDetailsTextView, coinsCountTextView, rvRechargeList, wcoinsChangeTextView);
        }
        // Turns the numeric id back into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
