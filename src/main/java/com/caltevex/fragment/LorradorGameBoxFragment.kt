/*
 * Builds the game-home screen. onBindView inflates the binding. onVisibleFirst then wires the
 * click handlers, collects the shared pair flow while the view is started, subscribes to wallet
 * events, sets up the game grid and asks the presenter for the game list and last week's rank. The
 * presenter replies through the ILorraDorGameView callbacks, which fill the grid, feed the "more
 * games" tile and show or hide the rank group. Coin text is refreshed both by WalletEvent and by
 * every onVisible. _binding must be set by onBindView before any other method reads it.
 */
package com.caltevex.fragment

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.MultiActionClickListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.channel.receiveEvent
import com.elronor.wego_component.ext.numToStringNoPoint
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.env.Env
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_frame.activity.NavigationClickListener
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import com.elronor.wego_main.activity.ActionCollector
import com.caltevex.adapter.HomeRankAdapter
import com.caltevex.adapter.SUDGameListAdapter
import com.calvenor.android.R

import lorrador.binding.GameHomeBinding

import coil.load

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

@AndroidEntryPoint
@mvp.BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/fragment/home")
class LorradorGameBoxFragment : Hilt_LorradorGameBoxFragment<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView, OnItemClickListener {

    /**
     * Accessing this before onBindView runs throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: GameHomeBinding

    /**
     * Kept so each call can cancel the previous wiggle loop before deciding whether to start a new
     * one; without it, loops would stack up.
     */
    private var signAnimationJob: Job? = null

    private val gameListAdapter = SUDGameListAdapter()

    /**
     * Runs once per fragment instance, so the listener stays attached to the same adapter across
     * view recreation.
     */
    init {
        gameListAdapter.setOnItemClickListener(this)
    }

    // Shows the signed/unsigned icon; while not signed, the icon wiggles every 2 seconds.
    fun setSignInAnimation(signed: Boolean) {
        // Clearing and cancelling first means a call with signed = true also stops any wiggle
        // still running.
        _binding.signImage.clearAnimation()
        signAnimationJob?.cancel()

        _binding.signImage.load(if (signed) R.drawable.ic_lorrador_game_sign_ed else R.drawable.ic_lorrador_game_sign)
        if (!signed) {
            // Scoped to the view lifecycle, so the loop ends when the view is destroyed.
            signAnimationJob = viewLifecycleOwner.lifecycleScope.launch {
                val image = _binding.signImage
                // Pivot at bottom-centre, so the icon swings from its base.
                image.pivotX = image.width / 2f
                image.pivotY = image.height.toFloat()
                // With the 1000 ms duration below, the icon reaches -10° at 250 ms and +10° at 750
                // ms, then returns to 0° at 1000 ms.
                val holder = PropertyValuesHolder.ofKeyframe(
                    View.ROTATION,
                    Keyframe.ofFloat(0F, 0F),
                    Keyframe.ofFloat(0.25F, -10F),
                    Keyframe.ofFloat(0.75F, 10F),
                    Keyframe.ofFloat(1F, 0F),
                )
                val animator = ObjectAnimator.ofPropertyValuesHolder(_binding.signImage, holder).apply {
                    duration = 1000
                }
                while (isActive) {
                    // Waits before starting, so the first wiggle comes after 2 s. start() does not
                    // block, so starts are about 2 s apart, and each 1 s run ends before the next
                    // begins.
                    delay(2000)
                    animator.start()
                }
            }
        }
    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the caller attaches the returned root.
        _binding = GameHomeBinding.bind(inflater.inflate(R.layout.fragment_lorrador_game_home, container, false))
        return _binding.root
    }

