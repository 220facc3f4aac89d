/*
 * Shows a paged list of wallet bill records for one coin type (billType) and one record page
 * (recordPage), both injected from route arguments before use. onRefreshRequested maps that pair
 * to a numeric type code and asks the WalletPresenter for page _currentPage with startTime.
 * Results reach onGetWalletBillListResult and go to the list base, which renders each BillDetail
 * through convert. convert chooses the views to fill and the images to load from recordPage, while
 * billType chooses between the game and gold currency icons. initMyView adds a header view and
 * addItemDecoration installs date headers.
 */
package com.elronor.wego_wallet.fragment.record

import com.blankj.utilcode.util.StringUtils
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.ext.scientificToDecimal
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.wallet.bean.BillDetail
import com.elronor.wego_core.wallet.bean.RecordPage
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.calvenor.android.R
import databinding.WalletBillListDetailsHeadBinding
import mvp.BindPresenter

@BindPresenter(WalletPresenter::class)
abstract class BaseBillListDetailsFragment<T, V, P> :
    Hilt_BaseBillListDetailsFragment<BillDetail, IWalletMvpView, WalletPresenter>(),
    IWalletMvpView {
    /**
     * Captured once when the fragment is constructed, so every page request from this instance
     * sends the same value.
     */
    @JvmField
    var startTime = System.currentTimeMillis()

    /**
     * Read by both onRefreshRequested and convert; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billType: String

    /**
     * Must be set before the first refresh or bind, for the same reason as billType.
     */
    lateinit var recordPage: RecordPage

    /**
     * The header is inflated against _binding.root with attachToRoot false, so it takes that
     * parent's layout params, and is then added as the last child.
     */
    override fun initMyView() {
        val headBinding = WalletBillListDetailsHeadBinding.bind(
            LayoutInflater.from(activity).inflate(
                R.layout.fragment_wallet_bill_list_details_head,
                _binding.root, false
            )
        )
        // clickView is nullable in the binding, so when the inflated layout lacks it no listener
        // is attached.
        headBinding.clickView?.let {
            it.setOnClickListener(DebouncedClickListener(it, this, 21))
        }
        _binding.root.addView(headBinding.root)
    }

    /**
     * Installs a DateHeaderDecoration with 48 dp headers converted to pixels. Headers are
     * start-aligned in left-to-right layouts and not in right-to-left ones.
     */
    override fun addItemDecoration() {
        val rvBaseList = _binding.rvBaseList
        val decoration = DateHeaderDecoration(FragmentHolder(this))
        val headerHeight = Dimens.dp2px(48.0f)
        decoration.headerHeight = headerHeight
        val context = requireContext()
        val isLeftAligned = context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL
        decoration.startAligned = isLeftAligned
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_ff081e17)
        decoration.backgroundColor = backgroundColor
        // The same colour is stored on the decoration and also set on its backgroundPaint.
        decoration.backgroundPaint.setColor(backgroundColor)
        rvBaseList.addItemDecoration(decoration)
    }


    // The list base and the wallet view both declare this result; the list base fills the page.
    override fun onGetWalletBillListResult(result: List<BillDetail>?) {
        super<Hilt_BaseBillListDetailsFragment>.onGetWalletBillListResult(result)
    }

    /**
     * With isAnimationFirstOnly false, items slide in from the bottom every time they are bound,
     * not just on first appearance.
     */
    override fun setOnListener() {
        _genericQuickAdapter.apply {
            animationEnable = true
            isAnimationFirstOnly = false
            adapterAnimation = SlideInBottomAnimation()
        }
    }

    /**
     * Example: gold with LuckRecord sends "3", and diamond with OtherRecord falls to else and
     * sends "1". Any other billType keeps the default "1".
     */
    override fun onRefreshRequested() {
        // Bill record type code for the selected coin type and record page.
        var typeString = "1"
        when (billType) {
            "recordCoinTypeGold" -> {
                // This when has no else, so it must cover every RecordPage subtype; adding a
                // subtype means adding a branch here before the code compiles.
                typeString = when (recordPage) {
                    is RecordPage.RechargeRecord -> {
                        "4"
                    }

                    is RecordPage.ReceiveGiftRecord -> {
                        "2"
                    }

                    is RecordPage.SendGiftRecord -> {
                        "1"
                    }

                    is RecordPage.GameRecord -> {
                        "10"
                    }

                    is RecordPage.OtherRecord -> {
                        "9"
                    }

                    is RecordPage.LuckRecord -> {
                        "3"
                    }

                    is RecordPage.StarlightRecord -> {
                        "24"
                    }

                    // The gift page opens its own parent fragment; its type stays "1".
                    is RecordPage.GiftRecord -> {
                        "1"
                    }
                }
            }

            "recordCoinTypeDiamond" -> {
                typeString = when (recordPage) {
                    is RecordPage.RechargeRecord -> {
                        "20"
                    }

                    is RecordPage.SendGiftRecord -> {
                        "21"
                    }

                    is RecordPage.ReceiveGiftRecord -> {
                        "22"
                    }

                    is RecordPage.GameRecord -> {
                        "23"
                    }

                    else -> {
                        "1"
                    }

                }
            }
        }
        // Sends the type code, the list base's current page and the fixed startTime.
        mvpPresenter.getBillRecord(type = typeString, _currentPage, startTime)
    }

    /**
     * Only the time line is common to all pages, formatted as HH:mm:ss by TimeKit; a null
     * recordTime is formatted as 0L.
     */
    override fun convert(helper: BaseViewHolder, item: BillDetail) {
        helper.setText(
            R.id.timeTextView, TimeKit.getDateTimeStrByMoscow(
                item.recordTime ?: 0L,
                "HH:mm:ss"
            )
        )
        when (recordPage) {
            is RecordPage.SendGiftRecord, RecordPage.ReceiveGiftRecord -> {
                if (recordPage == RecordPage.SendGiftRecord) {
                    // For sent gifts, the currency icon is the game currency for diamond and the
                    // gold currency for gold or any other billType.
                    val goldImageView = helper.getView<ImageView>(R.id.goldImageView)
                    val goldImageLoader = Coil.imageLoader(goldImageView.context)
                    val goldImageRequest = ImageRequest.Builder(goldImageView.context)
                        .data(
                            when (billType) {
                                "recordCoinTypeDiamond" -> {
                                    R.drawable.ic_game_currency_new
                                }

                                "recordCoinTypeGold" -> {
                                    R.drawable.ic_gold_currency_new
                                }

                                else -> {
                                    R.drawable.ic_gold_currency_new
                                }
                            }
                        )
                        .target(goldImageView)
                        .size(80, 80)
                        .build()
                    goldImageLoader.enqueue(goldImageRequest)
                    helper.getView<AppCompatTextView>(R.id.numberTextView).apply {
                        // Sent amounts are shown negated, so a goldNum of 12.5 shows as -12.5. A
                        // null goldNum becomes "-0.0". Double.toString can produce scientific
                        // notation such as "1.0E7", which is why the text goes through
                        // scientificToDecimal.
                        text = (-(item.goldNum ?: 0.0)).toString().scientificToDecimal()
                        setTextColor(Color.WHITE)
                    }
                    helper.setText(
                        R.id.senderTextView,
                        StringUtils.getString(com.elronor.wego_core.R.string.wallet_receive_gift_target, item.targetNick)
                    )
                    // setGone with false shows the sender line; the luck, recharge, other and game
                    // pages hide it with true.
                    helper.setGone(R.id.senderTextView, false)
                } else {
                    // For giftNum 3 this gives "3 x" in a right-to-left layout and "x 3" otherwise; a
                    // null giftNum prints "null".
                    val giftNum = if (helper.itemView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        "${item.giftNum} x"
                    } else {
                        "x ${item.giftNum}"
                    }
                    helper.setText(R.id.numberTextView, giftNum)
                    helper.setText(
                        R.id.senderTextView,
                        StringUtils.getString(com.elronor.wego_core.R.string.wallet_receive_gift_sender, item.srcNick)
                    )
                    helper.setGone(R.id.senderTextView, false)
                }
                // Both gift pages load the gift picture at 80 by 80 and show the gift name.
                val leftImageView = helper.getView<ImageView>(R.id.leftImageView)
                val leftImageLoader = Coil.imageLoader(leftImageView.context)
                val leftImageRequest = ImageRequest.Builder(leftImageView.context)
                    .data(item.giftPict)
                    .target(leftImageView)
                    .size(80, 80)
                    .build()
                leftImageLoader.enqueue(leftImageRequest)
                helper.setText(R.id.giftNameTextView, item.giftName)
            }

            is RecordPage.LuckRecord -> {
                // The amount is silverCoinNum when present, otherwise goldNum, and it is not
                // negated. If both are null, the text passed on is "null".
                helper.setGone(R.id.senderTextView, true)
                helper.setText(
                    R.id.numberTextView,
                    (item.silverCoinNum ?: item.goldNum).toString().scientificToDecimal()
                )
                helper.setText(R.id.titleTextView, item.giftName)
                val leftImageView = helper.getView<ImageView>(R.id.leftImageView)
                val leftImageLoader = Coil.imageLoader(leftImageView.context)
                val leftImageRequest = ImageRequest.Builder(leftImageView.context)
                    .data(item.giftPict)
                    .target(leftImageView)
                    .size(80, 80)
                    .build()
                leftImageLoader.enqueue(leftImageRequest)
                // The currency icon here is always gold, whatever billType is.
                helper.setImageResource(R.id.goldImageView, R.drawable.ic_gold_currency_new)
            }

            is RecordPage.RechargeRecord -> {
                // Recharge rows use the same amount rule as luck rows and take their title from
                // showStr.
                helper.setGone(R.id.senderTextView, true)
                helper.setText(
                    R.id.numberTextView,
                    (item.silverCoinNum ?: item.goldNum).toString().scientificToDecimal()
                )
                helper.setText(R.id.titleTextView, item.showStr)
                val leftImageView: ImageView = helper.itemView.findViewById(R.id.leftImageView)
                val leftImageLoader = Coil.imageLoader(leftImageView.context)
                // The fixed recharge drawable goes through Coil with no explicit size, unlike the
                // other requests here, which are 80 by 80.
                val leftImageRequest = ImageRequest.Builder(leftImageView.context)
                    .data(R.drawable.ic_wallet_offical_recharge)
                    .target(leftImageView)
                    .build()
                leftImageLoader.enqueue(leftImageRequest)
                // The currency icon follows the same billType mapping as for sent gifts.
                val goldImageView = helper.getView<ImageView>(R.id.goldImageView)
                val goldImageLoader = Coil.imageLoader(goldImageView.context)
                val goldImageRequest = ImageRequest.Builder(goldImageView.context)
                    .data(
                        when (billType) {
                            "recordCoinTypeDiamond" -> {
                                R.drawable.ic_game_currency_new
                            }

                            "recordCoinTypeGold" -> {
                                R.drawable.ic_gold_currency_new
                            }

                            else -> {
                                R.drawable.ic_gold_currency_new
                            }
                        }
                    )
                    .target(goldImageView)
                    .size(80, 80)
                    .build()
                goldImageLoader.enqueue(goldImageRequest)
            }

            is RecordPage.OtherRecord -> {
                // Other rows set fixed drawables directly rather than through Coil, and put
                // showStr in the gift name view.
                helper.setGone(R.id.senderTextView, true)
                helper.setText(
                    R.id.numberTextView,
                    (item.silverCoinNum ?: item.goldNum).toString().scientificToDecimal()
                )
                helper.setText(R.id.giftNameTextView, item.showStr)
                helper.setImageResource(
                    R.id.leftImageView,
                    R.drawable.ic_wallet_offical_recharge
                )
                helper.setImageResource(R.id.goldImageView, R.drawable.ic_gold_currency_new)
            }

            is RecordPage.GameRecord -> {
                helper.setGone(R.id.senderTextView, true)
                helper.setText(
                    R.id.numberTextView,
                    (item.silverCoinNum ?: item.goldNum).toString().scientificToDecimal()
                )
                // Game rows show showStr for gold and gameName for diamond, with null as empty
                // text; any other billType gets empty text.
                helper.setText(
                    R.id.giftNameTextView, when (billType) {
                        "recordCoinTypeGold" -> {
                            item.showStr ?: ""
                        }

                        "recordCoinTypeDiamond" -> {
                            item.gameName ?: ""
                        }

                        else -> {
                            ""
                        }
                    }
                )
                val leftImageView = helper.getView<ImageView>(R.id.leftImageView)
                val leftImageLoader = Coil.imageLoader(leftImageView.context)
                val leftImageRequest = ImageRequest.Builder(leftImageView.context)
                    .data(item.pic)
                    .target(leftImageView)
                    .size(80, 80)
                    .build()
                leftImageLoader.enqueue(leftImageRequest)
                // Same icon mapping as above: game currency for diamond, gold currency otherwise.
                helper.setImageResource(
                    R.id.goldImageView, when (billType) {
                        "recordCoinTypeDiamond" -> {
                            R.drawable.ic_game_currency_new
                        }

                        "recordCoinTypeGold" -> {
                            R.drawable.ic_gold_currency_new
                        }

                        else -> {
                            R.drawable.ic_gold_currency_new
                        }
                    }
                )
            }

            else -> {}
        }

    }
}
