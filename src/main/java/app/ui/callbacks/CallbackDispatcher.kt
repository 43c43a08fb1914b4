/*
 * Implements many callback interfaces in one class and picks each behaviour from the integer
 * eventType fixed at construction. Each interface method switches on eventType on its own: window
 * insets become view padding, apply formats or serializes an object, b resolves a dependency from
 * a container, c sets a tab title from its position, and getExtractorConstructor loads a media3
 * extractor class by reflection. The only state is eventType, which is read and never changed, so
 * the methods can be called in any order and do not affect each other.
 */
package app.ui.callbacks

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.calmenex.animeista.R
import com.google.android.gms.internal.measurement.c4_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ScheduledExecutorService

class CallbackDispatcher(
    val eventType: Int,
) : OnApplyWindowInsetsListener,
    ve.h_2,
    ia.e_2,
    lf.d_2,
    k3.n_2,
    pe.i_2,
    ia.g_2,
    ah.a_2,
    jd.e_2 {
    /**
     * Passes 5 as eventType, so apply on an instance built this way takes the session-event
     * branch, which serializes to UTF-8 JSON bytes.
     */
    constructor(logger: kh.l) : this(5)

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Every listed event type and the else branch pad v with the insets for the same type
        // mask, so the result does not depend on eventType; the same insets object is returned, so
        // the insets pass on unchanged.
        when (eventType) {
            0 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            1 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            11 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            12 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            13 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            14 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            22 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            27 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            28 -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }

            else -> {
                val inset = insets.getInsets(519)
                v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
            }
        }

        return insets
    }

    /**
     * Casts t according to eventType, so an argument of the wrong type throws ClassCastException;
     * for example, type 2 with a = "x" and b = "y" returns "x: y", and every type other than 2 and
     * 5 returns field r of an m2.b_2.
     */
    override fun apply(t: Any?): Any? {
        when (eventType) {
            2 -> {
                val entry = t as k2.q_2
                return "${entry.a}: ${entry.b}"
            }

            5 -> {
                val sessionEvent = t as kh.q0_2
                val json = kh.r0_2.b.j(sessionEvent)
                // The logged type is a fixed literal and is not read from sessionEvent.
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                return json.toByteArray(Charsets.UTF_8)
            }

            else -> {
                return (t as m2.b_2).r
            }
        }
    }

    /**
     * Types 7 and 8 delegate to FirebaseSessionsRegistrar with the container, types 23 to 25 each
     * call get() on a different ExecutorsRegistrar holder, and any other type returns
     * mf.k.INSTANCE.
     */
    override fun b(container: db.o_2): Any? {
        when (eventType) {
            7 -> return FirebaseSessionsRegistrar.b(container)

            8 -> return FirebaseSessionsRegistrar.a(container)

            23 -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService

            24 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService

            25 -> return ExecutorsRegistrar.b.get() as ScheduledExecutorService

            else -> {
                val executor = ExecutorsRegistrar.a
                return mf.k.INSTANCE
            }
        }
    }

    /**
     * For type 15, positions 1 to 3 give answered, resolved and closed tickets, and any other
     * position, including 0, gives open tickets; for every other type, 1 and 2 give comments and
     * reviews, and anything else gives posts.
     */
    override fun c(
        tab: pe.f_2,
        position: Int,
    ) {
        when (eventType) {
            15 -> {
                when (position) {
                    1 -> tab.c(R.string.answered_tickets)
                    2 -> tab.c(R.string.resolved_tickets)
                    3 -> tab.c(R.string.closed_tickets)
                    else -> tab.c(R.string.open_tickets)
                }
            }

            else -> {
                when (position) {
                    1 -> tab.c(R.string.comments)
                    2 -> tab.c(R.string.reviews)
                    else -> tab.c(R.string.posts)
                }
            }
        }
    }

    /**
     * The cast to String? lets a null result print as "null" inside the message, while a
     * non-String result throws ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        c4_2.m("Starting InAppMessaging runtime with Installation ID " + (result as String?))
    }

    /**
     * Empty body: a reported exception causes no action here.
     */
    override fun e(e: Exception) {
    }

    override fun f(snapshot: ah.b_2) {
    }

    /**
     * Builds a new array holding one new l3.a_2 on each call.
     */
    override fun a(): Array<k3.k> = arrayOf<k3.k>(l3.a_2())

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * Type 3 returns null when the FLAC library reports that it is unavailable, and otherwise
     * returns an int-argument constructor; every other type returns the no-argument MidiExtractor
     * constructor. A missing class or method throws, and asSubclass throws ClassCastException if
     * the loaded class is not a k3.k.
     */
    fun getExtractorConstructor(): Constructor<out k3.k>? {
        val extractorClazz =
            when (eventType) {
                3 -> {
                    val libraryClazz = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    val isAvailableMethod = libraryClazz.getMethod("isAvailable")

                    // Call static method with null as the object.
                    val isAvailable = true == isAvailableMethod.invoke(null)
                    // Comparing with true treats a null or non-Boolean return as unavailable.
                    if (!isAvailable) {
                        // Extension not found.
                        return null
                    }
                    val flacExtractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    flacExtractorClass.asSubclass(k3.k::class.java)
                }

                else -> {
                    val clazz = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    clazz.asSubclass(k3.k::class.java)
                }
            }
        // eventType is checked again because the two extractors expose different constructor
        // signatures.
        return if (eventType == 3) {
            extractorClazz.getConstructor(Int::class.javaPrimitiveType!!)
        } else {
            extractorClazz.getConstructor()
        }
    }
}
