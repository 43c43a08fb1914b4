/*
 * Fills a number field from one of four preset buttons: each instance is bound to one preset by
 * kind, and a click replaces the field's text and moves the cursor to its end.
 */
package app.ui;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.MultiLayoutBinding;

public final class PercentPresetClickListener implements View.OnClickListener
{
    // Selects which preset value is written into the field.
    public final int kind;

    /**
     * The binding's usernameLayout view is the field written on every click; it is cast to
     * TextInputEditText each time, so it must be of that type.
     */
    public final MultiLayoutBinding binding;

    public PercentPresetClickListener(MultiLayoutBinding multiLayoutBinding, int i) {
        this.kind = i;
        this.binding = multiLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TextInputEditText) this.binding.usernameLayout).setText("25");
                TextInputEditText textInputEditText = (TextInputEditText) this.binding.usernameLayout;
                // Setting the selection at the length puts the cursor after the new text, for
                // example at index 2 after "25", so further typing appends to the value.
                textInputEditText.setSelection(textInputEditText.length());
                return;
            case 1:
                ((TextInputEditText) this.binding.usernameLayout).setText("50");
                TextInputEditText textInputEditText2 = (TextInputEditText) this.binding.usernameLayout;
                textInputEditText2.setSelection(textInputEditText2.length());
                return;
            case 2:
                ((TextInputEditText) this.binding.usernameLayout).setText("75");
                TextInputEditText textInputEditText3 = (TextInputEditText) this.binding.usernameLayout;
                textInputEditText3.setSelection(textInputEditText3.length());
                return;
            // Any kind other than 0, 1 or 2 writes "100", so an out-of-range kind still picks the
            // largest preset.
            default:
                ((TextInputEditText) this.binding.usernameLayout).setText("100");
                TextInputEditText textInputEditText4 = (TextInputEditText) this.binding.usernameLayout;
                textInputEditText4.setSelection(textInputEditText4.length());
                return;
        }
    }
}
