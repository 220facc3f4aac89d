// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the callback type the app's listeners
// implement under this name; the same callback as SVGACallback.
package com.opensource.svgaplayer;

public interface a extends SVGACallback {
}
