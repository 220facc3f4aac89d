/*
 * Shows the user's dress-up backpack in three tabs (gift, headwear, ride) and plays full-screen
 * effects for the gift or ride on display. A tab indicator and a ViewPager2 with swiping disabled
 * are bound together. Each page is a fragment built through the router with a backpack type and
 * given a reference back to this activity. The play button reads the URL fields for the current
 * tab and passes them to playFullScreenEffect, which prefers the MP4 (VAP) path over the SVGA
 * path. isEffectPlaying is shared by that function, the two players' listeners and the back
 * handler, which stops a running effect instead of closing the screen.
 */
package com.elronor.wego_setting.activity.func

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ActivityDressUpBackpackBinding
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.doOnBackPressed
import com.lanvovo.core.event.CoreManager
import com.opensource.svgaplayer.SVGACallback
import com.tencent.qgame.animplayer.util.ScaleType
import com.elronor.wego_component.event.BGMPlayEvent
import com.elronor.wego_component.ext.SimpleAnimViewListener
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.ext.release
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setSimpleListener
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.svga.ext.loadGiftCar
import com.elronor.wego_component.vap.VapResourceManager
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.func.DressUpBackpackFragment
import com.elronor.wego_setting.func.DressUpFunctions
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

/**
 * desc  : 个人装饰背包
 */
