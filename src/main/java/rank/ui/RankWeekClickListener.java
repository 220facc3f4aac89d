/*
 * Dispatches a click on the activity by the type fixed at construction. Both branches first check
 * that the activity reference is not null.
 */
package rank.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.dialog.DialogBindListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.R;
import com.caltevex.activity.rank.LorradorRankWeekListActivity;

/**
 * Click handler of the weekly rank screen: 0 closes the screen, any other type shows the points rules dialog.
 */
public final class RankWeekClickListener implements View.OnClickListener {

    public final int type;
    public final LorradorRankWeekListActivity activity;

    public RankWeekClickListener(LorradorRankWeekListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                }
                break;
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The dialog binds the points-rules layout through a DialogBindListener and
                    // uses the black80 mask colour read from the activity's resources. It is
                    // centred, can be dismissed by the user, and is shown on this activity.
                    CustomDialog.build(new DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_points_rules, 13)).setMaskColor(ContextCompat.getColor(activity, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(activity);
                }
                break;
        }
    }
}
