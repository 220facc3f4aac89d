package decoding

/**
 * Rewrites SVGA and image URLs (size, format, encrypted names) before the SVGA player loads them;
 * SVGAUrlDecoder is the app's one.
 */
interface IUrlDecoder {
    fun decodeSvgaUrl(url: String, w: Int, h: Int): String
    fun decodeImageUrl(url: String, w: Int, h: Int): String
}
