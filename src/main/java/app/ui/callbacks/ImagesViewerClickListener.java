/*
 * Handles clicks in the image viewer. Variant 0 closes the activity. Any other variant launches a
 * coroutine on the activity's lifecycle scope, whose body is a b_2 built with the activity, null
 * and 10.
 */
package app.ui.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import com.calmenex.animeista.ui.activities.ImagesViewerActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImagesViewerClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final ImagesViewerActivity host;

    public ImagesViewerClickListener(ImagesViewerActivity imagesViewerActivity, int i) {
        this.variant = i;
        this.host = imagesViewerActivity;
    }

    @Override 
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0:
                ImagesViewerActivity imagesViewerActivity = this.host;
                final int i2 = ImagesViewerActivity.DEFAULT_ARG;
                imagesViewerActivity.finish();
                break;
            default:
                ImagesViewerActivity imagesViewerActivity2 = this.host;
                final int i3 = ImagesViewerActivity.DEFAULT_ARG;
                // The lifecycle scope cancels this coroutine when the activity is destroyed.
                // CoroutineStart.DEFAULT schedules it at once. A new coroutine is launched on
                // every click, so repeated clicks start the work repeatedly.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(imagesViewerActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new androidx.lifecycle.b_2(imagesViewerActivity2, null, 10));
                break;
        }
    }
}
