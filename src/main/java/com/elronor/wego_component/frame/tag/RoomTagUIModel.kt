/*
 * Maps each room tag to its bundle of resource ids (label, normal and small icons, text color,
 * chip background and large background) and looks one up either by list position or by a 1-based
 * tag id. Both lookups read the same lazily built list of three entries in the companion object.
 * Any position or id outside that list falls back to the first entry, so a lookup never throws and
 * never returns null.
 */
package com.elronor.wego_component.frame.tag

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elronor.wego_component.R
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode

data class RoomTagUIModel constructor(
    @StringRes
    val stringRes : Int,
    @DrawableRes
    val drawableRes : Int,
    @DrawableRes
    val drawableResSmall : Int,
    @ColorRes
    val textColorRes : Int,
    @DrawableRes
    val bgDrawableRes : Int,
    @DrawableRes
    val bigBgDrawableRes: Int,
){

    companion object{


        /**
         * NONE mode builds the list on first access with no locking. The order of the add calls
         * fixes positions 0 to 2 and therefore tag ids 1 to 3.
         */
        private val tagList by lazy(mode = LazyThreadSafetyMode.NONE){
            LinkedList<RoomTagUIModel>().apply {
                add(RoomTagUIModel(
                    stringRes = R.string.chat_room,
                    drawableRes = R.drawable.ic_room_tag_chat,
                    drawableResSmall = R.drawable.ic_room_tag_chat_small,
                    textColorRes = R.color.color_ff7b8cfe,
                    bgDrawableRes = R.drawable.shape_r_8_color_2677a3ff,
                    bigBgDrawableRes = R.drawable.ic_home_live_list_chat_bg,
                ))
                add(RoomTagUIModel(
                    stringRes = R.string.friend,
                    drawableRes = R.drawable.ic_room_tag_friend,
                    drawableResSmall = R.drawable.ic_room_tag_friend_small,
                    textColorRes = R.color.color_ff52d8e9,
                    bgDrawableRes = R.drawable.shape_r_8_color_2652d8e9,
                    bigBgDrawableRes = R.drawable.ic_home_live_list_friend_bg,
                ))
                add(RoomTagUIModel(
                    stringRes = R.string.music,
                    drawableRes = R.drawable.ic_room_tag_music,
                    drawableResSmall = R.drawable.ic_room_tag_music_small,
                    textColorRes = R.color.color_ffffab68,
                    bgDrawableRes = R.drawable.shape_r_8_color_26ffab68,
                    bigBgDrawableRes = R.drawable.ic_home_live_list_music_bg,
                ))
            }
        }

        /**
         * Example: position 2 gives the music entry, while position 3 or -1 fails the indices
         * check and gives the chat entry at index 0.
         */
        fun requireRoomTagUIModelByPosition(position: Int) : RoomTagUIModel =
            if (position in tagList.indices){
                tagList[position]
            }else{
                tagList[0]
            }

        fun requireRoomTagUIModelByTagId(tagId: Int) : RoomTagUIModel{

            // Tag ids start at 1; unknown ids fall back to the first tag
            val position = tagId - 1

            // Example: tagId 2 gives position 1, the friend entry; tagId 0 gives position -1 and
            // falls back to the chat entry.
            return if (position in tagList.indices){
                tagList[position]
            }else{
                tagList[0]
            }
        }
    }
}
