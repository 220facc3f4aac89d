/*
 * Shows an agency's rooms in a two-column, paged grid and lets the user apply to join the agency.
 * initiate sets up the toolbar, the list and the join button, then requests page 1. Results come
 * back through onGetUserAgencyDetailsResult, which either replaces or appends items depending on
 * the page counter that onLoadMore advances. onGetUserAgencyStateResult sets the join button from
 * the membership state, and onUserJoinAgencyResult shows a tips dialog after an application.
 * Tapping a room item opens that room, and tapping a child view opens the president's profile.
 */
package com.elronor.wego_user.activity.agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.agency.AgentRoomInfo
import com.elronor.wego_core.agency.JoinType
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_user.adapter.agency.UserAgencyDetailsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ActivityUserAgencyDetailsBinding
import decoration.AgencyItemDecoration
import mvp.BindPresenter
import agency.details.scroll.AgencyDetailsScrollListener
import com.elronor.wego_main.widget.live.ViewClickHandler

//经纪公司详情
@AndroidEntryPoint
@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/agency/details")
class UserAgencyDetailsActivity : Hilt_UserAgencyDetailsActivity<IUserMvpView, UserPresenter>(), IUserMvpView, OnItemClickListener,
    OnLoadMoreListener, OnItemChildClickListener {
    /**
     * ARouter fills this from the extra named "agency". Because the field is lateinit, reading it
     * before that injection throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "agency")
    lateinit var _agency: Agency

    /**
     * Holds the last status passed to onGetUserAgencyStateResult. Until that callback arrives, it
     * stays at NO_VALUE.
     */
    @JvmField
    var joinStatus = NO_VALUE

    @JvmField var hasInitialized = false

    /**
     * onItemClick uses this ARouter-injected service to open a room.
     */
    @Autowired
    lateinit var _roomFrameServiceImpl: RoomFrameServiceProvider

    /**
     * onBindView assigns this, and every later use of the binding depends on that assignment
     * having happened first.
     */
    lateinit var _binding: ActivityUserAgencyDetailsBinding
    /**
     * The page counter is 1-based. onGetUserAgencyDetailsResult reads it to choose between
     * replacing the list (page 1) and appending to it (later pages).
     */
    var page: Int = 1
    val agencyAdapter = UserAgencyDetailsAdapter()

    private val agency: Agency
        get() = _agency

    /**
     * This block runs in the constructor, after agencyAdapter has been initialized because it is
     * declared above. Listeners are therefore attached before any view exists.
     */
    init {
        agencyAdapter.setOnItemClickListener(this)
        agencyAdapter.setOnItemChildClickListener(this)
        agencyAdapter.loadMoreModule.isEnableLoadMore = true
        agencyAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    /**
     * initiate reads _binding, so this inflation must run before it.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityUserAgencyDetailsBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)
        _binding.toolbar.setOnRightImgBtnClickListener { MultiTargetCallback(this, 2).onMenuClick() }

        _binding.recyclerView.run {
            addOnScrollListener(AgencyDetailsScrollListener(this@UserAgencyDetailsActivity))
            addItemDecoration(AgencyItemDecoration(this@UserAgencyDetailsActivity))
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // The grid has two columns.
            layoutManager = GridLayoutManager(this@UserAgencyDetailsActivity, 2)
            adapter = agencyAdapter
            // This tells RecyclerView that adapter content changes do not resize the list view
            // itself.
            setHasFixedSize(true)
        }
        _binding.joinTextView.setOnClickListener(ViewClickHandler(this, 7))
        showWaitDialog()
        mvpPresenter.getUserAgencyDetails(agency, page)
    }

    /**
     * Joined hides the button, and NotJoined shows it enabled with the apply text. Any other
     * JoinType shows it disabled with the applied text.
     */
    override fun onGetUserAgencyStateResult(joinType: JoinType, joinStatus: Int) {
        if (joinType == JoinType.Joined) {
            _binding.joinTextView.setGone()
        } else {
            _binding.joinTextView.setVisible()
            if (joinType == JoinType.NotJoined) {
                _binding.joinTextView.run {
                    isEnabled = true
                    text = getString(R.string.user_agency_apply_to_join)
                }
            } else {
                _binding.joinTextView.run {
                    isEnabled = false
                    text = getString(R.string.user_agency_apply_to_joined)
                }
            }
        }
        // The status is stored whatever the join type, so joinStatus always reflects the most
        // recent callback.
        this.joinStatus = joinStatus
    }

    override fun onGetUserAgencyDetailsResult(details: List<AgentRoomInfo>?) {
        // Example: page 1 returns 20 items, so the list is set and load-more completes. A scroll
        // then triggers page 2, which returns 7 items; they are appended, and because 7 < 20
        // loading ends.
        if (page == 1) {
            if (details == null || details.isEmpty()) {
                // An empty or null first page clears the list, so no earlier rows remain under the
                // no-data state.
                agencyAdapter.setList(null)
                _layoutStateView.showNoData(
                    0,
                    ""
                )
            } else {
                agencyAdapter.setList(details)
                // Twenty is the page size this check assumes. A shorter page is treated as the
                // last one, so no further onLoadMore calls follow.
                if (details.size < 20) {
                    agencyAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    agencyAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            // On later pages, null or empty results end loading and leave the items already shown
            // untouched.
            if (details == null || details.isEmpty()) {
                agencyAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                agencyAdapter.addData(details)
                if (details.size < 20) {
                    agencyAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    agencyAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //进入直播间
        val info = agencyAdapter.getItemOrNull(position) ?: return
        // Only items whose itemType is 0 launch a room, using their uid and type. Taps on other
        // item types do nothing.
        if (info.itemType == 0) {
            _roomFrameServiceImpl.launch(info.uid, info.type)
        }
    }

    override fun onLoadMore() {
        // The counter is advanced before the request, so the result callback sees the page that
        // was asked for.
        page++
        mvpPresenter.getUserAgencyDetails(agency, page)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val detail = agencyAdapter.getItemOrNull(position) ?: return
        // Any child click opens the president's profile, passing the uid as a string. An item with
        // no president does nothing.
        detail.president?.run {
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", uid.toString())
                .navigation()
        }
    }

    override fun onUserJoinAgencyResult(code: Int) {
        // A code of 200 is the only one treated as success. The button switches to the applying
        // state and a tips dialog with a title appears.
        if (code == 200) {
            onGetUserAgencyStateResult(JoinType.Applying)
            val contentText = getString(R.string.user_agency_apply_to_join_success_tips)
            val titleText = getString(R.string.user_agency_apply_to_join_title)
            val confirmText = getString(ComponentR.string.confirm)
            // This flag is shared by the confirm click handler and onDismiss. It lets only the
            // first confirm tap dismiss the dialog.
            var handled = false
            // The dialog is built with setCancelable(false), so the confirm button is the only way
            // the user can close it.
            CustomDialog.build(
                object : OnBindView<CustomDialog>(ComponentR.layout.dialog_layout_tips) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        v.findViewById<TextView>(ComponentR.id.tv_title).run {
                            // An empty title hides the title view instead of leaving a blank line.
                            if (titleText.isEmpty()) {
                                setGone()
                            } else {
                                setVisible()
                                text = titleText
                            }
                        }
                        v.findViewById<TextView>(ComponentR.id.tv_content).text = contentText
                        v.findViewById<TextView>(ComponentR.id.tv_confirm).run {
                            text = confirmText
                            setOnClickListener {
                                // ignore repeated taps while the dialog is closing
                                if (handled) return@setOnClickListener
                                handled = true
                                dialog.dismiss()
                            }
                        }
                    }
                }
            )
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    override fun onDismiss(dialog: CustomDialog) {
                        super.onDismiss(dialog)
                        // Setting the flag on dismiss means that if the dialog closes by any other
                        // route, confirm taps are still ignored.
                        handled = true
                    }
                })
                .setMaskColor(ContextCompat.getColor(this, ComponentR.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .show(this)
        } else {
            // Any code other than 200 lands here and shows the full-members message. The button
            // state is left unchanged.
            val contentText = getString(R.string.user_agency_apply_to_join_full_members)
            val confirmText = getString(ComponentR.string.confirm)
            // The title is empty in this branch, so onBind's isEmpty check hides the title view.
            val titleText = ""
            var handled = false
            CustomDialog.build(
                object : OnBindView<CustomDialog>(ComponentR.layout.dialog_layout_tips) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        v.findViewById<TextView>(ComponentR.id.tv_title).run {
                            if (titleText.isEmpty()) {
                                setGone()
                            } else {
                                setVisible()
                                text = titleText
                            }
                        }
                        v.findViewById<TextView>(ComponentR.id.tv_content).text = contentText
                        v.findViewById<TextView>(ComponentR.id.tv_confirm).run {
                            text = confirmText
                            setOnClickListener {
                                // ignore repeated taps while the dialog is closing
                                if (handled) return@setOnClickListener
                                handled = true
                                dialog.dismiss()
                            }
                        }
                    }
                }
            )
                .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                    override fun onDismiss(dialog: CustomDialog) {
                        super.onDismiss(dialog)
                        handled = true
                    }
                })
                .setMaskColor(ContextCompat.getColor(this, ComponentR.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .show(this)
        }
    }

    companion object {
        /**
         * This is the initial value of joinStatus, used before any state result has arrived.
         */
        const val NO_VALUE = 0
    }
}
