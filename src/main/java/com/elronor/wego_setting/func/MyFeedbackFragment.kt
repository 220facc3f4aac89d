/*
 * Shows the user's submitted feedback as a paged list, with each row holding text, up to three
 * thumbnails, a creation time and a type label. The base class drives the paging:
 * onRefreshRequested asks the presenter for the current page, the presenter replies through
 * onGetMyFeedbackListResult, and convert binds each row. Tapping a row opens a detail screen with
 * that entry, while tapping a thumbnail opens a preview of the entry's non-blank image URLs. While
 * the view is at least started, the fragment also collects events from a view model it shares with
 * the host activity.
 */
package com.elronor.wego_setting.func

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.feedback.MyFeedbackInfo
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_main.activity.ActionCollector
import com.elronor.wego_setting.activity.func.FeedbackViewModel
import com.calvenor.android.R
import com.blankj.utilcode.util.SizeUtils
import mvp.BindPresenter

@BindPresenter(value = UserSettingsPresenter::class)
@Route(path = "/settings/fragment/myFeedback")
class MyFeedbackFragment :
	Hilt_MyFeedbackFragment<MyFeedbackInfo, IUserSettingsMvpView, UserSettingsPresenter>(),
	IUserSettingsMvpView,
	OnItemClickListener,
	OnItemChildClickListener {

	/**
	 * activityViewModels scopes this view model to the host activity, so its event flow is the
	 * same instance the activity and its other fragments see.
	 */
	private val activityViewModel: FeedbackViewModel by activityViewModels()

	override fun bindAdapterLayoutResId(): Int {
		return R.layout.fragment_my_feedback_item
	}

	override fun addItemDecoration() {
		val decoration = SpacingDecoration(0, SizeUtils.dp2px(24f), true)
		_binding.rvBaseList.addItemDecoration(decoration)
	}

	override fun onRefreshRequested() {
		mvpPresenter.getMyFeedbackList(_currentPage)
	}

	override fun setOnListener() {
		_genericQuickAdapter.setOnItemClickListener(this)
		_genericQuickAdapter.setOnItemChildClickListener(this)

		// BaseQuickAdapter only reports child clicks for ids registered here, so removing an id
		// stops onItemChildClick from firing for that thumbnail.
		_genericQuickAdapter.addChildClickViewIds(
			R.id.my_feedback_level1_image_view,
			R.id.my_feedback_level2_image_view,
			R.id.my_feedback_level3_image_view
		)
	}

	override fun initiate() {
		super.initiate()

		// Collect view-model events while the view is at least started
		viewLifecycleOwner.lifecycleScope.launchMain {
			// repeatOnLifecycle cancels the inner collection when the view falls below STARTED and
			// relaunches it on the next start, so no events are handled while the screen is
			// stopped.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launchMain {
					activityViewModel
						._eventFlow
						.collect(
							ActionCollector(this@MyFeedbackFragment, 3)
						)
				}
			}
		}
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// A position that no longer maps to an item yields null, and the click is ignored.
		val data = _genericQuickAdapter.getItemOrNull(position = position)
			?: return
		ARouter.getInstance()
			.build("/settings/activity/feedbackDetail")
			.withParcelable("myFeedbackInfo", data)
			.navigation()
	}

	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val data = _genericQuickAdapter.getItemOrNull(position) ?: return

		// Any other view id falls back to the first slot.
		val previewPosition = when (view.id) {
			R.id.my_feedback_level1_image_view -> 0
			R.id.my_feedback_level2_image_view -> 1
			R.id.my_feedback_level3_image_view -> 2
			else -> 0
		}

		// Blank URLs are filtered out, so medias holds only real images and their indexes can
		// differ from the slot numbers 0 to 2.
		val medias = ArrayList<LocalMedia>(3).apply {
			add(element = LocalMedia.generateHttpAsLocalMedia(data.imgUrl.orEmpty()))
			add(element = LocalMedia.generateHttpAsLocalMedia(data.imgUrl1.orEmpty()))
			add(element = LocalMedia.generateHttpAsLocalMedia(data.imgUrl2.orEmpty()))
		}
			.filter { it.path.isNotBlank() }

		// The start index is the count of non-blank URLs before the tapped slot, which matches its
		// position in the filtered list. For example, if imgUrl is blank and the level3 view is
		// tapped, take(2) gives [blank, imgUrl1], so the count is 1. That is imgUrl2's index in
		// medias [imgUrl1, imgUrl2].
		openPreview(
			listOf(data.imgUrl, data.imgUrl1, data.imgUrl2)
				.take(previewPosition)
				.count { !it.isNullOrBlank() },
			medias
		)
	}

	override fun convert(holder: BaseViewHolder, item: MyFeedbackInfo) {
		holder
			.getView<AppCompatTextView>(R.id.tv_my_feedback_content)
			.text = item.feedbackDesc.toString()

		val level1ImageView = holder.getView<ShapeableImageView>(R.id.my_feedback_level1_image_view)

		val level1ImageUrl = item.imgUrl

		// View holders are recycled, so a hidden slot also drops its drawable rather than keeping
		// the image from a previous row.
		when (level1ImageUrl.isNullOrEmpty()) {
			true -> {
				level1ImageView.setGone()
				level1ImageView.setImageDrawable(null)
			}

			false -> {
				level1ImageView.setVisible()
				// The same placeholder shape is shown while the image loads and if the load fails.
				level1ImageView.load(item.imgUrl) {
					placeholder(R.drawable.shape_my_feedback_placeholder)
					error(R.drawable.shape_my_feedback_placeholder)
				}
			}
		}

		// The second and third slots repeat the first slot's show-or-hide logic for imgUrl1 and
		// imgUrl2.
		val level2ImageView = holder.getView<ShapeableImageView>(R.id.my_feedback_level2_image_view)
		val level2ImageUrl = item.imgUrl1

		when (level2ImageUrl.isNullOrEmpty()) {
			true -> {
				level2ImageView.setGone()
				level2ImageView.setImageDrawable(null)
			}

			false -> {
				level2ImageView.setVisible()
				level2ImageView.load(item.imgUrl1) {
					placeholder(R.drawable.shape_my_feedback_placeholder)
					error(R.drawable.shape_my_feedback_placeholder)
				}
			}
		}

		val level3ImageView = holder.getView<ShapeableImageView>(R.id.my_feedback_level3_image_view)
		val level3ImageUrl = item.imgUrl2

		when (level3ImageUrl.isNullOrEmpty()) {
			true -> {
				level3ImageView.setGone()
				level3ImageView.setImageDrawable(null)
			}

			false -> {
				level3ImageView.setVisible()
				level3ImageView.load(item.imgUrl2) {
					placeholder(R.drawable.shape_my_feedback_placeholder)
					error(R.drawable.shape_my_feedback_placeholder)
				}
			}
		}

		val createTimeTextView = holder.getView<AppCompatTextView>(R.id.my_feedback_create_time_text_view)
		// A missing createTime is passed to the formatter as 0L, so the text is always set and
		// never hidden.
		createTimeTextView.text = TimeKit.getDateTimeString(
			item.createTime ?: 0L,
			"yyyy-MM-dd HH:mm:ss"
		)

		val feedbackTypeTextView =
			holder.getView<AppCompatTextView>(R.id.my_feedback_type_text_view)
		// parseType supplies a string resource id, which is resolved here in the fragment's
		// context.
		feedbackTypeTextView.text = item.parseType().let { getString(it) }
	}

	override fun onGetMyFeedbackListResult(list: MutableList<MyFeedbackInfo>?) {
		// The empty-state text is handed to the base class, which fills the adapter for the
		// current page.
		val emptyListDesc = getString(com.elronor.wego_core.R.string.no_list_data)
		fillInItemsByPageIndex(
			list,
			emptyListDesc,
			0,
			5
		)
	}
}
