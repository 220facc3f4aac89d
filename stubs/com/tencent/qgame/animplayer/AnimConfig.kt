// Stand-in for Tencent VAP (com.tencent.qgame.animplayer), which no registry here serves: the
// description of an animation being played.
package com.tencent.qgame.animplayer

class AnimConfig {
    var width = 0
    var height = 0
}
