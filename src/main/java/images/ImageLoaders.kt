package images

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's shared Coil image loader, under each of the names its callers use. */
object ImageLoaders {
    @JvmStatic fun get(context: Context): ImageLoader = Coil.imageLoader(context)
    @JvmStatic fun imageLoader(context: Context): ImageLoader = get(context)
    @JvmStatic fun forContext(context: Context): ImageLoader = get(context)
    @JvmStatic fun getLoader(context: Context): ImageLoader = get(context)
}
