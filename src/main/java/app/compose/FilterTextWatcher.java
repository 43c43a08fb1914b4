/*
 * Forwards each edit in one of four post-dialog input fields to CreatePostDialog.updateField,
 * tagged with a field index from 0 to 3 taken from kind. The work happens in onTextChanged, so the
 * dialog is updated on every keystroke. The other two TextWatcher callbacks do nothing.
 */
package app.compose;

import android.text.Editable;
import android.text.TextWatcher;

import com.calmenex.animeista.ui.dialogs.CreatePostDialog;

/**
 * TextWatcher für die Eingabefelder des CreatePostDialog.
 *
 * kind 0–2 = Feld 0–2, sonst Feld 3.
 */
public final class FilterTextWatcher implements TextWatcher {

    public final CreatePostDialog owner;
    /**
     * Kinds 0, 1 and 2 map to the same field index; every other value, negatives included, maps to
     * 3.
     */
    public final int kind;

    public FilterTextWatcher(CreatePostDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                // The whole current text is passed on each change; start, before and count are
                // ignored.
                CreatePostDialog.updateField(owner, 0, String.valueOf(s));
                break;

            case 1:
                CreatePostDialog.updateField(owner, 1, String.valueOf(s));
                break;

            case 2:
                CreatePostDialog.updateField(owner, 2, String.valueOf(s));
                break;

            default:
                CreatePostDialog.updateField(owner, 3, String.valueOf(s));
                break;

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void applyFilter(Editable s) {
    }

    private void applyTrim(Editable s) {
    }

    private void applyCase(Editable s) {
    }

    private void applyLimit(Editable s) {
    }

    private void pulseFocus(int start, int before, int count, CharSequence s) {
    }

    private void pulseSelect(int start, int before, int count, CharSequence s) {
    }

    private void pulseCursor(int start, int before, int count, CharSequence s) {
    }

    private void pulseHighlight(int start, int before, int count, CharSequence s) {
    }
}
