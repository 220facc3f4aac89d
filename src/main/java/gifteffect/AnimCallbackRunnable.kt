package gifteffect

/**
 * The view that plays what the gift-effect queue hands out, one item at a time on the main thread.
 */
interface AnimCallbackRunnable {
    fun playEffect(data: Any)
}
