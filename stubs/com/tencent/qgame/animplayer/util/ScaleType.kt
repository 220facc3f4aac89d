// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.util): how an AnimView scales its frames.
package com.tencent.qgame.animplayer.util

enum class ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
