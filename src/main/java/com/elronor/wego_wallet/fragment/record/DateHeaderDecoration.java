/*
 * Draws sticky date headers over a RecyclerView of BillDetail rows taken from the held fragment's
 * adapter. getGroupTitle turns each row's date into a yyyy-MM-dd string. The base class uses that
 * string to leave headerHeight pixels above the first row of each date. onDrawOver then paints a
 * background bar and a freshly inflated date view for each group start among the visible children.
 * The top group's header stays pinned at the top of the list until the first row of the next date
 * pushes it up.
 */
package com.elronor.wego_wallet.fragment.record;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.kit.TimeKit;
import com.elronor.wego_core.wallet.bean.BillDetail;
import com.calvenor.android.R;
import databinding.FragmentWalletBillListDetailsItemDateBinding;

public final class DateHeaderDecoration extends GroupHeaderDecoration {
    /**
     * The colour is read from backgroundColor once, in the constructor, after the base constructor
     * has set it to transparent; later changes to backgroundColor do not reach this paint.
     */
    public final Paint backgroundPaint;
    /**
     * May be null; then every title is null, so no space is reserved and no header is drawn.
     */
    public final FragmentHolder fragmentHolder;

    /**
     * Returns null only when there is no fragment holder. A missing row or a null formatting
     * result becomes the empty string, and a null date is formatted as 0 milliseconds.
     */
    @Override
    public final String getGroupTitle(int i) {
        String str;
        FragmentHolder fragmentHolder2 = this.fragmentHolder;
        if (fragmentHolder2 != null) {
            BillDetail billDetail = (BillDetail) fragmentHolder2.fragment.get_genericQuickAdapter().getItemOrNull(i);
            if (billDetail != null) {
                Long date = billDetail.getDate();
                str = TimeKit.getDateTimeString(date != null ? date.longValue() : 0, "yyyy-MM-dd");
            } else {
                str = null;
            }
            if (str == null) {
                str = "";
            }
        } else {
            str = null;
        }
        return str;
    }

    public DateHeaderDecoration(FragmentHolder fragmentHolder2) {
        this.fragmentHolder = fragmentHolder2;
        Paint paint = new Paint();
        this.backgroundPaint = paint;
        paint.setColor(this.backgroundColor);
    }

    /**
     * Walks the visible children in layout order, keeping the previous child's title in str. A
     * header is drawn only where a non-null title differs from it, so the first visible child
     * always gets one because str starts as null.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        View view;
        int top;
        super.onDrawOver(canvas, recyclerView, state);
        int itemCount = state.getItemCount();
        int childCount = recyclerView.getChildCount();
        int paddingLeft = recyclerView.getPaddingLeft();
        // The screen width, not the RecyclerView width, bounds both the bar and the header layout.
        int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        String str = null;
        int i = 0;
        while (i < childCount) {
            View childAt = recyclerView.getChildAt(i);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            String groupTitle = getGroupTitle(childAdapterPosition);
            if (groupTitle != null && !TextUtils.equals(groupTitle, str)) {
                int bottom = childAt.getBottom();
                // Taking the max keeps the header's bottom at least headerHeight from the top,
                // which pins it while its group's first row scrolls above the list.
                int max = Math.max(this.headerHeight, childAt.getTop());
                // The header is pushed up when the next item starts another group
                if (childAdapterPosition + 1 < itemCount && !groupTitle.equals(getGroupTitle(childAdapterPosition + 1)) && bottom < max) {
                    // Example: headerHeight 80 and a child with top -40 and bottom 30 give max 80.
                    // If the next row has another date, 30 < 80, so the header ends at 30 and its
                    // bar spans -50 to 30.
                    top = bottom;
                } else {
                    top = max;
                }
                canvas.drawRect((float) paddingLeft, (float) (top - this.headerHeight), (float) width, (float) top, this.backgroundPaint);
                FragmentHolder fragmentHolder2 = this.fragmentHolder;
                if (fragmentHolder2 != null) {
                    BaseBillListDetailsFragment baseBillListDetailsFragment = fragmentHolder2.fragment;
                    BillDetail billDetail = (BillDetail) baseBillListDetailsFragment.get_genericQuickAdapter().getItemOrNull(childAdapterPosition);
                    if (billDetail != null) {
                        // A new header view is inflated for every header on every draw pass. It
                        // has no parent, so it receives no layout params from one, and they are
                        // set explicitly below.
                        FragmentWalletBillListDetailsItemDateBinding binding = FragmentWalletBillListDetailsItemDateBinding.bind(baseBillListDetailsFragment.getLayoutInflater().inflate(R.layout.fragment_wallet_bill_list_details_item_date, null, false));
                        Long date = billDetail.getDate();
                        String dateTimeString = TimeKit.getDateTimeString(date != null ? date.longValue() : 0, "yyyy-MM-dd");
                        binding.dateText.setText(dateTimeString);
                        view = binding.rootView;
                    } else {
                        view = null;
                    }
                } else {
                    view = null;
                }
                if (view == null) {
                    // This child gets no header view, so the pass moves on to the next child.
                    i++;
                    str = groupTitle;
                    continue;
                }
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, this.headerHeight));
                view.setDrawingCacheEnabled(true);
                // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the measured width is the
                // view's own content width, which the end-aligned offset depends on.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                view.layout(0, 0, width, this.headerHeight);
                // The drawing cache turns the laid-out header view into the bitmap drawn onto the
                // canvas.
                view.buildDrawingCache();
                Log.i("TAG", "groupView.getWidth() after: " + view.getWidth());
                // Example: with a screen width of 1080, a measured width of 300 and paddingLeft
                // 16, an end-aligned header is drawn at x 796, and a start-aligned one at 16.
                canvas.drawBitmap(view.getDrawingCache(), (float) ((this.startAligned ? 0 : width - view.getMeasuredWidth()) + paddingLeft), (float) (top - this.headerHeight), (Paint) null);
            }
            i++;
            str = groupTitle;
        }
    }
}
