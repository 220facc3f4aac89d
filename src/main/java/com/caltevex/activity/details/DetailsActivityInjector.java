/*
 * Fills the mini details activity's dependencies when its context first becomes available. It
 * checks and sets the activity's injected flag, then casts the generated component and uses it to
 * create the layout state view and the face dialog; the game view model is made directly with new.
 */
package com.caltevex.activity.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.elronor.wego_component.face.dialog.DynamicFaceDialog;
import com.caltevex.kit.model.SudGameViewModel;

import app.di.ActivityComponentImpl;

public final class DetailsActivityInjector
    implements
        OnContextAvailableListener {
  /**
   * Kept so the callback can reach the activity's flag and fields when the context arrives.
   */
  public final Hilt_LorradorGameMiniDetailsActivity activity;

  public DetailsActivityInjector(Hilt_LorradorGameMiniDetailsActivity componentActivity) {
    this.activity = componentActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_LorradorGameMiniDetailsActivity activity = this.activity;
    // The flag is set before any other work, so a repeated callback for the same activity skips
    // all three assignments.
    if (!activity.injected) {
      activity.injected = true;
      // These casts need an ActivityComponentImpl component and a LorradorGameMiniDetailsActivity;
      // any other type throws ClassCastException.
      DetailsActivityComponent detailsActivityComponent = (DetailsActivityComponent) activity.generatedComponent();
      LorradorGameMiniDetailsActivity lorradorGameMiniDetailsActivity = (LorradorGameMiniDetailsActivity) activity;
      ActivityComponentImpl activityC = (ActivityComponentImpl) detailsActivityComponent;
      lorradorGameMiniDetailsActivity._layoutStateView = activityC.createLayoutStateView();
      lorradorGameMiniDetailsActivity.faceDialog = new DynamicFaceDialog(activityC.activity);
      lorradorGameMiniDetailsActivity.quickSudGameViewModel = new SudGameViewModel();
      return;
    }
  }
}
