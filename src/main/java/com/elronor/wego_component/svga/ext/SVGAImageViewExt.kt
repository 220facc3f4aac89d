/*
 * Extension functions on SVGAImageView choose an SVGAConfig for each use case and hand the source
 * to e, with an optional error callback and a block that receives the SVGADynamicEntity. That
 * block fills named text and image slots from a SVGADynamicBean through setupDynamicText and
 * setupDynamicImage. The medal and head-wear loaders decide between hiding the view, loading a
 * plain image with Coil, or passing defaultUrl to e. setCustomDynamicImage is a suspend variant
 * that fetches the bitmap itself under a timeout and falls back to setting the sized URL.
 */
package com.elronor.wego_component.svga.ext

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import coil.load

import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAConfig
import com.qiniu.android.utils.ContextGetter
import com.elronor.wego_component.ext.toSafeFloat
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.ext.toQiNiuUrl
import com.elronor.wego_core.ext.isValidUrl
import com.elronor.wego_core.coil.getImageBitmapByUrl
import com.elronor.wego_core.user.bean.UserInfo

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

//SVGA 配置
    val svgaConfigMemoryCacheNoLoop = SVGAConfig(isCache = true, loops = 1)
        get() {
            return field
        }

val svgaConfigNoCacheNoLoopOriginal = SVGAConfig(isOriginal = true, loops = 1)
    get() {
        return field
    }

val svgaConfigMemoryCacheNoLoopToGift = SVGAConfig(isCache = true, isOriginal = true, loops = 1)
    get() {
        return field
    }

val svgaConfigCacheLoop = SVGAConfig(isCache = true)
    get() {
        return field
    }

val svgaConfigNoCacheLoop = SVGAConfig()
    get() {
        return field
    }
/**
 * 加载礼物特效SVGA
 * */
fun SVGAImageView.loadSVGAEffects(effect: String, isLUCKTOP: Boolean,svgaDynamicBean: SVGADynamicBean,onError: (SVGAImageView) -> Unit,dynamicBlock: () -> Unit) {
    // The one difference between the two configs is isCache: it is set only when isLUCKTOP is
    // false. The slots are filled before dynamicBlock runs, so the callback sees a populated
    // entity.
    e(effect,
        if(isLUCKTOP) svgaConfigNoCacheNoLoopOriginal else svgaConfigMemoryCacheNoLoopToGift,
        onError,
    ) {
        setupDynamicText(this,svgaDynamicBean)
        setupDynamicImage(this,svgaDynamicBean)
        dynamicBlock.invoke()
    }
}

/**
 * 加载网络直播间屏幕礼物SVGA
 * */
fun SVGAImageView.loadNimMsgGift(effect: String?,svgaError: ((SVGAImageView) -> Unit)? = null,svgaSuccess: (SVGADynamicEntity.() -> Unit)? = null) {
    e(effect,
        svgaConfigMemoryCacheNoLoopToGift,
        svgaError, svgaSuccess)
}

/**
 * 加载本地SVGA（动态背景)
 * */
fun SVGAImageView.loadLocal(svgaPath: String, config: SVGAConfig? =null,svgaDynamicBean: SVGADynamicBean? =null) {
    // config may be null and is passed through as is; no error callback is given, and slots are
    // filled only when a bean is supplied.
    e(svgaPath,
        config,
    ) {
        svgaDynamicBean?.let {
            setupDynamicText(this,it)
            setupDynamicImage(this,it)
        }
    }
}

/**
 * 加载火箭奖励SVGA，出错时改用Coil加载图片
 * */
fun SVGAImageView.loadRocketReward(sourceUrl: String?) {
    // The error callback retries the same sourceUrl as an ordinary image through Coil, after
    // calling d() and clearing o.
    e(sourceUrl,
        svgaConfigNoCacheLoop,
        {
            this.d()
            this.o = null
            load(sourceUrl)
        }
    )
}


