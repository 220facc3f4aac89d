package com.lanvovo.core.mvp.base;

import android.os.Bundle;

/**
 * Base of the presenters. PresenterHolder creates it from a screen's @BindPresenter and passes it
 * the screen's lifecycle; the view is held only while attached.
 */
public class BasePresenter {

    private MvpView mvpView;

    public MvpView getMvpView() {
        return mvpView;
    }

    public void attachMvpView(MvpView view) {
        this.mvpView = view;
    }

    public void detachMvpView() {
        this.mvpView = null;
    }

    public void onCreatePresenter(Bundle savedState) {
    }

    public void onStartPresenter() {
    }

    public void onResumePresenter() {
    }

    public void onPausePresenter() {
    }

    public void onStopPresenter() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyPresenter() {
    }
}
