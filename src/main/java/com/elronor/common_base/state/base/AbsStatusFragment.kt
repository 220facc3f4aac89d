/*
 * Base of the state fragments, holding the click listener that NetworkErrorFragment runs on reload
 * clicks.
 */
package com.elronor.common_base.state.base

import android.view.View
import androidx.fragment.app.Fragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate

open class AbsStatusFragment : Fragment() {
    // 以弱引用持有的点击回调
    var _delegate: View.OnClickListener? by WeakReferenceDelegate()
}