    override fun initiate() {}

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts the inner collection each time the view reaches STARTED and cancels it when
            // the view drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    Env.instance.pairFlow.collect(ActionCollector(this@LorradorGameBoxFragment, 4))
                }
            }
        }

        receiveEvent<WalletEvent> { walletEvent ->
            walletEvent.walletInfo?.let {
                _binding.goldText.text = it.goldNum.numToStringNoPoint()
                _binding.silverText.text = it.silverCoin.numToStringNoPoint()
            }
        }

        _binding.goldText.setOnClickListener(NavigationClickListener(25))

        _binding.silverText.setOnClickListener(NavigationClickListener(26))

        _binding.settingsImage.setOnClickListener(MenuClickListener(this, 0))

        _binding.mallImage.setOnClickListener(ForgetRouteClickListener(20))

        // Tapping the sign icon notifies the pair-flow observers of this screen.
        _binding.signImage?.setOnClickListener {
            lifecycleScope.launch {
                // Any collector of pairFlow receives this tag with an empty JSON object.
                Env.instance.pairFlow.emit(Pair("LorradorGameFragment", JSONObject("{}")))
            }
        }

        _binding.createRoomImage.setOnClickListener(MenuClickListener(this, 1))
        _binding.roomListImage.setOnClickListener(MenuClickListener(this, 2))

        _binding.gameList.let { recyclerView ->
            (recyclerView.itemAnimator as? DefaultItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            // Three columns, so the six games from the list callback fill two rows.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = gameListAdapter
            recyclerView.setHasFixedSize(true)
        }

        // Shown before the two presenter requests below.
        showWaitDialog()
        mvpPresenter.getLorradorGameList()
        mvpPresenter.lorradorGameRankLastWeekTop()
    }

    override fun onVisible() {
        // A null wallet passes null into numToStringNoPoint for both texts.
        mvpPresenter.requireWallInfo().let {
            _binding.goldText.text = it?.goldNum.numToStringNoPoint()
            _binding.silverText.text = it?.silverCoin.numToStringNoPoint()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (gameListAdapter.getItemOrNull(position) as SUDGameInfo?)?.let { game ->
            if (game.route.isNotEmpty()) {
                // Only games with a non-empty route navigate, and the game goes along as the
                // "SUDGameInfo" parcelable.
                checkRoomAndNavigate(ARouter.getInstance().build(game.route).withParcelable("SUDGameInfo", game))
            }
        }
    }

    fun checkRoomAndNavigate(postcard: Postcard) {
        // While a room is current, navigation is blocked and only a tip is shown.
        if (AvRoomDataManager.get().currentRoomInfo != null) {
            toast(com.elronor.wego_core.R.string.lorrador_game_join_or_create_intercepter_tips)
            return
        }
        postcard.navigation()
    }

    override fun onAccLogoutResult() {
        // Both flags together make the login screen the only activity in a fresh task.
        ARouter.getInstance().build("/login/activity/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    override fun onGetLORRADORGameListResult(response: List<SUDGameInfo>) {
        // With 9 games, indices 0–5 fill the grid, indices 6–8 go to the "more" list and index 6
        // supplies the icon. With 6 or fewer games, the list is empty and the icon loads null.
        gameListAdapter.setList(response.take(6))
        _binding.moreGameIconImage.load(response.filterIndexed { index, _ -> index > 5 }.firstOrNull()?.miniIcon)
        val moreGamesList = response.filterIndexed { index, _ -> index > 5 }
        _binding.moreGameBackgroundImage.setOnClickListener(MultiActionClickListener(this@LorradorGameBoxFragment, moreGamesList, 16))
    }

    override fun onGetLorradorGameRankWeekListResult(bean: LorradorRankWeekListBean?) {
        val weekGroup = _binding.rankLastWeekGroup
        // The group is shown only for a non-null bean with non-empty userInfos, listing the first
        // three of sortedUserInfos. Otherwise it is hidden.
        bean?.takeIf { !it.userInfos.isNullOrEmpty() }?.let {
            _binding.rankLastWeekList.adapter = HomeRankAdapter(it.sortedUserInfos.take(3), RankWeekItemClickListener())
            _binding.rankBackgroundImage.setOnClickListener(NavigationClickListener(24))
            weekGroup.setVisible()
        } ?: weekGroup.setGone()
    }

    companion object {
        /** The index ForgetRouteClickListener reads with this tab's mall entry (always 0). */
        const val defaultIndex = 0
    }
}
