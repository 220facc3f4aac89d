package com.lanvovo.core.mvp.base;

/**
 * Define lifecycle events for Presenter.
 */
public enum PresenterEvent {
  /**
   * Constants follow lifecycle order, from creation to destruction.
   */
  CREATE,
  START,
  RESUME,
  PAUSE,
  STOP,
  DESTROY
}
