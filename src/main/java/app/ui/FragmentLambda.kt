/*
 * Wraps a WallpaperSheetFragment as a no-argument function that returns it for every variant.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class FragmentLambda(
    @JvmField val fragment: WallpaperSheetFragment,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = fragment
}
