package banner;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on a playing banner from reaching the room below it; a tap still reaches the
 * banner's own click listener.
 */
public class BannerTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        return true;
    }
}