/**
 * 加载网络勋章
 * */
fun SVGAImageView.loadMedal(url: String? = null,defaultUrl: String? = null,svgaDynamicBean: SVGADynamicBean? = null) {
    // When both are empty the view is hidden. Otherwise defaultUrl takes priority: url="a.png"
    // with defaultUrl="b.svga" goes to e with b.svga, and url is used only when defaultUrl is
    // empty.
    if(url.isNullOrEmpty()&&defaultUrl.isNullOrEmpty()){
        // url 和 defaultUrl 都为空
        this.d()
        setGone()
        this.o = null
        return
    }
    setVisible()
    if(defaultUrl.isNullOrEmpty()){
        //defaultUrl 为空时用 Coil 加载 url
        this.d()
        this.o = null
        load(url)
    }else if (svgaDynamicBean != null) {
        //处理defaultUrl 为 SVGA 的情况
        e(defaultUrl,
            svgaConfigCacheLoop
        ) {
            setupDynamicText(this,svgaDynamicBean)
            setupDynamicImage(this,svgaDynamicBean)
        }
    }else{
        e(defaultUrl,
            svgaConfigCacheLoop
        )
    }
}

/**
 * 加载头饰
 * */
fun SVGAImageView.loadHeadWear(url: String? = null,defaultUrl: String? = null,svgaDynamicBean: SVGADynamicBean? = null) {
    // The branching is the same as in loadMedal: hide when both URLs are empty, use Coil for url
    // when defaultUrl is empty, otherwise pass defaultUrl to e.
    if(url.isNullOrEmpty()&&defaultUrl.isNullOrEmpty()){
        // url 和 defaultUrl 都为空
        this.o = null
        setGone()
        this.d()
        return
    }
    setVisible()
    if(defaultUrl.isNullOrEmpty()){
        //defaultUrl 为空时用 Coil 加载 url
        this.d()
        this.o = null
        load(url)
    }else if (svgaDynamicBean != null) {
        //处理defaultUrl 为 SVGA 的情况
        e(defaultUrl,
            svgaConfigCacheLoop
        ) {
            setupDynamicText(this,svgaDynamicBean)
            setupDynamicImage(this,svgaDynamicBean)
        }
    }else{
        e(defaultUrl,
            svgaConfigCacheLoop
        )
    }
}

/**
 * 加载礼物座驾SVGA，并替换其中的头像、号码和昵称
 * */
fun SVGAImageView.loadGiftCar(selfUserInfo: UserInfo?,
                              vggUrl: String,
                              svgaError: ((SVGAImageView) -> Unit)? = null,
                              dynamicBlock: (() -> Unit)? = null) {
    // Missing user fields become empty strings, and a missing erbanNo becomes "0", so a null
    // selfUserInfo still produces a bean with blank name and avatar.
    val bean = SVGADynamicBean.toCommonSVGADynamicBean(
        vggUrl,
        selfUserInfo?.avatar ?: "",
        "${(selfUserInfo?.erbanNo ?: 0L)}",
        selfUserInfo?.nick ?: ""
    )

    // Unlike loadSVGAEffects, dynamicBlock runs before the text and image slots are filled.
    e(vggUrl, svgaConfigMemoryCacheNoLoop, svgaError) {
        dynamicBlock?.invoke()
        setupDynamicText(this,bean)
        setupDynamicImage(this,bean)
    }

}

/**
 * Font size defaults to 23 when textSize is absent, and any negative parsed value is also replaced
 * by 23. Color.parseColor throws IllegalArgumentException on a malformed textColor. Only
 * "textStyleBold" gives bold; every other value gives Typeface.DEFAULT.
 */
