/*
 * Holds match ASR state. At construction it decides whether ASR matching already ran today by
 * comparing today's date with a date stored in preferences.
 */
package match.asr;

import android.text.TextUtils;

import com.obdarel.sdk.pri_mini.a0_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import tracking.InfoTracker;

public final class MatchAsrState extends AsrStateBase {

    public int state;

    public Boolean todayAsrDone;

    public String todayDate;

    public final InfoTracker matchAsrInfo = new InfoTracker("matchASRInfo");

    public MatchAsrState() {
        this.todayAsrDone = Boolean.FALSE;
        Date date = new Date(System.currentTimeMillis());
        // Uses the default time zone and yyyy-MM-dd, so a stored value written earlier on the same
        // local day in the same format compares equal.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.todayDate = simpleDateFormat.format(date);
        // the stored date equals today once ASR matching has already run today
        String str = a0_2.o().a.getString("key_sud_mgp_match_asr_last_date", "");
        // An empty or absent stored date, or any other day, leaves todayAsrDone false.
        if (!TextUtils.isEmpty(str) && this.todayDate.equals(str)) {
            this.todayAsrDone = Boolean.TRUE;
        }
    }
}
