/*
 * Shows the end-of-room screen for the room described by the injected _preloadModel. initiate
 * fills the avatar and nick from three sources: a UserUpdateEvent subscription filtered to the
 * room's uid, a direct async user query, and the presenter's end-live info. The end-live info
 * arrives through onGetEndLiveInfoSuccess and also sets the watch count. Whichever source answers
 * last sets the shown avatar and nick. onBindView must run before initiate, because every path
 * writes through _binding.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.frame.activity.end.IRoomFrameFinishMvpView
import com.elronor.wego_component.frame.activity.end.RoomFrameFinishPresenter
import com.elronor.wego_core.frame.bean.EndLiveInfo
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import app.binding2.RoomFrameFinishBinding
import mvp.BindPresenter

@Route(path = "/frame/activity/room/finish")
@BindPresenter(RoomFrameFinishPresenter::class)
class RoomFrameFinishActivity : Hilt_RoomFrameFinishActivity<IRoomFrameFinishMvpView, RoomFrameFinishPresenter>(), IRoomFrameFinishMvpView{

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * Set by the generated injector from the "preloadModel" extra; reading it before injection, or
     * when the extra was missing, throws.
     */
    @Autowired(name = "preloadModel")
    lateinit var _preloadModel: RoomInfoPreloadModel

    private lateinit var _binding: RoomFrameFinishBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = RoomFrameFinishBinding.inflate(layoutInflater)
        val binding = _binding
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {
        // Only "USER_INFO_REQUEST" updates whose uid equals the room's uid change the header; all
        // other events are ignored.
        receiveEvent<UserUpdateEvent> {


            if (it.type == "USER_INFO_REQUEST") {
                it.userInfo?.apply {

                    if (uid == _preloadModel.roomUid) {

                        val binding = _binding

                        binding.roomFrameFinishAvatarImageView.load(avatar)

                        binding.nickTextView.text = nick
                    }

                }
            }

        }

        // Fetches the room owner directly; a null result leaves the header unchanged.
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsers(_preloadModel.roomUid) { userInfo ->

            userInfo?.let { info ->

                val binding = _binding

                binding.roomFrameFinishAvatarImageView.load(info.avatar)

                binding.nickTextView.text = info.nick
            }

        }


        getMvpPresenter()?.getEndLiveInfo(_preloadModel)


        val binding = _binding

        // Both buttons use FinishActivityListener and differ only in the index passed: 0 for
        // close, 1 for back to homepage.
        binding.closeImageView.setOnClickListener(FinishActivityListener(this, DEFAULT_INDEX))

        binding.backToHomepageTextView.setOnClickListener(FinishActivityListener(this, DEFAULT_INDEX + 1))

    }

    /**
     * A null endLiveInfo changes nothing; otherwise it overwrites the avatar and nick as well and
     * sets the watch count from peopleNum.
     */
    override fun onGetEndLiveInfoSuccess(endLiveInfo: EndLiveInfo?) {
        endLiveInfo?.apply {

            val binding = _binding

            binding.roomFrameFinishAvatarImageView.load(avatar)

            binding.nickTextView.text = nick

            binding.watchCountTextView.text = peopleNum
        }
    }

}
