/*
 * Lays out the seats of a game lobby as rows of two seats, so a 4-player game has two rows and a
 * 2-player game has one. Each bind reads the current game data from the SUDGameDataManager
 * singleton and finds each seat's user by its index field. An empty seat gets invite buttons and
 * an occupied seat gets its user, and each seat then gets kick-out buttons. Every action built
 * here gets the host from the weak delegate, so taps reach the lobby screen without the adapter
 * keeping it alive. When the RecyclerView uses a grid, a span lookup is installed when the adapter
 * is attached.
 */
package com.caltevex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.SUDGameData;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;
import com.calvenor.android.R;

import kotlin.reflect.KProperty;

import lorrador.binding.LorradorPrepare2PlayersListItemBinding;
import lorrador.binding.LorradorPrepare4PlayersListItemBinding;

public final class LorradorGamePrepareAdapter extends RecyclerView.Adapter {
    /**
     * Kotlin property metadata that WeakReferenceDelegate needs as the key for every getValue and
     * setValue call on the host.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;

    static {
        // Property reference used to read the weakly held delegate.
        DELEGATED_PROPERTIES = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(LorradorGamePrepareAdapter.class, "_delegate",
                "get_delegate()Lcom/caltevex/adapter/LorradorGameAdapterDelegate;", 0))};
    }

    /**
     * Holds the GamePrepareHost; seat actions are built with whatever it returns at bind time,
     * which can be null.
     */
    public final WeakReferenceDelegate delegate;
    /**
     * Fixed at construction; it decides both the row count and the layout used by every row.
     */
    public final int playerCount;
    /**
     * Only passed to the four-player seat holder; the two-player layout ignores it.
     */
    public final boolean showReadyState;

    public LorradorGamePrepareAdapter(int playerCount, boolean showReadyState) {
        this.playerCount = playerCount;
        this.showReadyState = showReadyState;
        this.delegate = new WeakReferenceDelegate();
    }