private fun createTextPaint(mapText: Map<String, String?>): TextPaint {
    val sp = mapText["textSize"]
    var textSize: Float = if (sp == null) 23f else sp.toSafeFloat()
    if (textSize < 0) textSize = 23f
    val paint = TextPaint()
    paint.textSize = textSize
    paint.color = Color.parseColor(mapText["textColor"] ?: "#ffffffff")
    paint.style = Paint.Style.FILL
    val svgaTextStyleKey = mapText["textStyle"]
    val textStyle: Typeface = when{
        svgaTextStyleKey == "textStyleBold" -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        svgaTextStyleKey == "textStyleDefault" -> Typeface.DEFAULT
        else -> Typeface.DEFAULT
    }
    paint.typeface = textStyle
    return paint
}

/**
*  替换SVGA中的动态文本
* */
private fun setupDynamicText(entity: SVGADynamicEntity, svgaDynamicBean: SVGADynamicBean) {
    if (svgaDynamicBean.texts.isNullOrEmpty()) {
        return
    }
    // An entry without textKey is skipped and the loop continues with the next entry. A missing
    // textStr becomes an empty layout.
    svgaDynamicBean.texts?.forEach {
        val textKey = it["textKey"] ?: return@forEach
        val textStr = it["textStr"] ?: ""
        val paint: TextPaint = createTextPaint(it)
        // With a width of Int.MAX_VALUE the text never wraps on width, so it breaks only at
        // explicit newlines and is centred within its line.
        val layout: StaticLayout = StaticLayout
            .Builder
            .obtain(textStr, 0, (textStr.length ?: 0), paint, Int.MAX_VALUE)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()
        entity.setDynamicText(layout, textKey)
    }
}

private fun setupDynamicImage(entity: SVGADynamicEntity, mvelObj: SVGADynamicBean) {
    if (mvelObj.images.isNullOrEmpty()) {
        return
    }
    // Width and height default to "", so a missing size makes toInt throw. For example, an entry
    // with imageWidth "100" and no imageHeight is caught and logged, and then the next entry is
    // processed. isCircle is true only for "true", ignoring case.
    mvelObj.images?.forEach {
        // 缺少 key 或图片地址时不再处理剩余图片
        val key = it["imageKey"] ?: return
        val image = it["imageUrl"] ?: return
        val width = it["imageWidth"]?:""
        val height = it["imageHeight"]?:""
        val isCircle = it["imageIsCircle"]?:""
        try {
            entity.setDynamicImage(image.toQiNiuUrl(width.toInt(), height.toInt(), "png", isCircle.toBoolean()), key)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.i("setupDynamicImage exception: ${e.message}")
        }
    }
}

/**
 * The function returns without setting anything when the URL or key is empty, or when no
 * application context is available.
 */
suspend fun SVGADynamicEntity.setCustomDynamicImage(imageUrl: String?, key: String?, width: Int, height: Int, isCircle: Boolean) {
    if (imageUrl.isNullOrEmpty()) {
        return
    }
    if (key.isNullOrEmpty()) {
        return
    }
    val context = ContextGetter.applicationContext() ?: return
    val url = imageUrl.toQiNiuUrl(width, height, "png", isCircle)
    // 使用 withTimeoutOrNull 设置 3 秒的超时
    val bitmap = withTimeoutOrNull(3000) {
        // A load exception becomes a null result. On timeout the async child is cancelled and
        // withTimeoutOrNull yields null.
        val bitmapDeferred = async {
            try {
                context.getImageBitmapByUrl(url)
            } catch (e: Exception) {
                LogUtil.i("SVGAImageViewExt.setDynamicImage", "bitmap加载出错：errorMes = ${e.message}")
                null
            }
        }
        bitmapDeferred.await()
    }
    // 超时或者bitmap加载失败
    if (bitmap == null || (bitmap.isRecycled ?: true)) {
        LogUtil.i("SVGAImageViewExt.setDynamicImage", "bitmap加载超时或出错：改用方案加载")
        bitmap?.recycle() // 若 bitmap 非 null，也需要回收
        if (url.isValidUrl()) {
            setDynamicImage(url, key)
        }
        return
    }
    setDynamicImage(bitmap, key)
}
