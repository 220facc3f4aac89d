/*
 * Builds a list of level badge image models from either of two user types, with every badge sized
 * to the shared room level size. Each factory overload checks the user's picture fields one at a
 * time. It skips any field that is null or empty and appends the rest in a fixed order, so the
 * list order is the display order. A null user gives a model whose list is null, while a user with
 * no pictures gives an empty list.
 */
package com.elronor.wego_component.widget.level

import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo

data class UserLevelFlexUIModel(
    val userLevelList: MutableList<FlexSizeUIModel>? = null,
) {
    companion object {
        /**
         * For a user with both pictures, the result has two entries: the experience picture first,
         * then the charm picture.
         */
        fun init(user: LorradorUserInfo?): UserLevelFlexUIModel {
            if (user == null) return UserLevelFlexUIModel()
            val list = mutableListOf<FlexSizeUIModel>()

            // Read once and reused, so every badge in the list gets the same width and height.
            val roomLevelSize = Dimens.roomLevelSize
            if (!user.experLevelPic.isNullOrEmpty()) {
                list.add(
                    FlexSizeUIModel.init(
                        user.experLevelPic,
                        roomLevelSize.width,
                        roomLevelSize.height
                    )
                )
            }
            if (!user.charmLevelPic.isNullOrEmpty()) {
                list.add(
                    FlexSizeUIModel.init(
                        user.charmLevelPic,
                        roomLevelSize.width,
                        roomLevelSize.height
                    )
                )
            }
            return UserLevelFlexUIModel(list)
        }

        /**
         * Puts the growth picture ahead of the experience and charm pictures. With all three set,
         * the list has three entries in that order.
         */
        fun init(user: ImChatRoomMember?): UserLevelFlexUIModel {
            if (user == null) return UserLevelFlexUIModel()
            val list = mutableListOf<FlexSizeUIModel>()
            val roomLevelSize = Dimens.roomLevelSize
            if (!user.growthLevelPic.isNullOrEmpty()) {
                list.add(
                    FlexSizeUIModel.init(
                        user.growthLevelPic,
                        roomLevelSize.width,
                        roomLevelSize.height
                    )
                )
            }
            if (!user.experLevelPic.isNullOrEmpty()) {
                list.add(
                    FlexSizeUIModel.init(
                        user.experLevelPic,
                        roomLevelSize.width,
                        roomLevelSize.height
                    )
                )
            }
            if (!user.charmLevelPic.isNullOrEmpty()) {
                list.add(
                    FlexSizeUIModel.init(
                        user.charmLevelPic,
                        roomLevelSize.width,
                        roomLevelSize.height
                    )
                )
            }
            return UserLevelFlexUIModel(list)
        }
    }
}
