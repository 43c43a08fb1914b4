package com.calmenex.animeista.utils

import com.calmenex.animeista.R

object LevelUp {
    /**
     * Cumulative exp needed to reach each level, indexed by level minus one for lookups in
     * getUserLevel but by level for upper limits in getUserLevelExp. It has 33 entries, one more
     * than MAX_LEVEL, so the extra last value serves as the upper limit of the top level.
     */
    private val levelExpList = listOf(
            0, 1000,
            3000, 5000,
            7000, 9000,
            11000, 13000,
            15000, 17000,
            19000, 21000,
            23000, 25000,
            27000, 29000,
            31000, 33000,
            35000, 37000,
            39000, 41000,
            43000, 45000,
            47000, 49000,
            51000, 53000,
            55000, 57000,
            59000, 61000,
            63000
    )
    /**
     * One badge per level from 1 to 32, looked up with level minus one.
     */
    private val levelBadgesList = listOf(
            R.drawable.ic_level_1_badge_24,
            R.drawable.ic_level_2_badge_24,
            R.drawable.ic_level_3_badge_24,
            R.drawable.ic_level_4_badge_24,
            R.drawable.ic_level_5_badge_24,
            R.drawable.ic_level_6_badge_24,
            R.drawable.ic_level_7_badge_24,
            R.drawable.ic_level_8_badge_24,
            R.drawable.ic_level_9_badge_24,
            R.drawable.ic_level_10_badge_24,
            R.drawable.ic_level_11_badge_24,
            R.drawable.ic_level_12_badge_24,
            R.drawable.ic_level_13_badge_24,
            R.drawable.ic_level_14_badge_24,
            R.drawable.ic_level_15_badge_24,
            R.drawable.ic_level_16_badge_24,
            R.drawable.ic_level_17_badge_24,
            R.drawable.ic_level_18_badge_24,
            R.drawable.ic_level_19_badge_24,
            R.drawable.ic_level_20_badge_24,
            R.drawable.ic_level_21_badge_24,
            R.drawable.ic_level_22_badge_24,
            R.drawable.ic_level_23_badge_24,
            R.drawable.ic_level_24_badge_24,
            R.drawable.ic_level_25_badge_24,
            R.drawable.ic_level_26_badge_24,
            R.drawable.ic_level_27_badge_24,
            R.drawable.ic_level_28_badge_24,
            R.drawable.ic_level_29_badge_24,
            R.drawable.ic_level_30_badge_24,
            R.drawable.ic_level_31_badge_24,
            R.drawable.ic_level_32_badge_24,
    )
    private val levelColorsList = listOf(
            R.color.level_1_color,
            R.color.level_2_color,
            R.color.level_3_color,
            R.color.level_4_color,
            R.color.level_5_color,
            R.color.level_6_color,
            R.color.level_7_color,
            R.color.level_8_color,
            R.color.level_9_color,
            R.color.level_10_color,
            R.color.level_11_color,
            R.color.level_12_color,
            R.color.level_13_color,
            R.color.level_14_color,
            R.color.level_15_color,
            R.color.level_16_color,
            R.color.level_17_color,
            R.color.level_18_color,
            R.color.level_19_color,
            R.color.level_20_color,
            R.color.level_21_color,
            R.color.level_22_color,
            R.color.level_23_color,
            R.color.level_24_color,
            R.color.level_25_color,
            R.color.level_26_color,
            R.color.level_27_color,
            R.color.level_28_color,
            R.color.level_29_color,
            R.color.level_30_color,
            R.color.level_31_color,
            R.color.level_32_color,
    )
    /**
     * Must stay in step with the badge and color lists, which each hold exactly this many entries.
     */
    private const val MAX_LEVEL = 32

    /**
     * Returns the current level of a user based on their expPoints.
     */
    fun getUserLevel(expPoints: Int): Int {
        // Exp below the first threshold of 0, meaning negative exp, still yields level 1.
        var level = 1
        levelExpList.forEachIndexed { index, levelExp ->
            if (expPoints >= levelExp) {
                // The highest index whose threshold is met wins, because later matches overwrite
                // earlier ones. For example, 4000 exp meets 0, 1000 and 3000, giving level 3. The
                // check stops the 33rd entry from producing level 33.
                if (index < MAX_LEVEL) level = index + 1
            }
        }
        return level
    }

    /**
     * Returns the current progress of a user to reach the next level expressed as a percentage.
     * @param level is the level of the user.
     * @param expPoints is the amount of total exp the user has.
     * @return the user progress as a percentage, capped at 100.
     */
    fun getUserLevelProgress(level: Int, expPoints: Int): Int {
        // For level 3 this measures between 3000 and 5000, so 4000 exp gives 50 percent.
        val lowerLimit = getUserLevelExp(level - 1)
        val upperLimit = getUserLevelExp(level)
        // Past the last level both limits are equal, so there is no range to measure.
        val progress = if (upperLimit - lowerLimit == 0) 0
        else (((expPoints - lowerLimit) * 100) / (upperLimit - lowerLimit))
        // Only the upper end is capped; exp below the lower limit gives a negative result.
        return if (progress > 100) 100
        else progress
    }

    /**
     * Returns the exp points needed for a given level
     */
    fun getUserLevelExp(level: Int): Int {
        // Any level above 32 reads the last entry, which is how the top level gets its upper
        // limit.
        return if (level <= MAX_LEVEL) levelExpList[level]
        else levelExpList[MAX_LEVEL]
    }

    /**
     * Returns the badge of a user for a given level
     */
    fun getUserLevelBadge(level: Int): Int {
        // Levels above the list size fall back to the first badge instead of the last one.
        return if (level <= levelBadgesList.size) levelBadgesList[level - 1]
        else levelBadgesList[0]
    }


    /**
     * Returns the color of a user for a given level
     */
    fun getUserLevelColor(level: Int): Int {
        // Levels above 32 fall back to the first color, matching the badge lookup.
        return if (level <= levelColorsList.size) levelColorsList[level - 1]
        else levelColorsList[0]
    }
}
