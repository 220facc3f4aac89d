/*
 * Owns one presenter for a view, creates it lazily and drives its lifecycle. getPresenter builds
 * the presenter and restores saved state, attachView binds the view once and resumes the
 * presenter, detachView unbinds and destroys it, and savePresenterState collects its state.
 * savedPresenterState must be set before the first getPresenter call for restored state to reach
 * the new presenter. With a null host no presenter is ever created.
 */
package mvp;

import android.os.Bundle;

import com.lanvovo.core.mvp.base.BasePresenter;
import com.lanvovo.core.mvp.base.MvpView;

public final class PresenterHolder {
    public BasePresenter presenter;
    public PresenterFactory host;
    /**
     * Bundle previously returned by savePresenterState. Its key_presenter entry is passed to
     * onCreatePresenter.
     */
    public Bundle savedPresenterState;
    public boolean presenterAttached;

    public PresenterHolder(PresenterFactory presenterHost) {
        this.host = presenterHost;
    }

    public final BasePresenter getPresenter() {
        BasePresenter basePresenter;
        Bundle bundle;
        PresenterFactory presenterHost = this.host;
        if (presenterHost != null && this.presenter == null) {
            PresenterFactory host = presenterHost;
            try {
                // Uses the class's no-argument constructor, and any failure becomes a
                // RuntimeException.
                basePresenter = (BasePresenter) ((Class) host.presenterClass).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("Presenter 创建失败，检查是否声明了@CreatePresenter(xxx.class)注解！！！----", e);
            }
            this.presenter = basePresenter;
            if (this.savedPresenterState == null) {
                bundle = null;
            } else {
                bundle = this.savedPresenterState.getBundle("key_presenter");
            }
            basePresenter.onCreatePresenter(bundle);
        }
        return this.presenter;
    }

    public final void attachView(MvpView mvpView) {
        getPresenter();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null && !this.presenterAttached) {
            basePresenter.attachMvpView(mvpView);
            this.presenterAttached = true;
            this.presenter.onResumePresenter();
        }
    }

    public final void detachView() {
        if (this.presenter != null) {
            if (this.presenter != null && this.presenterAttached) {
                this.presenter.detachMvpView();
                this.presenterAttached = false;
            }
            this.presenter.onDestroyPresenter();
            // Clearing the reference means a later getPresenter call creates a fresh instance.
            this.presenter = null;
        }
    }

    public final Bundle savePresenterState() {
        Bundle bundle = new Bundle();
        // Creates the presenter if none exists yet, so saving can instantiate one.
        getPresenter();
        if (this.presenter != null) {
            Bundle bundle2 = new Bundle();
            this.presenter.onSaveInstanceState(bundle2);
            bundle.putBundle("key_presenter", bundle2);
        }
        return bundle;
    }
}
