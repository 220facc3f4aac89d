// Stand-in for the Turing risk SDK (outside code, not served): the callback through which the SDK
// asks the app for the installed packages.
package params;

import java.util.List;

public interface TuringParams {
    List<String> getInstalledPackages();
}
