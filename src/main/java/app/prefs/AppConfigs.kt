/*
 * Holds configuration objects that differ only by the integer kind, plus a shared database
 * accessor and several small callbacks. Preset instances in the companion carry kinds 11 to 29,
 * and a() uses the kind to choose which flag value to read and what type to return. getDatabase
 * creates AppDatabase.instance once and reuses it on later calls. The other callbacks ignore the
 * kind: one trims long stack traces, one builds a preference summary, and the rest return fixed
 * results or always throw.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.room.Room
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z8_2
import app.measurement.c0_2
import okio.Path
import okio.Path.Companion.toPath
import java.io.File
import java.util.NoSuchElementException

/**
 * The kind decides the result of a() and toString(); every other method behaves the same for all
 * kinds.
 */
class AppConfigs(val kind: Int) : a5.a_2, ag.a_2, g2.b_2, zj.a_2, zj.d_2, d3.j_2, dd.u_2 {

    companion object {
        @JvmField
        var instance: AppConfigs? = null

        /**
         * The presets below use kinds 11 through 29. Kinds 11 to 28 each have their own branch in
         * a(), while 29 (longFlagTen) has none and falls through to the else branch.
         */
        @JvmField val booleanFlagOne = AppConfigs(11)
        @JvmField val booleanFlagTwo = AppConfigs(12)
        @JvmField val booleanFlagThree = AppConfigs(13)
        @JvmField val intFlagOne = AppConfigs(14)
        @JvmField val intFlagTwo = AppConfigs(15)
        @JvmField val stringFlagOne = AppConfigs(16)
        @JvmField val longFlagOne = AppConfigs(17)
        @JvmField val intFlagFive = AppConfigs(18)
        @JvmField val longFlagThree = AppConfigs(19)
        @JvmField val longFlagFour = AppConfigs(20)
        @JvmField val longFlagFive = AppConfigs(21)
        @JvmField val stringFlagTwo = AppConfigs(22)
        @JvmField val longFlagSix = AppConfigs(23)
        @JvmField val longFlagSeven = AppConfigs(24)
        @JvmField val longFlagEight = AppConfigs(25)
        @JvmField val intFlagThree = AppConfigs(26)
        @JvmField val longFlagNine = AppConfigs(27)
        @JvmField val intFlagFour = AppConfigs(28)
        @JvmField val longFlagTen = AppConfigs(29)

        @JvmStatic
        fun toPath(imagePath: String): Path {
            // The call has an explicit String receiver, so it resolves to okio's imported
            // extension and not to this one-parameter companion function, which avoids recursion.
            return imagePath.toPath()
        }

        @JvmStatic
        fun fileToPath(dir: File): Path {
            // The Path is built from the File's string form, so a relative File gives a relative
            // Path.
            return toPath(dir.toString())
        }
    }

    /**
     * This is double-checked creation: the first read is done without a lock, and a thread that
     * finds no instance re-checks inside the lock. A thread that was waiting on the lock then
     * reuses the database the first thread built.
     */
    fun getDatabase(context: Context): AppDatabase {
        val current = AppDatabase.instance
        if (current != null)
            return current
        // Synchronized so that only one thread builds the database
        synchronized(this) {
            var database = AppDatabase.instance
            if (database == null) {
                // Room is given the application context so the database does not keep a
                // shorter-lived context that was passed in.
                val applicationContext = context.applicationContext
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "database")
                builder.p = false
                builder.q_3 = true
                builder.r = true
                database = builder.build() as AppDatabase
                // The instance is published only after build() returns, so the fast path above
                // never sees a half-built database.
                AppDatabase.instance = database
            }
            return database
        }
    }

    // Keeps the first and last 512 frames of traces longer than 1024
    override fun h(elements: Array<StackTraceElement>?): Array<StackTraceElement>? {
        // A null array throws here. An array of exactly 1024 frames is returned as the same
        // object. For 1500 frames, indices 0 to 511 are copied, then 988 to 1499 into slots 512 to
        // 1023.
        if (elements!!.size <= 1024) return elements
        val trace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trace, 0, 512)
        System.arraycopy(elements, elements.size - 512, trace, 512, 512)
        // The two copies fill all 1024 slots, so no null element is left when the array is
        // returned as non-null elements.
        return trace as Array<StackTraceElement>?
    }

    // Current value of the measurement flag selected by kind
    override fun a(): Any? {
        // In each branch the earlier expressions are evaluated and discarded, and only the last
        // one is returned. Kinds 11 to 13 give Boolean; 14, 15, 18, 26 and 28 give Int; 16 and 22
        // give a nullable String; the rest give Long. Kind 25 reads from a different pair of
        // objects than its neighbours.
        return when (kind) {
            11 -> {
                i7_2.D.C.C as j7_2
                k7_2.a.b() as Boolean
            }
            12 -> {
                a8_2.D.C.C as b8_2
                c8_2.a.b() as Boolean
            }
            13 -> {
                c0_2.a
                y8_2.D.C.C as z8_2
                a9_2.a.b() as Boolean
            }
            14 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.l0.b() as Long).toInt()
            }
            15 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.r.b() as Long).toInt()
            }
            16 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.N.b() as String?
            }
            17 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.J.b() as Long
            }
            18 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.O.b() as Long).toInt()
            }
            19 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.I.b() as Long
            }
            20 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.h0.b() as Long
            }
            21 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.y.b() as Long
            }
            22 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.h.b() as String?
            }
            23 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.m.b() as Long
            }
            24 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.H.b() as Long
            }
            25 -> {
                c0_2.a
                m8_2.D.get()
                o8_2.e.b() as Long
            }
            26 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.s.b() as Long).toInt()
            }
            27 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.d0.b() as Long
            }
            28 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.p.b() as Long).toInt()
            }
            else -> {
                c0_2.a
                c7_2.D.get()
                e7_2.j.b() as Long
            }
        }
    }

    override fun c(preference: Preference?): CharSequence? {
        // The cast throws when the preference is null or not an EditTextPreference.
        val preference1 = preference as EditTextPreference
        // The summary is the entered text, or the not_set string when the text is empty.
        return TextUtils.isEmpty(preference1.text).let { if (it) preference1.context.getString(R.string.not_set) else preference1.text }
    }

    /**
     * Both b() and d() always throw NoSuchElementException, so callers get no Long from this
     * class.
     */
    override fun b(): Long {
        throw NoSuchElementException()
    }

    override fun d(): Long {
        throw NoSuchElementException()
    }

    /**
     * run() does nothing, next() always returns false and test() accepts every value.
     */
    override fun run() {
    }

    override fun next(): Boolean {
        return false
    }

    override fun test(o: Any?): Boolean {
       return  true
    }

    override fun toString(): String {
        // Only kind 6 has a custom name. None of the presets use kind 6, so they keep the default
        // Object text.
        return when (kind) {
            6 -> "EmptyAction"
            else -> super.toString()
        }
    }
}
