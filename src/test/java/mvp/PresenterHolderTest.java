/*
 * Checks one round trip through PresenterHolder: PresenterFactory.fromAnnotation builds the
 * presenter named by CountView's @BindPresenter, attachView links it to the view, and detachView
 * unlinks it again. The count saved through savePresenterState is then handed to a second holder,
 * whose new presenter must read it back.
 */
package mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.lanvovo.core.mvp.base.BasePresenter;
import com.lanvovo.core.mvp.base.MvpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen's presenter: made from @BindPresenter, attached to the view, and restored from its saved state. */
@RunWith(RobolectricTestRunner.class)
public class PresenterHolderTest {

    public static class CountPresenter extends BasePresenter {
        int count;

        @Override
        public void onCreatePresenter(Bundle savedState) {
            // A null Bundle means a fresh start, so the count begins at 0; otherwise the value
            // stored under "count" by onSaveInstanceState is taken.
            count = savedState == null ? 0 : savedState.getInt("count");
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putInt("count", count);
        }
    }

    @BindPresenter(CountPresenter.class)
    static class CountView implements MvpView {
    }

    @Test
    public void presenterIsBoundAttachedAndRestored() {
        CountView view = new CountView();
        PresenterHolder holder = new PresenterHolder(PresenterFactory.fromAnnotation(CountView.class));
        holder.attachView(view);
        CountPresenter presenter = (CountPresenter) holder.getPresenter();
        assertSame(view, presenter.getMvpView());
        presenter.count = 3;
        Bundle saved = holder.savePresenterState();
        holder.detachView();
        assertNull(presenter.getMvpView());

        PresenterHolder restored = new PresenterHolder(PresenterFactory.fromAnnotation(CountView.class));
        // The first holder's Bundle is handed over before attaching, so the assertion below sees 3
        // only if the new presenter was created from it rather than from null.
        restored.savedPresenterState = saved;
        restored.attachView(new CountView());
        assertEquals(3, ((CountPresenter) restored.getPresenter()).count);
    }
}
