// Uses internal library types that application code cannot normally see.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.fragment.FragmentNavigator
import androidx.sqlite.SQLiteStatement
import com.calmenex.animeista.R
import com.google.firebase.sessions.settings.SessionConfigs
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.default
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

/**
 * Single-argument counterpart of NullaryLambda, where invoke casts p1 to the type its kind
 * expects, so a wrong type throws ClassCastException, and unlisted kinds return a destination's
 * id.
 */
class UnaryLambda(val kind: Int) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { p1 as Float; Unit }
        1 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Registers the five JSON element kinds in order; defer calls its block at once, so
            // each descriptor is fetched from NullaryLambda now.
            builder.element("JsonPrimitive", defer { NullaryLambda(6)() as SerialDescriptor })
            builder.element("JsonNull", defer { NullaryLambda(7)() as SerialDescriptor })
            builder.element("JsonLiteral", defer { NullaryLambda(8)() as SerialDescriptor })
            builder.element("JsonObject", defer { NullaryLambda(9)() as SerialDescriptor })
            builder.element("JsonArray", defer { NullaryLambda(10)() as SerialDescriptor })
            Unit
        }
        2 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            // Renders one object entry as JSON, with the key quoted and escaped and the value in
            // its string form, so key a with value 1 gives "a":1.
            buildString { printQuoted(key); append(':'); append(value) }
        }
        3 -> { p1 as String; Unit }
        4 -> Unit
        // Moves the statement forward one row and returns whether a row is available.
        5 -> (p1 as SQLiteStatement).step()
        6 -> {
            val statement = p1 as SQLiteStatement
            buildList {
                // Collects column 0 of each remaining row and narrows each Long with toInt, which
                // keeps only its low 32 bits.
                while (statement.step()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }
        7 -> {
            val exception = p1 as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
            // Logs the corruption and falls back to configs whose five fields are all null.
            SessionConfigs(null, null, null, null, null)
        }
        8 -> p1 == null
        9 -> { val element = p1 as CoroutineContext.Element; if (element is ThreadContextElement<*>) element else null }
        10 -> 1000L
        // Unwraps one layer only, and a Context that is not a ContextWrapper gives null.
        11 -> { val context = p1 as Context; if (context is ContextWrapper) context.baseContext else null }
        12 -> { val context = p1 as Context; if (context is ContextWrapper) context.baseContext else null }
        13 -> NavControllerViewModel()
        14 -> { val screen = p1 as NavDestination; screen.parent }
        // Only a graph has a start node, so a plain destination, or a start id the graph lacks,
        // gives null.
        15 -> { val screen = p1 as NavDestination; if (screen is NavGraph) screen.findNode(screen.startDestinationId) else null }
        // Walks one step up the view tree, and a parent that is not itself a View gives null.
        16 -> { val view = p1 as View; val parent = view.parent; if (parent is View) parent else null }
        17 -> {
            val view = p1 as View
            val ref = view.getTag(R.id.nav_controller_view_tag)
            // The tag may hold the controller directly or through a WeakReference; a cleared
            // reference or any other tag value gives null.
            if (ref is WeakReference<*>) ref.get() as NavController? else if (ref is NavController) ref else null
        }
        18 -> FragmentNavigator.ClearEntryStateViewModel()
        // Kinds 19 to 21 each set JPEG output at quality 10 on the compression.
        19 -> { val compression = p1 as Compression; compression.default(format = Bitmap.CompressFormat.JPEG, quality = 10); Unit }
        20 -> { val compression = p1 as Compression; compression.default(format = Bitmap.CompressFormat.JPEG, quality = 10); Unit }
        21 -> { val compression = p1 as Compression; compression.default(format = Bitmap.CompressFormat.JPEG, quality = 10); Unit }
        // Builds the view model with a SavedStateHandle taken from the extras, and NullaryLambda
        // kind 19 reaches it through here.
        22 -> { val extras = p1 as CreationExtras; BackStackEntryIdViewModel(extras.createSavedStateHandle()) }
        // Returns the parent graph only when this destination is that graph's start destination,
        // else null.
        23 -> { val destination = p1 as NavDestination; val w = destination.parent; if (w != null && w.startDestinationId == destination.id) w else null }
        24 -> { val destination = p1 as NavDestination; val w = destination.parent; if (w != null && w.startDestinationId == destination.id) w else null }
        else -> { val screen = p1 as NavDestination; screen.id }
    }
}

// kotlinx.serialization.json's defer is private to that library; here the descriptor is taken at once.
private fun defer(deferred: () -> SerialDescriptor): SerialDescriptor = deferred()
