/*
 * Plays one full-screen animation from either an SVGA URL or an MP4 (VAP) URL and reports its
 * start, end and taps to a delegate. playEffect takes the VAP path whenever an MP4 URL is given,
 * else the SVGA path; each path shows its own player and hides the other. Start pauses and end
 * resumes background music through BGMPlayEvent, and both are posted to the main thread as
 * delegate calls. Every end goes through notifyAnimEnd, which stops and hides both players.
 */
package com.elronor.wego_component.widget.effect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.utils.ToastUtils
import com.tencent.qgame.animplayer.util.ScaleType
import com.elronor.wego_component.databinding.LayoutWidgetFullScreenViewBinding
import com.elronor.wego_component.event.BGMPlayEvent
import com.elronor.wego_component.ext.SimpleAnimViewListener
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.enabled
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setSimpleListener
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.SVGACallbackListener
import com.elronor.wego_component.svga.ext.svgaConfigMemoryCacheNoLoop
import com.elronor.wego_component.vap.VapResourceManager
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class FullScreenEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "FullScreenEffectView"
    }

    val binding: LayoutWidgetFullScreenViewBinding = LayoutWidgetFullScreenViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Optional and held through WeakReferenceDelegate, so every use is null-safe.
     */
    var delegate: FullScreenEffectViewDelegate? by WeakReferenceDelegate()


    init {
        binding.svgaImageView?.apply {
            // The view is disabled for 500 ms after a tap, so rapid taps give at most one click
            // callback per half second.
            setOnClickListener {
                disabled()
                delegate?.onFullScreenEffectViewDelegateAnimClick()
                postDelayed({ enabled() }, 500)
            }
            callback = object : SVGACallbackListener() {
                override fun onFinished() {
                    BGMPlayEvent.sendBGMEnableEvent(true)
                    notifyAnimEnd()
                }

                // Frame 0 marks the start, pausing music and telling the delegate; reaching 100 %
                // only resumes music, while the end comes from onFinished.
                override fun onStep(frame: Int, percentage: Double) {
                    when {
                        frame == 0 -> {
                            BGMPlayEvent.sendBGMEnableEvent(false)
                            notifyAnimStart()
                        }

                        percentage == 1.0 -> {
                            BGMPlayEvent.sendBGMEnableEvent(true)
                        }
                    }
                }
            }
        }
        binding.vapAnimView?.apply {
            setOnClickListener {
                disabled()
                delegate?.onFullScreenEffectViewDelegateAnimClick()
                postDelayed({ enabled() }, 500)
            }
            // Plays once, cropped to fill the view.
            setLoop(1)
            setScaleType(ScaleType.CENTER_CROP)
            enableVersion1(true)
            setSimpleListener(object : SimpleAnimViewListener {
                override fun onFailed(errorType: Int, errorMsg: String) {
                    BGMPlayEvent.sendBGMEnableEvent(true)
                    // A failure shows its error type and message in a toast, then ends like a
                    // normal completion.
                    ToastUtils.showToast(context, "errorType: $errorType, errorMsg: $errorMsg")
                    notifyAnimEnd()
                }

                override fun onVideoComplete() {
                    BGMPlayEvent.sendBGMEnableEvent(true)
                    notifyAnimEnd()
                }

                override fun onVideoStart() {
                    BGMPlayEvent.sendBGMEnableEvent(false)
                    notifyAnimStart()
                }
            })
        }
    }

    private fun notifyAnimStart() {
        // Posting keeps delegate calls on the main thread, whichever thread the callback arrives
        // on.
        ThreadUtils.getMainHandler().post {
            delegate?.onFullScreenEffectViewDelegateAnimStart()
        }
    }

    private fun notifyAnimEnd() {
        // Stops and hides both players whichever one ran, leaving the view empty for the next
        // playEffect.
        ThreadUtils.getMainHandler().post {
            binding.svgaImageView.k()
            binding.vapAnimView.stopPlay()
            binding.svgaImageView.setGone()
            binding.vapAnimView.setGone()
            delegate?.onFullScreenEffectViewDelegateAnimEnd()
        }
    }

    private fun performPlaySvga(svgaUrl: String) {
        binding.vapAnimView.setGone()
        binding.svgaImageView.setVisible()
        binding.svgaImageView.e(svgaUrl, svgaConfigMemoryCacheNoLoop, { notifyAnimEnd() }, { notifyAnimStart() })
    }

    /**
     * Downloads the MP4 first and looks the file up by the returned link; a missing file is
     * logged, resumes music and ends the effect, so the delegate still gets an end.
     */
    private fun performPlayVap(mp4Url: String) = VapResourceManager.downloadVap(mp4Url, { mp4Link, error ->
        VapResourceManager.getVapFileByUrl(mp4Link)?.let {
            binding.svgaImageView.setGone()
            binding.vapAnimView.setVisible()
            binding.vapAnimView.apply {
                startPlay(it)
            }
            notifyAnimStart()
        } ?: run {
            LogUtil.i(TAG, "performPlayVap no file: mp4Url = $mp4Url, error = $error")
            BGMPlayEvent.sendBGMEnableEvent(true)
            notifyAnimEnd()
        }
    })

    fun playEffect(svgaUrl: String?, mp4Url: String?) {
        when {
            // With neither URL nothing plays, but the delegate still receives an end.
            svgaUrl.isNullOrEmpty() && mp4Url.isNullOrEmpty() -> {
                LogUtil.i(TAG, "playEffect empty: svgaUrl = $svgaUrl, mp4Url = $mp4Url")
                notifyAnimEnd()
            }

            // An MP4 URL wins: with both URLs set, only the VAP plays.
            !mp4Url.isNullOrEmpty() -> {
                performPlayVap(mp4Url)
            }


            !svgaUrl.isNullOrEmpty() -> {
                performPlaySvga(svgaUrl)
            }

            else -> {
                LogUtil.i(TAG, "playEffect not support: svgaUrl = $svgaUrl, mp4Url = $mp4Url")
            }
        }
    }
}
