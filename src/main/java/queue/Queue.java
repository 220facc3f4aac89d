package queue;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A queue whose items are taken one at a time on a worker thread (app.dispatch.ButtonClickListener
 * kind 27) and handed to the main thread (QueueTask kind 1).
 */
public abstract class Queue {
    public final LinkedBlockingQueue<Object> pending = new LinkedBlockingQueue<>();

    /** Called on the main thread with the item just taken. */
    public abstract void onTaken(Object item);
}
