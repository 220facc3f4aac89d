// Stand-in for SVGAPlayer (com.opensource.svgaplayer.proto), whose protocol buffer messages
// no registry here serves: one frame of a sprite, as plain public fields.
package com.opensource.svgaplayer.proto;

public final class FrameEntity {
    public Float alpha;
    public Layout layout;
    public Transform transform;
    public String clipPath;
    public java.util.List<ShapeEntity> shapes;
}
