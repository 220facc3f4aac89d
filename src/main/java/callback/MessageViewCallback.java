package callback;

/**
 * The message list view that a room message adapter belongs to (MessageView); the adapter keeps it
 * weakly and moves the view's anchor when it trims old messages.
 */
public interface MessageViewCallback {
}
