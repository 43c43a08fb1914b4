/*
 * Holds an input field and a string until run is called, and does the same work for every kind.
 */
package app.ui.callbacks;

import com.google.android.material.textfield.TextInputEditText;

// Puts the given text back into the input field and focuses it.
public final class ChatInputRestorer implements Runnable {
    public final int kind;

    public final TextInputEditText input;

    public final String text;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextInputEditText textInputEditText = this.input;
                textInputEditText.setText(this.text);
                // The cursor goes after the last character, e.g. index 5 for "hello". text must
                // not be null, or length() throws.
                textInputEditText.setSelection(this.text.length());
                textInputEditText.requestFocus();
                return;
            }
            // This branch matches case 0 step for step, so kind has no effect on the result.
            default: {
                TextInputEditText textInputEditText2 = this.input;
                textInputEditText2.setText(this.text);
                textInputEditText2.setSelection(this.text.length());
                textInputEditText2.requestFocus();
            }
        }
    }

    public ChatInputRestorer(TextInputEditText textInputEditText, String text, int kind) {
        this.kind = kind;
        this.input = textInputEditText;
        this.text = text;
    }
}
