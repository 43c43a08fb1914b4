/*
 * Copies the text of one profile edit field into the matching public field of EditProfileFragment
 * after each change, then calls the fragment's static updateSaveButton. The kind given at
 * construction picks the field: 0 displayName, 1 biography, and any other value location. Only
 * afterTextChanged does any work.
 */
package app.compose;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher für die Eingabefelder des EditProfileFragment.
 *
 * kind: 0 = displayName, 1 = biography, sonst location.
 */
public final class FieldTextWatcher implements TextWatcher {

    /**
     * Fragment whose public fields receive the text and which is passed to the static
     * updateSaveButton.
     */
    public final EditProfileFragment holder;
    public final int kind;

    public FieldTextWatcher(EditProfileFragment holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    private void beforeDisplayNameChanged(int start, int count, int after, CharSequence s) {}

    private void onDisplayNameChanged(int start, int count, int after, CharSequence s) {}

    private void beforeBiographyChanged(int start, int count, int after, CharSequence s) {}

    private void onBiographyChanged(int start, int count, int after, CharSequence s) {}

    private void beforeLocationChanged(int start, int count, int after, CharSequence s) {}

    private void onLocationChanged(int start, int count, int after, CharSequence s) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The field is stored before updateSaveButton runs, so the update sees the new text.
        // String.valueOf on a null Editable yields "null" instead of throwing.
        switch (kind) {
            case 0:
                holder.displayName = String.valueOf(s);
                EditProfileFragment.updateSaveButton(holder);
                break;

            case 1:
                holder.biography = String.valueOf(s);
                EditProfileFragment.updateSaveButton(holder);
                break;

            default:
                holder.location = String.valueOf(s);
                EditProfileFragment.updateSaveButton(holder);
                break;

         }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No-op
    }




}
