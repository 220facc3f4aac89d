/*
 * Three connection states, each keyed by a distinct integer from 0 to 2.
 */
package com.elronor.wego_framework.im.constants

enum class NetState (val stateCode: Int){
    Closed(0),
    Connected(1),
    Connecting(2)
}
