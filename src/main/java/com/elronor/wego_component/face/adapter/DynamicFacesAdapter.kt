/*
 * Shows a list of face items: each row loads the face image from a file path and, for noble faces,
 * a medal badge, and a tap hands that row's FaceInfo to the delegate. Data enters through
 * resetFaceData, which rewrites the shared faces list that both binding and click handling read by
 * position.
 */
package com.elronor.wego_component.face.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DynamicDialogListItemFaceBinding
import com.elronor.wego_component.face.dialog.DynamicFaceSelectedDialogDelegate
import com.elronor.wego_core.coil.loadImageFile
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_framework.ext.WeakReferenceDelegate

class DynamicFacesAdapter(val faces: MutableList<FaceInfo> = mutableListOf()) :
    RecyclerView.Adapter<DynamicFacesAdapter.ViewHolder>() {

    /**
     * Receiver of tap events; when it is null, taps do nothing.
     */
    var _delegate: DynamicFaceSelectedDialogDelegate? by WeakReferenceDelegate()

    /**
     * Replaces the contents in place rather than swapping the list, so the list passed to the
     * constructor is mutated; every row is then rebound.
     */
    fun resetFaceData(faceList: List<FaceInfo>) {
        faces.clear()
        faces.addAll(faceList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return faces.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val face = faces[position]
        val binding = holder.binding
        val facePath = face.getFacePath(face.iconImageIndex)
        LogUtil.d("DynamicFaceAdapter","facePath :"+facePath+"; faceVip : "+ face.isNobleFace)
        binding.faceImageView.loadImageFile(facePath, R.drawable.nim_avatar_default)

        // A null isNobleFace counts as not noble; the badge request is sized to 48 by 48 pixels.
        binding.vipFaceImageView.load(if (face.isNobleFace == true) R.drawable.ic_user_vip_medal_static_level1 else 0) {
            size(48, 48)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DynamicDialogListItemFaceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: DynamicDialogListItemFaceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                _delegate?.dynamicFaceDialogDelegateOnFaceSelected(faces[bindingAdapterPosition])
            }
        }
    }
}
