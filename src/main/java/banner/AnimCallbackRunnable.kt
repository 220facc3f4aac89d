package banner

/**
 * Host of a [BannerAdapter] (the games sheet): the adapter hands the picked banner back to it.
 */
interface AnimCallbackRunnable
