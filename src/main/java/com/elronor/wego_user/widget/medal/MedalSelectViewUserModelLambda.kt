/*
 * Factory that returns a new UserModel each time it is invoked.
 */
package com.elronor.wego_user.widget.medal

import com.elronor.wego_component.user.UserModel

object MedalSelectViewUserModelLambda : Function0<UserModel> {
    override fun invoke(): UserModel {
        return UserModel()
    }
}
