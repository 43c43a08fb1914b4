package app.analytics

import com.calmenex.animeista.utils.LevelUp

/** The user level rules of [LevelUp] under the names their callers use. */
object BadgeUtils {
    /** The level rules themselves. */
    val badges: LevelUp get() = LevelUp

    @JvmStatic fun levelFor(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)
    @JvmStatic fun level(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)
    @JvmStatic fun getLevel(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)
    @JvmStatic fun getLevelFor(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)
    @JvmStatic fun levelForExp(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)
    @JvmStatic fun levelForExpPoints(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)
    @JvmStatic fun levelForPoints(expPoints: Int): Int = LevelUp.getUserLevel(expPoints)

    @JvmStatic fun progressFor(level: Int, expPoints: Int): Int = LevelUp.getUserLevelProgress(level, expPoints)
    @JvmStatic fun expForLevel(level: Int): Int = LevelUp.getUserLevelExp(level)

    @JvmStatic fun badgeFor(level: Int): Int = LevelUp.getUserLevelBadge(level)
    @JvmStatic fun badgeForLevel(level: Int): Int = LevelUp.getUserLevelBadge(level)
    @JvmStatic fun badgeIcon(level: Int): Int = LevelUp.getUserLevelBadge(level)
    @JvmStatic fun icon(level: Int): Int = LevelUp.getUserLevelBadge(level)
    @JvmStatic fun levelBadge(level: Int): Int = LevelUp.getUserLevelBadge(level)

    @JvmStatic fun colorFor(level: Int): Int = LevelUp.getUserLevelColor(level)
    @JvmStatic fun color(level: Int): Int = LevelUp.getUserLevelColor(level)
    @JvmStatic fun levelColor(level: Int): Int = LevelUp.getUserLevelColor(level)
}
