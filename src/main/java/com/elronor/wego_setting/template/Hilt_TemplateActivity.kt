/*
 * Supplies the Hilt plumbing for an MVP activity. It builds one ActivityComponentManager on first
 * need, shared by generatedComponent and onCreate, and routes the default ViewModel factory
 * through Hilt. It also ties a SavedStateHandleHolder to the activity's lifecycle: the holder is
 * fetched and given creation extras in onCreate, then cleared in onDestroy, so those two calls
 * bracket its use.
 */
package com.elronor.wego_setting.template

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector

abstract class Hilt_TemplateActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(),
    GeneratedComponentManager<Any> {
    @JvmField var extrasHolder: SavedStateHandleHolder? = null
    /**
     * Volatile so that a manager built under componentLock by one thread is fully visible to
     * another thread reading it outside the lock.
     */
    @JvmField @Volatile var componentManager: ActivityComponentManager? = null
    @JvmField val componentLock = Any()
    @JvmField var injected = false

    init {
        // 添加一个onContextAvailableListener，在创建Activity的过程中，会回调到这个监听器中来
        this.addOnContextAvailableListener(ActivityContextInjector(this, 11))
    }

    /**
     * Double-checked locking: the unlocked null test avoids locking once the manager exists, and
     * the second test inside the lock stops two threads that both saw null from building two
     * managers.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }

        return this.componentManager!!.generatedComponent()
    }

    /**
     * Hands the factory the superclass would return, together with this activity, to Hilt's
     * getActivityFactory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * 重写Activity原始的onCreate
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 拿到自定义的Application
        val applicationContext = application
        // Only an application that implements GeneratedComponentManager gets a holder; otherwise
        // extrasHolder stays null and onDestroy skips clear.
        if (applicationContext is GeneratedComponentManager<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = ActivityComponentManager(this)
                    }
                }
            }

            this.extrasHolder = this.componentManager!!.savedStateHandleHolder

            if (this.extrasHolder!!.isInvalid) {
                this.extrasHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        val holder = this.extrasHolder
        holder?.clear()
    }
}
