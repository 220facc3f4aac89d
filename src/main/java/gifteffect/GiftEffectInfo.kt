package gifteffect

/**
 * One full-screen effect for the room's effects container: an SVGA or VAP (mp4) resource with the
 * sender's avatar and two texts for its dynamic slots, and the gift voice played with it.
 * [effectType] 0 is dropped while another effect plays, 2 is the rocket effect; an [urgent] effect
 * goes before the queued ones; an [instant] effect plays without the container changing size (the
 * rocket's boom is both).
 */
data class GiftEffectInfo(
    val effectUrl: String? = null,
    val effectType: Int? = 0,
    val urgent: Boolean? = false,
    val isVap: Boolean? = false,
    val instant: Boolean? = false,
    val avatar: String? = null,
    val dynamicText: String? = null,
    val dynamicSubText: String? = null,
    val giftVoice: String? = null,
) {
    /** A file on the device rather than a URL (VAP effects can't play from one). */
    var isLocal: Boolean? = false
}
