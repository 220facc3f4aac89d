/*
 * Base for the dominoes create activity that fills its layout state view from the generated
 * component. The constructor registers an ActivityContextInjector built with this activity and the
 * value 13. The injected flag makes inject run its work at most once.
 */
package com.caltevex.activity.dominoes;

import com.elronor.wego_user.activity.ranking.ActivityContextInjector;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;

import app.di.ActivityComponentImpl;
import app.lorrador.dialog.DominoesCreateComponent;

public abstract class Hilt_LorradorGameDominoesCreateActivity
    extends
        BaseLorradorGameCreateRaceActivity {
  public boolean injected;

  public Hilt_LorradorGameDominoesCreateActivity() {
    this.injected = false;
    addOnContextAvailableListener(new ActivityContextInjector(this, 13));
  }

  @Override
  public final void inject() {
    // Setting the flag first turns every later call into a no-op.
    if (!this.injected) {
      this.injected = true;
      // Needs this to be a LorradorGameDominoesCreateActivity and the component an
      // ActivityComponentImpl.
      DominoesCreateComponent dominoesCreateComponent = (DominoesCreateComponent) generatedComponent();
      ((LorradorGameDominoesCreateActivity) this)._layoutStateView = ((ActivityComponentImpl) dominoesCreateComponent).createLayoutStateView();
    }
  }
}
