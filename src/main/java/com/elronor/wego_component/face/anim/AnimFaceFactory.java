/*
 * Builds an AnimationDrawable that plays a face effect in three parts. First come the face's
 * animation frames, repeated repeatCount times, each frame getting an equal share of the animation
 * duration. Then comes one result frame that shows the images chosen by result indexes. Last comes
 * a short transparent frame. One entry point looks up the FaceInfo by id through the face core,
 * and the other is given it directly. The display type chooses a single image, a tiled
 * FlowFaceDrawable or an OverlayFaceDrawable.
 */
package com.elronor.wego_component.face.anim;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.lanvovo.core.event.CoreManager;
import com.elronor.wego_core.face.bean.FaceInfo;
import com.elronor.wego_core.face.bean.FaceReceiveInfo;
import com.elronor.wego_core.face.core.IFaceCore;
import com.elronor.wego_core.lorrador.bean.LorradorFaceReportInfo;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

public class AnimFaceFactory {

  private AnimFaceFactory() {}
  /**
   * Returns null when no FaceInfo matches the id, or when several results have an unknown display
   * type; with no result indexes it returns only the animation frames.
   */
  public static AnimationDrawable get(LorradorFaceReportInfo faceInfo, int width, int height) {
    FaceInfo f = CoreManager.getCore(IFaceCore.class).findFaceInfoById(faceInfo.getFaceId());
    if (f == null) {
      return null;
    }
    AnimationDrawable drawable = new AnimationDrawable();
    int animStart = f.getAnimationIndexStart();
    int animEnd = f.getAnimationIndexEnd();
    // The duration is split by the index span, but the loop below adds frames inclusively. For
    // example, duration 1000, start 0 and end 9 give 111 ms for each of 10 frames, about 1110 ms
    // per pass.
    int actionDuration = (int)((f.getAnimationDuration() + 0f)/(animEnd - animStart));
    // Counts down from repeatCount, so a count of zero or less adds no animation frames.
    for (int i = f.getRepeatCount(); i > 0; i--) {
      for (int frameIndex = animStart; frameIndex <= animEnd; frameIndex++) {
        drawable.addFrame(new OneFaceDrawable(f.getFacePath(frameIndex), width, height), actionDuration);
      }
    }
    // With no result configured, the sequence ends on a blank 10 ms frame instead of a result.
    if (f.getResultCount() <= 0) {
      // 动画结束
      drawable.addFrame(new ColorDrawable(0), 10);
      return drawable;
    }
    int duration = f.getResultDuration();
    List<Integer> resultIndexes = faceInfo.getIndexes();
    // Without indexes there is no result frame and no trailing blank frame.
    if (CollectionUtils.isEmpty(resultIndexes)) {
      return drawable;
    }
    List<String> result = new ArrayList<>(resultIndexes.size());
    for (int i = 0; i < resultIndexes.size(); i++) {
      result.add(f.getFacePath(resultIndexes.get(i)));
    }
    boolean single = result.size() == 1;
    int displayType = f.getDisplayType();
    // A single result is always drawn alone, whatever the display type; type 0 also draws only the
    // first result.
    if (displayType != 0 && !single) {
      if (displayType == 1) {
        // 拼接
        Drawable ddd = new FlowFaceDrawable(result, width, height);
        ddd.setBounds(0, 0, width, height);
        drawable.addFrame(ddd, duration);
      } else {
        // Any type other than 0, 1 or 2 drops the frames built so far.
        if (displayType != 2) {
          return null;
        }
        // 叠加
        Drawable aaa = new OverlayFaceDrawable(result, width, height);
        aaa.setBounds(0, 0, width, height);
        drawable.addFrame(aaa, duration);
      }
    } else {
      // 单个显示
      drawable.addFrame(new OneFaceDrawable(result.get(0), width, height), duration);
    }
    new ColorDrawable(0).setBounds(0, 0, width, height);
    // The trailing transparent frame clears the face once the result has been shown.
    drawable.addFrame(new ColorDrawable(0), 10);
    return drawable;
  }


  /**
   * Same sequence as the lookup variant, but f is dereferenced without a null check, and result
   * indexes come from the receive info.
   */
  public static AnimationDrawable get(FaceReceiveInfo faceReceiveInfo, FaceInfo f, int width, int height) {
    AnimationDrawable drawable = new AnimationDrawable();
    int animStart = f.getAnimationIndexStart();
    int animEnd = f.getAnimationIndexEnd();
    int actionDuration = (int)((f.getAnimationDuration() + 0f)/(animEnd - animStart));
    for (int i = f.getRepeatCount(); i > 0; i--) {
      for (int frameIndex = animStart; frameIndex <= animEnd; frameIndex++) {
        drawable.addFrame(new OneFaceDrawable(f.getFacePath(frameIndex), width, height), actionDuration);
      }
    }
    if (f.getResultCount() <= 0) {
      // 动画结束
      drawable.addFrame(new ColorDrawable(0), 10);
      return drawable;
    }
    int duration = f.getResultDuration();
    List<Integer> resultIndexes = faceReceiveInfo.getResultIndexes();
    if (CollectionUtils.isEmpty(resultIndexes)) {
      return drawable;
    }
    List<String> result = new ArrayList<>();
    for (int i = 0; i < resultIndexes.size(); i++) {
      result.add(f.getFacePath(resultIndexes.get(i)));
    }
    boolean single = result.size() == 1;
    int displayType = f.getDisplayType();
    if (displayType != 0 && !single) {
      if (displayType == 1) {
        // 拼接
        Drawable ddd = new FlowFaceDrawable(result, width, height);
        ddd.setBounds(0, 0, width, height);
        drawable.addFrame(ddd, duration);
      } else {
        if (displayType != 2) {
          return null;
        }
        // 叠加
        Drawable aaa = new OverlayFaceDrawable(result, width, height);
        aaa.setBounds(0, 0, width, height);
        drawable.addFrame(aaa, duration);
      }
    } else {
      // 单个显示
      drawable.addFrame(new OneFaceDrawable(result.get(0), width, height), duration);
    }
    new ColorDrawable(0).setBounds(0, 0, width, height);
    drawable.addFrame(new ColorDrawable(0), 10);
    return drawable;
  }

}
