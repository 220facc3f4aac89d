// Stand-in for SVGAPlayer (com.opensource.svgaplayer.proto), whose protocol buffer messages
// no registry here serves: the affine transform of a frame, as plain public fields.
package com.opensource.svgaplayer.proto;

public final class Transform {
    public Float a;
    public Float b;
    public Float c;
    public Float d;
    public Float tx;
    public Float ty;
}
