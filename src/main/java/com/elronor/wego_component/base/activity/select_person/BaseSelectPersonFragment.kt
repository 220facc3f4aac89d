package com.elronor.wego_component.base.activity.select_person

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.fragment.BaseMvpListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * 支持回调的 Fragment
 */
abstract class BaseSelectPersonFragment<T, V : MvpView, P : BaseMvpPresenter<V>> :
  BaseMvpListFragment<T, V, P>() {

  // 载体名字
  @Autowired
  lateinit var funcLabel: String

  // 载体对象
  var _delegate: BaseSelectPersonDelegate? by WeakReferenceDelegate()

}
