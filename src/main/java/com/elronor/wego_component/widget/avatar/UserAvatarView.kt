/*
 * Shows a user's avatar image with an animated headwear overlay in one FrameLayout. The view finds
 * its avatar image child and its SVGA headwear child on first use and keeps them in fields. Each
 * loading method takes one data source (user, dress-up item, ranking item, visitor or chat-room
 * member) and sends the avatar URL to Coil. It sends the headwear URLs, plus a dynamic bean built
 * from that source's name, id and avatar, to loadHeadWear. When a child is missing, every call
 * that needs it does nothing.
 */
package com.elronor.wego_component.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import coil.load
import coil.request.ImageRequest
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.svga.ext.SVGADynamicBean
import com.elronor.wego_component.svga.ext.loadHeadWear
import com.elronor.wego_core.contacts.Visitor
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_core.user.bean.UserInfo

/**
 * 用户头像
 * desc   : 用于加载用户头像，包含头像或头饰
 */
class UserAvatarView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributes, defStyleAttr) {

    private var avatarImageView: AppCompatImageView? = null
    private var headwearSvgaImageView: SVGAImageView? = null
    private var svgaCache: Boolean = true

    init {
        context.obtainStyledAttributes(attributes, R.styleable.UserAvatarView).apply {
            // Reads the svga_cache layout attribute, with true as the default; recycle returns the
            // TypedArray and must come after all reads.
            svgaCache = getBoolean(R.styleable.UserAvatarView_svga_cache, true)
            recycle()
        }
        // Lets the children draw outside this layout's bounds instead of being clipped to it.
        clipChildren = false
    }

    // 优先按 id 查找，找不到时取第一个同类型的子 View
    fun avatar(): AppCompatImageView? {
        if (avatarImageView == null) {
            // The field stays null when neither the id nor the type search finds a child, so the
            // lookup runs again on every later call until a matching child exists.
            avatarImageView = findViewById<AppCompatImageView>(R.id.avatar_image_view) ?: children.find { it is AppCompatImageView } as? AppCompatImageView ?: return null
        }
        return avatarImageView
    }

    /**
     * Same lookup as avatar(): the headwear id first, then the first SVGAImageView child, cached
     * once found.
     */
    private fun headWear(): SVGAImageView? {
        if (headwearSvgaImageView == null) {
            headwearSvgaImageView = findViewById<SVGAImageView>(R.id.headwear_svga_image_view) ?: children.find { it is SVGAImageView } as? SVGAImageView ?: return null
        }
        return headwearSvgaImageView
    }

    fun load(c: String?, requestBuilder: ImageRequest.Builder.() -> Unit = {}) {
        // Applies requestBuilder to Coil's request for c; the default lambda adds no options.
        avatar()?.load(c, builder = requestBuilder)
    }

    fun reset() {
        // Clears the avatar first, then the headwear; either step is skipped when its child view
        // is absent.
        resetAvatar()
        resetHeadWear()
    }

    fun resetAvatar() {
        avatar()?.setImageDrawable(null)
    }

    fun resetHeadWear() {
        // Calls d, hides the view with setGone, then sets o to null, in that order.
        headWear()?.let {
            it.d()
            it.setGone()
            it.o = null
        }
    }

    fun clearUserHeaderWear() {
        // Calls only d; unlike resetHeadWear, it leaves the view's visibility and o as they are.
        headWear()?.d()
    }

    @JvmOverloads
    fun loadUserHeaderWear(svgaUrl: String?, vggUrl: String? = null) {
        headWear()?.loadHeadWear(svgaUrl, vggUrl)
    }

    // 加载头饰和头像
    fun loadUserHeaderWear(userInfo: UserInfo?, dressUpInfo: DressUpInfo) {
        // Only the headwear is loaded here. Missing user fields become empty strings, and a null
        // userInfo gives userId "0" from 0L.
        headWear()?.run {
            loadHeadWear(
                svgaUrl = dressUpInfo.picUrl,
                vggUrl = dressUpInfo.vggUrl,
                svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(
                    headwearUrl = dressUpInfo.vggUrl ?: "",
                    img = userInfo?.avatar ?: "",
                    userId = (userInfo?.erbanNo ?: 0L).toString(),
                    nickName = userInfo?.nick ?: ""
                )
            )
        }
    }

    // 加载排行Wear
    fun loadUserRankChildHeaderWearAndAvatar(item: RankingItemInfo){
        // Only the headwear view is loaded. The bean takes headwearUrl, where the dress-up
        // overload uses vggUrl; a null erbanNo gives "0".
        headWear()?.run {
            loadHeadWear(
                svgaUrl = item.headwearUrl,
                vggUrl = item.headwearVggUrl,
                svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(
                    headwearUrl = item.headwearUrl ?: "",
                    img = item.avatar ?: "",
                    userId = (item.erbanNo ?: 0L).toString(),
                    nickName = item.nick ?: ""
                )
            )
        }
    }
    // 加载访客头饰
    fun loadUserVisitorHeaderWearAndAvatar(item: Visitor){
        // Sets the avatar before loading the headwear; a null uid becomes "0" in the bean.
        avatar()?.load(item.avatar)
        headWear()?.run {
            loadHeadWear(
                svgaUrl = item.headwearUrl,
                vggUrl = item.headwearVggUrl,
                svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(
                    headwearUrl = item.headwearUrl ?: "",
                    img = item.avatar ?: "",
                    userId = (item.uid ?: 0L).toString(),
                    nickName = item.nick ?: ""
                )
            )
        }
    }

    // 加载用户头像及头饰
    fun loadUserHeaderWear(oldUserInfo: UserInfo?, userInfo: UserInfo) {
        // Without a previous user, both parts load. Otherwise each part reloads only if its URLs
        // changed. Example: the avatar stays "a.png" while headwearVggUrl changes from null to
        // "h.vgg". Then only the headwear reloads and the avatar request is skipped.
        if (oldUserInfo == null) {
            // 头像
            avatar()?.load(userInfo.avatar)

            //头饰
            headWear()?.run {
                loadHeadWear(
                    svgaUrl = userInfo.headwearUrl,
                    vggUrl = userInfo.headwearVggUrl,
                    svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(userInfo)
                )
            }
        }else {
           // 头像
            if (oldUserInfo.avatar != userInfo.avatar) {
                avatar()?.load(userInfo.avatar)
            }

            // 头饰
            if (userInfo.headwearUrl != oldUserInfo.headwearUrl || userInfo.headwearVggUrl != oldUserInfo.headwearVggUrl) {
                headWear()?.run {
                    loadHeadWear(
                        svgaUrl = userInfo.headwearUrl,
                        vggUrl = userInfo.headwearVggUrl,
                        svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(userInfo)
                    )
                }
            }
        }
    }

    fun loadUserHeaderWear(userInfo: UserInfo) {
        // Loads the avatar and headwear every time, with no comparison against earlier data.
        avatar()?.load(userInfo.avatar)
        headWear()?.run {
            loadHeadWear(
                svgaUrl = userInfo.headwearUrl,
                vggUrl = userInfo.headwearVggUrl,
                svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(userInfo)
            )
        }
    }

    fun loadUserHeaderWear(imChatRoomMember: ImChatRoomMember) {
        // Same as the UserInfo overload, but the bean is built from the chat-room member's fields.
        avatar()?.load(imChatRoomMember.avatar)
        headWear()?.run {
            loadHeadWear(
                svgaUrl = imChatRoomMember.headwearUrl,
                vggUrl = imChatRoomMember.headwearVggUrl,
                svgaDynamicBean = SVGADynamicBean.toHeadWearSVGADynamicBean(imChatRoomMember)
            )
        }
    }


    /** [loadHeadWear] under the svga/vgg names this view's callers use. */
    private fun SVGAImageView.loadHeadWear(svgaUrl: String?, vggUrl: String?, svgaDynamicBean: SVGADynamicBean? = null) =
        loadHeadWear(url = svgaUrl, defaultUrl = vggUrl, svgaDynamicBean = svgaDynamicBean)

    /** The headwear dynamic bean under the field names this view's callers use. */
    private fun SVGADynamicBean.Companion.toHeadWearSVGADynamicBean(headwearUrl: String, img: String, userId: String, nickName: String) =
        toHeadWearSVGADynamicBean(vggUrl = headwearUrl, avatarUrl = img, uerId = userId, userName = nickName)
}
