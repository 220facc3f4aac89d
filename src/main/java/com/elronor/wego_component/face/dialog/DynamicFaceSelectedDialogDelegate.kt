/*
 * Callback contract for reporting which FaceInfo the user picked.
 */
package com.elronor.wego_component.face.dialog

import com.elronor.wego_core.face.bean.FaceInfo

interface DynamicFaceSelectedDialogDelegate {
    fun dynamicFaceDialogDelegateOnFaceSelected(faceInfo: FaceInfo)
}
