/*
 * Adds horizontal padding around price cells, based on a column width of one third of the screen
 * width. The number of prices is read on each layout pass from the dialog held weakly in
 * holderDelegate. The default offsets apply when there is no dialog, no item, no price list, zero
 * prices, or three or more prices. Text direction is fixed at construction.
 */
package com.elronor.wego_setting.func;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.dimens.Dimens;
import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_core.dressUp.DressUpSkuPriceInfo;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;

import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MallItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single property reference, used as the key for the weak delegate's getValue and setValue
     * calls; index 0 is its only entry.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(MallItemDecoration.class, "_delegate", "get_delegate()Lcom/elronor/wego_setting/func/DressUpMallSendOrPurchaseDialogItemDecorationDelegate;", 0))};
    public final int columnWidth;
    private final WeakReferenceDelegate holderDelegate;
    /**
     * Read once in the constructor, so a later layout-direction change needs a new decoration.
     */
    public final boolean isRtl;

    /**
     * columnWidth is the Dimens screen width divided by 3 in integers; for example, 1080 px gives
     * 360.
     */
    public MallItemDecoration(Context context) {

        // 是否是从右到左排布的语言
        this.isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // 初始化条目大小
        this.columnWidth = Dimens.INSTANCE.getScreenWidth() / 3;

        // 初始化
        this.holderDelegate = new WeakReferenceDelegate<>();
    }

    /** The dialog whose prices are spaced; kept weakly, as the dialog owns this decoration. */
    public final MallDialogHolder getHolderDelegate() {
        return (MallDialogHolder) holderDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Must be set before layout, or getItemOffsets sees null and applies default offsets. The
     * holder must be a DressUpSendOrPurchaseDialog, because getItemOffsets casts it to that type.
     */
    public final void setHolderDelegate(MallDialogHolder holder) {
        holderDelegate.setValue(this, delegatedProperties[0], holder);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // 获取付费价位的个数
        KProperty[] kPropertyArr = delegatedProperties;
        KProperty kProperty = kPropertyArr[0];
        MallDialogHolder mallDialogHolder = (MallDialogHolder) holderDelegate.getValue(this, kProperty);
        int priceSize = 0;
        if (mallDialogHolder != null) {
            List<DressUpSkuPriceInfo> priceList;
            DressUpInfo dressUpInfo = ((DressUpSendOrPurchaseDialog) mallDialogHolder).dressUpInfo;
            if (dressUpInfo != null && (priceList = dressUpInfo.getPriceList()) != null) {
                priceSize = priceList.size();
            }
        }


        if (priceSize == 0) { // 没有付费价位
            super.getItemOffsets(rect, view, recyclerView, state);

        } else { // 有付费价位
            int columnWidth = this.columnWidth;
            // 一个付费价位、两个付费价位 => 都是居中显示
            if (priceSize != 1) {
                if (priceSize != 2) {
                    super.getItemOffsets(rect, view, recyclerView, state);

                } else {
                    // Adapter position, not child index. A view without a position returns -1 and
                    // takes the second-item branch.
                    int itemPosition = recyclerView.getChildAdapterPosition(view);
                    boolean isRtl = this.isRtl;
                    // The first item gets half a column on its outer start side and the second on
                    // its end side. With 360 px columns, that puts 180 px left of item 0 and right
                    // of item 1 in LTR, mirrored in RTL.
                    if (itemPosition == 0) {
                        if (isRtl) {
                            rect.right = columnWidth / 2;
                        } else {
                            rect.left = columnWidth / 2;
                        }
                    } else {
                        if (isRtl) {
                            rect.left = columnWidth / 2;
                        } else {
                            rect.right = columnWidth / 2;
                        }
                    }
                }
            } else { // 如果只有一个付费价位
                // A single price gets a full column on each side, for example 360 px left and
                // right.
                rect.left = columnWidth;
                rect.right = columnWidth;
            }
        }
    }
}
