/*
 * Connects the chat page's input bar to its Container. The send button turns the typed text into a
 * NIM text message for the container's session and gives it to the container's proxy. The picture
 * and gift buttons pass the peer account to the personal chat delegate when one is set, and
 * focusing the text field tells the proxy the panel expanded. collapse hides the keyboard; outside
 * taps and onPause both go through it.
 */
package com.elronor.wego_netease.uikit.session.module.input;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elronor.wego_netease.uikit.NimUIKit;
import com.elronor.wego_netease.uikit.delegate.PersonalChatDelegate;
import com.elronor.wego_netease.uikit.session.container.Container;
import com.calvenor.android.R;

/**
 * The chat page's input bar: a text field whose text is sent as a text message, and buttons that
 * hand picture and gift picking to the page.
 */
public class InputPanel {

    private final Container container;
    private final View inputContainer;
    private final EditText messageEditText;
    private boolean recording;

    public InputPanel(Container container, View rootView) {
        this.container = container;
        // Its on-screen bounds decide whether a touch counts as outside the bar in
        // clickBlankAreaHideViews.
        inputContainer = rootView.findViewById(R.id.input_container);
        messageEditText = rootView.findViewById(R.id.message_edit_text);
        rootView.findViewById(R.id.send_message_button).setOnClickListener(v -> sendTextMessage());
        rootView.findViewById(R.id.picture_button).setOnClickListener(v -> {
            // The delegate is looked up on every click, so one set after this panel was built is
            // still used; with no delegate the click does nothing.
            PersonalChatDelegate delegate = NimUIKit.getPersonalChatDelegate();
            if (delegate != null) {
                delegate.privacyChatSessionDelegateOnPicSelected(container.account);
            }
        });
        rootView.findViewById(R.id.gift_button).setOnClickListener(v -> {
            PersonalChatDelegate delegate = NimUIKit.getPersonalChatDelegate();
            if (delegate != null) {
                delegate.privacyChatSessionDelegateOnGiftSelected(container.account);
            }
        });
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Only gaining focus is reported; losing focus is ignored.
                container.proxy.onInputPanelExpand();
            }
        });
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Sends the typed text (blank text is not sent) and empties the field once the page takes it. */
    private void sendTextMessage() {
        String text = messageEditText.getText().toString();
        // Whitespace-only text is dropped, but other text is sent untrimmed, e.g. "  hi " goes out
        // with its spaces.
        if (text.trim().isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        // The field is cleared only when the proxy accepts the message, so refused text stays for
        // another try.
        if (container.proxy.sendMessage(message, null)) {
            messageEditText.setText("");
        }
    }

    /**
     * Closes the keyboard.
     *
     * @return whether it was open
     */
    public boolean collapse(boolean immediately) {
        // Read before hiding, because afterwards the keyboard would no longer be visible; both
        // focus and a visible keyboard are needed to count as open.
        boolean open = messageEditText.hasFocus() && KeyboardUtils.isSoftInputVisible(container.activity);
        KeyboardUtils.hideSoftInput(messageEditText);
        // Clearing focus means the next tap in the field gains focus again and fires the expand
        // callback.
        messageEditText.clearFocus();
        return open;
    }

    /** A touch outside the input bar closes the keyboard. */
    public void clickBlankAreaHideViews(View currentFocus, MotionEvent event) {
        // With no focused view there is nothing to collapse.
        if (currentFocus == null) {
            return;
        }
        Rect rect = new Rect();
        inputContainer.getGlobalVisibleRect(rect);
        // The raw touch point is tested against the bar's visible rectangle, so taps inside the
        // bar, including its buttons, keep the keyboard open.
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            collapse(false);
        }
    }

    public void onPause() {
        collapse(true);
    }

    public void onDestroy() {
        // Removes the listener so a focus change after teardown no longer calls the proxy.
        messageEditText.setOnFocusChangeListener(null);
    }
}
