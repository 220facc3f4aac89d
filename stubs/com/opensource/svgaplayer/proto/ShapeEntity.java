// Stand-in for SVGAPlayer (com.opensource.svgaplayer.proto), whose protocol buffer messages
// no registry here serves: a vector shape of a frame, as plain public fields.
package com.opensource.svgaplayer.proto;

public final class ShapeEntity {
}
