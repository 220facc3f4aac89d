package gifteffect

import android.os.Handler
import android.os.HandlerThread
import queue.Queue

/**
 * The room's gift-effect queue: the view's timer moves buffered effects into [pending] on the
 * execute thread; the post thread takes one at a time (app.dispatch.ButtonClickListener kind 27)
 * and the main thread hands it to [view], which posts the next take when the effect has ended.
 */
class GiftEffectsPresenter : Queue() {
    var view: AnimCallbackRunnable? = null

    var executeThread: HandlerThread? = HandlerThread("GiftEffectsExecute").apply { start() }
    var executeHandler: Handler? = Handler(executeThread!!.looper)

    var postThread: HandlerThread? = HandlerThread("GiftEffectsPost").apply { start() }
    var postHandler: Handler? = Handler(postThread!!.looper)

    /** The thread that takes the next effect. */
    val handler: Handler?
        get() = postHandler

    /** The effects waiting to play. */
    val effects: Collection<Any>
        get() = pending

    override fun onTaken(item: Any) {
        view?.playEffect(item)
    }
}
