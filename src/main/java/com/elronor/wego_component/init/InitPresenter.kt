/*
 * Thin presenter that passes splash-cache lookups, splash image index updates and init or re-init
 * requests straight to the shared InitModel, adding no logic of its own.
 */
package com.elronor.wego_component.init

import com.elronor.wego_component.login.BaseCertMvpPresenter
import com.elronor.wego_core.initial.CoOpenComponent

class InitPresenter : BaseCertMvpPresenter<IInitView>() {

    /**
     * Resolved on first use with no locking.
     */
    private val model: InitModel by lazy(LazyThreadSafetyMode.NONE) {
        InitModel.get()
    }

    fun getLocalSplashVo(): CoOpenComponent? {
        return model.getCacheSplashVo()
    }

    fun updateSplashImageIndex() {
        model.updateSplashImageIndex()
    }

    /**
     * 初始化
     */
    fun init() {
        model.init()
    }

    /**
     * 再次初始化
     */
    fun reInit() {
        model.reInit()
    }
}
