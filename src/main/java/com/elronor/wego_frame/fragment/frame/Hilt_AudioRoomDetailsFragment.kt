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
import d8.i_2
import d8.l_2
import app.di.FragmentComponentImpl
import e8.b_2
import j2.e_2
import dagger.hilt.android.flags.FragmentGetContextFix

    /**
     * RoomFrame依赖注入
     */
    abstract class Hilt_AudioRoomDetailsFragment<V : IRoomDetailView, P : BaseRoomDetailsPresenter<V>> : BaseRoomDetailFragment<V, P>, b_2<Any?> {
        constructor()

        @JvmField
        @Volatile
        var componentManager: i_2? = null

        @JvmField
        val componentManagerLock = Any()

        @JvmField
        var injected = false

        /**
         * Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
         * built instance, and only one is ever created.
         */
        final override fun generatedComponent(): Any? {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = i_2(this)
                    }
                }
            }

            return componentManager!!.generatedComponent()
        }

        @JvmField
        var componentContext: l_2? = null

        @JvmField
        var disableGetContextFix = false

        final override fun getContext(): android.content.Context? {
            // With no host context and the fix not disabled, this returns null instead of building
            // the wrapper.
            if (super.getContext() == null && !disableGetContextFix) {
                return null
            }
            initializeComponentContext()
            return componentContext
        }

        private fun initializeComponentContext() {
            // The wrapper is built once, and disableGetContextFix is set from that first host
            // context only.
            if (componentContext == null) {
                componentContext = l_2(super.getContext(), this)
                disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            }
        }

        fun inject() {
            // Both onAttach overloads call this, so the flag keeps injection to a single run.
            if (!injected) {
                injected = true
                // These casts require this to be an AudioRoomDetailsFragment whose component is
                // FragmentComponentImpl, or a ClassCastException is thrown.
                val injector = generatedComponent() as AudioRoomDetailsFragmentInjector
                val fragment = this as AudioRoomDetailsFragment
                val component = injector as FragmentComponentImpl
                val activityComponent = component.activityComponent
                fragment._layoutStateView = activityComponent.createLayoutStateView()
                val activity = activityComponent.activity
                fragment.faceDialog = DynamicFaceDialog(activity)
                fragment.giftDialog = FrameGiftDialog(activity)
                fragment.effectsDialog = SoundEffectsDialog(activity)
                fragment.musicPlayerContainer = component.musicPlayerContainerProvider.get()
                fragment.bottomListDialog = UserOperatorBottomDialog(activity)
                fragment.starLightGiftProportionContainer = component.starLightGiftProportionContainerProvider.get()
                fragment.starLightGiftBannerContainer = component.starLightGiftBannerContainerProvider.get()
                fragment.shareSheetDialog = ShareSheetDialog(activity)
                fragment.roomFrameExitDialog =  ExitRoomFrameDialog(activity)
            }
        }

        final override fun onAttach(context: android.content.Context) {
            super.onAttach(context)
            // The component context is set up before inject(), matching the order in the other
            // onAttach overload.
            initializeComponentContext()
            inject()
        }

        final override fun onGetLayoutInflater(savedInstanceState: android.os.Bundle?): android.view.LayoutInflater {
            val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
            // cloneInContext receives an l_2 built from the inflater, so views inflated here get
            // that context rather than the plain one.
            return layoutInflater.cloneInContext(l_2(layoutInflater, this))
        }

        @Suppress("DEPRECATION")
        @Deprecated("Deprecated in Java")
        final override fun onAttach(activity: android.app.Activity) {
            super.onAttach(activity)
            val wrapperContext = componentContext
            // This runs before initializeComponentContext, so on the first attach componentContext
            // is still null.
            e_2.p(wrapperContext == null || i_2.b(wrapperContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
            initializeComponentContext()
            inject()
        }

        final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = kotlin.jvm.internal.t_2.o(this, super.defaultViewModelProviderFactory)
    }
