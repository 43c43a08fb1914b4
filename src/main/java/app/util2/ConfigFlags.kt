/*
 * Groups small byte, path and flag helpers with one multi-purpose class whose kind number decides
 * what a() returns. The companion builds an.l values from hex text, from UTF-8 text or from raw
 * bytes, and it also builds a single-line Path. It holds one shared instance for each flag kind
 * from 11 to 29. Calling a() on one of those instances reads the flag for its kind, while accept,
 * apply and d behave the same whatever the kind.
 */
package app.util2

import android.graphics.Path
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.k9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.z6_2
import com.google.android.gms.internal.measurement.z7_2
import app.measurement.c0_2
import java.util.Arrays

open class ConfigFlags(val kind: Int) : g2.b_2, zj.c_2<Any?>, zj.b_2<Any?, Any?>, dd.f_2, dd.u_2 {

    companion object {

        fun hexToBytes(hexString: String): an.l {
            // Two characters make one byte, so an odd length fails here with an
            // IllegalArgumentException that names the string, and an empty string gives an empty
            // array.
            require(hexString.length % 2 == 0) {
                "Unexpected hex string: $hexString"
            }
            val result = ByteArray(hexString.length / 2)
            for (index in result.indices) {
                val pos = index * 2
                val digit1 = bn.b_2.a(hexString[pos]) shl 4
                val digit2 = bn.b_2.a(hexString[pos + 1])
                // The first character's value from bn.b_2.a fills the high four bits and the
                // second's value is added, so values 1 and 15 give 16 + 15 = 31.
                result[index] = (digit1 + digit2).toByte()
            }
            return an.l(result)
        }

        fun utf8Bytes(text: String): an.l {
            val bytes = text.toByteArray(Charsets.UTF_8)
            // Stores the source text in E alongside its encoded bytes.
            return an.l(bytes).apply { E = text }
        }

        fun linePath(x: Float, y: Float, x2: Float, y2: Float): Path = Path().apply {
            moveTo(x, y)
            lineTo(x2, y2)
        }

        fun copyBytes(vararg data: Byte): an.l {
            // Arrays.copyOf makes a new array of the same length before it is wrapped.
            val result = Arrays.copyOf(data, data.size)
            return an.l(result)
        }

        /**
         * Kind 11 has no branch of its own in a(), so it reads the same e7_2.a0 value as kind 29.
         */
        val stringFlagDefault = ConfigFlags (11)
        val booleanFlagOne = ConfigFlags(12)
        val booleanFlagTwo = ConfigFlags(13)
        val booleanFlagThree = ConfigFlags(14)
        val intFlagOne = ConfigFlags(15)
        val stringFlagOne = ConfigFlags(16)
        val longFlagOne = ConfigFlags(17)
        val intFlagTwo = ConfigFlags(18)
        val longFlagTwo = ConfigFlags(19)
        val longFlagThree = ConfigFlags(20)
        val longFlagFour = ConfigFlags(21)
        val longFlagFive = ConfigFlags(22)
        val longFlagSix = ConfigFlags(23)
        val longFlagSeven = ConfigFlags(24)
        val stringFlagTwo = ConfigFlags(25)
        val doubleFlag = ConfigFlags(26)
        val intFlagThree = ConfigFlags(27)
        val intFlagFour = ConfigFlags(28)
        val stringFlagThree = ConfigFlags(29)
    }

    /**
     * A null or non-Throwable argument fails the cast and throws before j4_2.F is reached.
     */
    override fun accept(error: Any?) {
        j4_2.F(yj.d_2(error as Throwable))
    }

    override fun apply(values: Any?): Any? {
        values as Array<out Any?>
        // Expects a String followed by a bh.a_2, and an array of three elements fails with "Array
        // of size 2 expected but got 3".
        require(values.size == 2) { "Array of size 2 expected but got ${values.size}" }
        return vg.d_2(values[0] as String, values[1] as bh.a_2)
    }

    // Returns the value of the flag chosen by kind
    override fun a(): Any? =
        when (kind) {
            // In every branch the leading expressions are evaluated and their values discarded,
            // and only the last expression is returned; any cast that does not match throws
            // ClassCastException.
            12 -> {
                x7_2.D.C.C as y7_2
                z7_2.a.b() as Boolean
            }
            13 -> {
                c0_2.a
                k9_2.D.C.C as l9_2
                m9_2.a.b() as Boolean
            }
            14 -> {
                c0_2.a
                z6_2.D.C.C as a7_2
                b7_2.a.b() as Boolean
            }
            // Long values narrowed with toInt keep only the low 32 bits, so 4294967297 becomes 1.
            15 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.q0.b() as Long).toInt()
            }
            16 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.M.b() as String?
            }
            17 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.U.b() as Long
            }
            18 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.P.b() as Long).toInt()
            }
            19 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.Q.b() as Long
            }
            20 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.v0.b() as Long
            }
            21 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.z.b() as Long
            }
            22 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.g0.b() as Long
            }
            23 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.p0.b() as Long
            }
            24 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.G.b() as Long
            }
            25 -> {
                c0_2.a
                c7_2.D.get()
                e7_2.g.b() as String?
            }
            // Kind 26 is the only kind that goes through m8_2, and it returns a Double.
            26 -> {
                c0_2.a
                m8_2.D.get()
                o8_2.c.b() as Double
            }
            27 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.d.b() as Long).toInt()
            }
            28 -> {
                c0_2.a
                c7_2.D.get()
                (e7_2.x.b() as Long).toInt()
            }
            else -> {
                c0_2.a
                c7_2.D.get()
                e7_2.a0.b() as String?
            }
        }

    /**
     * Returns null for any pair of arguments.
     */
    override fun d(first: String?, second: String?): String? = null

    /**
     * Kind 6 has no branch in a(), so such an instance reads e7_2.a0 just like kind 29.
     */
    constructor(owner: vg.h_2) : this(6)

}
