/*
 * Thin static wrappers that each pass their arguments unchanged to one platform constructor and
 * return the new font builder, media recorder or content-info builder. Because the class is
 * abstract, it cannot be instantiated directly.
 */
package app.ui.callbacks;

import android.content.ClipData;
import android.content.Context;
import android.graphics.fonts.Font;
import android.media.MediaRecorder;
import android.view.ContentInfo;

public abstract class ApiCompatFactory {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static MediaRecorder newMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
