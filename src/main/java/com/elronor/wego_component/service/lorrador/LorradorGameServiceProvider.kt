/*
 * An ARouter provider contract with one Boolean query, lorradorGameUserInPrepare.
 */
package com.elronor.wego_component.service.lorrador

import com.alibaba.android.arouter.facade.template.IProvider

interface LorradorGameServiceProvider : IProvider {

    fun lorradorGameUserInPrepare(): Boolean
}
