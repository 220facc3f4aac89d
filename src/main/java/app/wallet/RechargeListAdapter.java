/*
 * Shows wallet recharge rows in a RecyclerView from a list of RechargeInfoModel items and picks a
 * layout from each item's numeric type. onCreateViewHolder inflates a branch header, an empty
 * placeholder, a gold-to-coins input row, or a product row for any other type. onBindViewHolder
 * then fills the row according to the binding class its holder carries. Product rows get a
 * background gradient, a tag image loaded with Coil by sequence number, and a
 * RechargeClickListener whose action depends on the list type. Clicks reach the screen through a
 * weakly held RechargeCallback set with setDelegate.
 */
package app.wallet;

import com.blankj.utilcode.util.StringUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.qualerix.androidx.widget.DrawableTextView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.elronor.wego_core.wallet.bean.CustomRechargeInfoModel;
import com.elronor.wego_core.wallet.bean.RechargeInfoModel;
import com.elronor.wego_core.wallet.bean.RechargeListType;
import com.elronor.wego_frame.activity.ThrottledClickListener;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;
import com.calvenor.android.R;

import androidx.core.content.ContextCompat;

import app.wallet.binding.CoinsDetailsListItemBinding;
import binding.GoldExchangeWCoinsInputBinding;
import binding.WalletBranchBinding;
import binding.WalletEmptyBinding;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RechargeListAdapter extends RecyclerView.Adapter {
    /**
     * Property descriptor handed to the weak-reference delegate on every get and set; entry 0
     * describes the delegate property.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(RechargeListAdapter.class, "delegate", "getDelegate()Lcom/elronor/wego_wallet/adapter/RechargeListAdapterDelegate;", 0))};
    /**
     * Holds RechargeInfoModel items, with a CustomRechargeInfoModel for the input row. Item count,
     * view type and binding all read this list by position, so changes show only after the adapter
     * is notified.
     */
    public final List items = new ArrayList();
    private final WeakReferenceDelegate delegate = new WeakReferenceDelegate();

    // Game tag drawable for a sequence number; anything outside 2..6 uses tag 1.
    public static int getGameTagRes(int seqNo) {
        // Example: a seqNo of 4 gives tag4, while 0, 1, 7 or any negative value fall through to
        // tag1.
        return seqNo != 2 ? seqNo != 3 ? seqNo != 4 ? seqNo != 5 ? seqNo != 6 ? R.drawable.ic_wallet_game_tag1 : R.drawable.ic_wallet_game_tag6 : R.drawable.ic_wallet_game_tag5 : R.drawable.ic_wallet_game_tag4 : R.drawable.ic_wallet_game_tag3 : R.drawable.ic_wallet_game_tag2;
    }

    public final RechargeCallback getDelegate() {
        // The value is read through the delegate on each call and may be null, so callers must
        // check it; RechargeClickListener does.
        return (RechargeCallback) this.delegate.getValue(this, delegatedProperties[0]);
    }

    /** Kept weakly: the screen that owns this adapter handles its clicks. */
    public final void setDelegate(RechargeCallback callback) {
        this.delegate.setValue(this, delegatedProperties[0], callback);
    }

    @Override
    public final int getItemCount() {
        // There is one row per item. An empty list shows no rows at all; the empty placeholder
        // appears only for an item whose type is EmptyView.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Integer type = ((RechargeInfoModel) this.items.get(position)).getType();
        // An item with a null type falls back to the gold recharge view type.
        return type != null ? type.intValue() : RechargeListType.GoldRechargeList.INSTANCE.getType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RechargeViewHolder rechargeViewHolder = (RechargeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(rechargeViewHolder, "viewHolder");
        ViewBinding viewBinding = rechargeViewHolder.binding;
        // The binding class, not the item, decides how the row is filled. The holder got that
        // binding from onCreateViewHolder for this position's view type.
        boolean isBranch = viewBinding instanceof WalletBranchBinding;
        CustomRechargeInfoModel customRechargeInfoModel = null;
        List list = this.items;
        // Branch rows show a fixed title and use no item data. An empty-view binding matches none
        // of the checks below and stays as inflated.
        if (isBranch) {
            ((WalletBranchBinding) viewBinding).titleTextView.setText(StringUtils.getString(com.elronor.wego_core.R.string.wallet_use_gold_to_game_currency));
            return;
        }
        if (viewBinding instanceof GoldExchangeWCoinsInputBinding) {
            GoldExchangeWCoinsInputBinding goldExchangeWCoinsInputBinding = (GoldExchangeWCoinsInputBinding) viewBinding;
            // getOrNull gives null for a position out of range. That case, or an item that is not
            // a CustomRechargeInfoModel, leaves the input row unbound.
            Object orNull = CollectionsKt.getOrNull(list, position);
            if (orNull instanceof CustomRechargeInfoModel) {
                customRechargeInfoModel = (CustomRechargeInfoModel) orNull;
            }
            if (customRechargeInfoModel != null) {
                TextView textView = goldExchangeWCoinsInputBinding.goldInputEditText;
                Intrinsics.checkNotNullExpressionValue(textView, "etInputGold");
                // The previous watcher is kept in the view's tag. Removing it before adding the
                // new one stops a recycled row from still feeding an item it showed before.
                Object oldWatcher = textView.getTag();
                if (oldWatcher instanceof TextWatcher) {
                    textView.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                GoldInputWatcher goldInputWatcher = new GoldInputWatcher(customRechargeInfoModel, goldExchangeWCoinsInputBinding);
                textView.addTextChangedListener(goldInputWatcher);
                textView.setTag(goldInputWatcher);
                View view = goldExchangeWCoinsInputBinding.confirmButton;
                if (view != null) {
                    // setOnClickListener replaces any listener from an earlier bind of this
                    // recycled row.
                    view.setOnClickListener(new ThrottledClickListener(view, goldExchangeWCoinsInputBinding, this, 9));
                }
                // The model's ratio string fills the placeholder in the exchange-ratio text.
                String string = goldExchangeWCoinsInputBinding.root.getContext().getString(com.elronor.wego_core.R.string.wallet_exchange_ratio, customRechargeInfoModel.getGoldExchangeWCoinsRatioString());
                TextView ratioTextView = goldExchangeWCoinsInputBinding.ratioTextView;
                ratioTextView.setText(string);
                return;
            }
            return;
        }
        if (viewBinding instanceof CoinsDetailsListItemBinding) {
            CoinsDetailsListItemBinding coinsDetailsListItemBinding = (CoinsDetailsListItemBinding) viewBinding;
            // Name and price come straight from the item. list.get throws for a position out of
            // range, unlike the getOrNull used for the input row.
            coinsDetailsListItemBinding.rechargeNameTextView.setText(((RechargeInfoModel) list.get(position)).getProdName());
            String prodDesc = ((RechargeInfoModel) list.get(position)).getProdDesc();
            BoundDrawableTextView boundDrawableTextView = coinsDetailsListItemBinding.rechargePriceTextView;
            boundDrawableTextView.setText(prodDesc);
            Integer type = ((RechargeInfoModel) list.get(position)).getType();
            // The list type parsed from the item's type decides the gradient, the tag image set
            // and the click action: gold recharge, gold to coins, or coin recharge.
            RechargeListType fromType = RechargeListType.Companion.fromType(type);
            RechargeListType.GoldRechargeList goldRechargeList = RechargeListType.GoldRechargeList.INSTANCE;
            boolean isGoldRecharge = Intrinsics.areEqual(fromType, goldRechargeList);
            DrawableTextView drawableTextView = coinsDetailsListItemBinding.rechargeItemBackgroundTextView;
            AppCompatImageView appCompatImageView = coinsDetailsListItemBinding.giftImageView;
            View root = coinsDetailsListItemBinding.root;
            if (isGoldRecharge) {
                // Gold recharge rows get their own two-color background gradient.
                drawableTextView.changeGradientColor(new int[]{ContextCompat.getColor(root.getContext(), R.color.color_fffff2bc), ContextCompat.getColor(root.getContext(), R.color.color_fffffffe)});
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "giftImgImageView");
                Integer seqNo = ((RechargeInfoModel) list.get(position)).getSeqNo();
                // A missing sequence number counts as 1, which selects tag1.
                int tagSeqNo = seqNo != null ? seqNo.intValue() : 1;
                // Coin tag drawable for the sequence number; anything outside 2..6 uses tag 1.
                Integer coinTagRes = tagSeqNo != 2 ? tagSeqNo != 3 ? tagSeqNo != 4 ? tagSeqNo != 5 ? tagSeqNo != 6 ? R.drawable.ic_wallet_coin_tag1 : R.drawable.ic_wallet_coin_tag6 : R.drawable.ic_wallet_coin_tag5 : R.drawable.ic_wallet_coin_tag4 : R.drawable.ic_wallet_coin_tag3 : R.drawable.ic_wallet_coin_tag2;
                // Coil loads the drawable resource into the gift image in the background; enqueue
                // returns at once.
                ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
                requestBuilder.data(coinTagRes);
                requestBuilder.target(appCompatImageView);
                ImageRequest request = requestBuilder.build();
                imageLoader.enqueue(request);
                // The left drawable is cleared because a recycled view may still carry the gold
                // icon that gold-to-coins rows set.
                ViewsKt.setDrawableLeft(boundDrawableTextView, null);
                // Type 0: a click calls onIncrement with this position.
                boundDrawableTextView.setOnClickListener(new RechargeClickListener(boundDrawableTextView, this, position, 0));
            } else {
                // The branches are inverted here. The code after this check handles
                // Gold2WCoinsList, and coin rows return early from inside it.
                if (!Intrinsics.areEqual(fromType, RechargeListType.Gold2WCoinsList.INSTANCE)) {
                    if (Intrinsics.areEqual(fromType, RechargeListType.WCoinsRechargeList.INSTANCE)) {
                        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "giftImgImageView");
                        Integer seqNo = ((RechargeInfoModel) list.get(position)).getSeqNo();
                        Integer gameTagRes = getGameTagRes(seqNo != null ? seqNo.intValue() : 1);
                        ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
                        requestBuilder.data(gameTagRes);
                        requestBuilder.target(appCompatImageView);
                        // Only coin rows ask Coil for a fixed 320 by 320 pixel tag image.
                        requestBuilder.size(320, 320);
                        ImageRequest request = requestBuilder.build();
                        imageLoader.enqueue(request);
                        // Type 2 lands in the listener's default case, which also calls
                        // onIncrement.
                        boundDrawableTextView.setOnClickListener(new RechargeClickListener(boundDrawableTextView, this, position, 2));
                        return;
                    }
                    // Any other list type, including one fromType cannot match, gets only the name
                    // and price set above.
                    return;
                }
                // Gold-to-coins rows get their own two-color gradient.
                drawableTextView.changeGradientColor(new int[]{ContextCompat.getColor(root.getContext(), R.color.color_ffc3ffb1), ContextCompat.getColor(root.getContext(), R.color.color_fffffffe)});
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "giftImgImageView");
                Integer seqNo = ((RechargeInfoModel) list.get(position)).getSeqNo();
                // Gold-to-coins rows use the game tags, like coin rows, and not the coin tags that
                // gold rows use.
                Integer gameTagRes = getGameTagRes(seqNo != null ? seqNo.intValue() : 1);
                ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
                requestBuilder.data(gameTagRes);
                requestBuilder.target(appCompatImageView);
                ImageRequest request = requestBuilder.build();
                imageLoader.enqueue(request);
                // The gold currency icon is set here and cleared again when the view is bound as a
                // gold recharge row.
                ViewsKt.setDrawableLeft(boundDrawableTextView, R.drawable.ic_gold_currency_new);
                // Type 1: a click calls onDecrement with this position.
                boundDrawableTextView.setOnClickListener(new RechargeClickListener(boundDrawableTextView, this, position, 1));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The view type is compared with each list type's numeric value; branch and empty rows get
        // their own layouts.
        if (viewType == RechargeListType.BranchView.INSTANCE.getType()) {
            WalletBranchBinding branchBinding = WalletBranchBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_branch, viewGroup, false));
            Intrinsics.checkNotNullExpressionValue(branchBinding, "inflate(...)");
            return new RechargeViewHolder(branchBinding);
        }
        if (viewType == RechargeListType.EmptyView.INSTANCE.getType()) {
            WalletEmptyBinding emptyBinding = WalletEmptyBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_empty, viewGroup, false));
            Intrinsics.checkNotNullExpressionValue(emptyBinding, "inflate(...)");
            return new RechargeViewHolder(emptyBinding);
        }
        // Every type that is not branch, empty or the input row, including unknown ones, gets the
        // product-row layout.
        if (viewType != RechargeListType.GoldExchangeWCoinsView.INSTANCE.getType()) {
            CoinsDetailsListItemBinding itemBinding = CoinsDetailsListItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_coins_details_list_item, viewGroup, false));
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
            return new RechargeViewHolder(itemBinding);
        }
        // Only the GoldExchangeWCoinsView type reaches this point and gets the input-row layout.
        GoldExchangeWCoinsInputBinding inputBinding = GoldExchangeWCoinsInputBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wallet_gold_exchanges_wcoins_input, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(inputBinding, "inflate(...)");
        return new RechargeViewHolder(inputBinding);
    }
}
