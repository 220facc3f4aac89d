package com.elronor.wego_core.relationship.bean

import com.elronor.wego_core.R

/**
 * 亲密关系类型
 */
enum class RelationshipType constructor(val value: Int, val iconRes: Int, val bigIconRes: Int, val bannerRes: Int, val giftBarRes: Int, val wallResTop: Int, val wallRes: Int, val dayBorderRes: Int) {
    /**没有关系*/
    RelationshipEmpty(0, 0, 0, 0, 0, 0, 0, 0),

    /**情侣*/
    RelationshipCouple(1, R.drawable.ic_gift_relation_cp, R.drawable.ic_relation_cp, R.drawable.bitmap_gift_relation_banner_cp, R.drawable.bitmap_combo_gift_relation_cp, R.drawable.ic_relationship_cp_wall_top, R.drawable.ic_relationship_cp_wall, R.drawable.ic_relation_cp_day_border),

    /**基友*/
    RelationshipFriend(2, R.drawable.ic_gift_relation_friend, R.drawable.ic_relation_friend, R.drawable.bitmap_gift_relation_banner_friend, R.drawable.bitmap_combo_gift_relation_friend, R.drawable.ic_relationship_friend_wall_top, R.drawable.ic_relationship_friend_wall, R.drawable.ic_relation_friend_day_border),

    /**兄弟*/
    RelationshipBrother(3, R.drawable.ic_gift_relation_brother, R.drawable.ic_relation_brother, R.drawable.bitmap_gift_relation_banner_brother, R.drawable.bitmap_combo_gift_relation_brother, R.drawable.ic_relationship_brother_wall_top, R.drawable.ic_relationship_brother_wall, R.drawable.ic_relation_brother_day_border),

    /**姐妹*/
    RelationshipSister(4, R.drawable.ic_gift_relation_sister, R.drawable.ic_relation_sister, R.drawable.bitmap_gift_relation_banner_sister, R.drawable.bitmap_combo_gift_relation_sister, R.drawable.ic_relationship_sister_wall_top, R.drawable.ic_relationship_sister_wall, R.drawable.ic_relation_sister_day_border),
}
