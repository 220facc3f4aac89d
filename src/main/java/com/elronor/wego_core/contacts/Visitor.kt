/*
 * Holds one visitor entry as a Moshi codegen data class, handled by VisitorJsonAdapter; most
 * fields have defaults, and it passes the VISITOR_INFO ordinal to BaseVisitor.
 */
package com.elronor.wego_core.contacts

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

@JsonClass(generateAdapter = true)
data class Visitor(
	val uid: Long,
	val targetUid: Long,
	val nick: String? = "",
	@UserAvatar val avatar: String? = "",
	val gender: Gender = Gender.Female,
	val age: Int? = 0,
	var isFollow: Boolean = false,
	@HeadWear var headwearUrl: String?,
	var headwearVggUrl: String?,
	val countryIcon: String? = "",
	val createDate: Long? = 0,
	val id: Int? = 0,
	val num: Int? = 0,
	val vipIcon: String? = "",
) : BaseVisitor(VisitorItemType.VISITOR_INFO.ordinal) {

	/**
	 * True only for a non-null, non-empty vipIcon.
	 */
	fun isVip() = !vipIcon.isNullOrEmpty()
}
