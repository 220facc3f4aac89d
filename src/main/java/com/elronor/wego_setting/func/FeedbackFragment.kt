/*
 * Shows a feedback form (one label picked from a list, a description and up to three pictures) and
 * sends it through the presenter. initiate sets up both lists and the submit button, and it reads
 * binding throughout, so onBindView must run first. On submit, pictures are uploaded first, and
 * commitFeedback is called from the upload callback with the links it gets. When the presenter
 * reports a result, onCommitFeedbackResult clears the form and emits through the FeedbackViewModel
 * that this fragment shares with its activity.
 */
package com.elronor.wego_setting.func

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexboxLayoutManager
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.elronor.wego_component.adapter.SelectPicAdapter
import com.elronor.wego_component.ext.bindSelectPic
import com.elronor.wego_component.ext.compatibleVerticalScroll
import com.elronor.wego_component.ext.uploadSelectPic
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.feedback.FeedbackLabelInfo
import com.elronor.wego_core.feedback.MyFeedbackInfo
import com.elronor.wego_core.support.SelectPicModel
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.activity.func.FeedbackViewModel
import com.elronor.wego_setting.adapter.FeedbackLabelAdapter
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter
import app.ui.binding.FragmentFeedbackBinding
import app.dialog.MultiTextWatcher

@AndroidEntryPoint
@BindPresenter(UserSettingsPresenter::class)
@Route(path = "/settings/fragment/feedback")
class FeedbackFragment : Hilt_FeedbackFragment<IUserSettingsMvpView, UserSettingsPresenter>(), IUserSettingsMvpView, OnItemClickListener {

    /**
     * Assigned in onBindView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFeedbackBinding
    /**
     * Scoped to the host activity through activityViewModels, so this instance is the one the
     * activity and its other fragments get.
     */
    private val activityViewModel: FeedbackViewModel by activityViewModels()

    /**
     * The fragment itself is the click listener, so label taps reach onItemClick below.
     */
    private val feedbackLabelAdapter = FeedbackLabelAdapter().also {
        it.setOnItemClickListener(this)
    }
    private val feedbackPicAdapter = SelectPicAdapter()

    // the adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initiate() {
        // feedback labels
        val layoutManager = FlexboxLayoutManager(context)
        binding.rvFeedbackLabel.layoutManager = layoutManager
        binding.rvFeedbackLabel.adapter = feedbackLabelAdapter
        (binding.rvFeedbackLabel.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // description
        binding.tvDescriptionLabel.text = getString(R.string.description).fromHtml()
        binding.etDescription.addTextChangedListener(MultiTextWatcher(binding, 4))
        binding.etDescription.compatibleVerticalScroll(com.calvenor.android.R.id.etDescription)

        // submit
        binding.tvFeedbackSubmit?.setOnClickListener {
            // Trimming every char up to a space drops blanks and control chars at both ends, so a
            // description made only of whitespace counts as empty.
            val text = binding.etDescription.text.toString().trim { it <= ' ' }
            // -1 means no label is chosen; the check below needs a real index.
            val selectIndex = feedbackLabelAdapter.selectIndex
            if (!TextUtils.isEmpty(text) && selectIndex != -1) {
                showWaitDialog()
                // Entries without a filePath are dropped, so with no pictures added an empty list
                // is uploaded.
                val uploadPics = feedbackPicAdapter.data.filter { it.filePath != null }.mapNotNull { it.filePath }
                uploadSelectPic(uploadPics) {
                    // The label index is zero-based but the presenter gets it plus one, e.g. the
                    // third label (index 2) is sent as 3. The wait dialog closes once
                    // commitFeedback has been called, not when its result arrives.
                    mvpPresenter.commitFeedback(selectIndex + 1, text, it)
                    dismissWaitDialog()
                }
            } else {
                // Shown when the description is empty or no label is chosen.
                toast(getString(R.string.please_input_what_you_want_to_feedback))
            }
        }

        // feedback pictures
        binding.feedbackPicRecyclerView.layoutManager = object : GridLayoutManager(requireContext(), 4) {
            // The four-column grid turns off its own scrolling both ways, so the enclosing layout
            // handles scrolling.
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        binding.feedbackPicRecyclerView.adapter = feedbackPicAdapter
        (binding.feedbackPicRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // maxItem = 3 caps how many pictures the user can add.
        binding.feedbackPicRecyclerView.bindSelectPic(requireActivity() as AppCompatActivity, feedbackPicAdapter, maxItem = 3)

        // data
        feedbackLabelAdapter.setNewInstance(MyFeedbackInfo.FEEDBACK_TYPE.asSequence().map {
            // Each FEEDBACK_TYPE string resource becomes a label, and only the one whose id equals
            // _room starts selected.
            FeedbackLabelInfo(getString(it), it == com.calvenor.android.R.string._room)
        }.toMutableList())
        // The same create call is used again in onCommitFeedbackResult to reset the pictures.
        feedbackPicAdapter.setNewInstance(SelectPicModel.create())
    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater and no parent, so inflater and container
        // go unused.
        binding = FragmentFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only FeedbackLabelAdapter clicks are handled; clicks from any other adapter are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is FeedbackLabelAdapter -> {
                // 只能选择1个
                feedbackLabelAdapter.single(position)
            }
        }
    }

    override fun onCommitFeedbackResult() {
        // reset the form
        feedbackLabelAdapter.single(4)
        binding.etDescription.setText("")
        feedbackPicAdapter.setNewInstance(SelectPicModel.create())
        // Emitted only after the form fields are cleared.
        activityViewModel.eventFlowEmit()
    }
}
