/*
 * Lazy-visibility fragment base that owns a presenter through a PresenterHolder and relays
 * fragment lifecycle to it. onCreate puts any saved presenter bundle into the holder and then
 * attaches this fragment as the view, and onDestroy detaches it. Start, resume, pause and stop
 * reach the presenter only once it exists, and onSaveInstanceState writes its state back.
 */
package com.lanvovo.core.mvp.base;

import android.os.Bundle;
import android.view.View;


import cc.taylorzhang.fragmentvisibility.VisibilityFragment;

import mvp.PresenterFactory;
import mvp.PresenterHolder;

/**
 * 遵循Mvp 关联 BasePresenter 的懒加载Fragment
 */
public class AbstractLazyMvpFragment<V extends MvpView, P extends BasePresenter>
        extends VisibilityFragment {

    /**
     * Bundle key written by onSaveInstanceState and read in onCreate; both sides must use the same
     * key or the saved presenter state is not found on recreation.
     */
    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";
    protected final String TAG = getClass().getSimpleName();

    private static final String TAG_LOG = "Super-mvp";

    /**
     * The factory comes from the runtime subclass through getClass(), not from this base class.
     */
    private final PresenterHolder mMvpProxy = new PresenterHolder(PresenterFactory.fromAnnotation(getClass()));
    private final String mFragmentName = getClass().getName();

    /**
     * 获取关联Presenter对象
     * @return Presenter
     */
    @androidx.annotation.NonNull
    public P getMvpPresenter() {
        // Unchecked cast of the holder's untyped presenter to P; a mismatched presenter type fails
        // only where the caller uses the result as P.
        return (P) mMvpProxy.getPresenter();
    }

    public PresenterFactory getPresenterFactory() {
        return mMvpProxy.host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Bundle savePresenterState = savedInstanceState.getBundle(KEY_SAVE_PRESENTER);
            // Stored before attachView so the holder already has the restored state when the view
            // is attached.
            mMvpProxy.savedPresenterState = savePresenterState;
        }
        mMvpProxy.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        mMvpProxy.detachView();
        super.onDestroy();
    }

    /**
     * 当前Fragment被设置为可见状态，初始的时候第一个展示的被进来，同时调用onVisible
     * 切换的可见的的时候也会调用
     */
    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void onVisibleFirst() {
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisibleExceptFirst() {
        super.onVisibleExceptFirst();
    }

    @Override
    public void onPause() {
        // The presenter hears pause before super.onPause, while onResume notifies it after
        // super.onResume; the null check skips a presenter not yet created.
        if (mMvpProxy.presenter != null) {
            mMvpProxy.presenter.onPausePresenter();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMvpProxy.presenter != null) {
            mMvpProxy.presenter.onResumePresenter();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.savePresenterState());
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mMvpProxy.presenter != null) {
            mMvpProxy.presenter.onStartPresenter();
        }
    }

    @Override
    public void onStop() {
        if (mMvpProxy.presenter != null) {
            mMvpProxy.presenter.onStopPresenter();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置Presenter的生产工厂
     * 注意:必须在Presenter创建之前调用,否则抛出异常
     *
     * @param factory Presenter的生产工厂
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setPresenterFactory(PresenterFactory factory) {
        // Once the holder has a presenter, the factory can no longer be replaced, and this call
        // throws.
        if (mMvpProxy.presenter != null) {
            throw new IllegalArgumentException("这个方法只能在getMvpPresenter()之前调用，" +
                    "如果Presenter已经创建了则不能再更改！！！");
        }
        mMvpProxy.host = factory;
    }

}
