/*
 * Receives a loaded bitmap and writes it as a JPEG at quality 100 to the shared Pictures area, in
 * a folder named after the app. It then posts an ImageSaveRunnable to the UI thread. Below API 29
 * it writes a file directly, first requesting write-storage permission if needed. From API 29 it
 * inserts a MediaStore row and streams into it. The name is the current time in milliseconds plus
 * ".jpg".
 */
package app.ui.callbacks;

import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.ImagesViewerActivity;

import imaging.BitmapTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaveCallback
        extends BitmapTarget {
    public final ImagesViewerActivity activity;

    public ImageSaveCallback(ImagesViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;

        int sdkInt = Build.VERSION.SDK_INT;
        ImagesViewerActivity activity = this.activity;
        // Below API 29 the public directory is written through File, which needs the write-storage
        // permission.
        if (sdkInt < 29) {
            int flag = ImagesViewerActivity.DEFAULT_FLAG;
            String fileName = System.currentTimeMillis() + ".jpg";
            File resPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String appName = activity.getResources().getString(R.string.app_name);
            File directory = new File(resPath, appName);

            final String STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
            // The folder is created before the permission check, so it can exist even when no
            // image is saved.
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Without the permission only the request is sent, with request code 100. The bitmap
            // is not saved in this call.
            if (ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                final int REQUEST_CODE = 100;
                final String[] PERMISSIONS = {STORAGE_PERMISSION};
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            } else {
                try {
                    String[] paths = new String[1];
                    File file = new File(directory, fileName);
                    FileOutputStream stream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                    paths[0] = file.getAbsolutePath();
                    // Scanning the single new path makes the image show up in media queries.
                    MediaScannerConnection.scanFile(activity, paths, null, null);
                    // The follow-up is posted with kind 0 here and kind 1 in the MediaStore
                    // branch, in both cases only after the stream is closed.
                    Runnable ar = new ImageSaveRunnable(activity, 0);
                    activity.runOnUiThread(ar);
                }
                catch (IOException e) {
                    // a failed save is ignored
                }
            }
        }
        else {
            int flag = ImagesViewerActivity.DEFAULT_FLAG;
            String fileName = System.currentTimeMillis() + ".jpg";

            ContentValues image = new ContentValues();
            image.put("_display_name", fileName);
            image.put("mime_type", "image/jpeg");

            // sdkInt is already at least 29 in this branch, so the relative path is always set.
            if (sdkInt >= 29) {
                String resPath = Environment.DIRECTORY_PICTURES;
                String appName = activity.getResources().getString(R.string.app_name);
                // For example, an app name of Foo gives the relative path "Pictures/Foo".
                image.put("relative_path", resPath + "/" + appName);
            }

            Uri uri = activity
                    .getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            // When insert returns null, nothing is written and no follow-up is posted; a null
            // stream below is skipped the same way.
            if (uri != null) {
                try {
                    OutputStream stream = activity
                            .getContentResolver()
                            .openOutputStream(uri);
                    if (stream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                        Runnable ar = new ImageSaveRunnable(activity, 1);
                        activity.runOnUiThread(ar);
                    }
                }
                catch (IOException e) {
                    // a failed save is ignored
                }
            }
        }
    }

    /**
     * No reference to the bitmap is kept, so there is nothing to release when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
