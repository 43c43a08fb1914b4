/*
 * Pins LevelUp's exp table at the start, inside level 3 and at the level 32 cap.
 */
package com.calmenex.animeista.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class LevelUpTest {
    @Test
    fun levelAndProgressFollowTheExpThresholds() {
        assertEquals(1, LevelUp.getUserLevel(0))
        assertEquals(3, LevelUp.getUserLevel(4000))
        // Level 3 runs from 3000 to 5000 exp, so 4000 exp is half way.
        assertEquals(50, LevelUp.getUserLevelProgress(3, 4000))
        // getUserLevelExp gives the exp where a level ends, which is 5000 for level 3.
        assertEquals(5000, LevelUp.getUserLevelExp(3))
        // The top level is capped at 32 however much exp there is.
        assertEquals(32, LevelUp.getUserLevel(1_000_000))
        // Past the last threshold, progress stays at 100.
        assertEquals(100, LevelUp.getUserLevelProgress(32, 1_000_000))
    }
}
