/*
 * Acts as the picture-selector library's URI-to-file transform engine: it copies a picked item
 * into the app sandbox and reports the source path together with the sandbox copy's path through
 * the callback. Nothing is reported when the context fails the library's validity check or no
 * callback is given.
 */
package com.elronor.wego_component.pictureselector

import android.content.Context

import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * 进行沙盒拷贝
 */
class SandBoxEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (call == null) {
            return
        }
        val sandboxPath: String? = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
        // The sandbox path is passed on even when the copy returned null.
        call.onCallback(srcPath, sandboxPath)
    }
}
