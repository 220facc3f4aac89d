/*
 * Maps each MallTransaction constant's ordinal to a fixed case number for switch statements: SEND
 * 1, PURCHASE 2, RENEW 3.
 */
package com.elronor.wego_setting.func;

import com.elronor.wego_setting.activity.func.MallTransaction;

/*
 * MallTransaction 的 序号
 * */
public abstract class MallTransactionOrdinals {
    public static final int[] $SwitchMap$com$wego$wego_setting$activity$func$MallTransaction;

    static {
        int[] is = new int[MallTransaction.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, leaving that slot at 0.
        try {
            is[MallTransaction.SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MallTransaction.PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MallTransaction.RENEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_setting$activity$func$MallTransaction = is;
    }
}
