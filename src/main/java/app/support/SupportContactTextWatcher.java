/*
 * Copies each edited field of the support contact form into the activity as the user types. Kind
 * picks the field: 0 subject, 1 body, 2 name, any other kind email. Only onTextChanged acts, and
 * every branch then calls updateSubmitButton so the submit state matches the latest values.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.calmenex.animeista.ui.activities.support.SupportContactActivity;

public final class SupportContactTextWatcher implements TextWatcher {
    public final int kind;
    public final SupportContactActivity activity;

    public SupportContactTextWatcher(SupportContactActivity supportContactActivity, int i) {
        this.kind = i;
        this.activity = supportContactActivity;
    }

    private final void checkEditable(Editable editable) {
    }

    private final void formatEditable(Editable editable) {
    }

    private final void handleTextAfter(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextDuring(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void resetEditable(Editable editable) {
    }

    private final void validateEditable(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The full current text is stored on each change, not just the changed range, so the start
        // and count arguments are not needed.
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null sequence into the text "null" rather than throwing.
                this.activity.ticketSubject = String.valueOf(charSequence);
                // Called after every field update so the button reflects all four fields, not just
                // the one edited.
                this.activity.updateSubmitButton();
                break;
            case 1:
                this.activity.ticketBody = String.valueOf(charSequence);
                this.activity.updateSubmitButton();
                break;
            case 2:
                this.activity.userName = String.valueOf(charSequence);
                this.activity.updateSubmitButton();
                break;
            default:
                this.activity.userEmail = String.valueOf(charSequence);
                this.activity.updateSubmitButton();
                break;
        }
    }
}
