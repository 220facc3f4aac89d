package delegate

/**
 * Receives the drags of a room seek bar (the music volume bar): touch start, touch end and each
 * new progress value.
 */
interface SeekbarDelegate {
    fun onStartTracking()

    fun onStopTracking()

    fun onVolumeChanged(progress: Int)
}
