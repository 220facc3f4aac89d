/*
 * Shows the faces of one group in a four-column grid and relays the user's pick to an outer
 * listener. Taps flow from the adapter back into this fragment, then on to `delegate`. The face
 * list comes from the face core and is filtered by the group passed to `newInstance`. It is loaded
 * on the first visible callback. On later visible callbacks it is reloaded only while the adapter
 * holds no faces.
 */
package com.elronor.wego_component.face.dynamicface

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import cc.taylorzhang.fragmentvisibility.VisibilityFragment
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.longan.safeArguments
import com.dylanc.longan.withArguments
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.FragmentDynamicFaceBinding
import com.elronor.wego_component.face.adapter.DynamicFacesAdapter
import com.elronor.wego_component.face.dialog.DynamicFaceSelectedDialogDelegate
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.face.core.IFaceCore
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class DynamicFaceFragment : VisibilityFragment(0), DynamicFaceSelectedDialogDelegate {

    companion object {
        private const val TAG = "DynamicFaceFragment"
        private const val FACE_GROUP = "FACE_GROUP"

        @JvmStatic
        fun newInstance(faceGroup: Int = 0): DynamicFaceFragment {
            return DynamicFaceFragment().withArguments(FACE_GROUP to faceGroup)
        }
    }

    /**
     * Read from the arguments under `FACE_GROUP`. Without an explicit group, `newInstance` stores
     * 0.
     */
    private val groupType: Int by safeArguments(FACE_GROUP)
    private var _binding: FragmentDynamicFaceBinding? = null
    /**
     * Throws if read before `onCreateView` has set `_binding`.
     */
    private val binding get() = _binding!!
    /**
     * Receives the selections relayed by `dynamicFaceDialogDelegateOnFaceSelected`. While it is
     * null, selections are dropped.
     */
    var delegate: DynamicFaceSelectedDialogDelegate? by WeakReferenceDelegate()
    /**
     * Created together with the fragment, not with its view, so loaded faces outlive a view
     * rebuild. Setting this fragment as `_delegate` routes taps back here.
     */
    private val dynamicFacesAdapter = DynamicFacesAdapter().also {
        it._delegate = this
    }

    override fun dynamicFaceDialogDelegateOnFaceSelected(faceInfo: FaceInfo) {
        delegate?.dynamicFaceDialogDelegateOnFaceSelected(faceInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDynamicFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDynamicFaceList.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 4)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = dynamicFacesAdapter
        }
    }

    /**
     * Retries the full load when earlier loads left the adapter empty. That happens when the core
     * had no faces, or none in this group.
     */
    override fun onVisibleExceptFirst() {
        if (dynamicFacesAdapter.faces.isEmpty()) {
            onVisibleFirst()
        } else {
            LogUtil.d(TAG, "onVisibleExceptFirst --> face data is not null, do not need to reload data")
        }
    }

    override fun onVisibleFirst() {

        val faces =
            CoreManager.getCore(IFaceCore::class.java).getFaceInfos() ?: listOf()
        // An empty source shows a toast and leaves the adapter untouched. Example: faces in groups
        // 0, 1 and 1 with `groupType` 1 pass two faces to `resetFaceData`.
        if (faces.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.prepare_face)
        } else {
            dynamicFacesAdapter.resetFaceData(
                faces.filter { it.group == groupType }
            )
        }
    }
}
