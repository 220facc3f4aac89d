/*
 * Shows the NetEase IM recent-contact list in a RecyclerView, loads older contacts page by page
 * and keeps the rows in step with SDK callbacks and in-app channel events. Construction wires the
 * adapter, registers the SDK observers when the lifecycle owner is created and requests the first
 * page. SDK observers reach the instance through the companion forward functions, while channel
 * events arrive as jobs kept in one registry. Rows are ordered by one comparator: robot contacts
 * first, then higher tag values, then newest time. On destroy the observers are unregistered and
 * every channel job is cancelled.
 */
package com.elronor.wego_netease.widget.recent

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.drake.channel.receiveEventHandler
import com.dylanc.longan.doOnLifecycle
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.PopMenu
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent
import com.elronor.wego_core.netease.event.NimStateEvent
import com.elronor.wego_core.user.bean.UserSourceType
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_netease.adapter.RecentChatListAdapter
import com.elronor.wego_netease.cache.uinfo.OfficialSecretaryChecker
import com.elronor.wego_netease.event.NimUserInfoCacheEvent
import com.elronor.wego_netease.login.core.INetEaseLoginCore
import com.elronor.wego_netease.uikit.NimUIKit
import jobs.JobRegistry
import java.util.Collections
import kotlin.LazyThreadSafetyMode

