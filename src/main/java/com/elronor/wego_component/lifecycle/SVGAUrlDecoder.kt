/*
 * URL rewriter handed to the SVGA layer: SVGA URLs that lack http and .svga are decrypted, and
 * image URLs on one matching host get slimming and WebP parameters.
 */
package com.elronor.wego_component.lifecycle

import com.elronor.wego_framework.des.DESKit
import decoding.IUrlDecoder

class SVGAUrlDecoder private constructor() : IUrlDecoder {

    companion object {

        fun init(): SVGAUrlDecoder = SVGAUrlDecoder()
    }

    override fun decodeSvgaUrl(url: String, w: Int, h: Int): String {
        return if (url.contains("http").not() &&
            url.contains("https").not() &&
            url.contains(".svga").not()
        ) {
            /**
             * 无效的SVGA资源解密
             */
            return try {
                DESKit.desAndBase64DecryptByCar(url)!!
            } catch (e: Exception) {
                e.printStackTrace()
                url
            }
        } else {
            url
        }
    }

    override fun decodeImageUrl(url: String, w: Int, h: Int): String {
        if (url.isEmpty()) return ""

        if (!url.contains("res.media.example", true)) {
            return url
        }

        var imgUrl = if (!url.contains("?")) {
            "$url?imageslim"
        } else url

        // The host check above ignores case. With w=100 and h=50, ".../a.png" becomes
        // ".../a.png?imageslim|imageView2/1/w/100/h/50/format/webp"; a zero or negative size drops
        // the w/h part.
        return if (w > 0 && h > 0) {
            "$imgUrl|imageView2/1/w/$w/h/$h/format/webp"
        } else {
            "$imgUrl|imageView2/1/format/webp"
        }
    }
}
