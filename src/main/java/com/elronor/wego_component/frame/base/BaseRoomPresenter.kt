/*
 * Generic room presenter base that adds nothing to BaseMvpPresenter for view type V.
 */
package com.elronor.wego_component.frame.base

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter

open class BaseRoomPresenter<V : MvpView> : BaseMvpPresenter<V>() {

}
