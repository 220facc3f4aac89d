/*
 * Builds a per-fragment dependency component lazily and, when the fragment attaches, fills the
 * AudioRoomDetailsFragment's layout state view, dialogs and containers from it. Each onAttach
 * first wraps the host context through initializeComponentContext and then calls inject, which
 * does its work once per instance because of the injected flag. getContext and onGetLayoutInflater
 * hand out component-aware context wrappers. The view model factory is routed through
 * DefaultViewModelFactories.
 */
package com.elronor.wego_frame.fragment.frame

import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.face.dialog.DynamicFaceDialog
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_component.gift.dialog.FrameGiftDialog
import com.elronor.wego_component.share.dialog.ShareSheetDialog
import com.elronor.wego_frame.dialog.bottomlist.UserOperatorBottomDialog
import com.elronor.wego_frame.dialog.effects.SoundEffectsDialog
import com.elronor.wego_frame.dialog.exit.ExitRoomFrameDialog
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.di.FragmentComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import shared.MusicPlayerContainer
import shared.StarLightGiftBannerContainer
import shared.StarLightGiftProportionContainer

    /**
     * RoomFrame依赖注入
     */
    abstract class Hilt_AudioRoomDetailsFragment<V : IRoomDetailView, P : BaseRoomDetailsPresenter<V>> : BaseRoomDetailFragment<V, P>, GeneratedComponentManager<Any?> {
        constructor()

        @JvmField
        @Volatile
        var componentManager: FragmentComponentManager? = null

        /**
         * Monitor used only while creating componentManager.
         */
        @JvmField
        val componentManagerLock = Any()

        /**
         * Set before any field is assigned, so a repeated inject call does not rebuild the
         * dialogs. In AndroidX, super.onAttach(Context) can reach the deprecated
         * onAttach(Activity) overload, so two calls per attach are possible.
         */
        @JvmField
        var injected = false

        final override fun generatedComponent(): Any? {
            // Double-checked locking: the outer check skips the lock once the manager exists, and
            // the inner check stops two threads from each creating one.
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = FragmentComponentManager(this)
                    }
                }
            }

            // The non-null assertion holds because the block above always leaves a value.
            return componentManager!!.generatedComponent()
        }

        /**
         * Wrapper around the fragment's base context, built once and returned from getContext.
         */
        @JvmField
        var componentContext: ContextWrapper? = null

        /**
         * Read when the wrapper is built. While it is false, getContext returns null whenever the
         * base context is gone.
         */
        @JvmField
        var disableGetContextFix = false

        final override fun getContext(): android.content.Context? {
            // Before attach or after detach super.getContext() is null, and the wrapper is then
            // withheld unless the fix is disabled.
            if (super.getContext() == null && !disableGetContextFix) {
                return null
            }
            // Builds the wrapper here if getContext runs before onAttach has done so.
            initializeComponentContext()
            return componentContext
        }

        private fun initializeComponentContext() {
            // Only the first call builds the wrapper and reads the flag; later attaches reuse
            // both.
            if (componentContext == null) {
                componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
                disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            }
        }

        fun inject() {
            if (!injected) {
                injected = true
                // The casts assume this instance is an AudioRoomDetailsFragment and the component
                // a FragmentComponentImpl; anything else throws ClassCastException.
                val injector = generatedComponent() as RoomFragmentMarker
                val fragment = this as AudioRoomDetailsFragment
                val component = injector as FragmentComponentImpl
                val activityComponent = component.activityComponent
                // Dialogs are new objects bound to the activity component's activity, and the
                // three containers come from the component's providers.
                fragment._layoutStateView = activityComponent.createLayoutStateView()
                val activity = activityComponent.activity
                fragment._dynamicFaceDialog = DynamicFaceDialog(activity)
                fragment._frameGiftDialog = FrameGiftDialog(activity)
                fragment._soundEffectsDialog = SoundEffectsDialog(activity)
                fragment._musicPlayerContainer = component.firstProvider.get() as MusicPlayerContainer
                fragment._bottomListDialog = UserOperatorBottomDialog(activity)
                fragment._starLightGiftProportionContainer = component.secondProvider.get() as StarLightGiftProportionContainer
                fragment._starLightGiftBannerContainer = component.thirdProvider.get() as StarLightGiftBannerContainer
                fragment._shareDialog = ShareSheetDialog(activity)
                fragment._roomFrameExitDialog =  ExitRoomFrameDialog(activity)
            }
        }

        final override fun onAttach(context: android.content.Context) {
            super.onAttach(context)
            // Order on attach: the context wrapper first, then injection.
            initializeComponentContext()
            inject()
        }

        final override fun onGetLayoutInflater(savedInstanceState: android.os.Bundle?): android.view.LayoutInflater {
            // The inflater is cloned with a wrapper, so views inflated through it receive the
            // component-aware context.
            val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
            // cloneInContext receives a wrapper built from the inflater, so views inflated here get
            // that context rather than the plain one.
            return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
        }

        @Suppress("DEPRECATION")
        @Deprecated("Deprecated in Java")
        final override fun onAttach(activity: android.app.Activity) {
            super.onAttach(activity)
            val wrapperContext = componentContext
            // Fails when an existing wrapper belongs to a different activity, meaning the fragment
            // was attached to a new host while keeping its old injected state.
            Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
            initializeComponentContext()
            inject()
        }

        /**
         * Delegates to DefaultViewModelFactories, with the base class factory as the fallback.
         */
        final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }
