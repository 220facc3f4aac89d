/*
 * Stacks animated combo-gift rows vertically and merges repeated sends into a row that is already
 * shown. Each GiftReceiveInfo goes through assembleComboGift, which keys it by sender uid, gift id
 * and combo id. It then updates a LOADING row with that key, adds a new row while there are fewer
 * than maxVisibleCount, or queues the gift. removeTimedOutGifts marks expired LOADING rows as
 * DISAPPEARED and plays their exit; after each exit the row is removed and the queue supplies the
 * next gift. Rows and models come from two lazily created pools, and detaching clears pools, rows
 * and queue.
 */
package com.elronor.wego_frame.widget.gift.combo

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_core.gift.bean.BaseComboGiftUIModel
import com.elronor.wego_core.gift.bean.ComboGiftRelationshipUIModel
import com.elronor.wego_core.gift.bean.ComboGiftUIModel
import com.elronor.wego_core.gift.bean.GiftAnim
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_frame.widget.gift.center.GiftChildChangeListener
import com.elronor.wego_framework.thread.ThreadKit
import com.calvenor.android.R
import app.resources.ids.AttrIds
import kotlin.jvm.Volatile
import kotlin.LazyThreadSafetyMode
import java.util.LinkedList
import java.util.Locale

class ComboGiftView(context: Context, attrs: AttributeSet?) :
    LinearLayout(
        context,
        attrs,
        0
    ) {

    companion object {
        /**
         * The row is removed only in the exit callback, so its slot stays taken until then;
         * freeing it first is what lets playNextGift add a queued gift under the maxVisibleCount
         * limit.
         */
        fun startComboItemViewDismissAnim(
            view: ComboGiftView,
            comboGiftItemView: BaseComboGiftItemView
        ) {
            comboGiftItemView.playExitAnim {
                view.removeView(comboGiftItemView)
                view.playNextGift()
            }
        }

        /**
         * Takes the oldest queued gift and, if more remain, runs again 200 ms later so queued rows
         * enter one at a time; a gift that still finds every slot full is appended to the queue
         * again by assembleComboGift.
         */
        private fun ComboGiftView.playNextGift() {
            if (gifts.isNotEmpty()) {
                assembleComboGift(gifts.removeAt(0))
                if (gifts.isNotEmpty()) {
                    this.postDelayed({ playNextGift() }, 200)
                }
            }
        }

        /**
         * Both accessors create their pool on first use and return the same instance afterwards.
         */
        @JvmStatic
        fun getComboInfoTrackPoolsOf(view: ComboGiftView): ComboGiftItemPool {
            return view.ensureComboInfoTrackPools()
        }

        @JvmStatic
        fun getComboTrackPoolsOf(view: ComboGiftView): ComboGiftViewPool {
            return view.ensureComboTrackPools()
        }
    }

    /**
     * The defaults of 3 rows and 2000 ms apply only until init reads the XML attributes.
     */
    private var maxVisibleCount = 3
    private var comboTimeoutMs = 2000
    /**
     * FIFO of gifts waiting for a free row; the NONE lazy mode does no locking, so the queue must
     * stay on one thread.
     */
    private val gifts by lazy(LazyThreadSafetyMode.NONE) { LinkedList<GiftReceiveInfo>() }

    // 对象复用池
    private var comboInfoTrackPools: ComboGiftItemPool? = null

    /**
     * onDetachedFromWindow clears the pool but keeps the instance, so later calls reuse it.
     */
    private fun ensureComboInfoTrackPools(): ComboGiftItemPool {
        return comboInfoTrackPools ?: ComboGiftItemPool().also {
            comboInfoTrackPools = it
        }
    }

    private var comboTrackPools: ComboGiftViewPool? = null

    private fun ensureComboTrackPools(): ComboGiftViewPool {
        return comboTrackPools ?: ComboGiftViewPool().also {
            comboTrackPools = it
        }
    }

    /**
     * True means the refresh task is not running: assembleComboGift sets it false when it starts
     * the task, and detaching sets it true again. Volatile makes a write from one thread visible
     * to the thread running the task.
     */
    @JvmField
    @Volatile
    var loopQuit = true
    private var loopTask: ComboGiftRefreshTask? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        attrs.let {
            // Within AttrIds.attrIdsSecond, index 1 is the row limit (default 3) and index 0 is
            // the timeout in ms (default 2000).
            val ta: TypedArray = context.obtainStyledAttributes(it, AttrIds.attrIdsSecond, 0, 0)
            maxVisibleCount = ta.getInt(1, 3)
            comboTimeoutMs = ta.getInt(0, 2000)
            ta.recycle()
        }
        // The task gets a back reference to this view; detaching cancels it and drops it, and
        // onAttachedToWindow creates a new one.
        loopTask = ComboGiftRefreshTask().also { it.comboGiftView = this }
        setOnHierarchyChangeListener(GiftChildChangeListener(this, 1))
    }

    fun assembleComboGift(giftReceiveInfo: GiftReceiveInfo) {
        // For uid 7, gift 12 and combo 3 the key is "7-12-3"; a row merges only when all three
        // parts match.
        val comboIdStr =
            "${giftReceiveInfo.uid}-${giftReceiveInfo.giftId}-${giftReceiveInfo.comboId}"
        LogUtil.d("ComboGiftView", "assembleComboGiftVo comboIdStr = $comboIdStr")
        // 开启刷新
        if (loopQuit) {
            // Clearing the flag before starting the task means later gifts do not start a second
            // one.
            loopQuit = false
            ThreadKit.runInThread(loopTask)
        }
        var combinationChild: BaseComboGiftItemView? = null
        // 先看看有没有在连续视图中的
        var exitsCompo = false
        // Looks for the first row whose model has this key and is still LOADING. The exitsCompo
        // checks leave both lambdas and the loop at the first match. A row already marked
        // DISAPPEARED is skipped, so a repeat sent during its exit gets a new row or is queued.
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                if (it is BaseComboGiftItemView) {
                    it.comboGiftInfo?.let { child ->
                        val comboId = child.comboId
                        if (child.comboId != null && comboId == comboIdStr) {
                            if (child.giftAnim == GiftAnim.LOADING) {
                                combinationChild = it
                                exitsCompo = true
                                return@let
                            }
                        }
                    }
                    if (exitsCompo) return@let
                }
            }
            if (exitsCompo) break
        }
        if (!exitsCompo) {
            // 不存在
            if (childCount < maxVisibleCount) {
                // 如果播放的列表不足最大数量
                val comboGiftVO = createComboGiftModel(giftReceiveInfo, comboIdStr)
                // 使用对象池缓存创建个View
                var addView =
                    getComboTrackPoolsOf(this).acquire() as BaseComboGiftItemView?
                val isMismatch = isTypeMismatch(addView, giftReceiveInfo)
                // A pooled view is not used if it is null or of the wrong kind. All-mic gifts and
                // couple, brother, friend or sister relationships get the relationship row, and
                // every other gift gets the plain row.
                if (addView == null || isMismatch) {
                    if(giftReceiveInfo.isAllMic()){
                        addView = ComboGiftRelationshipItemView(context)
                        addView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    } else {
                        when (giftReceiveInfo.relationshipType) {
                            RelationshipType.RelationshipCouple,
                            RelationshipType.RelationshipBrother,
                            RelationshipType.RelationshipFriend,
                            RelationshipType.RelationshipSister -> {
                                addView = ComboGiftRelationshipItemView(context)
                                addView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            }
                            else -> {
                                addView = ComboGiftItemView(context)
                                addView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            }
                        }
                    }
                }
                // The enter animation starts before the row is attached, so it first appears at
                // the off-screen offset.
                addView.playEnterAnim()
                addView(addView)
                // A model is set only when its class matches the row's class; createComboGiftModel
                // picks the kind by the same rule.
                when(addView) {
                    is ComboGiftItemView -> {
                        if (comboGiftVO is ComboGiftUIModel) {
                            addView.setComboGiftInfo(comboGiftVO)
                        }
                    }
                    is ComboGiftRelationshipItemView -> {
                        if (comboGiftVO is ComboGiftRelationshipUIModel) {
                            addView.setComboGiftInfo(comboGiftVO)
                        }
                    }
                }
            } else {
                // 如果播放的列表达到了最大数量
                gifts.addLast(giftReceiveInfo)
            }
        } else {
            // 存在
            combinationChild?.let { view ->
                val comboGiftVO = view.comboGiftInfo?.let { vo ->
                    // 新影响值
                    when (vo) {
                        is ComboGiftUIModel -> {
                            vo.apply {
                                avatar = giftReceiveInfo.avatar
                                nick = giftReceiveInfo.nick
                                content = String.format(
                                    Locale.US,
                                    view.context.getString(R.string.multi_room_gift_tips),
                                    giftReceiveInfo.buildTargetNick()
                                ).fromHtml().toString()
                                giftUrl = giftReceiveInfo.giftUrl
                            }
                        }
                        is ComboGiftRelationshipUIModel -> {
                            vo.apply {
                                avatar = giftReceiveInfo.avatar
                                nick = giftReceiveInfo.nick
                                targetAvatar = giftReceiveInfo.targetAvatar
                                targetNick = giftReceiveInfo.targetNick
                                content = String.format(
                                    Locale.US,
                                    view.context.getString(R.string.multi_room_gift_tips),
                                    giftReceiveInfo.buildTargetNick()
                                ).fromHtml().toString()
                                giftUrl = giftReceiveInfo.giftUrl
                            }
                        }
                    }

                    vo.apply {
                        currentNum = giftReceiveInfo.giftNum
                        comboCount = giftReceiveInfo.comboCount
                        giftId = giftReceiveInfo.giftId.toLong()
                        comboId = comboIdStr
                    }
                } ?: createComboGiftModel(giftReceiveInfo, comboIdStr)
                // The updated model is set again so the row redraws with the new values.
                when(view) {
                    is ComboGiftItemView -> {
                        if (comboGiftVO is ComboGiftUIModel) {
                            view.setComboGiftInfo(comboGiftVO)
                        }
                    }
                    is ComboGiftRelationshipItemView -> {
                        if (comboGiftVO is ComboGiftRelationshipUIModel) {
                            view.setComboGiftInfo(comboGiftVO)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a pooled model re-initialised with this gift when its kind fits the gift. Otherwise it
     * builds a new model of the kind picked by the same rule as the rows, and the pooled one is
     * not used.
     */
    fun createComboGiftModel(
        giftReceiveInfo: GiftReceiveInfo,
        comboIdStr: String
    ): BaseComboGiftUIModel?{
        val comboGiftVO = ensureComboInfoTrackPools().acquire()?.init(giftReceiveInfo, comboIdStr)
        val isMismatch = isTypeMismatch(comboGiftVO, giftReceiveInfo)
        if (comboGiftVO == null || isMismatch) {
            if(giftReceiveInfo.isAllMic()){
                return ComboGiftRelationshipUIModel.init(giftReceiveInfo, comboIdStr)
            } else when (giftReceiveInfo.relationshipType) {
                RelationshipType.RelationshipCouple,
                RelationshipType.RelationshipBrother,
                RelationshipType.RelationshipFriend,
                RelationshipType.RelationshipSister -> {
                    return ComboGiftRelationshipUIModel.init(giftReceiveInfo, comboIdStr)
                }
                else -> {
                    return ComboGiftUIModel.init(giftReceiveInfo, comboIdStr)
                }
            }
        }
        return comboGiftVO
    }

    /**
     * The loop range is fixed when it starts, so the i < childCount check stops reads past
     * children that are no longer there. With a 2000 ms timeout, a row whose startTime is 10000 is
     * dismissed at now = 12000, because 2000 >= 2000. Setting DISAPPEARED at once, before the
     * posted exit runs, stops later scans and assembleComboGift from using that row again.
     */
    fun removeTimedOutGifts() {
        val now = System.currentTimeMillis()
        for (i in 0 until childCount) {
            getChildAt(i)?.let { vo ->
                if (vo is BaseComboGiftItemView) {
                    vo.comboGiftInfo?.let {
                        val time = it.startTime
                        if (now - time >= comboTimeoutMs && it.giftAnim == GiftAnim.LOADING) {
                            if (i < childCount) {
                                getChildAt(i)?.let {
                                    if (it is BaseComboGiftItemView) {
                                        it.comboGiftInfo?.giftAnim = GiftAnim.DISAPPEARED
                                        post { startComboItemViewDismissAnim(this@ComboGiftView, it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a model from the pool for the check. It returns true when the pool is empty, or when
     * the model's kind differs from isRelationshipGift: a plain model mismatches a relationship
     * gift, and a relationship model mismatches any other gift.
     */
    fun isRelationshipMismatch( giftReceiveInfo: GiftReceiveInfo, comboIdStr: String ): Boolean {
        val comboGiftVO = ensureComboInfoTrackPools().acquire()?.init(giftReceiveInfo, comboIdStr)
        return when {
            comboGiftVO is ComboGiftUIModel -> {
                !(!giftReceiveInfo.isRelationshipGift())
            }
            comboGiftVO is ComboGiftRelationshipUIModel -> {
                !(giftReceiveInfo.isRelationshipGift())
            }
            else -> {
                true
            }
        }
    }

    /**
     * Judges by the rules that pick a new view and model, so a reused view and model are always
     * of the same kind.
     */
    private fun isTypeMismatch(item: Any?, giftReceiveInfo: GiftReceiveInfo): Boolean {
        // An all-mic gift counts as a relationship gift whatever its relationshipType, so a plain
        // view or model mismatches it. Null or any other type always mismatches, which forces a
        // new instance.
        val relationship = giftReceiveInfo.isAllMic() || giftReceiveInfo.relationshipType in listOf(
            RelationshipType.RelationshipCouple,
            RelationshipType.RelationshipBrother,
            RelationshipType.RelationshipFriend,
            RelationshipType.RelationshipSister
        )
        return when (item) {
            is ComboGiftUIModel, is ComboGiftItemView -> relationship
            is ComboGiftRelationshipUIModel, is ComboGiftRelationshipItemView -> !relationship
            else -> true
        }
    }

    /**
     * On the first attach init has already made the task, so this runs only after a detach has set
     * it to null.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loopTask == null) {
            loopTask = ComboGiftRefreshTask().also { it.comboGiftView = this }
            setOnHierarchyChangeListener(GiftChildChangeListener(this, 1))
        }
    }

    /**
     * The hierarchy listener is removed before removeAllViews, so those removals do not reach it.
     * loopQuit is set before the cancel so a running loop sees the stop flag. Queued gifts are
     * dropped and are not shown after reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnHierarchyChangeListener(null)
        loopQuit = true
        ThreadKit.cancelThread(loopTask)
        loopTask = null
        comboInfoTrackPools?.clear()
        comboTrackPools?.clear()
        removeAllViews()
        gifts.clear()
    }
}
