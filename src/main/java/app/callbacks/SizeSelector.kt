/*
 * Flags which formats of a video track group fit within a pixel budget derived from the viewport,
 * and handles animation cancellation. chooseSizes finds the smallest format covering at least 98%
 * of the viewport-fitted size on both axes, then wraps every format in a VideoTrackInfo carrying
 * that fit flag. The constructor values are untyped and each method casts them to the types it
 * needs, so a SizeSelector only works for the method matching what it was built with. onCancel
 * stops a view's animation, ends its transition in the container and completes the animation info.
 */
package app.callbacks

import android.graphics.Point
import android.util.Log
import android.view.View
import collect.ImmutableCollection
import collect.ImmutableList
import media.TrackGroup
import selection.SelectionParameters
import selection.TrackInfoFactory
import selection.VideoTrackInfo
import signal.CancelListener
import util.Util

class SizeSelector (val target: Any?, val tag: Any?, val sizes: Any?, val point: Any?): CancelListener, TrackInfoFactory {

    override fun chooseSizes(i: Int, group: TrackGroup, sizesArr: IntArray): ImmutableList {
        val params = target as SelectionParameters
        val s = tag as String?
        val sizeIds = sizes as IntArray?
        val p = point as Point?

        val sizeId = (sizeIds as IntArray)[i]

        // An explicit point overrides the parameters' viewport; a missing point falls back to
        // them.
        val x = p?.x ?: params.viewportWidth
        val y = p?.y ?: params.viewportHeight

        val isRotatePortraitVideos = params.viewportOrientationMayChange


        // An unbounded axis means no budget, so every format later counts as within bounds.
        val idealSizeInPx = if ((x == Int.MAX_VALUE) || (y == Int.MAX_VALUE)) { Int.MAX_VALUE } else {
            var minimumInflatedIdealSizeInPx = Int.MAX_VALUE
            for (j in 0 until group.length) {
                val it = group.formats[j]
                if (it.width <= 0 || it.height <= 0) {
                    continue;
                }
                val maxWidth: Int
                val maxHeight: Int
                // When rotation is allowed and the format's orientation differs from the
                // viewport's, the bounds are swapped so a portrait format is fitted to a rotated
                // landscape viewport.
                if (isRotatePortraitVideos && (it.width > it.height) != (x > y)) {
                    maxHeight = x
                    maxWidth = y
                } else {
                    maxWidth = x
                    maxHeight = y
                }
                val scaledWidth = it.width * maxHeight
                val scaledHeight = it.height * maxWidth
                val point2: Point
                // Fits the format's aspect ratio into the bounds. With a 1920x1080 viewport and a
                // 1920x1080 format both products are 2073600, so the fitted size is (1920, 1080).
                if (scaledWidth >= scaledHeight) {
                    point2 = Point(maxWidth, Util.ceilDivide(scaledHeight, it.width))
                } else {
                    point2 = Point(Util.ceilDivide(scaledWidth, it.height), maxHeight)
                }
                val pixels = it.width * it.height
                // Continuing that case, 1920 >= 1881 and 1080 >= 1058, so 2073600 pixels becomes
                // the budget, while a 1280x720 format fails (1280 < 1881) and a larger qualifying
                // 3840x2160 format leaves the smaller minimum in place.
                if (it.width >= (point2.x * 0.98f).toInt() && it.height >= (point2.y * 0.98f).toInt() && pixels < minimumInflatedIdealSizeInPx) {
                    minimumInflatedIdealSizeInPx = pixels
                }
            }

            minimumInflatedIdealSizeInPx
        }
        val list = ImmutableCollection.builder();

        for (k in 0 until group.length) {
            val format = group.formats[k];
            val unset = -1
            val pixelMaxConstraint = if (format.width != -1 && format.height != -1) (format.width * format.height) else unset
            // A format with an unknown dimension (-1) only counts as within bounds when there is
            // no budget.
            val isFormatWithinSupportedPixels = idealSizeInPx == Int.MAX_VALUE || (pixelMaxConstraint != unset && pixelMaxConstraint <= idealSizeInPx)
            list.add(VideoTrackInfo(i, group, k, params, sizesArr.get(k), s, sizeId, isFormatWithinSupportedPixels));
        }
        return list.build();
    }

    override fun onCancel() {
        val view = target as View
        val controller = tag as EffectsController
        val info: EffectInfo = sizes as AnimationInfo
        val operation = point as Operation?
        view.clearAnimation()
        controller.container.endViewTransition(view)
        info.complete()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled."
            )
        }
    }
}
