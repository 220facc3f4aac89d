/*
 * Shows a report form reached through a router path: a three-column grid of labels where one is
 * chosen, a description field, and a picture picker of up to three items in a non-scrolling grid.
 * Route extras supply the report type, target uid and moment id. A debounced submit requires a
 * chosen label, uploads the picture paths first, and only the upload callback passes everything to
 * the presenter's commitReport.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.adapter.SelectPicAdapter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.bindSelectPic
import com.elronor.wego_component.ext.compatibleVerticalScroll
import com.elronor.wego_component.ext.uploadSelectPic
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_core.report.ReportLabelInfo
import com.elronor.wego_core.support.SelectPicModel
import com.elronor.wego_frame.adapter.RoomFrameReportLabelAdapter
import com.calvenor.android.R
import app.binding2.ReportFrameBinding
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(AudioRoomDetailsPresenter::class)
@Route(path = "/frame/activity/room/report")
class RoomFrameReportActivity : Hilt_RoomFrameReportActivity<IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView, OnItemClickListener {
    /**
     * Assigned in onBindView; initiate reads it, so any access before onBindView has run throws
     * because it is lateinit.
     */
    lateinit var _binding: ReportFrameBinding
    /**
     * Built along with the field, and sends its item clicks to onItemClick below.
     */
    val labelAdapter = RoomFrameReportLabelAdapter().apply {
        setOnItemClickListener(this@RoomFrameReportActivity)
    }
    val picAdapter = SelectPicAdapter()
    /**
     * Filled from route extras; if no value is injected, reading it at submit throws because it is
     * lateinit.
     */
    @Autowired(name = "reportType")
    lateinit var _reportType: String
    @Autowired(name = "reportTargetUid")
    lateinit var _reportTargetUid: String
    @Autowired
    @JvmField
    var reportMomentId: String = ""

    override fun finish() {
        super.finish()
        // Called right after super.finish(); the zero gives the screen underneath no enter
        // animation, so only the exit animation plays.
        overridePendingTransition(0, R.anim.dialog_custom_show_exit)
    }

    override fun initiate(savedInstanceState: Bundle?) {

        backBtn(_binding.toolbar)
        _binding.feedbackLabelRecyclerView.layoutManager = GridLayoutManager(this, 3)
        _binding.feedbackLabelRecyclerView.adapter = labelAdapter
        (_binding.feedbackLabelRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        _binding.descriptionEditText.addTextChangedListener(DescriptionLengthWatcher(this, _binding))
        _binding.descriptionEditText.compatibleVerticalScroll(R.id.etDescription)
        // The submit view is nullable in the binding; when it is absent, no submit handler is
        // attached.
        _binding.submitTextView?.let { submitView ->
            submitView.setOnClickListener(DebouncedClickListener(submitView, {
                val select = labelAdapter.selectData
                // Without a picked label nothing is uploaded or sent; the user only sees a toast.
                if (select == null) {
                    toast(R.string.please_describe_the_problem_you_want_to_report)
                    return@DebouncedClickListener
                }
                val description = _binding.descriptionEditText.text.toString().trim()
                val selectIndex = labelAdapter.selectIndex
                // The report is committed only when the upload calls back, and its result
                // is passed on as the picture argument.
                uploadSelectPic(picAdapter.data.mapNotNull { it.filePath }) {
                    // selectIndex is zero-based and is sent plus one, so the first label goes out
                    // as 1.
                    mvpPresenter.commitReport(_reportType, selectIndex + 1, _reportTargetUid, description, it, reportMomentId)
                }

            }))
        }
        _binding.feedbackPicRecyclerView.run {
            layoutManager = RoomFrameReportLayoutManager(context)
            adapter = picAdapter
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // Caps the picker at three pictures.
            bindSelectPic(this@RoomFrameReportActivity, picAdapter, maxItem = 3)
        }
        labelAdapter.setList(ReportLabelInfo.init())
        picAdapter.setList(SelectPicModel.create())
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks from the label adapter are handled; clicks from any other adapter have no
        // effect here.
        when (adapter) {
            is RoomFrameReportLabelAdapter -> labelAdapter.single(position)
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ReportFrameBinding.inflate(layoutInflater)
        return _binding.root
    }


}
