/*
 * Handles clicks on the character details screen, with the variant choosing the action. Variant 0
 * closes the activity. Any other variant shares the character through the system chooser, using
 * the name and id the activity holds.
 */
package app.ui.callbacks;

import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity;

public final class CharacterDetailsClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final CharacterDetailsActivity host;

    public CharacterDetailsClickListener(CharacterDetailsActivity characterDetailsActivity, int variant) {
        this.variant = variant;
        this.host = characterDetailsActivity;
    }

    @Override 
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0:
                CharacterDetailsActivity activity = this.host;
                activity.finish();
                break;
            default:
                CharacterDetailsActivity activity2 = this.host;
                String characterName = activity2.characterName;
                // Sharing happens only with a non-null, non-empty name, so with no name the click
                // has no effect.
                if (characterName != null && characterName.length() != 0) {
                    android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", activity2.characterName);
                    // The shared text is a fixed link prefix with characterId appended, so an id
                    // of 42 gives the prefix followed by 42; the name goes in the subject.
                    intent.putExtra("android.intent.extra.TEXT", "https://share-site.example/character/" + activity2.characterId);
                    activity2.startActivity(android.content.Intent.createChooser(intent, activity2.getString(R.string.share_via)));
                    break;
                }
                break;
        }
    }
}
