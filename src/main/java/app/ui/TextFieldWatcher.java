/*
 * Copies what the user types into one of CreateEventFragment's four event text fields. The kind
 * set at construction picks the field, and only onTextChanged writes anything.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextFieldWatcher implements TextWatcher
{
    // Selects which event field of the owner receives the typed text.
    public final int kind;

    /**
     * The fragment whose event fields are overwritten on each text change.
     */
    public final CreateEventFragment owner;

    public TextFieldWatcher(CreateEventFragment createEventFragment, int i) {
        this.kind = i;
        this.owner = createEventFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The before and after callbacks only read kind and do nothing with it.
        int i = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The whole current text replaces the field each time, not just the changed range, so
        // typing "#fun" one letter at a time leaves "#fun" after the last keystroke. A null
        // sequence would be stored as the text "null" by String.valueOf.
        switch (this.kind) {
            case 0:
                this.owner.eventName = String.valueOf(charSequence);
                return;
            case 1:
                this.owner.eventDescription = String.valueOf(charSequence);
                return;
            case 2:
                this.owner.eventHashtags = String.valueOf(charSequence);
                return;
            default:
                this.owner.eventRewards = String.valueOf(charSequence);
                return;
        }
    }

    private final void onEditableChanged(Editable e) {}
    private final void onEditableSettled(Editable e) {}
    private final void onEditableEdited(Editable e) {}
    private final void onEditableReset(Editable e) {}
    private final void onTextReplaced(int i, int i2, int i3, CharSequence cs) {}
    private final void onTextInserted(int i, int i2, int i3, CharSequence cs) {}
    private final void onTextRemoved(int i, int i2, int i3, CharSequence cs) {}
    private final void onTextCommitted(int i, int i2, int i3, CharSequence cs) {}
}
