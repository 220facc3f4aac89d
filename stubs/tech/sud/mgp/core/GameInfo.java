// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.core;

/** One game as the SDK describes it. */
public class GameInfo {
    public long mgId;
    public String version;
    public int engine = 1;
    public int unityFrameworkType;
    public String gamePath;
    public boolean isInstalled;
    public String dynamicConfig;

    @Override
    public String toString() {
        return "GameInfo{mgId=" + mgId + ", version=" + version + ", engine=" + engine + ", gamePath=" + gamePath
                + ", isInstalled=" + isInstalled + "}";
    }
}
