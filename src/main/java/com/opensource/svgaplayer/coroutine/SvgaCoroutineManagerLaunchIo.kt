/*
 * Starts block in scope on Dispatchers.IO and returns its Job, so callers can cancel or join it.
 */
package com.opensource.svgaplayer.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun launchIo(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(Dispatchers.IO) { block() }
