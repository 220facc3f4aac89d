// Stand-in for SVGAPlayer (com.opensource.svgaplayer.proto), whose protocol buffer messages
// no registry here serves: the size of a frame, as plain public fields.
package com.opensource.svgaplayer.proto;

public final class Layout {
    public Float width;
    public Float height;
}
