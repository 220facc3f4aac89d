// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.asr.base.model;

import java.lang.ref.WeakReference;
import tech.sud.mgp.core.ISudFSTAPP;

public class InitASRParamModel {
    public WeakReference<? extends ISudFSTAPP> iSudFSTAPP;
}
