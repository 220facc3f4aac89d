// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the name under which the app's code takes
// the dynamic entity of a loaded animation.
package com.opensource.svgaplayer

typealias e_2 = SVGADynamicEntity
