/*
 * Shortcuts that start a coroutine on the IO or main dispatcher with a logging exception handler.
 * They run either in an activity's lifecycleScope, which cancels the coroutine when the activity
 * is destroyed, or in any given scope. The launched Job is discarded, so a single launch cannot be
 * cancelled on its own.
 */
package com.elronor.wego_core.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qualerix.library_utils.log.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val coroutineExceptionHandler =
    CoroutineExceptionHandler { coroutineContext, e ->
        LogUtil.d(
            "CoroutineScopeExt",
            "coroutineContext $coroutineContext, error msg : ${e.message}"
        )
        e.printStackTrace()
    }

fun AppCompatActivity.launchIo(
    handler: CoroutineExceptionHandler = coroutineExceptionHandler,
    block: suspend CoroutineScope.() -> Unit
) {
    this.lifecycleScope.launch(Dispatchers.IO + handler) {
        block()
    }
}

fun AppCompatActivity.launchMain(
    handler: CoroutineExceptionHandler = coroutineExceptionHandler,
    block: suspend CoroutineScope.() -> Unit
) {
    this.lifecycleScope.launch(Dispatchers.Main + handler) {
        block()
    }
}

fun CoroutineScope.launchIo(
    handler: CoroutineExceptionHandler = coroutineExceptionHandler,
    block: suspend CoroutineScope.() -> Unit
) {
    // Passing a handler replaces the logging default rather than adding to it.
    this.launch(Dispatchers.IO + handler) {
        block()
    }
}

fun CoroutineScope.launchMain(
    handler: CoroutineExceptionHandler = coroutineExceptionHandler,
    block: suspend CoroutineScope.() -> Unit
) {
    this.launch(Dispatchers.Main + handler) {
        block()
    }
}
