/*
 * A plain RecyclerView adapter over a fixed list of game records. It inflates one
 * ItemUserInfoGameDetailBinding per holder and hands each record at its position to
 * UserGameDetailViewHolder.bind. The item count is the list's size.
 */
package com.elronor.wego_component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wego_component.databinding.ItemUserInfoGameDetailBinding
import com.elronor.wego_core.lorrador.bean.SUDGameRecord

class UserGameDetailAdapter(
    private val sudGameRecords: List<SUDGameRecord>
) : RecyclerView.Adapter<UserGameDetailViewHolder>() {
    override fun getItemCount(): Int {
        return sudGameRecords.size
    }

    override fun onBindViewHolder(holder: UserGameDetailViewHolder, position: Int) {
        val sudGameRecord = sudGameRecords[position]
        holder.bind(sudGameRecord)
    }

    /**
     * attachToParent is false because the RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserGameDetailViewHolder {
        return UserGameDetailViewHolder(
            ItemUserInfoGameDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
