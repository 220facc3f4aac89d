package shared

import com.elronor.wego_frame.widget.music.MusicPlayerView

/** Holds the room's music player view once its ViewStub is inflated (one per room fragment). */
class MusicPlayerContainer {
    var musicPlayerView: MusicPlayerView? = null

    fun getPlayerView(): MusicPlayerView? = musicPlayerView
}
