/*
 * Starts block in scope on Dispatchers.Main and returns its Job for cancelling or joining the
 * work.
 */
package com.opensource.svgaplayer.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun launchMain(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(Dispatchers.Main) { block() }
