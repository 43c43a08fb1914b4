/*
 * Handles clicks on the person details screen with one listener per kind: close, open the person's
 * website, share a link, or run observeLocaleState again. Each branch reads personDetails,
 * personName and personId from the held activity at click time. A click before these are loaded
 * does nothing in the website and share branches.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Person;
import app.model.PersonDetails;
import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.PersonDetailsActivity;

public final class PersonDetailsClickListener implements View.OnClickListener {
    public final int kind;

    public final PersonDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.activity.finish();
                return;
            }
            case 1: {
                PersonDetails personDetails = this.activity.personDetails;
                Person person;
                String websiteUrl;
                Uri uri;
                // If any link in the chain is null, no VIEW intent is started.
                if (personDetails != null && (person = personDetails.getPerson()) != null && (websiteUrl = person.getWebsiteUrl()) != null) {
                    // Uri.parse does not check the string, so any non-null websiteUrl produces a
                    // VIEW intent.
                    uri = Uri.parse(websiteUrl);
                } else {
                    uri = null;
                    return;
                }
                PersonDetailsActivity personDetailsActivity = this.activity;
                personDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 2: {
                String name = this.activity.personName;
                // A missing or empty name ends the click, so nothing can be shared until the name
                // is set.
                if (name == null || name.length() == 0) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.personName);
                // personId is appended as it stands, e.g. id 12 gives the path /person/12.
                intent.putExtra("android.intent.extra.TEXT", "https://share.example/person/" + this.activity.personId);
                PersonDetailsActivity personDetailsActivity = this.activity;
                personDetailsActivity.startActivity(Intent.createChooser(intent, personDetailsActivity.getString(R.string.share_via)));
                return;
            }
            default: {
                // Kind 3 and any other kind not named above call observeLocaleState.
                this.activity.observeLocaleState();
            }
        }
    }

    public PersonDetailsClickListener(PersonDetailsActivity personDetailsActivity, int kind) {
        this.kind = kind;
        this.activity = personDetailsActivity;
    }
}
