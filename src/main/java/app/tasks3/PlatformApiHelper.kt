package app.tasks3

import app.intent.ValueProvider
import functional.InvalidationHelper
import media.MediaApi
import styles.ThemeItem
import theme.ThemeDefaults

/**
 * kind has no effect; both branches of invoke are empty.
 */
class PlatformApiHelper(val kind : Int) : MediaApi,ValueProvider,InvalidationHelper {

    /** Just ignore the given object. */
    override fun handleResult(o: Any): Unit {
    }

    /** Converts the value held by the given [ThemeItem]. */
    override fun apply(o: Any): Any {
        // The cast throws ClassCastException if the object is not a ThemeItem.
        val data = (o as ThemeItem).value
        return ThemeDefaults.of(data)
    }

    override fun invoke(o: Any): Unit {
        // Only the type is checked; the listener itself is not used.
        o as PlaybackEventListener
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }
}