open class RecentMessageView(
    private val lifecycleOwner: LifecycleOwner,
    recentRvList: RecyclerView
) : OnItemClickListener, OnItemLongClickListener, OnLoadMoreListener {

    /**
     * Built on first access, which is the adapter assignment in init, so an override of
     * initRecyclerView runs before any subclass property is initialized.
     */
    private val _recentChatListAdapter: RecentChatListAdapter by lazy(LazyThreadSafetyMode.NONE) { initRecyclerView() }
    /**
     * The three observers are kept as fields so the same instances are handed to the SDK when
     * registering and when unregistering.
     */
    private val _statusObserver = Observer<IMMessage> { forwardMessageStatus(this, it) }
    private val _deleteObserver = Observer<RecentContact> { forwardContactDeleted(this, it) }
    private val _messageObserver = Observer<List<RecentContact>> { forwardRecentContactChanged(this, it) }
    /**
     * Holds every channel subscription made in init; registerObservers(false) cancels them all
     * together.
     */
    private val _jobDisposable = JobRegistry()

    /**
     * Read with ?. in onItemClick, so an unset delegate only skips the selection callback.
     */
    var _delegate: RecentMessageViewDelegate? by WeakReferenceDelegate()

    /**
     * 排序
     */
    private val _comparator: java.util.Comparator<RecentContact> =
        Comparator<RecentContact> { o1, o2 ->

            if (OfficialSecretaryChecker.isRobotUid(o1?.contactId) && !OfficialSecretaryChecker.isRobotUid(o2?.contactId)) {
                // A null contact counts as non-robot with tag 0 and time 0. Example: o1 is a robot
                // and o2 is not, so o1 sorts first whatever their tags or times.
                return@Comparator -1
            }
            if (OfficialSecretaryChecker.isRobotUid(o2?.contactId) && !OfficialSecretaryChecker.isRobotUid(o1?.contactId)) {
                return@Comparator 1
            }

            //置顶优先于普通会话
            val tag = (o1?.tag ?: 0L) - (o2?.tag ?: 0L)
            // Example: o1.tag = 1 and o2.tag = 0 give tag = 1, so -1 is returned and the sticky
            // row comes first.
            if (tag != 0L) {
                return@Comparator if (tag > 0) -1 else 1
            }

            //时间顺序排列
            val time = (o1?.time ?: 0L) - (o2?.time ?: 0L)
            // Example: o1.time = 200 and o2.time = 100 give time = 100, so o1 sorts first: newest
            // first.
            if (time == 0L) {
                return@Comparator 0
            }
            return@Comparator if (time > 0) -1 else 1
        }

    init {
        // This assignment is the first use of the lazy adapter, so initRecyclerView runs here.
        recentRvList.adapter = _recentChatListAdapter

        (recentRvList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        recentRvList.layoutManager = LinearLayoutManager(recentRvList.context)
        recentRvList.setHasFixedSize(true)
        _recentChatListAdapter.setEmptyView(com.calvenor.android.R.layout.layout_recent_message_empty_view)

        // 创建时注册消息监听，销毁时注销并取消事件接收
        lifecycleOwner.doOnLifecycle(onCreate = {
            registerObservers()
        }, onDestroy = {
            registerObservers(false)
        })

        // Each handler is added to the registry so it stops when the lifecycle owner is destroyed.
        _jobDisposable.jobs.add(receiveEventHandler<UserUpdateEvent> {
            onUserUpdateEvent(it)
        })
        // A login-state event retries the load, which does nothing while the user is logged out.
        _jobDisposable.jobs.add(receiveEventHandler<NimStateEvent>("TYPE_LOGIN_STATE") {
            requestedRecentMessages()
        })
        _jobDisposable.jobs.add(receiveEventHandler<NimUserInfoCacheEvent> {
            onReceiveNimUserInfoCacheEvent(it)
        })
        _jobDisposable.jobs.add(receiveEventHandler<FriendRelationUpdateEvent> {
            refreshRecentMessages()
        })

        // This first page is skipped when the user is not logged in; the login-state event above
        // loads it later.
        requestedRecentMessages()
    }

    private fun addTag(recent: RecentContact) {
        // Only the sticky bit is set and any other tag bits are kept. Example: tag 4 becomes 5.
        recent.tag = recent.tag or RECENT_TAG_STICKY
    }

    private fun removeTag(recent: RecentContact) {
        // Only the sticky bit is cleared. Example: tag 5 becomes 4.
        recent.tag = recent.tag and RECENT_TAG_STICKY.inv()
    }

    private fun isTagSet(recent: RecentContact, tag: Long): Boolean {
        // True only when every bit of tag is set in recent.tag.
        return (recent.tag and tag) == tag
    }

    private fun deleteRecentContact(contact: RecentContact, position: Int) {
        val model = NIMClient.getService(MsgService::class.java)
        // Unread count, the contact and the chat history are all cleared in the SDK before the row
        // is dropped. The row is looked up by contactId and sessionType, since the list may be
        // re-sorted while the menu is open.
        model.clearUnreadCount(contact.contactId, contact.sessionType)
        model.deleteRecentContact2(contact.contactId, contact.sessionType)
        model.clearChattingHistory(contact.contactId, contact.sessionType)
        LogUtil.d("RecentMessageView.kt-->", "deleteRecentContact -> 379 -> ")
        val index = _recentChatListAdapter.data.indexOfFirst {
            it.contactId == contact.contactId && it.sessionType == contact.sessionType
        }
        if (index >= 0) {
            _recentChatListAdapter.removeAt(index)
        }
        // Sorts what remains and ends load-more.
        refreshRecentMessages()
    }

    /**
     * Returns the index of the first row whose recentMessageId equals uuid, or -1 when none does.
     */
    private fun getItemIndex(uuid: String): Int {
        val datas = _recentChatListAdapter.data
        datas.forEach {
            if (TextUtils.equals(it.recentMessageId, uuid)) {
                return datas.indexOf(it)
            }
        }
        return -1
    }

    private fun onReceiveNimUserInfoCacheEvent(event: NimUserInfoCacheEvent) {
        val nimUserInfo = event.nimUserInfo
        var position = 0
        for ((newIndex, recentContact) in _recentChatListAdapter.data.withIndex()) {
            if (recentContact.contactId == nimUserInfo.account) {
                position = newIndex
                break
            }
        }
        _recentChatListAdapter.notifyItemChanged(position)
    }

    /**
     * A changed contact replaces the row with the same contactId and sessionType, or is appended
     * when no such row exists; the refresh then re-sorts the whole list, so appended rows move
     * into place.
     */
    private fun onRecentContactChanged(messages: List<RecentContact>) {
        messages.forEach {
            val index = _recentChatListAdapter.data.indexOfFirst { recent ->
                it.contactId == recent.contactId && it.sessionType == recent.sessionType
            }
            if (index >= 0) {
                _recentChatListAdapter.setData(index, it)
            } else {
                _recentChatListAdapter.addData(it)
            }
        }
        refreshRecentMessages()
    }

    private fun onUserUpdateEvent(event: UserUpdateEvent) {
        // Runs on the owner's lifecycle scope, so it does not run after the owner is destroyed.
        lifecycleOwner.lifecycleScope.launchMain {
            // P2P用户缓存更新
            if (event.type == "P2P_USER_CACHE_UPDATE") {
                val bean = event.requestUserTTParam ?: return@launchMain
                if (bean.userSourceType != UserSourceType.P2P) {
                    return@launchMain
                }
                // A non-negative position from the event is used as given; -1 means find the P2P
                // row whose contactId equals the event uid; any other negative value skips the
                // update.
                val position = when {
                    bean.position >= 0 -> bean.position
                    bean.position == -1 -> {
                        _recentChatListAdapter.data.indexOfFirst { contact ->
                            event.uid == contact.contactId.toLong() && contact.sessionType == SessionTypeEnum.P2P
                        }
                    }
                    else -> -1
                }
                if (position != -1) {
                    // Payload notifications let the adapter rebind only the headwear or the draft
                    // part of the row; both can fire for one event.
                    if (event.headwearUpdate) {
                        _recentChatListAdapter.notifyItemChanged(
                            position,
                            "itemPayloadHeadwear"
                        )
                    }
                    if (event.draftChange) {
                        _recentChatListAdapter.notifyItemChanged(
                            position,
                            "itemPayloadDraft"
                        )
                    }

                }
            }
        }
    }

    /**
     * A null anchor means the first page, which replaces the list; otherwise the page is appended
     * after the rows already shown.
     */
    private fun processRecentList(contacts: List<RecentContact>?, anchor: RecentContact?) {
        if (contacts?.isNotEmpty() == true) {
            val sortedList: List<RecentContact> = contacts.sortedWith(_comparator)
            when (anchor) {
                null -> _recentChatListAdapter.setList(sortedList)
                else -> _recentChatListAdapter.addData(sortedList)
            }
            // A page of fewer than 20 contacts is taken as the last one and ends load-more; a page
            // of 20 or more lets scrolling ask again.
            if (sortedList.size < 20) {
                _recentChatListAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                _recentChatListAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            // An empty or failed later page ends load-more; an empty first page only logs and
            // leaves the current rows.
            if (anchor != null) {
                _recentChatListAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                LogUtil.d(TAG, "processRecentList --> contacts is null or empty, anchor == null")
            }
        }
    }

    /**
     * Sorts the adapter's own list in place and sets it back.
     */
    private fun refreshRecentMessages() {
        val data = _recentChatListAdapter.data
        sortRecentContacts(data)
        _recentChatListAdapter.setList(data)
        // Ending load-more here means scrolling no longer asks for more pages after any refresh.
        _recentChatListAdapter.loadMoreModule.loadMoreEnd(true)
    }

    /**
     * Called with true on create and false on destroy; the false path also cancels the channel
     * jobs.
     */
    private fun registerObservers(register: Boolean = true) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeRecentContact(_messageObserver, register)
        service.observeMsgStatus(_statusObserver, register)
        service.observeRecentContactDeleted(_deleteObserver, register)
        if (!register) {
            _jobDisposable.cancelAll()
        }
    }

    private fun requestedRecentMessages() {
        val core = CoreManager.getCore(INetEaseLoginCore::class.java)
        if (core.isLogin().not()) {
            return
        }

        // The last row is the anchor. It is null on an empty list, which makes processRecentList
        // replace the list rather than append.
        val anchor = _recentChatListAdapter.data.lastOrNull()
        val resultCallback: RequestCallback<List<RecentContact>> =
            object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>?) {
                    LogUtil.i(TAG, "requestedRecentMessages onSuccess --> result : ${result?.size}")
                    // Failure and exception both go through processRecentList with null, which
                    // ends load-more only for a later page.
                    processRecentList(result, anchor)
                }

                override fun onFailed(code: Int) {
                    LogUtil.i(TAG, "requestedRecentMessages onFailed --> code : $code")
                    processRecentList(null, anchor)
                }

                override fun onException(error: Throwable?) {
                    processRecentList(null, anchor)
                    LogUtil.i(TAG, "requestedRecentMessages onException --> error : ${error?.message}")
                    error?.printStackTrace()
                }
            }
        // Asks for up to 100 contacts older than the anchor.
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts(anchor, QueryDirectionEnum.QUERY_OLD, 100)
            .setCallback(resultCallback)
    }

    private fun showLongClickMenu(contact: RecentContact, position: Int) {

        // Item 0 deletes the chat; item 1 is labelled from the current sticky bit, so the same
        // slot either sets or clears sticky.
        PopMenu.show(
            arrayOf(
                StringUtils.getString(com.elronor.wego_core.R.string.main_msg_list_delete_chatting, null),
                StringUtils.getString(
                    when (isTagSet(contact, RECENT_TAG_STICKY)) {
                        true -> com.elronor.wego_core.R.string.main_msg_list_clear_sticky_on_top
                        else -> com.elronor.wego_core.R.string.main_msg_list_sticky_on_top
                    },
                    null
                )
            )
        ).setOnMenuItemClickListener { _, _, index: Int ->
            when (index) {
                0 -> deleteRecentContact(contact, position)
                1 -> toggleRecentContactSticky(contact)
            }
            false
        }
    }

    /**
     * Sorts in place, so callers see the adapter's own data reordered.
     */
    private fun sortRecentContacts(list: MutableList<RecentContact>) {
        if (list.isEmpty()) {
            return
        }
        Collections.sort(list, _comparator)
    }

    private fun toggleRecentContactSticky(contact: RecentContact) {
        // Flips only the sticky bit, saves the contact through updateRecent, then re-sorts so the
        // row moves to its new place.
        when (isTagSet(contact, RECENT_TAG_STICKY)) {
            true -> removeTag(contact)
            else -> addTag(contact)
        }
        NIMClient.getService(MsgService::class.java).updateRecent(contact)
        refreshRecentMessages()
    }

    /**
     * 初始化 RecyclerView
     */
    open fun initRecyclerView(): RecentChatListAdapter {
        // Registers this view as the click, long-click and load-more listener.
        val adapter = RecentChatListAdapter(com.calvenor.android.R.layout.fragment_recent_list_item)
        adapter.setOnItemLongClickListener(this)
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.apply {
            isEnableLoadMore = true
            // With this false, a first page that does not fill the screen does not trigger
            // load-more.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener(this@RecentMessageView)
        }
        return adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull ignores a position outside the data.
        val item = _recentChatListAdapter.getItemOrNull(position) ?: return

        // The delegate hears of the selection before the P2P session starts; the session title
        // falls back to contactId when no user info is cached.
        _delegate?.recentMessageViewDelegateOnItemSelected(item, position)
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.contactId)
        NimUIKit.startP2PSession(item.contactId, userInfo?.name ?: item.contactId)
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = _recentChatListAdapter.getItemOrNull(position)
        if (item != null) {
            showLongClickMenu(item, position)
        }
        // The long press counts as handled even when no item was found.
        return true
    }

    override fun onLoadMore() {
        requestedRecentMessages()
    }

    companion object {

        private const val TAG = "RecentMessageView"
        /**
         * Bit 0 of RecentContact.tag marks a sticky contact.
         */
        private const val RECENT_TAG_STICKY: Long = 1 // 联系人置顶tag

        @JvmStatic
        fun forwardContactDeleted(our: RecentMessageView, recent: RecentContact) {
            for ((index, recentContact) in our._recentChatListAdapter.data.withIndex()) {
                if (TextUtils.equals(recentContact.contactId, recent.contactId)
                    && recentContact.sessionType == recent.sessionType
                ) {
                    LogUtil.d("RecentMessageView.kt-->", " -> 110 -> ")
                    our._recentChatListAdapter.removeAt(index)
                    break
                }
            }
        }

        @JvmStatic
        fun forwardRecentContactChanged(
            our: RecentMessageView,
            messages: List<RecentContact>
        ) {
            our.onRecentContactChanged(messages)
        }

        @JvmStatic
        fun forwardMessageStatus(our: RecentMessageView, message: IMMessage) {
            // Matches the message uuid against each row's recentMessageId, then updates only that
            // row's status and redraws it; a message with no matching row is ignored.
            val uuid = message.uuid
            val index = our.getItemIndex(uuid)
            val datas = our._recentChatListAdapter.data
            if (index >= 0 && index < datas.size) {
                val item = datas[index]
                item.msgStatus = message.status
                LogUtil.d("RecentMessageView.kt-->", " -> 102 -> ")
                our._recentChatListAdapter.notifyItemChanged(index)
            }
        }
    }

}
