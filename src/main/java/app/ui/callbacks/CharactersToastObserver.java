/*
 * Observes a message value and shows it as a long toast on the characters activity. All three
 * variants do the same thing, so the variant number only tells instances apart.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.CharactersActivity;

public final class CharactersToastObserver implements androidx.lifecycle.Observer {
    public final int variant;
    public final CharactersActivity host;

    public CharactersToastObserver(CharactersActivity charactersActivity, int variant) {
        this.variant = variant;
        this.host = charactersActivity;
    }

    @Override 
    public final void onChanged(Object value) {
        switch (this.variant) {
            case 0:
                CharactersActivity charactersActivity = this.host;
                // The observed value must be a String; any other type makes this cast throw
                // ClassCastException before a toast appears.
                String msg = (String) value;
                android.widget.Toast.makeText(charactersActivity, msg, android.widget.Toast.LENGTH_LONG).show();
                break;
            case 1:
                CharactersActivity charactersActivity2 = this.host;
                String msg2 = (String) value;
                android.widget.Toast.makeText(charactersActivity2, msg2, android.widget.Toast.LENGTH_LONG).show();
                break;
            default:
                CharactersActivity charactersActivity3 = this.host;
                String msg3 = (String) value;
                android.widget.Toast.makeText(charactersActivity3, msg3, android.widget.Toast.LENGTH_LONG).show();
                break;
        }
    }
}
