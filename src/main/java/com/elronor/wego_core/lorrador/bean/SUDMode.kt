/*
 * Lists the SUD play modes, each carrying two string resource IDs, detailsStr and prepareStr.
 * Default carries 0 for both, and Android never assigns 0 as a resource ID.
 */
package com.elronor.wego_core.lorrador.bean

import com.elronor.wego_core.R

enum class SUDMode(val detailsStr: Int, val prepareStr: Int) {
    Default(0, 0),

    /**对局速度·快速*/
    Fast(R.string.lorrador_game_create_fast_mode, R.string.lorrador_game_fast_mode),

    /**经典模式*/
    Classic(R.string.lorrador_game_create_classic_mode, R.string.lorrador_game_classic_mode),

    /**体育模式*/
    Sports(R.string.lorrador_game_create_sports_mode, R.string.lorrador_game_sports_mode),

    /**复杂模式*/
    Complex(R.string.lorrador_game_create_complex_mode, R.string.lorrador_game_complex_mode);
}
