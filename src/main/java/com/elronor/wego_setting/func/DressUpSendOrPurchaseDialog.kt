/*
 * A bottom sheet that shows one head wear or car item, a grid of its prices, and a send, purchase
 * or renew button. The caller sets transaction and dressUpType, then calls bindDressUpInfo and
 * setSelectUser, then show. show first lets the dialog build its views in onCreate, then calls
 * refreshViews, which fills those views only when both the user and the item are set. dismiss
 * clears the views so the next showing starts blank. The close, cancel and send buttons each get a
 * MallActionClickListener with an action code, and that listener reaches the confirm callback
 * through delegates.
 */
package com.elronor.wego_setting.func

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanvovo.core.event.CoreManager
import com.obdarel.sdk.pri_mini.getString
import com.elronor.wego_component.ext.setInvisible
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.loadHeadWear
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_setting.activity.func.DressUp
import com.elronor.wego_setting.activity.func.MallTransaction
import com.elronor.wego_setting.adapter.DressUpMallSendOrPurchaseAdapter
import com.calvenor.android.R
import app.ui.binding.DressUpMallSendOrPurchaseBinding
import io.reactivex.disposables.CompositeDisposable
import kotlin.reflect.KProperty
import com.elronor.wego_core.R as CoreR

/**
 * Implements MallDialogHolder so MallItemDecoration can reach it through holderDelegate, and
 * OnItemClickListener so grid taps reach onItemClick.
 */
class DressUpSendOrPurchaseDialog constructor(context: Activity) : AppCompatDialog(context, R.style.WindowScaleAnimationStyle), OnItemClickListener, MallDialogHolder {
    /**
     * Set in onCreate. If dismiss runs before the first show, resetViews meets it unset, and
     * dismiss catches and prints the resulting exception.
     */
    private lateinit var _binding: DressUpMallSendOrPurchaseBinding
    /**
     * Created again on every attach and disposed on every detach, so each showing has its own.
     */
    private lateinit var _compositeDisposable: CompositeDisposable

    /** Holds the confirm callback weakly; MallActionClickListener reads it with delegates[0]. */
    @JvmField
    val delegate = WeakReferenceDelegate<MallTransactionCallback>()

    var mallTransactionCallback by delegate

    /**
     * Picks the action button's label in refreshViews. Any other value leaves the label unchanged.
     */
    @JvmField
    var transaction = MallTransaction.SEND
    /**
     * Compared with HEAD_WEAR.value, and refreshViews treats every other value as a car.
     */
    @JvmField
    var dressUpType = DressUp.HEAD_WEAR.value

    @JvmField
    val adapter = DressUpMallSendOrPurchaseAdapter()
    /**
     * This and dressUpInfo must both be non-null before show, or refreshViews returns without
     * filling any view.
     */
    @JvmField
    var selectUserInfo : SelectUserInfo? = null
    @JvmField
    var dressUpInfo: DressUpInfo? = null

    companion object {
        /** The delegated property of [mallTransactionCallback], as the Java click listener passes it. */
        @JvmField
        val delegates: Array<KProperty<Any?>> = arrayOf(
            DressUpSendOrPurchaseDialog::mallTransactionCallback as KProperty<Any?>
        )
    }

