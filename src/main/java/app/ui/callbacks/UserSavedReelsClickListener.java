/*
 * Handles clicks on the saved reels screen by kind. Kind 0 closes the activity, kind 1 launches a
 * UserSavedReelsTask in the activity's lifecycle scope, and any other kind asks the reels adapter
 * to reload.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.calmenex.animeista.ui.activities.UserSavedReelsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import paging.PagingAdapter;

public final class UserSavedReelsClickListener implements View.OnClickListener {
    public final int kind;
    public final UserSavedReelsActivity activity;

    public UserSavedReelsClickListener(UserSavedReelsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        UserSavedReelsActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int flag = UserSavedReelsActivity.DEFAULT_FLAG;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    int flag = UserSavedReelsActivity.DEFAULT_FLAG;
                    // Tying the coroutine to the lifecycle scope cancels it when the activity is
                    // destroyed. EmptyCoroutineContext adds nothing to the scope's context, and
                    // DEFAULT schedules it to start at once.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserSavedReelsTask(activity, null, 2));
                    return;
                }
            default:
                {
                    PagingAdapter adapter = activity.reelsAdapter;
                    // Until the adapter is set, a click of this kind does nothing.
                    if (adapter != null) {
                        adapter.reload();
                    }
                    return;
                }
        }
    }
}
