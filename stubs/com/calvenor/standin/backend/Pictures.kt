// Stand-in for the pictures the backend's answers name (room themes, gifts, banners, flags, game tiles,
// promos, a page's tool-bar icon): served by the H5 host at "pic/<kind>/<n>.png", each a plain
// placeholder drawn on request, one solid shape in the n-th colour; no art is drawn or fetched.
package com.calvenor.standin.backend

import java.awt.BasicStroke
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Dark enough for white words on a theme or a banner, apart enough to tell items apart. */
private val colours = intArrayOf(0x1565C0, 0xC62828, 0x2E7D32, 0x6A1B9A, 0xEF6C00, 0x00838F, 0xAD1457, 0x4E342E)

/** The address of placeholder picture [n] of [kind] on the H5 host. */
fun BackendServer.picture(kind: String, n: Number) = "${h5Url}pic/$kind/$n.png"

/** A theme or promo is a portrait ground, a banner or a flag a wide one, a game tile a square, a headwear a ring (round an avatar), anything else (gift, icon) a disc. */
fun placeholderPicture(path: String): ByteArray? {
    val (kind, n) = Regex("pic/(\\w+)/(\\d+)\\.png").matchEntire(path)?.destructured ?: return null
    val (width, height) = when (kind) { "theme", "promo" -> 90 to 160; "banner" -> 172 to 53; "flag" -> 48 to 32; else -> 64 to 64 }
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    image.createGraphics().run {
        color = Color(colours[(n.toLong() % colours.size).toInt()])
        if (width != height || kind == "game") fillRect(0, 0, width, height)
        else if (kind == "headwear") { stroke = BasicStroke(10f); drawOval(5, 5, width - 10, height - 10) } else fillOval(0, 0, width, height)
        dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
