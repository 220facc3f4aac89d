/*
 * Declares the callbacks a presenter uses to hand Lorrador game results back to a screen. These
 * cover room creation and joining, matching, game and room lists, records and weekly rankings. It
 * extends MvpView and holds no state, so data only flows from the presenter into the implementing
 * view.
 */
package com.elronor.wego_component.lorrador

import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDGameRecord
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean

interface ILorraDorGameView : MvpView {
    /**
     * This and the next three members have no body, so every implementer must supply them; every
     * later callback defaults to doing nothing, letting a screen override only the results it
     * handles.
     */
    fun dismissDialog()
    fun finish()
    fun toast(text: String?)
    fun toast(resId: Int)

    /**
     * 房间创建成功,房主的监听者.
     */
    fun onLorradorGameCreateSuccess() {}

    /**
     * 房间加入成功,非房主的监听者.
     */
    fun onLorradorGameJoinSuccess() {}
    /**
     * Receives the room id as a non-null String, the same key the model sends as lookRoomId.
     */
    fun onLorradorGamePlaying(lookRoomId: String) {}
    fun onLorradorGameGetTopRelationshipResult(info: RelationshipInfo?) {}

    /**
     * 匹配放弃成功
     */
    fun onLorradorGameMatchEscapeSuccess() {}

    /**
     * 房主监听,房间开始匹配
     */
    fun onLorradorGameStartMatchingResult(sudLauncher: SUDLauncher) {}

    /**
     * 玩家余额不足
     */
    fun onLorradorGameUserBalanceInsufficient(isROOM: Boolean, message: String? = "") {}

    /**
     * 房间准备或取消准备回调
     */
    fun onLorradorGameReadyStatechanged(isRoomMaster: Boolean, isStart: Boolean) {}

    /**
     * 房间再来一局时,身上的金币类型不满足本局游戏所需
     */
    fun onLorradorGameRematchGameGoldMismatch(gameType: GameType, requireGolds: List<GameGold>?) {}
    fun onAccLogoutResult() {}
    /**
     * Unlike the nullable room and rank list callbacks, this list is declared non-null, so an
     * implementer need not null-check it.
     */
    fun onGetLORRADORGameListResult(response: List<SUDGameInfo>) {}

    /**
     * 作为游戏观众看游戏时游戏结算，回调游戏信息进行匹配
     * */
    fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {}

    /**
     * 请求刷新房间列表
     * */
    fun onRequireLorradorGameRoomListRefresh() {}
    /**
     * The record may arrive as null, so an implementer must handle a missing record.
     */
    fun onLorradorGameRecordGetResult(record: SUDGameRecord?) {}

    /**
     * 获取sudmgp房间列表
     * */
    fun onGetLorradorGameRoomListResult(list: List<SUDGamePlayInfo>?) {}
    fun onCheckLorradorGamePlayingResult(sudGamePlayInfo: SUDGamePlayInfo) {}

    /**
     * 重新显示加入房间弹窗
     * */
    fun onLorradorGameJoinDialogReshow(lookRoomId: String) {}

    /**
     * 当周rank排行list 获取结果回调
     * */
    fun onGetLorradorGameRankWeekListResult(bean: LorradorRankWeekListBean?) {}

    /**
     * 最近四周Top榜
     * */
    fun onGetLorradorGameRankLastFourWeekTopResult(list: List<LorradorRankWeekListBean>?) {}
}
