/*
 * Shows one feedback record from myFeedbackInfo: the reply or a waiting notice, the description, a
 * type label, and up to three attached images in a fixed four-column grid. The ARouter syringe
 * fills myFeedbackInfo before initiate runs. initiate reads _binding, so onBindView must have
 * inflated it first. initiate passes the non-blank image URLs to picAdapter. onItemClick hands the
 * tapped position and the adapter's whole list to openPreview, so the viewer opens on that image.
 */
package com.elronor.wego_setting.activity.func

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.adapter.SelectPicAdapter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.selectPicModel2ImageViewerData
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_core.R
import com.elronor.wego_core.feedback.MyFeedbackInfo
import com.elronor.wego_core.support.SelectPicModel
import app.ui.binding.FeedbackDetailBinding
import mvp.BindPresenter

/**
 * Callers reach this screen through this path, and must send a "myFeedbackInfo" extra, which the
 * syringe reads.
 */
@Route(path= "/settings/activity/feedbackDetail")
@BindPresenter(UserSettingsPresenter::class)
class FeedbackDetailActivity: Hilt_FeedbackDetailActivity<
        IUserSettingsMvpView,
        UserSettingsPresenter
        >(),IUserSettingsMvpView, OnItemClickListener{

    // Filled from the "myFeedbackInfo" intent extra by the ARouter syringe
    lateinit var myFeedbackInfo: MyFeedbackInfo

    private lateinit var _binding:FeedbackDetailBinding

    // Created together with the activity, before any view exists; clicks go to onItemClick, and
    // the adapter is attached to the grid in initiate.
    private val picAdapter= SelectPicAdapter(false).apply {
        setOnItemClickListener(this@FeedbackDetailActivity)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding=FeedbackDetailBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)
        // When replyStatus is true, a null reply falls back to the generic replied text, while an
        // empty but non-null reply is shown as it is; when replyStatus is false, the waiting text
        // always shows.
        _binding.replyTextView.text=if(myFeedbackInfo.replyStatus) myFeedbackInfo.reply?:getString(R.string.replied) else getString(R.string.feedback_waiting_for_reply)
        _binding.problemDescriptionTextView.text="${myFeedbackInfo.feedbackDesc}"
        _binding.labelTextView.apply {
            setTextColorRes(R.color.white)
            // type is one-based: with three entries, type 2 passes both bounds and shows
            // FEEDBACK_TYPE[1]. A null type maps to 0 and, like any value outside 1..size, leaves
            // the label blank.
            val type= myFeedbackInfo.type?.toInt()?:0
            if(myFeedbackInfo.type!=null &&
                MyFeedbackInfo.FEEDBACK_TYPE.size>=type
                && type>0
            ) {
                setText(getString(MyFeedbackInfo.FEEDBACK_TYPE[type-1]))
            }else{
                setText("")
            }
            changeSolidColor(ContextCompat.getColor(this@FeedbackDetailActivity, com.calvenor.android.R.color.color_ff31ff99))
        }
        _binding.recyclerView.apply {
            // Four columns with both scroll directions off, so the at most three images sit in one
            // row and the grid never scrolls on its own.
            layoutManager=object : GridLayoutManager(this@FeedbackDetailActivity,4){
                override fun canScrollVertically(): Boolean =false
                override fun canScrollHorizontally(): Boolean =false
            }
            adapter = picAdapter
            (itemAnimator as? DefaultItemAnimator)?.let { it.supportsChangeAnimations = false }
        }
        // Keeps the order imgUrl, imgUrl1, imgUrl2 and skips null or blank URLs; if only imgUrl1
        // and imgUrl2 are set, they become positions 0 and 1.
        val pics= ArrayList<SelectPicModel>().apply {
            myFeedbackInfo.imgUrl?.takeIf { it.isNotBlank() }?.let {
                add(SelectPicModel(it))
            }
            myFeedbackInfo.imgUrl1?.takeIf { it.isNotBlank() }?.let {
                add(SelectPicModel(it))
            }
            myFeedbackInfo.imgUrl2?.takeIf { it.isNotBlank() }?.let {
                add(SelectPicModel(it))
            }
        }
        picAdapter.setNewInstance(pics)
    }

    // position indexes picAdapter.data, the list built in initiate, so the preview starts on the
    // tapped image and gets the full list.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        openPreview(
            position,
            selectPicModel2ImageViewerData(picAdapter.data)
        )
    }
}
