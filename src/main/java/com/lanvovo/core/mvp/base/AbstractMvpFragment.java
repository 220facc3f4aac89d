/*
 * Plain-fragment variant of the presenter wiring. onCreate restores state and attaches the view,
 * onDestroy detaches it, and start, stop, pause and resume are relayed while a presenter exists.
 * Every lifecycle method here is final, including the empty onViewCreated pass-through.
 */
package com.lanvovo.core.mvp.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import mvp.PresenterFactory;
import mvp.PresenterHolder;

/**
 * 遵循Mvp 关联 BasePresenter 的Fragment
 */
public class AbstractMvpFragment<V extends MvpView, P extends BasePresenter> extends Fragment {

    public final PresenterHolder mvpProxy = new PresenterHolder(PresenterFactory.fromAnnotation(getClass()));

    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Bundle savePresenterState = savedInstanceState.getBundle(KEY_SAVE_PRESENTER);
            mvpProxy.savedPresenterState = savePresenterState;
        }
        // Attachment follows restoring the saved bundle, so the holder has that state when the
        // view attaches.
        mvpProxy.attachView((V) this);
    }

    @Override
    public final void onDestroy() {
        mvpProxy.detachView();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onPausePresenter();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onResumePresenter();
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the presenter bundle sits in the same outState that onCreate
        // later reads.
        outState.putBundle(KEY_SAVE_PRESENTER, mvpProxy.savePresenterState());
    }


    @Override
    public final void onStart() {
        super.onStart();
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onStartPresenter();
        }
    }

    @Override
    public final void onStop() {
        // The presenter stops before the fragment's own onStop, the reverse of onStart, which
        // notifies it after super.onStart.
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onStopPresenter();
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
