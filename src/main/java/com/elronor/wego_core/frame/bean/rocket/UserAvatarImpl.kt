/*
 * Implements the UserAvatar annotation as a plain class. Having no members, it equals any
 * UserAvatar and always hashes to 0.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.elronor.wego_core.moshi.anno.UserAvatar

internal class UserAvatarImpl : UserAvatar {
  override fun annotationType(): Class<out Annotation> = UserAvatar::class.java

  override fun equals(other: Any?): Boolean = other is UserAvatar

  override fun hashCode(): Int = 0

  override fun toString(): String = "@com.elronor.wego_core.moshi.anno.UserAvatar()"
}
