/*
 * Reacts to values emitted for LoadByMagazineActivity. Variant 0 shows the emitted String as a
 * long toast. Any other variant records the emitted User on the activity and starts a coroutine
 * tied to the activity's lifecycle.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.model.User;

import com.calmenex.animeista.ui.activities.LoadByMagazineActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadByMagazineObserver implements Observer {
    // Selects which of the merged observers runs.
    public final int variant;
    public final LoadByMagazineActivity activity;

    public LoadByMagazineObserver(LoadByMagazineActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadByMagazineActivity loadByMagazineActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Variant 0 expects a String and the other variants expect a User. A mismatched
                // type throws ClassCastException.
                String validationMessage = (String) obj;
                int i = LoadByMagazineActivity.DEFAULT_MAGAZINE_ID;
                Toast.makeText(loadByMagazineActivity, validationMessage, 1).show();
                break;
            default:
                // Assigned before the launch, so the coroutine, which is handed the activity, can
                // already see the new value.
                loadByMagazineActivity.pendingRequest = (User) obj;
                // The lifecycle scope cancels the coroutine when the activity is destroyed. The
                // coroutine starts immediately under CoroutineStart.DEFAULT.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loadByMagazineActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadByMagazineCoroutine(loadByMagazineActivity, 2));
                break;
        }
    }
}