    // True when the selected user is the signed-in user.
    private var isSelf = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        _compositeDisposable = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the next line, this leaves the three buttons as the only way to close the
        // dialog, because back presses and outside taps are ignored.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        _binding = DressUpMallSendOrPurchaseBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes?.apply {
                dimAmount = 0.4f
            }
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Spans the full width, with a fixed height of 580dp converted to pixels.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dp2px(580f))
        }
        // Six spans per row for the price grid.
        val manager = GridLayoutManager(context, 6)
        _binding.goodsRecyclerView.run {
            layoutManager = manager
            // The decoration gets this dialog as its MallDialogHolder.
            addItemDecoration(MallItemDecoration(this@DressUpSendOrPurchaseDialog.context).apply {
                holderDelegate = this@DressUpSendOrPurchaseDialog
            })
            adapter = this@DressUpSendOrPurchaseDialog.adapter
            // Change animations are also turned off, so moving the selection redraws items without
            // a cross-fade.
            setHasFixedSize(true)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
        adapter.setOnItemClickListener(this)
        _binding.closeImageView?.let {
            // The action codes are 0 for close, 1 for cancel and 2 for send.
            it.setOnClickListener(MallActionClickListener(it, this, 0))
        }
        _binding.cancelTextView?.let {
            it.setOnClickListener(MallActionClickListener(it, this, 1))
        }
        _binding.sendTextView?.let {
            it.setOnClickListener(MallActionClickListener(it, this, 2))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _compositeDisposable.dispose()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Makes the tapped price the single selection and animates its cl_item view.
        this.adapter.singleWithAnim(position, R.id.cl_item)
    }

    fun bindDressUpInfo(dressUpInfo: DressUpInfo) {
        this.dressUpInfo = dressUpInfo
        // vipMode needs a true vipFlag and a positive discount. For example, vipFlag true and
        // mallDiscount 0.5 give vipMode true and the text "50%". A null discount gives false and
        // "0%".
        adapter.vipMode = (dressUpInfo.vipFlag ?: false) && (dressUpInfo.mallDiscount ?: 0F) > 0F
        adapter.vipDiscountText = "${((dressUpInfo.mallDiscount ?: 0F) * 100).toInt()}%"
    }

    private fun resetViews() {
        // Clears what refreshViews fills, so showing another item or user does not flash old
        // content.
        _binding.avatarImageView.setImageDrawable(null)
        _binding.avatarImageView.setInvisible()
        _binding.carImageView.setInvisible()
        _binding.sendUserInfoTextView.setInvisible()
        _binding.nameTextView.text = ""
        _binding.typeTextView.text = ""
        adapter.setList(ArrayList())
    }

    override fun dismiss() {
        // Any exception from the reset or the dismissal is printed and swallowed, so dismiss never
        // throws.
        try {
            resetViews()
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshViews() {
        if (selectUserInfo == null) return
        if (dressUpInfo == null) return
        when (transaction) {
            MallTransaction.SEND -> _binding.sendTextView.text =
                CoreR.string.send.getString()

            MallTransaction.PURCHASE -> _binding.sendTextView.text =
                CoreR.string.purchase.getString()

            MallTransaction.RENEW -> _binding.sendTextView.text =
                CoreR.string.renew.getString()

            else -> {}
        }
        // For head wear, the avatar shows beneath the headwear overlay. The recipient line appears
        // only when someone other than the signed-in user is chosen.
        selectUserInfo?.let {
            if (dressUpType == DressUp.HEAD_WEAR.value) {
                _binding.avatarImageView.setVisible()
                _binding.avatarImageView.load(it.avatar)
                _binding.headwearSvgaImageView.setVisible()
            }
            if (!isSelf) {
                _binding.sendUserInfoTextView.setVisible()
                _binding.sendUserInfoTextView.text =
                    CoreR.string.dress_up_send_user_info_tip.getString(args = arrayOf(it.nickname, it.erbanNo))
            }
        }
        dressUpInfo?.let {
            if (dressUpType == DressUp.HEAD_WEAR.value) {
                // Head wear loads both picUrl and vggUrl into the overlay, while a car shows only
                // picUrl.
                _binding.headwearSvgaImageView.loadHeadWear(it.picUrl, it.vggUrl)
            } else {
                _binding.carImageView.setVisible()
                _binding.carImageView.load(it.picUrl)
            }
            _binding.nameTextView.text = it.getDressUpName()
            _binding.typeTextView.text = if (dressUpType == DressUp.HEAD_WEAR.value) {
                CoreR.string.headwear.getString()
            } else {
                CoreR.string.car.getString()
            }
            // A null priceList is passed on as null.
            adapter.setList(it.priceList?.toMutableList())
        }
        // If nothing is selected yet and prices exist, the first one is preselected. For example,
        // with three prices and selectIndex -1, index 0 becomes selected.
        if (adapter.selectIndex == -1 && adapter.data.size > 0) {
            adapter.single(0)
        }
    }

    fun setSelectUser(selectUserInfo: SelectUserInfo) {
        this.selectUserInfo = selectUserInfo
        // isSelf is computed here, so setSelectUser must run before show for the recipient line to
        // be correct.
        isSelf = CoreManager.getCore(IAuthCore::class.java).currentUid == selectUserInfo.uid
    }

    override fun show() {
        try {
            // super.show comes first so that onCreate has built _binding before refreshViews
            // touches the views.
            super.show()
            refreshViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
