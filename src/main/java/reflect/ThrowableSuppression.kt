/*
 * Scans Throwable's public methods once, on first access to the object, and keeps the
 * addSuppressed method that takes a single Throwable. The field is null if no such method exists,
 * and callers can invoke it reflectively.
 */
package reflect

import java.lang.reflect.Method

/**
 * Looks up Throwable.addSuppressed by reflection.
 */
object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val throwableMethods = Throwable::class.java.methods
        var extras: Method? = null
        for (m in throwableMethods) {
            if ("addSuppressed" == m.name &&
                1 == m.getParameterTypes().size &&
                Throwable::class.java == m.getParameterTypes()[0]
            ) {
                extras = m
                break
            }
        }
        addSuppressedMethod = extras
        for (m in throwableMethods) {
            if ("getSuppressed" == m.name) {
                break
            }
        }
    }
}
