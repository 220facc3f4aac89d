/*
 * Shows game records in an inflated layout. setupMineGameView fills its RecyclerView with a
 * UserGameDetailAdapter and a spacing decoration built from 5dp and 0dp.
 */
package com.elronor.wego_user.widget.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elronor.wego_component.adapter.UserGameDetailAdapter
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.calvenor.android.R

import databinding.LayoutWidgetMineGameViewBinding

class MineGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: LayoutWidgetMineGameViewBinding
    /**
     * The decoration is created once and reused, so the same instance can be removed and re-added
     * across calls.
     */
    private val spacingDecoration by lazy { SpacingDecoration(Dimens.dp2px(5F), Dimens.dp2px(0F), false) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_mine_game_view, this)
        binding = LayoutWidgetMineGameViewBinding.bind(this)
    }

    fun setupMineGameView(list: List<SUDGameRecord>?) {
        binding.gameRecordList.adapter = UserGameDetailAdapter(list ?: emptyList())
        // Removing before adding keeps a single copy of the decoration when setup runs many times;
        // otherwise each call would stack another. A null list is shown as empty.
        binding.gameRecordList.removeItemDecoration(spacingDecoration)
        binding.gameRecordList.addItemDecoration(spacingDecoration)

    }
}
