// Stand-in for SVGAPlayer (com.opensource.svgaplayer.proto), whose protocol buffer messages
// no registry here serves: a sprite (one image layer) and its frames, as plain public fields.
package com.opensource.svgaplayer.proto;

public final class SpriteEntity {
    public String imageKey;
    public String matteKey;
    public java.util.List<FrameEntity> frames;
}
