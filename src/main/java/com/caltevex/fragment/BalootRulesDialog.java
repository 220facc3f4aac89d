/*
 * Fills the Baloot rules dialog. DialogX inflates the layout passed to the super constructor and
 * hands it to onBind, which wraps it in its generated binding, wires the close icon and gives five
 * card strips and one points table their adapters. Each card strip receives a fixed list of
 * drawable ids in display order. The table receives a flat list of strings that a four-span grid
 * lays out row by row. The activity is kept only to build that grid's layout manager.
 */
package com.caltevex.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.obdarel.sdk.pri_mini.AppContextHolder;
import com.caltevex.activity.settle.DialogDismissClickListener;
import com.caltevex.adapter.CardRuleAdapter;
import com.caltevex.adapter.RuleTableAdapter;
import com.calvenor.android.R;

import lorrador.binding.DialogLayoutLorradorGameBalootRulesBinding;

public final class BalootRulesDialog extends OnBindView<CustomDialog> {
    /**
     * Context for the table's GridLayoutManager, held for as long as this binder lives.
     */
    public final FragmentActivity activity;

    public BalootRulesDialog(FragmentActivity fragmentActivity) {
        // DialogX inflates this layout id and later passes the inflated view to onBind.
        super(R.layout.dialog_layout_lorrador_game_baloot_rules);
        this.activity = fragmentActivity;
    }

    @Override
    public final void onBind(CustomDialog customDialog, View view) {
        DialogLayoutLorradorGameBalootRulesBinding bind = DialogLayoutLorradorGameBalootRulesBinding.bind(view);
        // The close icon gets a DialogDismissClickListener bound to this dialog, with the int 11
        // passed as given.
        bind.dialogCloseImageView.setOnClickListener(new DialogDismissClickListener(customDialog, 11));
        // Each strip shows its list in order: here three cards J, Q, K. The next two strips extend
        // it to four cards (10 to K) and to five (10 to the ace of spades).
        bind.rvConsecutiveCards.setAdapter(new CardRuleAdapter(java.util.Arrays.asList(Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_j), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_q), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_k))));
        bind.rvConsecutiveCards4.setAdapter(new CardRuleAdapter(java.util.Arrays.asList(Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_10), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_j), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_q), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_k))));
        bind.rvConsecutiveCards5.setAdapter(new CardRuleAdapter(java.util.Arrays.asList(Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_10), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_j), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_q), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_k), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_spades_a))));
        // Shows all four aces, one drawable per suit; the strip after it shows just Q and K.
        bind.rvAcesInSunMode.setAdapter(new CardRuleAdapter(java.util.Arrays.asList(Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_diamonds_a), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_plum_blossom_a), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_spades_a), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_hearts_a))));
        bind.rvQkInTheMainDeck.setAdapter(new CardRuleAdapter(java.util.Arrays.asList(Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_q), Integer.valueOf(R.drawable.ic_lorrador_game_jackaroo_card_k))));
        // Span count 4 matches the table's four columns. The grid fills row by row, so entries 0
        // to 3 form the header and entries 4 to 7 (J, 20, A, 11) form the first data row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 4);
        RecyclerView recyclerView = bind.rvTable;
        // The 36 strings make 9 rows of 4. In each row the left pair belongs to the main-card
        // column and the right pair to the sun column, so row three reads 9 with 14 on the left
        // and 10 with 10 on the right.
        recyclerView.setLayoutManager(gridLayoutManager);
        // Four-column points table: header row, then card / points pairs.
        recyclerView.setAdapter(new RuleTableAdapter(java.util.Arrays.asList(AppContextHolder.getString(com.elronor.wego_core.R.string.baloot_main_card, null), AppContextHolder.getString(com.elronor.wego_core.R.string.baloot_points, null), AppContextHolder.getString(com.elronor.wego_core.R.string.baloot_sun_or_ashkal, null), AppContextHolder.getString(com.elronor.wego_core.R.string.baloot_points, null), "J", "20", "A", "11", "9", "14", "10", "10", "A", "11", "K", "4", "10", "10", "Q", "3", "K", "4", "J", "2", "Q", "3", "9", "0", "8", "0", "8", "0", "7", "0", "7", "0")));
    }
}
