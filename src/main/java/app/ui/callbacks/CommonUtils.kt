/*
 * Top-level helpers with no state of their own. They join strings in a fixed order and fill
 * Bundles and HashMaps. They also wrap Logger, Validator and a Coil image request, and map Int
 * codes to names for work states, network types and protocols. Helpers that take a StringBuilder
 * change that builder, so anything it held before is part of what they return.
 */
package app.ui.callbacks

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.misc.Logger
import app.misc.Validator
import app.model.User
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

fun TextInputEditText.TextInputEditText_textLength(): Int =
    "${this.text}".length

/**
 * The value is formatted into the builder, but the Int result is just minuend minus subtrahend and
 * does not depend on the formatting. For example, 10 and 3 return 7.
 */
fun DecimalFormat.DecimalFormat_formatTo(value: Double,
                                         stringBuilder: StringBuilder,
                                         minuend: Int,
                                         subtrahend: Int): Int {
    stringBuilder.append(
        this.format(value)
    )
    return minuend - subtrahend
}

fun bundleWithInt(value: Int,
                  key: String): Bundle =
    Bundle().apply {
        putInt(
            key,
            value
        )
    }

fun bundleWithIntAndString(value: Int,
                           key: String,
                           key2: String,
                           value2: String): Bundle =
    Bundle().apply {
        putInt(
            key,
            value
        )
        putString(
            key2,
            value2
        )
    }

/**
 * The order is string, then string2, then the receiver char: 'x'.toStringWith("a", "b") gives
 * "abx".
 */
fun Char.toStringWith(string: String,
                      string2: String): String =
    StringBuilder(string).append(
        string2
    ).append(
        this
    ).toString()

/**
 * The username is appended after whatever the builder already holds, and the builder keeps the
 * added text.
 */
fun appendAnyAndGetString(replyToUser: User,
                          builder: StringBuilder): String {
    builder.append(
        replyToUser.username
    )
    return builder.toString()
}

/**
 * Throws StringIndexOutOfBoundsException when charAt is outside source.
 */
fun appendCharAndGetString(source: String,
                           charAt: Int,
                           builder: StringBuilder): String =
    builder.append(
        source[charAt]
    ).toString()

fun appendTripleString(first: String,
                       second: String,
                       third: String): String =
    StringBuilder(first).append(
        second
    ).append(
        third
    ).toString()

/**
 * Values are appended after their labels. For example, joinWithValues("w=", 3, ",h=", 4) gives
 * "w=3,h=4".
 */
fun <T> joinWithValues(first: String,
                       value: T,
                       second: String,
                       value2: T): String =
    StringBuilder(first).append(
        value
    ).append(
        second
    ).append(
        value2
    ).toString()

fun StringBuilder.appendIntAndCharAndGetString(value: Int,
                                               char: Char): String {
    append(value)
    append(char)
    return toString()
}

/**
 * Returns the builder instead of a String, so callers can keep appending before they call
 * toString().
 */
fun appendFiveStrings(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): StringBuilder =
    StringBuilder(first).append(
        second
    ).append(
        third
    ).append(
        fourth
    ).append(
        fifth
    )

fun <T : Any> newClassMap(key: Class<*>,
                          value: T): HashMap<Class<*>, T> =
    HashMap<Class<*>, T>().apply {
        put(
            key, value
        )
    }

/**
 * The entries are copied first, so later changes to the receiver do not show through the result,
 * and the result itself refuses changes.
 */
fun <K, V> HashMap<K, V>.mapImmutable(): Map<K, V> =
    Collections.unmodifiableMap(
        HashMap(
            this
        )
    )

/**
 * Each value is passed to Validator.check in argument order, so a check that throws stops the
 * later ones.
 */
fun checkAll(value: Int,
             value2: Int,
             value3: Int,
             value4: Int,
             value5: Int) {
    Validator.check(value)
    Validator.check(value2)
    Validator.check(value3)
    Validator.check(value4)
    Validator.check(value5)
}

/**
 * Appends in the order string, value, string2, value2. For example, appendAll(1, 2, "a", "b", sb)
 * adds "a1b2".
 */
