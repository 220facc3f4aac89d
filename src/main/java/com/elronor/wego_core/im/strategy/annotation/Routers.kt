package com.elronor.wego_core.im.strategy.annotation

import java.lang.annotation.Inherited

/**
 * im自定義訊息 反射配置
 *
 * @property additional String 訊息id
 * @property route Array<String>
 * @property group String
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Routers(val additional: String = "", val route: Array<String>, val group: String = "", val printLog: Boolean = false)
