/*
 * Dialog-fragment variant of the same presenter wiring: the view attaches in onCreate and detaches
 * in onDestroy, and presenter state is saved and restored under a single bundle key. The lifecycle
 * methods are final, so subclasses cannot override them.
 */
package com.lanvovo.core.mvp.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialogFragment;

import mvp.PresenterFactory;
import mvp.PresenterHolder;

public class AbstractMvpDialogFragment<V extends MvpView, P extends BasePresenter>
        extends AppCompatDialogFragment{

    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";

    private static final String TAG_LOG = "Super-mvp";

    public final PresenterHolder mvpProxy = new PresenterHolder(PresenterFactory.fromAnnotation(getClass()));
    /**
     * Fragment名称
     */
    public final String fragmentName = getClass().getName();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Bundle savePresenterState = savedInstanceState.getBundle(KEY_SAVE_PRESENTER);
            mvpProxy.savedPresenterState = savePresenterState;
        }

        // Runs after any saved state has been stored in the holder, so a recreated dialog's
        // presenter can see it.
        mvpProxy.attachView((V) this);
    }

    /**
     * 销毁界面
     */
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
        outState.putBundle(KEY_SAVE_PRESENTER, mvpProxy.savePresenterState());
    }


    @Override
    public final void onStart() {
        // An exception from super.onStart is caught and printed here, so the presenter still
        // receives onStartPresenter even when the dialog's own start fails.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onStartPresenter();
        }
    }

    @Override
    public final void onStop() {
        if (mvpProxy.presenter != null) {
            mvpProxy.presenter.onStopPresenter();
        }
        super.onStop();
        // Logs every stop at error level with the concrete class name.
        Log.e(TAG_LOG, fragmentName + " V onStop...");
    }

}
