/*
 * Base activity that takes its presenter holder from PresenterFactory for the concrete subclass
 * when the instance is built. It attaches itself as the view in onCreate and detaches in
 * onDestroy. Start and resume reach the presenter after the framework's call, pause and stop
 * before it, and each is skipped while the holder has no presenter. Presenter state goes into the
 * saved-instance bundle under one key and comes back on recreation.
 */
package com.lanvovo.core.mvp.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import mvp.PresenterFactory;
import mvp.PresenterHolder;

/**
 * 遵循Mvp 关联 BasePresenter 的Activity
 */
public class AbstractMvpActivity<V extends MvpView, P extends BasePresenter> extends AppCompatActivity {

    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";

    public final PresenterHolder mvpProxy = new PresenterHolder(PresenterFactory.fromAnnotation(getClass()));

    @androidx.annotation.NonNull
    public P getMvpPresenter() {
        return (P) mvpProxy.getPresenter();
    }

    /**
     * The locale this screen shows; null keeps the current one.
     */
    public Locale updateLocale() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so later resource lookups in this activity already use the
        // chosen locale.
        Locale locale = updateLocale();
        if (locale != null) {
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Handed to the holder before attachView runs; on a first launch it stays unset.
            mvpProxy.savedPresenterState = savedInstanceState.getBundle(KEY_SAVE_PRESENTER);
        }
        // The subclass must implement MvpView: the cast is checked only against that bound, so
        // without it this line throws ClassCastException.
        mvpProxy.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        mvpProxy.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onPausePresenter();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onResumePresenter();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_SAVE_PRESENTER, mvpProxy.savePresenterState());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onStartPresenter();
        }
    }

    @Override
    protected void onStop() {
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onStopPresenter();
        }
        super.onStop();
    }
}
