/*
 * Serializable holder for a game music volume, starting at 100.
 */
package com.caltevex.kit.model

import java.io.Serializable

class AppCommonGameMusicVolume : Serializable {

    var volume: Int = 100
}
