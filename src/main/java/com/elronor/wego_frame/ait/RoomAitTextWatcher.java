/*
 * Keeps an AitContactsModel of @mention segments in step with edits to the message input. Android
 * calls the three callbacks in order: beforeTextChanged sets isDeleting, onTextChanged records
 * where the change began and how much changed, and afterTextChanged turns that into delete and
 * insert calls on the model. Deleting the last character of a mention removes the whole mention
 * from the text and the model. mentionUser inserts a mention at the last caret position and sets
 * isUpdatingText so the watcher's own edit is not handled again as typing.
 */
package com.elronor.wego_frame.ait;

import android.text.Editable;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.clicklisteners.ArouterNavigator;
import com.elronor.wego_core.netease.bean.AitBlock;
import com.elronor.wego_core.netease.bean.AitContactsModel;
import com.elronor.wego_frame.widget.input.InputMsgView;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

public final class RoomAitTextWatcher extends AitTextWatcherBase {
    /**
     * Built on first use with LazyThreadSafetyMode.NONE, so it has no locking and must be read
     * from one thread.
     */
    public final Lazy aitContactsModelLazy;
    /**
     * beforeCount is the number of old characters replaced. changeCount is the number of new
     * characters added. selectionStart is where the change began. All three are written in
     * onTextChanged and read in afterTextChanged.
     */
    public int beforeCount;
    /**
     * Where the caret sits after the last edit. mentionUser inserts its text here.
     */
    public int caretPosition;
    public int changeCount;
    public final WeakReferenceDelegate inputViewDelegate;
    public boolean isDeleting;
    /**
     * True while this watcher edits the text itself. afterTextChanged then only updates
     * caretPosition and returns.
     */
    public boolean isUpdatingText;
    public int selectionStart;
    /**
     * Property metadata passed to inputViewDelegate's getValue and setValue.
     */
    public static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(RoomAitTextWatcher.class, "_delegate", "get_delegate()Lcom/elronor/wego_frame/ait/RoomAitUsersManagerDelegate;", 0))};

    public RoomAitTextWatcher() {
        Lazy contactsModelLazy;
        contactsModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, AitContactsModelInitializer.INSTANCE);
        this.aitContactsModelLazy = contactsModelLazy;
        this.inputViewDelegate = new WeakReferenceDelegate<>();
    }

    /**
     * The input view the mentions are written into, held weakly; the room fragment sets it when it
     * creates this watcher.
     */
    public final InputMsgView getInputMsgView() {
        return (InputMsgView) this.inputViewDelegate.getValue(this, delegates[0]);
    }

    public final void setInputMsgView(InputMsgView inputMsgView) {
        this.inputViewDelegate.setValue(this, delegates[0], inputMsgView);
    }

    public final AitContactsModel getAitContactsModel() {
        return (AitContactsModel) this.aitContactsModelLazy.getValue();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int start = this.selectionStart;
        // Example: typing two characters at 3 gives a caret of 5. Deleting from 3 leaves the caret
        // at 3.
        this.caretPosition = this.isDeleting ? start : start + this.changeCount;
        if (this.isUpdatingText) {
            return;
        }
        if (this.isDeleting) {
            boolean handled = false;
            // The offset where the removed text ended before the deletion.
            int endPos = start + this.beforeCount;
            if (this.beforeCount == 1) {
                AitBlock.AitSegment findAitSegmentByEndPos = getAitContactsModel().findAitSegmentByEndPos(endPos);
                if (findAitSegmentByEndPos != null) {
                    // Deleting the last character of an @mention removes the rest of it as well.
                    int segmentLength = endPos - findAitSegmentByEndPos.getStart();
                    RoomAitHost roomAitHost = (RoomAitHost) this.inputViewDelegate.getValue(this, delegates[0]);
                    if (roomAitHost != null) {
                        this.isUpdatingText = true;
                        // Example: for a mention starting at 5 whose last character at 10 was
                        // deleted, endPos is 11 and segmentLength is 6, so replace(5, 10) removes
                        // the five characters still left.
                        int segmentStart = findAitSegmentByEndPos.getStart();
                        ((InputMsgView) roomAitHost).getBinding().inputEditText.getEditableText().replace(segmentStart, segmentLength + segmentStart - 1, "");
                        this.isUpdatingText = false;
                    }
                    // The model is told that the whole mention length is gone, not only the single
                    // character the user deleted.
                    getAitContactsModel().onDeleteText(endPos, segmentLength);
                    handled = true;
                }
            }
            if (!handled) {
                getAitContactsModel().onDeleteText(endPos, this.beforeCount);
            }
        } else if (this.beforeCount > 0) {
            // A replacement removes the old characters before the new ones are added below.
            getAitContactsModel().onDeleteText(start + this.beforeCount, this.beforeCount);
        }
        if (this.changeCount > 0) {
            // Insertion is reported only when the text is long enough to hold the changed range,
            // so subSequence stays in bounds.
            if ((editable == null ? 0 : editable.length()) >= start + this.changeCount) {
                CharSequence subSequence = "";
                if (editable != null && (subSequence = editable.subSequence(start, start + this.changeCount)) == null) {
                    subSequence = "";
                }
                getAitContactsModel().onInsertText(start, subSequence.toString());
            }
        }
    }

    public final void mentionUser(String accfUid, String accountName) {
        int position = this.caretPosition;
        String aitText = ArouterNavigator.concat("@", accountName, " ");
        RoomAitHost roomAitHost = (RoomAitHost) this.inputViewDelegate.getValue(this, delegates[0]);
        if (roomAitHost != null) {
            this.isUpdatingText = true;
            aitText.getClass();
            ((InputMsgView) roomAitHost).getBinding().inputEditText.getEditableText().insert(position, aitText);
            this.isUpdatingText = false;
        }
        getAitContactsModel().onInsertText(position, aitText);
        getAitContactsModel().addRoomAitMember(accfUid, accountName, 2, position);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // A change that removes more characters than it adds counts as a deletion, so a shrinking
        // replacement also takes the deletion branch.
        this.isDeleting = count > after;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.selectionStart = start;
        this.changeCount = count;
        this.beforeCount = before;
    }
}
