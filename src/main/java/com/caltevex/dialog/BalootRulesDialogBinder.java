/*
 * Fills the Baloot rules dialog, a DialogX CustomDialog layout, after the dialog inflates it.
 * onBind first wires the close button to a DialogButtonListener. It then gives five RecyclerViews
 * fixed lists of card drawable ids. Finally it lays out a points table as a four-column grid built
 * from one flat list of strings.
 */
package com.caltevex.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.caltevex.adapter.CardRuleAdapter;
import com.caltevex.adapter.RuleTableAdapter;
import com.calvenor.android.R;

import lorrador.binding.DialogLayoutLorradorGameBalootRulesBinding;

public final class BalootRulesDialogBinder extends OnBindView {

    /**
     * Used as the Context for the table's GridLayoutManager; the constructor takes a
     * BaseMvpActivity and stores it under this wider type.
     */
    public final FragmentActivity activity;

    public BalootRulesDialogBinder(
            @NonNull BaseMvpActivity activity
    ) {
        // DialogX inflates this layout id and later hands the result back as the view in onBind.
        super(R.layout.dialog_layout_lorrador_game_baloot_rules);
        this.activity = activity;
    }

    @Override
    public void onBind(
            @Nullable Object dialog,
            @Nullable View view
    ) {
        // The cast requires this binder to be attached to a CustomDialog; any other dialog type
        // throws ClassCastException here.
        CustomDialog customDialog = (CustomDialog) dialog;
        // Binding looks up every view the later steps use, so all of them must exist in the
        // inflated layout.
        DialogLayoutLorradorGameBalootRulesBinding binding
                = DialogLayoutLorradorGameBalootRulesBinding.bind(view);
        View closeView = binding.dialogCloseImageView;
        closeView.setOnClickListener(
                new DialogButtonListener(customDialog, 6)
        );
        // Each adapter receives its drawable ids in list order: J, Q, K for three consecutive
        // cards, then 10 to K for four and 10 to the ace of spades for five.
        CardRuleAdapter consecutiveCardsAdapter = new CardRuleAdapter(
                kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        R.drawable.ic_lorrador_game_jackaroo_card_j,
                        R.drawable.ic_lorrador_game_jackaroo_card_q,
                        R.drawable.ic_lorrador_game_jackaroo_card_k
                })
        );
        binding.rvConsecutiveCards.setAdapter(consecutiveCardsAdapter);
        CardRuleAdapter consecutiveCards4Adapter = new CardRuleAdapter(
                kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        R.drawable.ic_lorrador_game_jackaroo_card_10,
                        R.drawable.ic_lorrador_game_jackaroo_card_j,
                        R.drawable.ic_lorrador_game_jackaroo_card_q,
                        R.drawable.ic_lorrador_game_jackaroo_card_k
                })
        );
        binding.rvConsecutiveCards4.setAdapter(consecutiveCards4Adapter);
        CardRuleAdapter consecutiveCards5Adapter = new CardRuleAdapter(
                kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        R.drawable.ic_lorrador_game_jackaroo_card_10,
                        R.drawable.ic_lorrador_game_jackaroo_card_j,
                        R.drawable.ic_lorrador_game_jackaroo_card_q,
                        R.drawable.ic_lorrador_game_jackaroo_card_k,
                        R.drawable.ic_lorrador_game_jackaroo_card_spades_a
                })
        );
        binding.rvConsecutiveCards5.setAdapter(consecutiveCards5Adapter);
        // One ace of each suit, four ids in all.
        CardRuleAdapter acesInSunModeAdapter = new CardRuleAdapter(
                kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        R.drawable.ic_lorrador_game_jackaroo_card_diamonds_a,
                        R.drawable.ic_lorrador_game_jackaroo_card_plum_blossom_a,
                        R.drawable.ic_lorrador_game_jackaroo_card_spades_a,
                        R.drawable.ic_lorrador_game_jackaroo_card_hearts_a
                })
        );
        binding.rvAcesInSunMode.setAdapter(acesInSunModeAdapter);
        // Just the queen and king, two ids.
        CardRuleAdapter qkInTheMainDeckAdapter = new CardRuleAdapter(
                kotlin.collections.CollectionsKt.listOf(new Integer[]{
                        R.drawable.ic_lorrador_game_jackaroo_card_q,
                        R.drawable.ic_lorrador_game_jackaroo_card_k
                })
        );
        binding.rvQkInTheMainDeck.setAdapter(qkInTheMainDeckAdapter);
        // Four columns match each table row of card, points, card, points, so the flat list below
        // breaks into rows of four strings.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        RecyclerView tableRecycler = binding.rvTable;
        tableRecycler.setLayoutManager(gridLayoutManager);
        // Read row by row, this list gives 9 rows of four strings. The first row holds the
        // headers: main card, points, sun or ashkal, points. Each of the 8 rows after that pairs a
        // main-card value with a sun value. For example, row two is J worth 20 beside A worth 11,
        // and the last row is 7 worth 0 on both sides.
        RuleTableAdapter ruleTableAdapter = new RuleTableAdapter(
                kotlin.collections.CollectionsKt.listOf(new String[]{
                        com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.baloot_main_card),
                        com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.baloot_points),
                        com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.baloot_sun_or_ashkal),
                        com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.baloot_points),
                        "J", "20",
                        "A", "11",
                        "9", "14",
                        "10", "10",
                        "A", "11",
                        "K", "4",
                        "10", "10",
                        "Q", "3",
                        "K", "4",
                        "J", "2",
                        "Q", "3",
                        "9", "0",
                        "8", "0",
                        "8", "0",
                        "7", "0",
                        "7", "0"
                })
        );
        tableRecycler.setAdapter(ruleTableAdapter);
    }
}
