package queue;

/**
 * Main-thread step of a Queue: kind 1 hands the item taken from it on.
 */
public final class QueueTask implements Runnable {
    private final Queue queue;
    private final Object item;
    private final int kind;

    public QueueTask(Queue queue, Object item, int kind) {
        this.queue = queue;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            queue.onTaken(item);
        }
    }
}
