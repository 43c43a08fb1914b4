/*
 * Reacts to LiveData values for the video reels fragment according to a type code. Codes 0 to 3
 * show the value as a long toast, code 4 starts the reels when the value is 3, and any other code
 * stores the value in userSession. Starting means setting up the pager and launching a collector
 * in the fragment's lifecycle scope.
 */
package app.ui.callbacks3;

import android.widget.Toast;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.Observer;

import app.coroutines.CoroutineBuilders;
import app.model.User;

import com.calmenex.animeista.ui.fragments.VideoReelsFragment;

public final class VideoReelsObserver implements Observer {
    public final int type;
    public final VideoReelsFragment fragment;

    public VideoReelsObserver(VideoReelsFragment videoReelsFragment, int type) {
        this.type = type;
        this.fragment = videoReelsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The value is cast to String, and duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.fragment.requireContext(), (String) obj, 1).show();
                return;
            case 1:
                Toast.makeText(this.fragment.requireContext(), (String) obj, 1).show();
                return;
            case 2:
                Toast.makeText(this.fragment.requireContext(), (String) obj, 1).show();
                return;
            case 3:
                Toast.makeText(this.fragment.requireContext(), (String) obj, 1).show();
                return;
            case 4:
                Integer num = (Integer) obj;
                // Only the value 3 triggers setup; null and any other value are ignored.
                if (num != null && num.intValue() == 3) {
                    this.fragment.setupPager();
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new VideoReelsFragmentCollector(this.fragment, null, 2), 3);
                    return;
                }
                return;
            default:
                User user = (User) obj;
                // The check runs before the assignment: a change from null to a user sets up the
                // pager, a change from one user to another only stores it, and going back through
                // null sets it up again.
                boolean wasEmpty = this.fragment.userSession == null;
                this.fragment.userSession = user;
                if (wasEmpty) {
                    this.fragment.setupPager();
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), null, null, new VideoReelsFragmentCollector(this.fragment, null, 2), 3);
                    return;
                }
                return;
        }
    }
}
