/*
 * Holds a fixed quality level of 3 and a list of video names, and defines value equality, hashing
 * and a text form over those two values, with the text form also showing fixed placeholder
 * settings.
 */
package app.config


class Configuration2(videoNames: MutableList<*>) {
    val quality = 3
    val videoNames = videoNames

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Configuration2) {
            return false
        }
        // Names are compared with the list's own equals, so two instances holding equal lists in
        // the same order are equal.
        return quality == other.quality && videoNames == other.videoNames
    }

    override fun hashCode(): Int {
        // With quality fixed at 3 this is 3 * 28629151 = 85887453; the list hash is then added,
        // and any Int overflow wraps silently.
        val i = quality.hashCode() * 28629151
        val names = videoNames
        return (i + names.hashCode())
    }

    override fun toString(): String {
        // Since quality is always 3, this branch always prints MEDIUM.
        return "Configuration(quality=" + when (quality) {
            1 -> "VERY_HIGH"
            2 -> "HIGH"
            3 -> "MEDIUM"
            4 -> "LOW"
            5 -> "VERY_LOW"
            else -> "null"
        } + ", isMinBitrateCheckEnabled=" + false + ", videoBitrateInMbps=" + (null) + ", disableAudio=" + false + ", resizer=" + (null) + ", videoNames=" + (videoNames) + ')'
    }

}
