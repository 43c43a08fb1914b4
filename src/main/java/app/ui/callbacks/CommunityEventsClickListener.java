/*
 * Click handler for the community events screen with six variant actions. They open a language
 * sheet, open an event-creation sheet, spin the clicked view before a delayed task, refresh the
 * list adapter, close the screen, or reload events. Each click reads only the variant and activity
 * captured at construction.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import app.ui.CreateEventFragment;
import app.ui.LanguageSelectSheet;
import com.calmenex.animeista.ui.activities.CommunityEventsActivity;
import paging.PagingAdapter;
import util.BundleUtils;

public final class CommunityEventsClickListener implements View.OnClickListener {

    public final int variant;
    public final CommunityEventsActivity activity;

    public CommunityEventsClickListener(CommunityEventsActivity communityEventsActivity, int i) {
        this.variant = i;
        this.activity = communityEventsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        CommunityEventsActivity communityEventsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CommunityEventsActivity.DEFAULT_MODE;
                LanguageSelectSheet languageSelectSheet = new LanguageSelectSheet();
                Bundle bundle = new Bundle();
                // current_language is put as null, so the key exists in the bundle but carries no
                // value.
                bundle.putInt("language_type", 2);
                bundle.putString("current_language", null);
                languageSelectSheet.T(bundle);
                languageSelectSheet.c0(communityEventsActivity.f(), "SelectLanguageBottomSheet");
                break;
            case 1:
                int i3 = CommunityEventsActivity.DEFAULT_MODE;
                CreateEventFragment createEventFragment = new CreateEventFragment();
                Bundle bundleG = BundleUtils.createBundle(0, 2, "event_id", "section");
                // The creation sheet gets is_admin_edit false on top of whatever
                // BundleUtils.createBundle placed in the bundle.
                bundleG.putBoolean("is_admin_edit", false);
                createEventFragment.T(bundleG);
                createEventFragment.c0(communityEventsActivity.f(), "CreateEventBottomSheet");
                break;
            case 2:
                int i4 = CommunityEventsActivity.DEFAULT_MODE;
                // The delayed task below is posted with the same 300 ms as the rotation, so it
                // runs once the spin has had time to finish.
                view.animate().rotation(360.0f).setDuration(300L).start();
                view.postDelayed(new androidx.lifecycle.r0_2(communityEventsActivity, 19), 300L);
                break;
            case 3:
                PagingAdapter presenter = communityEventsActivity.adapter;
                // The adapter may not be set yet; a click before then does nothing.
                if (presenter != null) {
                    presenter.refresh();
                }
                break;
            case 4:
                int i5 = CommunityEventsActivity.DEFAULT_MODE;
                communityEventsActivity.finish();
                break;
            default:
                int i6 = CommunityEventsActivity.DEFAULT_MODE;
                communityEventsActivity.loadEvents();
                break;
        }
    }
}
