/*
 * Horizontal album strip for a user. setupUserAlbumView hides the whole view when the user has no
 * private photos. Otherwise it shows a post count and at most three thumbnails, each bound by
 * UserAlbumAdapter.
 */
package com.elronor.wego_frame.widget.album

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.UserAlbumBinding
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.user.bean.UserInfo
import com.calvenor.android.R
import java.util.Locale

/*
 * @Description:用户相册
 */
class UserAlbumView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: UserAlbumBinding
    /**
     * Each view owns one adapter, and it is attached to the RecyclerView during init.
     */
    private val adapter: UserAlbumAdapter = UserAlbumAdapter()


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_album_view, this)

        // Binding to this works because the inflate call above has already attached the layout's
        // children to the view.
        binding = UserAlbumBinding.bind(this)

        binding.albumRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            adapter = this@UserAlbumView.adapter
        }
    }

    fun setupUserAlbumView(userInfo: UserInfo) {
        val photo = userInfo.privatePhoto

        // Null and empty lists are handled alike: the adapter is cleared before hiding, so stale
        // thumbnails never reappear.
        if (photo.isNullOrEmpty()) {
            adapter.setList(null)
            setGone()
        } else {
            setVisible()

            // The count uses the full list size, while only three items are shown. Example: 7
            // photos shows a count of 7 with three thumbnails. Locale.US keeps the digits Western.
            binding.albumCountTextView.text =
                resources.getString(com.elronor.wego_core.R.string.frame_room_user_album_posts_count).format(Locale.US, photo.size)

            adapter.setList(photo.take(3))
        }
    }

    /**
     * Toggles only the divider view; the album's own visibility is left unchanged.
     */
    fun setupUserAlbumViewDivider(visible: Boolean) {
        binding.albumDividerView.visible(visible)
    }

}
