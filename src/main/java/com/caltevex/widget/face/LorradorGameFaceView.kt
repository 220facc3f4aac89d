/*
 * Overlay that shows animated face reactions at game seat positions. While attached, it listens
 * for LorradorFaceEvent, places or reuses one image per uid at the position SUDGameDataManager
 * reports, and starts the built animation on the main thread. When the event has indexes, the
 * message goes to LorradorGameFaceHandler to be reported as text after three seconds. Detaching
 * cancels the listener, pending loads and messages, and removes the images.
 */
package com.caltevex.widget.face

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.drake.channel.receiveEventHandler
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_component.face.anim.AnimFaceFactory
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.event.LorradorFaceEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Single
import jobs.JobRegistry

class LorradorGameFaceView : FrameLayout {

    private val disposables = CompositeDisposable()
    private val jobRegistry = JobRegistry()

    private val handler = LorradorGameFaceHandler(this)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events with no report info, or with no known position for the uid, are dropped without
        // any change.
        receiveEventHandler<LorradorFaceEvent> { event ->
            val lorradorFaceReportInfo = event.lorradorChatMessage.lorradorFaceReportInfo ?: return@receiveEventHandler
            val positionInfo = SUDGameDataManager.requirePositionInfo(lorradorFaceReportInfo.uid) ?: return@receiveEventHandler
            var faceImage = SUDGameDataManager.requireFaceView(lorradorFaceReportInfo.uid)
            // The image for a uid is created once and cached in SUDGameDataManager; later events
            // reuse it without changing its layout.
            if (faceImage == null) {
                faceImage = AppCompatImageView(context)
                faceImage.setId(generateViewId())
                faceImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                val lp = LayoutParams(positionInfo.width.toInt(), positionInfo.height.toInt())
                lp.gravity = 0
                // Position x,y is taken as the bottom centre of the image: for x=200, y=300,
                // width=80, height=60, the top margin is 240 and the start margin is 160.
                lp.topMargin = positionInfo.y.toInt() - positionInfo.height.toInt()
                lp.marginStart = positionInfo.x.toInt() - positionInfo.width.toInt() / 2
                faceImage.layoutParams = lp
                this@LorradorGameFaceView.addView(faceImage)
                SUDGameDataManager.putFaceView(lorradorFaceReportInfo.uid, faceImage)
            }
            Single.fromCallable<AnimationDrawable> { AnimFaceFactory.get(lorradorFaceReportInfo, positionInfo.width.toInt(), positionInfo.height.toInt()) }
                .toObservable().observeOnMainThread({
                    faceImage.setImageDrawable(it)
                    it.start()
                }).addTo(disposables)

            if (!lorradorFaceReportInfo.indexes.isNullOrEmpty()) {
                // The whole chat message goes in obj, as the handler requires.
                val msg = handler.obtainMessage(1, event.lorradorChatMessage)
                handler.sendMessageDelayed(msg, 3000L)
            }
        }.addTo(jobRegistry)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the event listener, pending animation loads and delayed text reports so none reach
        // a detached view, then drops the face images; the cached views in SUDGameDataManager are
        // not cleared here.
        jobRegistry.cancelAll()
        disposables.clear()
        handler.removeCallbacksAndMessages(null)
        removeAllViews()
    }
}
