package com.elronor.wego_frame.fragment.frame

import com.drake.channel.ChannelCollector
import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope

// region 注册事件
class InitiateReceiveEvent1<T>(
  vararg tags: String,
  block: suspend CoroutineScope.(event: T) -> kotlin.Unit,

) {
  /**
   * Suspends while ChannelBus.flow is being collected and returns only when that flow ends. Cancel the
   * calling coroutine to stop receiving.
   */
  suspend operator fun invoke(scope: CoroutineScope
  ) { ChannelBus.flow.collect(ChannelCollector(tags, block, scope, 14)) }

    /**
     * Because tags is a vararg, a call with no tags passes an empty array.
     */
    private val tags = tags
    private val block = block
}


/**
 * This is the same as InitiateReceiveEvent1 except for the last ChannelCollector argument. Classes 1 to 5 pass
 * 14 to 18.
 */
class InitiateReceiveEvent2<T>(
  vararg tags: String,
    block: suspend CoroutineScope.(event: T) -> kotlin.Unit,

    ) {
  suspend operator fun invoke(scope: CoroutineScope
  ) { ChannelBus.flow.collect(ChannelCollector(tags, block, scope, 15))  }

  private val tags = tags
  private val block = block
}

class InitiateReceiveEvent3<T>(
  vararg tags: String,
    block: suspend CoroutineScope.(event: T) -> kotlin.Unit,

    ) {
  suspend operator fun invoke(scope: CoroutineScope
  ) { ChannelBus.flow.collect(ChannelCollector(tags, block, scope, 16))  }

  private val tags = tags
  private val block = block
}

class InitiateReceiveEvent4<T>(
  vararg tags: String,
    block: suspend CoroutineScope.(event: T) -> kotlin.Unit,

    ) {
  suspend operator fun invoke(scope: CoroutineScope
  ) { ChannelBus.flow.collect(ChannelCollector(tags, block, scope, 17))  }

  private val tags = tags
  private val block = block
}
class InitiateReceiveEvent5<T>(
  vararg tags: String,
    block: suspend CoroutineScope.(event: T) -> kotlin.Unit,

    ) {
  suspend operator fun invoke(scope: CoroutineScope
  ) { ChannelBus.flow.collect(ChannelCollector(tags, block, scope, 18))  }

  private val tags = tags
  private val block = block
}
// endregion
