package com.elronor.wego_frame.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `RoomFrameReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val activity = target as? RoomFrameReportActivity ?: throw IllegalStateException("The target that needs to be injected must be RoomFrameReportActivity, please check your code!")

        // The three route params are strings (RouteMeta type 8); an extra left out keeps the field as it was.
        activity.intent?.let { intent ->
            intent.getStringExtra("reportType")?.let { activity._reportType = it }
            intent.getStringExtra("reportTargetUid")?.let { activity._reportTargetUid = it }
            intent.getStringExtra("reportMomentId")?.let { activity.reportMomentId = it }
        }
    }

}
