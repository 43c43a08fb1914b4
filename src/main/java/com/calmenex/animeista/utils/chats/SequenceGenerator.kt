/*
 * Hands out indices round-robin: with 3 elements, calls return 0, 1, 2, 0; a count below 1 returns
 * 0 and keeps the position.
 */
package com.calmenex.animeista.utils.chats

class SequenceGenerator {
    private var currentIndex = -1

    fun nextIndex(numberOfElements: Int): Int {
        if (numberOfElements < 1) return 0
        currentIndex = nextIndex(currentIndex, numberOfElements)
        return currentIndex
    }

    private fun nextIndex(currentIndex: Int, numberOfElements: Int): Int =
        if (currentIndex + 1 < numberOfElements) currentIndex + 1
        else 0

}