@AndroidEntryPoint
@BindPresenter(value = UserSettingsPresenter::class)
@Route(path = "/settings/activity/dressUp/backpack")
class DressUpBackpackActivity : Hilt_DressUpBackpackActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
        IUserSettingsMvpView,
        CommonMagicIndicatorAdapterDelegate,
        DressUpFunctions {

    /**
     * Set when an effect starts. It is cleared by the finish and failure listeners, by an
     * unresolved download, or by back press; while it is true, back stops playback instead of
     * finishing.
     */
    private var isEffectPlaying = false

    lateinit var binding: ActivityDressUpBackpackBinding
    /**
     * Filled asynchronously by the user query in initiate and stays null until that returns; it is
     * passed to the SVGA loader as it is.
     */
    var userInfo: UserInfo? = null

    /**
     * Called by the base activity to supply the content view, so binding is assigned before
     * initiate touches any view.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ActivityDressUpBackpackBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {

        /**
         * Index of the first tab; initiate also starts on index 0 by showing the gift views.
         */
        const val DEFAULT_PAGE = 0

        /**
         * 展示坐骑特效
         */
        fun playFullScreenEffect(context: DressUpBackpackActivity, vggUrl: String, mp4Url: String) {
            // Nothing happens when both URLs are empty. When both are set the MP4 wins, so
            // ("a.svga", "b.mp4") plays the VAP file and ignores the SVGA.
            if (vggUrl.isNotEmpty() || mp4Url.isNotEmpty()) {
                if (mp4Url.isNotEmpty()) {
                    context.isEffectPlaying = true
                    context.showWaitDialog()
                    // The first callback runs on success and gets the URL used to find the local
                    // file. The second runs on failure: it clears the flag, closes the dialog and
                    // turns background music back on.
                    VapResourceManager.downloadVap(mp4Url, { url, _ ->
                        context.dismissWaitDialog()
                        // Returns after the dialog is dismissed and the flag cleared, so an unresolved
                        // file leaves no dialog hanging, but it also plays nothing.
                        val vapFile = VapResourceManager.getVapFileByUrl(url) ?: run {
                            context.isEffectPlaying = false
                            return@downloadVap
                        }
                        // Hides the SVGA view so only the VAP player is on screen, and mutes
                        // background music while the video runs; onVideoComplete or onFailed turns
                        // the music back on.
                        context.binding.svgaImageView.setGone()
                        context.binding.vapAnimView.setVisible()
                        context.binding.vapAnimView.startPlay(vapFile)
                        BGMPlayEvent.sendBGMEnableEvent(false)
                    }, { _,  _ ->
                        context.isEffectPlaying = false
                        context.dismissWaitDialog()
                        BGMPlayEvent.sendBGMEnableEvent(true)
                    })
                } else {
                    // On the SVGA path the wait dialog stays up until loadGiftCar calls either of
                    // its two callbacks, and both clear the flag and dismiss the dialog.
                    context.isEffectPlaying = true
                    context.showWaitDialog()
                    context.binding.vapAnimView.setGone()
                    context.binding.svgaImageView.setVisible()
                    context.binding.svgaImageView.loadGiftCar(context.userInfo, vggUrl, {
                        context.isEffectPlaying = false
                        context.dismissWaitDialog()
                    },{
                        context.isEffectPlaying = false
                        context.dismissWaitDialog()
                    })
                }
            }
        }

    }

    /**
     * Wires every view once; the user query and player listeners set here are what the effect
     * helper and the back handler depend on.
     */
    override fun initiate(savedState: Bundle?) {
        // 标题
        backBtn(binding.toolbar)

        // Tapping a running effect stops it, and back press reuses these listeners through
        // performClick.
        binding.svgaImageView.setOnClickListener {
            binding.svgaImageView.release()
        }

        binding.vapAnimView.setOnClickListener {
            binding.vapAnimView.stopPlay()
        }

        // Page 0 is the gift tab. Any other page uses the ride URLs, although the button is hidden
        // on the headwear tab.
        binding.playRideImageView.setOnClickListener {
            // 播放坐骑特效
            if (binding.viewPager.currentItem == 0) {
                playFullScreenEffect(this, giftVggUrl, giftMp4Url)
            } else {
                playFullScreenEffect(this, rideVggUrl, rideMp4Url)
            }
        }

        // 标签
        val strings = arrayOf(getString(R.string.gift), getString(R.string.headwear), getString(R.string.ride))
        // The page count comes from the size of this array, so adding a title also adds a page.
        val commonNavigatorAdapter = CommonMagicIndicatorAdapter(strings)
                .commonStyle(
                        normalColorId = com.elronor.wego_component.R.color.color_ff97a8a4,
                        selectColorId = com.elronor.wego_component.R.color.color_ff46f2ca,
                        indicatorColorId = com.elronor.wego_component.R.color.white,
                        textSize = 18F,
                        lineHeight = 4F,
                        lineWidth = 12F,
                        typeface = Typeface.DEFAULT
                )
        // Tab taps go to commonMagicIndicatorAdapterDelegateOnItemSelected, which updates the
        // overlay views and moves the pager.
        commonNavigatorAdapter._delegate = this

        val commonNavigator =  CommonNavigator(this)
        commonNavigator.adapter = commonNavigatorAdapter
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator

        // ViewPager
        binding.viewPager.adapter = ViewPager2ActivityAdapter(this, strings.size) { position ->
            val dressUpType = when (position) {
                // Position maps to backpack type. Any other position falls back to headwear, but
                // with three titles only 0 to 2 occur.
                0 -> DressUp.GIFT.value
                1 -> DressUp.HEAD_WEAR.value
                2 -> DressUp.RIDE.value
                else -> DressUp.HEAD_WEAR.value
            }

            // The fragment receives backpackType as a string argument, and the cast requires the
            // route to resolve to a DressUpBackpackFragment.
            val fragment = ARouter
                .getInstance()
                .build("/settings/fragment/dressUp/backpack")
                .withString("backpackType", dressUpType)
                .navigation() as DressUpBackpackFragment
            // Gives the fragment a direct reference to this activity.
            fragment.backpackActivity = this@DressUpBackpackActivity
            fragment
        }
        // A limit equal to the page count keeps all three pages alive beside the current one when
        // tabs switch.
        binding.viewPager.offscreenPageLimit = strings.size
        // Swiping is off, so pages change only through the tab indicator or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        // Every page change runs the same tab handler, so the gift, ride and avatar views and the
        // play button stay matched to the page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                commonMagicIndicatorAdapterDelegateOnItemSelected(position)
            }
        })
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        // 默认显示礼物
        binding.giftImageView.setVisible()
        binding.rideImageView.setGone()
        binding.userAvatarView.setGone()

        // Stores the current user for the SVGA loader and loads its avatar at 200 by 200. The
        // default avatar serves as both placeholder and error image.
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsers(mvpPresenter.currentUserId) {
            this.userInfo = it
            binding.avatarImageView.load(it?.avatar) {
                placeholder(com.calvenor.android.R.drawable.nim_avatar_default)
                error(com.calvenor.android.R.drawable.nim_avatar_default)

                // 优化图片加载
                size(200, 200)
            }
        }

        // Only onFinished matters: it ends the SVGA effect by clearing the flag and any wait
        // dialog.
        binding.svgaImageView.callback = object : SVGACallback {
            override fun onPause() = Unit

            override fun onFinished() {
                isEffectPlaying = false
                dismissWaitDialog()
            }

            override fun onRepeat() = Unit

            override fun onStep(frame: Int, percentage: Double) = Unit
        }

        // The VAP player plays once and crops to fill. Completion and failure both turn background
        // music back on, clear the flag and hide the view if it is still shown.
        binding.vapAnimView.apply {
            setLoop(1)
            setScaleType(ScaleType.CENTER_CROP)
            enableVersion1(true)
            setSimpleListener(object : SimpleAnimViewListener {
                override fun onVideoComplete() {
                    BGMPlayEvent.sendBGMEnableEvent(true)
                    isEffectPlaying = false
                    if (this@apply.isShown) {
                        this@apply.setGone()
                    }
                }

                override fun onFailed(errorType: Int, errorMsg: String) {
                    BGMPlayEvent.sendBGMEnableEvent(true)
                    isEffectPlaying = false
                    if (this@apply.isShown) {
                        this@apply.setGone()
                    }
                }
            })
        }

        // While an effect is playing, back clicks both players so whichever one is running stops.
        // The screen closes only on a back press when nothing is playing.
        doOnBackPressed {
            if (isEffectPlaying) {
                isEffectPlaying = false
                dismissWaitDialog()
                binding.svgaImageView.performClick()
                binding.vapAnimView.performClick()
            } else {
                finish()
            }
        }
    }

    /**
     * Clears each SVGA callback before releasing that player, then stops the VAP player.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.headwearSvgaImageView.apply {
            callback = null
            release()
        }
        binding.svgaImageView.apply {
            callback = null
            release()
        }
        binding.vapAnimView.stopPlay()
    }

    /**
     * 礼物特效地址
     */
    var giftVggUrl: String = ""
    /**
     * An empty value means no gift effect, which hides the play button on the gift tab.
     */
    var giftMp4Url: String = ""

    /**
     * 坐骑特效地址
     */
    var rideVggUrl: String = ""
    /**
     * Set by bindRideInfo; an empty value means no ride effect.
     */
    var rideMp4Url: String = ""

    /**
     * Each tab shows one of the gift image, the avatar view or the ride image. The play button
     * appears only when that tab has a URL; index 2 with rideMp4Url "x.mp4" and an empty
     * rideVggUrl shows it. Other indices change no views but still move the pager.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
        when (index) {
            0 -> {
                binding.giftImageView.setVisible()
                binding.rideImageView.setGone()
                binding.userAvatarView.setGone()
                binding.playRideImageView.visible(giftVggUrl.isNotEmpty() || giftMp4Url.isNotEmpty())
            }
            1 -> {
                binding.giftImageView.setGone()
                binding.rideImageView.setGone()
                binding.userAvatarView.setVisible()
                binding.playRideImageView.setGone()
            }
            2 -> {
                binding.giftImageView.setGone()
                binding.rideImageView.setVisible()
                binding.userAvatarView.setGone()
                binding.playRideImageView.visible(rideVggUrl.isNotEmpty() || rideMp4Url.isNotEmpty())
            }
        }
        binding.viewPager.setCurrentItem(index)
    }

    /**
     * 绑定坐骑信息
     */
    fun bindRideInfo(info: DressUpInfo?) {
        // A null info or null field becomes an empty string. Info with only mp4Url set still shows
        // the button and later takes the MP4 path.
        rideVggUrl = info?.vggUrl ?: ""
        rideMp4Url = info?.mp4Url ?: ""

        binding.playRideImageView.visible(rideVggUrl.isNotEmpty() || rideMp4Url.isNotEmpty())
        // The same empty-state drawable is used as placeholder and as error image for the ride
        // picture.
        binding.rideImageView.load(info?.picUrl) {
            placeholder(R.drawable.ic_room_frame_music_empty_state)
            error(R.drawable.ic_room_frame_music_empty_state)
        }
    }

}
