/*
 * Abstract, empty base that lets its subclasses act as Android text watchers.
 */
package com.elronor.wego_frame.ait;

import android.text.TextWatcher;

public abstract class AitTextWatcherBase implements TextWatcher {
}
