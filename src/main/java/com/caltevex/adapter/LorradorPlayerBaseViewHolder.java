/*
 * Abstract holder for a row with a left and a right player slot. Subclasses implement the three
 * bind hooks, and isLeft chooses which half a hook updates. The static helpers read leader state
 * from the SUDGameDataManager singleton. Their results give the identity icon and decide whether
 * the kick-out control shows.
 */
package com.caltevex.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class LorradorPlayerBaseViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public LorradorPlayerBaseViewHolder(ConstraintLayout constraintLayout) {
        super(constraintLayout);
    }

    /**
     * The leader check comes first, so a leader gets the leader icon whether or not they are
     * ready; any other user gets ready or preparing from isReady().
     */
    public static int getIdentityIcon(LorradorUserInfo lorradorUserInfo) {
        SUDGameDataManager sUDGameDataManager = SUDGameDataManager.INSTANCE;
        if (sUDGameDataManager.isTeamLeader(lorradorUserInfo.getUid())) {
            return R.drawable.ic_lorrador_game_prepare_identity_leader;
        }
        return lorradorUserInfo.isReady() ? R.drawable.ic_lorrador_game_prepare_identity_ready : R.drawable.ic_lorrador_game_prepare_identity_preparing;
    }

    // Only a team leader may kick out another user who is not the leader.
    public static boolean canKickOut(Long uid) {
        // A null uid always returns false.
        if (uid != null) {
            SUDGameDataManager sUDGameDataManager = SUDGameDataManager.INSTANCE;
            // True only when uid is not a leader and the no-argument isTeamLeader() check passes.
            if (!sUDGameDataManager.isTeamLeader(uid.longValue()) && sUDGameDataManager.isTeamLeader()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the chosen half of the row with the invite placeholder.
     */
    public abstract void bindInviteButtons(boolean isLeft, boolean isEmpty, Function0<Unit> onInviteClick);

    public abstract void bindKickOutButtons(boolean isLeft, boolean showKickOut, Function0<Unit> onKickOutClick);

    /**
     * identityIconResId is usually a value from getIdentityIcon; isInvisible is part of the
     * contract, whatever an implementation does with it.
     */
    public abstract void bindUser(boolean isLeft, LorradorUserInfo userInfo, int identityIconResId, boolean isInvisible, Function0<Unit> onAvatarClick);
}