    /** The screen that hosts the seats, held weakly; null once it is gone. */
    public final GamePrepareHost get_delegate() {
        return (GamePrepareHost) delegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /**
     * A host set after binding only reaches rows bound later, because the actions already built
     * keep the host they were given.
     */
    public final void set_delegate(GamePrepareHost host) {
        delegate.setValue(this, DELEGATED_PROPERTIES[0], host);
    }

    @Override
    public final int getItemCount() {
        // Two seats per row with integer division, so 4 players give 2 rows and 2 players give 1.
        return this.playerCount / 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // All rows share one view type: 1 (two-player layout) when playerCount is 2 or less, 2
        // (four-player layout) otherwise.
        return this.playerCount <= 2 ? 1 : 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager has to be set before the adapter, because this runs when the adapter
        // is attached; a later or non-grid manager gets no span lookup.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) layoutManager;
        } else {
            gridLayoutManager = null;
        }

        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanSizeLookup(new PrepareSeatSpanSizeLookup(gridLayoutManager));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LorradorPlayerBaseViewHolder baseViewHolder = (LorradorPlayerBaseViewHolder) holder;
        // Game data is read fresh on each bind; if the data or its play info is null, every seat
        // in the row shows as empty.
        SUDGameData sudGameData = SUDGameDataManager.INSTANCE.getSUDGameData();
        Iterable userList;
        SUDGamePlayInfo sudGamePlayInfo;
        if (sudGameData != null && (sudGamePlayInfo = sudGameData.getSudGamePlayInfo()) != null) {
            userList = sudGamePlayInfo.getUsers();
        } else {
            userList = null;
        }

        // Position 0 shows the seats with index 1 and 2, any other position the seats with index 3 and 4.
        if (position == 0) {
            GamePrepareHost host = (GamePrepareHost) delegate.getValue(this, DELEGATED_PROPERTIES[0]);
            LorradorUserInfo firstUser = null;
            if (userList != null) {
                // A null entry or a null index is skipped, and the first user with index 1 wins if
                // several share it.
                for (Object item : userList) {
                    LorradorUserInfo userInfo = (LorradorUserInfo) item;
                    Integer index;
                    if (userInfo != null && (index = userInfo.getIndex()) != null && index.intValue() == 1) {
                        firstUser = userInfo;
                        break;
                    }
                }
            }

            LorradorUserInfo secondUser = null;
            if (userList != null) {
                for (Object item : userList) {
                    LorradorUserInfo userInfo = (LorradorUserInfo) item;
                    Integer index;
                    if (userInfo != null && (index = userInfo.getIndex()) != null && index.intValue() == 2) {
                        secondUser = userInfo;
                        break;
                    }
                }
            }

            // An empty seat gets an invite button whose action holds only the host; an occupied
            // seat is bound with its user, identity icon and an action that holds both host and
            // user.
            if (firstUser == null) {
                baseViewHolder.bindInviteButtons(true, true, new DoublePeopleShareLeftAction(host));
            } else {
                baseViewHolder.bindUser(true, firstUser, LorradorPlayerBaseViewHolder.getIdentityIcon(firstUser), true,
                        new DoublePeopleInviteLeftAction(host, firstUser));
            }

            // Kick-out buttons are bound for empty seats as well, with a null uid passed to
            // canKickOut; the info action gets the user, which may be null.
            baseViewHolder.bindKickOutButtons(true,
                    LorradorPlayerBaseViewHolder.canKickOut(firstUser != null ? Long.valueOf(firstUser.getUid()) : null),
                    new DoublePeopleLeftInfoAction(firstUser, host));
            if (secondUser == null) {
                baseViewHolder.bindInviteButtons(false, true, new DoublePeopleShareRightAction(host));
            } else {
                baseViewHolder.bindUser(false, secondUser, LorradorPlayerBaseViewHolder.getIdentityIcon(secondUser), true,
                        new DoublePeopleInviteRightAction(host, secondUser));
            }

            baseViewHolder.bindKickOutButtons(false,
                    LorradorPlayerBaseViewHolder.canKickOut(secondUser != null ? Long.valueOf(secondUser.getUid()) : null),
                    new DoublePeopleRightInfoAction(secondUser, host));
        } else {
            // This cast needs the four-player holder, which every row gets when playerCount is
            // above 2; with 2 players there is only row 0, so this branch is never reached.
            LorradorGameSeatViewHolder gameSeatViewHolder = (LorradorGameSeatViewHolder) holder;
            GamePrepareHost host = (GamePrepareHost) delegate.getValue(this, DELEGATED_PROPERTIES[0]);
            LorradorUserInfo thirdUser = null;
            if (userList != null) {
                for (Object item : userList) {
                    LorradorUserInfo userInfo = (LorradorUserInfo) item;
                    Integer index;
                    if (userInfo != null && (index = userInfo.getIndex()) != null && index.intValue() == 3) {
                        thirdUser = userInfo;
                        break;
                    }
                }
            }

            LorradorUserInfo fourthUser = null;
            if (userList != null) {
                for (Object item : userList) {
                    LorradorUserInfo userInfo = (LorradorUserInfo) item;
                    Integer index;
                    if (userInfo != null && (index = userInfo.getIndex()) != null && index.intValue() == 4) {
                        fourthUser = userInfo;
                        break;
                    }
                }
            }

            if (thirdUser == null) {
                gameSeatViewHolder.bindInviteButtons(true, false, new FourPlayersShareDialogAction(host));
            } else {
                gameSeatViewHolder.bindUser(true, thirdUser, LorradorPlayerBaseViewHolder.getIdentityIcon(thirdUser), false,
                        new FourPlayersInviteLeftAction(host, thirdUser));
            }

            gameSeatViewHolder.bindKickOutButtons(true,
                    LorradorPlayerBaseViewHolder.canKickOut(thirdUser != null ? Long.valueOf(thirdUser.getUid()) : null),
                    new FourPlayersLeftInfoAction(thirdUser, host));
            if (fourthUser == null) {
                gameSeatViewHolder.bindInviteButtons(false, false, new FourPlayersShareDialogTapAction(host));
            } else {
                gameSeatViewHolder.bindUser(false, fourthUser, LorradorPlayerBaseViewHolder.getIdentityIcon(fourthUser), false,
                        new FourPlayersInviteRightAction(host, fourthUser));
            }

            gameSeatViewHolder.bindKickOutButtons(false,
                    LorradorPlayerBaseViewHolder.canKickOut(fourthUser != null ? Long.valueOf(fourthUser.getUid()) : null),
                    new FourPlayersRightInfoAction(fourthUser, host));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LorradorPlayerBaseViewHolder viewHolder;
        // View type 1 builds the two-player holder; any other type builds the four-player seat
        // holder with the ready-state flag.
        if (viewType == 1) {
            LorradorPrepare2PlayersListItemBinding twoPlayersBinding = LorradorPrepare2PlayersListItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_lorrador_game_prepare_2_players_list_item, parent, false));
            viewHolder = new LorradorPlayerViewHolder(twoPlayersBinding);
        } else {
            LorradorPrepare4PlayersListItemBinding fourPlayersBinding = LorradorPrepare4PlayersListItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_lorrador_game_prepare_4_players_list_item, parent, false));
            boolean showReadyState = this.showReadyState;
            viewHolder = new LorradorGameSeatViewHolder(fourPlayersBinding, showReadyState);
        }

        return viewHolder;
    }
}
