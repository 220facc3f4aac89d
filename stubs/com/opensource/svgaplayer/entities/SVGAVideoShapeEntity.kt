// Stand-in for SVGAPlayer (com.opensource.svgaplayer.entities): a shape of an animation frame;
// `keep` repeats the previous frame's shapes.
package com.opensource.svgaplayer.entities

class SVGAVideoShapeEntity(val type: Type) {
    enum class Type {
        shape, rect, ellipse, keep
    }
}
