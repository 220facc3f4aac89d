package com.elronor.wego_component.base.activity.select_person

import com.elronor.wego_core.dressUp.SelectUserInfo

/**
 * 选择人回调
 */
interface BaseSelectPersonDelegate {

  /**
   * 选中了用户
   *
   * @param user 用户信息
   */
  fun onSelectPerson(user: SelectUserInfo)
}
