/*
 * When run, shows a long toast with the image-saved string on the image viewer activity; both
 * variants behave the same. Toast needs a thread with a Looper, so this should run on the main
 * thread, for example through runOnUiThread.
 */
package app.ui.callbacks;

import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.ImagesViewerActivity;

public final class ImageSaveRunnable implements Runnable {
    public final int variant;
    public final ImagesViewerActivity host;

    public ImageSaveRunnable(ImagesViewerActivity imagesViewerActivity, int variant) {
        this.variant = variant;
        this.host = imagesViewerActivity;
    }

    @Override 
    public final void run() {
        switch (this.variant) {
            case 0:
                ImagesViewerActivity imagesViewerActivity = this.host;
                // The text is looked up from resources when the runnable runs, so it follows the
                // activity's current configuration.
                android.widget.Toast.makeText(imagesViewerActivity, imagesViewerActivity.getString(R.string.image_saved), android.widget.Toast.LENGTH_LONG).show();
                return;
            default:
                ImagesViewerActivity imagesViewerActivity2 = this.host;
                android.widget.Toast.makeText(imagesViewerActivity2, imagesViewerActivity2.getString(R.string.image_saved), android.widget.Toast.LENGTH_LONG).show();
                return;
        }
    }
}
