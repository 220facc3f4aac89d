// Stand-in for the Agora voice SDK (io.agora.rtc2, a native audio device): a plain engine with no audio I/O.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_ULTRA_LOW_LATENCY;
}
