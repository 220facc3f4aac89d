package config

import decoding.IUrlDecoder

/**
 * SVGA player settings that the app installs at start (ComponentLifecycleCallback): the URL
 * decoder.
 */
object EventBus {
    @JvmStatic
    var urlDecoder: IUrlDecoder? = null
}