fun appendAll(value: Int,
              value2: Int,
              string: String,
              string2: String,
              builder: StringBuilder) {
    builder.append(string)
    builder.append(value)
    builder.append(string2)
    builder.append(value2)
}

// A zero value stands for null here
fun throwNullPointerWith(value: Int,
                         paramName: String) {
    // A zero value makes Kotlin's parameter check throw a NullPointerException that names
    // paramName; any other value returns quietly.
    if (value == 0) {
        Intrinsics.checkNotNullParameter(null, paramName)
    }
}

fun logWithInt(value: Int,
               message: String,
               tag: String) {
    Logger.log(
        tag,
        StringBuilder(message).append(value).toString()
    )
}

fun StringBuilder.appendStringAndIntAndGetString(string: String,
                                                 value: Int): String {
    append(string)
    append(value)
    return toString()
}

/**
 * If key and key2 are equal, value2 overwrites value. Either put also replaces an earlier entry
 * under the same key.
 */
fun HashMap_putKeyAndValue(value: Int,
                           map: HashMap<String, Int>,
                           key: String,
                           value2: Int,
                           key2: String) {
    map.put(
        key,
        value
    )
    map.put(
        key2,
        value2
    )
}

fun ImageRequest.Builder.setImageViewAndAction(imageView: ImageView,
                             value: Int,
                             loader: ImageLoader
) {
    // The order matters: the view and value are set before build() is handed to the loader.
    target(imageView)
    // The Int is used as a drawable resource id for the placeholder.
    placeholder(value)
    // enqueue starts the load asynchronously and returns at once; the returned disposable is not
    // kept.
    loader.enqueue(
        build()
    )
}

fun putCurrentTime(source: Any,
                   bundle: Bundle,
                   key: String) {
    // Stores the wall-clock time, in milliseconds, at the moment of the call.
    bundle.putLong(
        key,
        System.currentTimeMillis()
    )
}

fun logWithString(message: String,
                  suffix: String,
                  tag: String) {
    Logger.log(
        tag,
        StringBuilder(message).append(suffix).toString()
    )
}

fun HashMap<String, Int?>.HashMap_putKeyAndValueNullable(key: String,
                                                         value: Int?,
                                                         value2: Int,
                                                         key2: String) {
    // A null value is stored as an explicit null entry, not skipped.
    put(
        key,
        value
    )
    put(
        key2,
        value2
    )
}

fun setFormattedText(args: Array<Any?>,
                     count: Int,
                     format: String,
                     view: TextView) {
    // copyOf(count) cuts args down to count items or pads them with nulls. For example, count 2 of
    // three args formats only the first two, and padded nulls print as "null" under %s.
    view.text = String.format(
        format,
        *args.copyOf(count)
    )
}

/**
 * Codes 1 to 6 map to names; any other code returns the text "null", not a null reference.
 */
fun Int.workStateName(): String = when (this) {
    1 -> "ENQUEUED"
    2 -> "RUNNING"
    3 -> "SUCCEEDED"
    4 -> "FAILED"
    5 -> "BLOCKED"
    6 -> "CANCELLED"
    else -> "null"
}

// Detect whether a work state is terminal (no further changes expected)
fun Int.isFinished(): Boolean = when (this) {
    // By workStateName, codes 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED. ENQUEUED, RUNNING,
    // BLOCKED and unknown codes count as not finished.
    3, 4, 6 -> true
    else -> false
}

/**
 * Same scheme as workStateName: codes 1 to 6, with "null" returned for anything else.
 */
fun Int.networkTypeName(): String = when (this) {
    1 -> "NOT_REQUIRED"
    2 -> "CONNECTED"
    3 -> "UNMETERED"
    4 -> "NOT_ROAMING"
    5 -> "METERED"
    6 -> "TEMPORARILY_UNMETERED"
    else -> "null"
}

/**
 * Only 1 and 2 are known codes; 0 and every other code give "null".
 */
fun Int.protocolName(): String = when (this) {
    1 -> "TLS"
    2 -> "PLAINTEXT"
    else -> "null"
}
