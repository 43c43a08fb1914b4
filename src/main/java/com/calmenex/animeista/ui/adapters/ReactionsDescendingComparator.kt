/*
 * Sorts map entries by Int value, largest first, with null values last. Any argument that is not
 * an entry throws ClassCastException.
 */
package com.calmenex.animeista.ui.adapters

import java.util.Comparator

class ReactionsDescendingComparator<T>: Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // compares o2 to o1
        return compareValues(
            (o2 as MutableMap.MutableEntry<*, *>).value as Int?,
            (o1 as MutableMap.MutableEntry<*, *>).value as Int?)
    }
}
