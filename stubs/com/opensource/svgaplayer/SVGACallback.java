// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry here serves: the
// callback of an SVGA animation view.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onCancel() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
