/*
 * Routes values collected from a Flow to one screen, picking the behaviour by the integer flag
 * given at construction. emit casts each value to the type its flag expects. Pairs go to
 * onPairEvent, strings go to dispatch, and flags 5 and above update a collection or counter
 * directly. onPairEvent and dispatch then cast target to the screen class for that flag, so a flag
 * paired with the wrong target fails with a ClassCastException.
 */
package com.elronor.wego_main.activity

import coil.load
import com.elronor.wego_component.util.BlurTransformation
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.fragment.live.index.HomeLivePagerFragment
import com.elronor.wego_setting.activity.func.FeedbackActivity
import com.elronor.wego_setting.func.MyFeedbackFragment
import com.caltevex.fragment.LorradorGameBoxFragment
import com.calvenor.android.R
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ActionCollector(
	private val target: Any,
	val flag: Int
) : FlowCollector<Any?> {

	fun onPairEvent(pair: Pair<*, *>) {
		when (flag) {
			0 -> {
				if (pair.first == "LorradorGameFragment") {
					target as MainActivity
					target.apply {
						isStarted = true
						showWaitDialog()
						// isStarted was set just above, so this call always passes false.
						mvpPresenter.getSignInMissions(!isStarted)
					}
				}
			}

			else -> {
				// 签到状态
				if (pair.first == "MainActivity") {
					target as LorradorGameBoxFragment
					val json = pair.second as JSONObject
					// A missing todaySign key reads as false.
					val todaySign = json.optBoolean("todaySign")
					target.setSignInAnimation(todaySign)
				}
			}
		}
	}

	fun dispatch(it: String) {
		when (flag) {
			1 -> {
				// 设置首页Banner
				target as HomeLivePagerFragment
				val fragment = target
				val dataList = it
				target.binding.blurImage.let {
					// An empty string falls back to the bundled default banner drawable instead of
					// a URL.
					val loadRes = if (dataList.isNotEmpty()) {
						dataList
					} else {
						R.drawable.ic_home_live_banner_default_bg
					}
					it.load(loadRes) {
						size(100, 100)
						transformations(
							BlurTransformation(
								fragment.requireActivity(),
								dataList,
								10F
							)
						)
					}
				}
			}

			2 -> {
				target as FeedbackActivity
				target.binding.viewPager.run {
					currentItem = 1
				}
			}

			else -> {
				target as MyFeedbackFragment
				target.onRefresh()
			}
		}
	}

	override suspend fun emit(value: Any?) {
		when (flag) {
			0 -> {
				onPairEvent(value as Pair<*, *>)
			}

			1 -> {
				dispatch(value as String)
			}

			2 -> {
				dispatch(value as String)
			}

			3 -> {
				dispatch(value as String)
			}

			4 -> {
				onPairEvent(value as Pair<*, *>)
			}

            // Flag 5 only appends the value; any flag not listed just counts emissions in the
            // IntRef.
            5 -> {
                (target as MutableCollection<Any?>).add(value as Any?)
            }

			else -> {
				(target as Ref.IntRef).element++
			}
		}
	}
}
