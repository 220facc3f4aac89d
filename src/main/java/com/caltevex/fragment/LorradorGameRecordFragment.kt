/*
 * Shows one game's play record for a chosen month: header totals, a month picker and a paged
 * record list. initiate fills the game name, builds the month options, wires the picker popup and
 * sets up the adapter with load-more. onVisibleFirst, a picker choice and onLoadMore all request
 * records from the presenter. Each reply comes back through onLorradorGameRecordGetResult.
 * lastRecordId is the shared paging cursor: zero marks a first page, which also fills the header
 * and empty tip, and each non-empty page moves it forward.
 */
package com.caltevex.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DefaultItemAnimator
import coil.load
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dylanc.longan.arguments
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_framework.dialog.showWaitDialog
import com.caltevex.adapter.SUDGameRecordChildAdapter
import com.calvenor.android.R
import lorrador.binding.GameRecordBinding
import mvp.BindPresenter
import java.util.Calendar

@BindPresenter(LorraDorGamePresenter::class)
class LorradorGameRecordFragment :
    Hilt_LorradorGameRecordFragment<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView,
    OnLoadMoreListener {

    /**
     * Falls back to a default info with a local drawable when no "gameInfo" argument was passed.
     */
    val gameInfo by arguments("gameInfo", SUDGameInfo.default(R.drawable.ic_lorrador_game_home_list_default))

    val initialYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar months are zero-based, so adding one gives 1 to 12; both values are read once, when
     * the fragment is constructed.
     */
    val initialMonth = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * Zero means the next reply is treated as a first page; otherwise it holds the id of the last
     * record received.
     */
    var lastRecordId = 0L
    var selectedYear = 0
    var selectedMonth = 0
    /**
     * Year-to-month pairs; a null month is a year separator that cannot be picked.
     */
    var monthOptions: List<Pair<Int, Int?>>? = null
    lateinit var binding: GameRecordBinding
    lateinit var recordAdapter: SUDGameRecordChildAdapter

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        return GameRecordBinding.inflate(inflater).also {
            binding = it
        }.rootView
    }

    override fun initiate() {
        binding.gameNameTextView.apply {
            text = if (gameInfo.route.isEmpty()) {
                getString(gameInfo.localName)
            } else {
                gameInfo.name
            }
            setOutLineColor(Color.parseColor(gameInfo.color))
        }

        selectedYear = initialYear
        selectedMonth = initialMonth

        // Takes the current month and the two before it, wrapping into the previous year. For
        // month 2 of year Y this gives (Y,2), (Y,1), (Y-1,12); January sits at index 1, so the
        // separator (Y-1,null) is inserted at index 2.
        monthOptions = buildList<Pair<Int, Int?>> {
            (0..2).forEach {
                if (selectedMonth - it > 0) {
                    add(selectedYear to (selectedMonth - it))
                } else {
                    add((selectedYear - 1) to (selectedMonth + 12 - it))
                }
            }
            // An entry without a month marks where the previous year begins, right after January
            val januaryIndex = indexOfFirst { it.second == 1 }
            // If January is last (index 2), no older month follows it and no separator is added;
            // -1 means no January in the list.
            if (januaryIndex in 0..1) {
                add(januaryIndex + 1, (selectedYear - 1) to null)
            }
        }

        binding.dateMenuTextView.let {
            // Months below 10 are zero-padded, so month 3 shows as "-03".
            it.text = if (selectedMonth < 10) {
                "${selectedYear}-0${selectedMonth}"
            } else {
                "${selectedYear}-${selectedMonth}"
            }
            it.setOnClickListener {
                val itemView = it
                val options = monthOptions ?: return@setOnClickListener
                PopupMenu(itemView.context, itemView).apply {
                    options.forEachIndexed { index, option ->
                        val title = option.second?.let { month ->
                            if (month < 10) "${option.first}-0$month" else "${option.first}-$month"
                        } ?: option.first.toString()
                        // The item id is the option's index, so the click handler can look the
                        // option up again; separators are added disabled.
                        menu.add(Menu.NONE, index, index, title).isEnabled = option.second != null
                    }
                    setOnMenuItemClickListener { item ->
                        val data = options[item.itemId]
                        // A separator is not handled, so the click returns false.
                        val month = data.second ?: return@setOnMenuItemClickListener false
                        selectedYear = data.first
                        selectedMonth = month
                        (itemView as TextView).text = if (month < 10) {
                            "${data.first}-0${month}"
                        } else {
                            "${data.first}-${month}"
                        }
                        // Resetting the cursor makes the reply replace the list and refresh the
                        // header for the new month.
                        lastRecordId = 0
                        showWaitDialog()
                        getMvpPresenter().getSUDGameRecord(gameInfo.type, selectedMonth, selectedYear, lastRecordId)
                        true
                    }
                }.show()
            }
        }

        // The adapter is told whether this game type is a group game; scrolling to the end calls
        // onLoadMore on this fragment.
        recordAdapter = SUDGameRecordChildAdapter(SUDGameDataManager.isGroupGame(gameInfo.type)).apply {
            loadMoreModule.apply {
                isEnableLoadMore = true
                setOnLoadMoreListener(this@LorradorGameRecordFragment)
            }
        }
        binding.listRecyclerView.apply {
            adapter = recordAdapter
            (itemAnimator as? DefaultItemAnimator)?.run {
                // Changed items redraw without the change cross-fade.
                supportsChangeAnimations = false
            }
            setHasFixedSize(true)
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showWaitDialog()
        // The first request waits until the fragment is first visible and uses the current month
        // with cursor zero.
        getMvpPresenter().getSUDGameRecord(gameInfo.type, selectedMonth, selectedYear, lastRecordId)
    }

    override fun onLoadMore() {
        // Continues from the cursor left by the previous reply, for the same month.
        getMvpPresenter().getSUDGameRecord(gameInfo.type, selectedMonth, selectedYear, lastRecordId)
    }

    override fun onLorradorGameRecordGetResult(result: SUDGameRecord?) {
        // Header stats and the empty tip are only updated for a first page.
        if (lastRecordId == 0L) {
            result?.let { data ->
                binding.totalContentTextView.text = data.playNum.toString()
                binding.winsContentTextView.text = data.winNum.toString()
                binding.rateContentTextView.text = "${data.winRate}%"
                binding.logoImageView.load(data.icon)
            }
            binding.emptyTipsTextView.visibility =
                if (result?.records.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        val records = result?.records
        recordAdapter.apply {
            if (records.isNullOrEmpty()) {
                if (lastRecordId == 0L) {
                    // An empty first page clears the list, while an empty later page just ends
                    // load-more.
                    setList(null)
                } else {
                    loadMoreModule.loadMoreEnd(true)
                }
            } else {
                if (lastRecordId == 0L) {
                    setList(records)
                } else {
                    addData(records)
                }
                // Moves the cursor to the last record so the next page starts after it.
                lastRecordId = records.last().id
                // A page shorter than 20 records is taken as the last one.
                if (records.size < 20) {
                    loadMoreModule.loadMoreEnd(true)
                } else {
                    loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    companion object {
        const val ZERO: Int = 0
    }
}
