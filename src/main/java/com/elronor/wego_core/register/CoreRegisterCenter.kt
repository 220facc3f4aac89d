/*
 * Registers twelve core interfaces with CoreFactory, each paired with the class that implements
 * it, through one static entry point, registerCore. Only Class objects are handed over and nothing
 * here creates an instance, so any construction or lookup happens inside CoreFactory.
 */
package com.elronor.wego_core.register

import com.lanvovo.core.event.CoreFactory

/**
 * Holds no state; it exists only to host the companion function below.
 */
class CoreRegisterCenter {
    companion object {
        /**
         * Makes one registerCoreClass call per interface, in a fixed order with the player
         * database core just before the player core. Calling it twice repeats every registration,
         * and what that does is up to CoreFactory.
         */
        fun registerCore() {
            CoreFactory.registerCoreClass(com.elronor.wego_core.auth.core.IAuthCore::class.java, com.elronor.wego_core.auth.core.AuthCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.room.core.users.IRoomUsersCore::class.java, com.elronor.wego_core.room.core.users.RoomCoreUsersImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.gift.core.IGiftCore::class.java, com.elronor.wego_core.gift.core.GiftCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.face.core.IFaceCore::class.java, com.elronor.wego_core.face.core.FaceCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.user.core.IUserCore::class.java, com.elronor.wego_core.user.core.UserCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.slience.core.ISilenceCore::class.java, com.elronor.wego_core.slience.core.SilenceCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.state.core.IPhoneCallStateCore::class.java, com.elronor.wego_core.state.core.PhoneCallStateCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.share.core.ISharedCore::class.java, com.elronor.wego_core.share.core.SharedCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.wallet.core.IWalletCore::class.java, com.elronor.wego_core.wallet.core.WalletCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.player.core.IPlayerDatabaseCore::class.java, com.elronor.wego_core.player.core.PlayerDatabaseCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.player.core.IPlayerCore::class.java, com.elronor.wego_core.player.core.PlayerCoreImpl::class.java)
            CoreFactory.registerCoreClass(com.elronor.wego_core.relationship.core.IRelationshipCore::class.java, com.elronor.wego_core.relationship.core.RelationshipCoreImpl::class.java)
        }
    }
}
