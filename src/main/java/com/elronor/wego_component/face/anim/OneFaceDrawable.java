package com.elronor.wego_component.face.anim;

import java.util.Collections;

/**
 * One face frame: the image file at path, fitted into a width by height box and centred. A file
 * that can't be decoded draws nothing.
 */
public class OneFaceDrawable extends OverlayFaceDrawable {

  public OneFaceDrawable(String path, int width, int height) {
    super(Collections.singletonList(path), width, height);
  }
}
