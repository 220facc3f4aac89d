/*
 * Holds a process-wide initialized flag as an AtomicBoolean that starts false and is created once
 * when the class loads.
 */
package com.obdarel.sdk.pri_mini;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SdkState {
	public static final AtomicBoolean initialized;

	static {
		new AtomicInteger(0);
		initialized = new AtomicBoolean(false);
	}
}
