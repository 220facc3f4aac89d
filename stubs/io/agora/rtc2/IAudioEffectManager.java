// Stand-in for the Agora voice SDK (io.agora.rtc2, a native audio device): a plain engine with no audio I/O.
package io.agora.rtc2;

public interface IAudioEffectManager {
    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos);
}
