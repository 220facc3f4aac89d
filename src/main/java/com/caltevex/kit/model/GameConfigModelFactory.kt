/*
 * Builds a fresh GameConfigModel on each invoke, with hide set to true for a fixed set of lobby,
 * in-game, version, settlement and background UI elements; as a function object it can be passed
 * wherever a () -> GameConfigModel is expected.
 */
package com.caltevex.kit.model

import tech.sud.mgp.model.GameConfigModel

internal object GameConfigModelFactory: () -> GameConfigModel {
    override fun invoke(): GameConfigModel {
        return GameConfigModel().apply {
            this.ui.level.hide = true
            this.ui.ping.hide = true
            this.ui.lobby_setting_btn.hide = true
            this.ui.lobby_help_btn.hide = true
            this.ui.lobby_rule.hide = true
            this.ui.lobby_game_setting.hide = true
            this.ui.game_setting_btn.hide = true
            this.ui.game_help_btn.hide = true
            this.ui.game_selected_tips.hide = true

            this.ui.version.hide = true
            this.ui.gameSettle.hide = true
            this.ui.game_bg.hide = true
        }
    }
}
