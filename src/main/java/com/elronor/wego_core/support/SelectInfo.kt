package com.elronor.wego_core.support

/**
 * desc   : 统一选择用户的选择属性 开发请自行根据业务逻辑修改
 */
open class SelectInfo(open var _selectItem: Boolean = false)
