/*
 * A stateless set of helpers that does three jobs: it opens the anime, manga, character and
 * article detail screens by packing string extras into an Intent, it turns videos, content URIs
 * and files into durations, thumbnails and OkHttp multipart parts, and it formats timestamp text.
 * The upload builders shrink images with Compressor, and if anything throws they fall back to
 * sending the file unchanged. Every date helper starts from parseUtcDate, which reads "yyyy-MM-dd
 * HH:mm:ss" as UTC, and then shifts the instant into the device's zone. formatRelativeDay and
 * formatShortDate go one step further and split the yyyy-MM-dd text that formatDateOnly returns.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import okhttp3.RequestBody.Companion.asRequestBody
import android.util.Pair
import android.view.View
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import androidx.preference.PreferenceManager
import com.calmenex.animeista.utils.files.getFilePathFromUri
import id.zelory.compressor.constraint.resolution
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.model.Article
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import androidx.fragment.app.FragmentActivity
import id.zelory.compressor.Compressor
import okhttp3.MultipartBody

object AppHelpers {

    fun openAnimeDetails(
        view: View?,
        context: Context,
        activity: Activity?,
        id: Int?,
        title: String?,
        englishTitle: String?,
        image: String?
    ) {
        val intent = Intent(context, AnimeDetailsActivity::class.java).apply {
            val bundle = Bundle().apply {
                // A null id is converted with toString, so the extra holds the text "null" rather
                // than being absent.
                putString("anime_id", id.toString())
                val prefLang = context.getString(R.string.preference_app_titles_language)
                val language = PreferenceManager.getDefaultSharedPreferences(context).getString(prefLang, "en") ?: "en"
                // The English title wins only when the titles-language preference, which defaults
                // to "en", is "en" and englishTitle is non-empty. For example, with the default
                // preference and an empty englishTitle, the plain title is sent, and it may itself
                // be null.
                if (language.equals("en") && !englishTitle.isNullOrEmpty()) {
                    putString("title", englishTitle)
                } else {
                    putString("title", title)
                }
                putString("image", image)
            }
            putExtras(bundle)
        }

        // The shared-element transition needs both the view and an Activity. It pairs the view
        // with its own transitionName, so the target screen must use the same name. Without both,
        // the screen opens with the default animation.
        if (view != null && activity != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity, Pair(view, view.transitionName)
            )
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Always opens without a transition, image or English title. For example, flags 0x11 has bit
     * 0x10 set, so the title is dropped, while flags 0x01 keeps it.
     */
    fun openAnimeDetailsWithDefaults(context: Context, id: Int?, title: String?, flags: Int) {
        // Bit 0x10 of flags leaves the title unset
        openAnimeDetails(
            view = null,
            context = context,
            activity = null,
            id = id,
            title = if (flags and 0x10 != 0) null else title,
            englishTitle = null,
            image = null
        )
    }

    fun openArticleDetails(
        view: View?,
        activity: FragmentActivity,
        articleId: String?,
        article: Article?
    ) {
        val intent = Intent(activity, ArticleContentActivity::class.java).apply {
            val bundle = Bundle().apply {
                // A non-null articleId takes precedence and the heading is not sent. Otherwise the
                // id comes from the article's mstaId. If both are null, article_id becomes the
                // text "null" and the heading is null.
                if (articleId != null) {
                    putString("article_id", articleId)
                } else {
                    putString("article_id", article?.mstaId.toString())
                    putString("article_heading", article?.heading)
                }
            }
            putExtras(bundle)
        }
        if (view != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity, Pair(view, view.transitionName)
            )
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Bit 0x10 of flags drops the name, the same way the WithDefaults helpers drop titles. The
     * photo extra is always null and no transition is used.
     */
    fun openCharacterDetails(
        context: Context,
        id: Int?,
        name: String?,
        flags: Int
    ) {
        val intent = Intent(context, CharacterDetailsActivity::class.java).apply {
            val bundle = Bundle().apply {
                putString("character_id", id.toString())
                putString("name", if (flags and 0x10 != 0) null else name)
                putString("photo", null)
            }
            putExtras(bundle)
        }
        context.startActivity(intent)
    }

    /**
     * The duration metadata comes back as text in milliseconds and is parsed to Long. Any failure,
     * such as an unreadable path or non-numeric text, ends in the catch and yields null. A source
     * with no duration entry also yields null.
     */
    fun getVideoDurationMillis(videoPath: String): Long? {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            val durationStr = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            retriever.release()
            durationStr?.toLong()
        } catch (e: Exception) {
            null
        }
    }

    fun extractVideoThumbnail(context: Context, videoPath: String): File? {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            // Asks for the frame nearest 1,000,000 microseconds, which is one second into the
            // video, using OPTION_CLOSEST.
            val bitmap: Bitmap? = retriever.getFrameAtTime(
                1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST
            )
            retriever.release()

            // The same cache file name is used on every call, so each thumbnail overwrites the
            // previous one. A caller that keeps the File must read it before the next call.
            val file = File(context.cacheDir, "thumb.jpg")
            val out = FileOutputStream(file)
            // When no frame is returned, nothing is written, yet the file is still returned.
            // FileOutputStream truncated it, so it is then empty.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            file
        } catch (e: Exception) {
            null
        }
    }

    fun openMangaDetails(
        view: View?,
        context: Context,
        activity: Activity?,
        id: Int?,
        title: String?,
        englishTitle: String?,
        image: String?
    ) {
        val intent = Intent(context, MangaDetailsActivity::class.java).apply {
            val bundle = Bundle().apply {
                // Works like openAnimeDetails, except that the id goes under manga_id and the
                // target is the manga screen.
                putString("manga_id", id.toString())
                val prefLang = context.getString(R.string.preference_app_titles_language)
                val language = PreferenceManager.getDefaultSharedPreferences(context).getString(prefLang, "en") ?: "en"
                if (language.equals("en") && !englishTitle.isNullOrEmpty()) {
                    putString("title", englishTitle)
                } else {
                    putString("title", title)
                }
                putString("image", image)
            }
            putExtras(bundle)
        }

        if (view != null && activity != null) {
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity, Pair(view, view.transitionName)
            )
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    fun openMangaDetailsWithDefaults(context: Context, id: Int?, title: String?, flags: Int) {
        // Positional form of the call: view, context, activity, id, title, englishTitle and image,
        // with bit 0x10 of flags dropping the title.
        openMangaDetails(null, context, null, id, if (flags and 0x10 != 0) null else title, null, null)
    }

    /**
     * The text is read as UTC in the pattern yyyy-MM-dd HH:mm:ss. Text that doesn't match gives
     * null.
     */
    fun parseUtcDate(self: AppHelpers, dateStr: String): Date? {
        val tz = TimeZone.getTimeZone("UTC")
        // A new formatter is built on every call, so calls share no formatter state.
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over (month 13
        // becomes January of the next year). parse also ignores any text after the matched
        // pattern.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        df.timeZone = tz
        return try {
            df.parse(dateStr)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Each URI gets the name argument img_0, img_1 and so on. The counter advances even when a
     * file turns out missing, so each name follows the URI's position in the input list. Missing
     * files are left out, so the result can be shorter than the input.
     */
    fun collectImageFiles(context: Context, picturesUri: List<Uri>): ArrayList<File> {
        var imgCounter = 0
        val pictures = ArrayList<File>()
        for (uri in picturesUri) {
            val uriFilePath = getFilePathFromUri(context, uri, true, "img_" + imgCounter++)
            val imgFile = File(uriFilePath)
            if (imgFile.exists()) {
                pictures.add(imgFile)
            }
        }
        return pictures
    }

    /**
     * Shorthand for buildPhotoPart with compression switched on.
     */
    suspend fun getPhotoPart(uri: Uri, context: Context): MultipartBody.Part? =
        buildPhotoPart(uri, context, true)

    /**
     * Division truncates. For example, 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5
     * seconds, or "01:02:05". 65,000 ms gives "01:05", because the hours field is left out at
     * zero. Durations of 100 hours or more print three or more hour digits.
     */
    fun formatDuration(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val hours = seconds / 3600
        val mins = (seconds % 3600) / 60
        val secs = seconds % 60

        var displayHours = ""
        if (hours > 0) {
            displayHours = String.format("%02d:", hours)
        }

        val displayMins = String.format("%02d:", mins)
        val displaySecs = String.format("%02d", secs)

        return displayHours + displayMins + displaySecs
    }

    fun formatRelativeDay(context: Context, dateStr: String): String? {
        val formattedDate = formatDateOnly(dateStr)
        // An unparsable input makes formatDateOnly return "?", which splits into one piece, so the
        // function returns null.
        val splited = formattedDate.split("-")
        if (splited.size >= 3) {
            val calendar = Calendar.getInstance()
            val day = calendar[Calendar.DAY_OF_MONTH]
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            // Subtracting one day through Calendar handles month and year rollover, so the first
            // of a month still matches the last day of the month before.
            val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
            val langCode = context.getString(R.string.app_language_code)
            // Arabic puts the day before the month
            return if (langCode == "ar") {
                // Leading zeros are trimmed before comparing, so a day of "05" matches a calendar
                // day of 5. The year field is compared untrimmed. Calendar months count from 0,
                // which is why 1 is added.
                if (splited[2].trimStart('0').toIntOrNull() ?: 0 == day && splited[1].trimStart('0').toIntOrNull() ?: 0 == month && splited[0].toIntOrNull() ?: 0 == year) {
                    context.resources.getString(R.string.today)
                } else if (splited[2].trimStart('0').toIntOrNull() ?: 0 == yesterday[Calendar.DAY_OF_MONTH] && splited[1].trimStart('0').toIntOrNull() ?: 0 == yesterday[Calendar.MONTH] + 1 && splited[0].toIntOrNull() ?: 0 == yesterday[Calendar.YEAR]) {
                    context.resources.getString(R.string.yesterday)
                } else {
                    // The month text indexes the abbreviation array after trimming and subtracting
                    // one, so "03" selects index 2. The year, prefixed by the symbol_comm string,
                    // is added only when it differs from the current year.
                    splited[2].trimStart('0') + ' ' +
                            context.resources.getStringArray(R.array.months_array_abbreviation)[splited[1].trimStart('0').toInt() - 1] +
                            (if (splited[0].toIntOrNull() ?: 0 != year) "${context.resources.getString(R.string.symbol_comm)} ${splited[0]}" else "")
                }
            } else {
                if (splited[2].trimStart('0').toIntOrNull() ?: 0 == day && splited[1].trimStart('0').toIntOrNull() ?: 0 == month && splited[0].toIntOrNull() ?: 0 == year) {
                    context.resources.getString(R.string.today)
                } else if (splited[2].trimStart('0').toIntOrNull() ?: 0 == yesterday[Calendar.DAY_OF_MONTH] && splited[1].trimStart('0').toIntOrNull() ?: 0 == yesterday[Calendar.MONTH] + 1 && splited[0].toIntOrNull() ?: 0 == yesterday[Calendar.YEAR]) {
                    context.resources.getString(R.string.yesterday)
                } else {
                    // Outside Arabic the month abbreviation comes first, then a space and the day
                    // without its leading zero, then the same optional year suffix.
                    context.resources.getStringArray(R.array.months_array_abbreviation)[splited[1].trimStart('0').toInt() - 1] +
                            ' ' + splited[2].trimStart('0') +
                            (if (splited[0].toIntOrNull() ?: 0 != year) "${context.resources.getString(R.string.symbol_comm)} ${splited[0]}" else "")
                }
            }
        }
        return null
    }

    /**
     * Same output as the non-relative branch of formatRelativeDay, but always day-first and never
     * "today" or "yesterday".
     */
    fun formatShortDate(context: Context, dateStr: String): String? {
        val formattedDate = formatDateOnly(dateStr)
        val splited = formattedDate.split("-")
        if (splited.size >= 3) {
            val year = Calendar.getInstance()[Calendar.YEAR]
            return splited[2].trimStart('0') + ' ' +
                    context.resources.getStringArray(R.array.months_array_abbreviation)[splited[1].trimStart('0').toInt() - 1] +
                    (if (splited[0].toIntOrNull() ?: 0 != year) "${context.resources.getString(R.string.symbol_comm)} ${splited[0]}" else "")
        }
        return null
    }

    fun formatDateOnly(dateStr: String): String {
        val date = parseUtcDate(this, dateStr) ?: return "?"
        // The UTC instant is moved into the device's zone before the date is taken, so the day can
        // differ from the input text. For example, 23:30 UTC in a +02:00 zone lands on the
        // following day.
        val localDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
            .withZoneSameInstant(ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return formatter.format(localDateTime)
    }

    suspend fun buildPhotoPart(uri: Uri, context: Context, compress: Boolean): MultipartBody.Part? {
        return try {
            val uriFilePath = getFilePathFromUri(context, uri, true, "tmp_photo")
            var photo = File(uriFilePath)
            // This return leaves the whole function with null, so a missing file does not reach
            // the catch fallback.
            if (!photo.exists()) return null

            if (compress) {
                photo = Compressor.compress(context, photo) { resolution(1200, 900) }
            }

            val photoName = photo.name
            MultipartBody.Part.createFormData("photo", photoName, photo.asRequestBody("photo/*".toMediaTypeOrNull()))
        } catch (e: Exception) {
            // Fall back to the uncompressed file
            val uriFilePath = getFilePathFromUri(context, uri, true, "tmp_photo")
            val photo = File(uriFilePath)
            if (photo.exists()) {
                MultipartBody.Part.createFormData("photo", photo.name, photo.asRequestBody("photo/*".toMediaTypeOrNull()))
            } else null
        }
    }

    /**
     * Each existing file becomes a "photos[]" part, compressed to an 800 by 600 constraint. If any
     * single compression throws, the catch rebuilds the whole list from the original files and
     * discards parts already compressed. Missing files are skipped in both paths.
     */
    suspend fun buildPhotoParts(files: ArrayList<File>, context: Context): ArrayList<MultipartBody.Part> {
        return try {
            val parts = ArrayList<MultipartBody.Part>()
            for (i in files.indices) {
                val file = files[i]
                if (file.exists()) {
                    val photo = Compressor.compress(context, file) { resolution(800, 600) }
                    parts.add(MultipartBody.Part.createFormData("photos[]", photo.name, photo.asRequestBody("multipart/form-data".toMediaTypeOrNull())))
                }
            }
            parts
        } catch (e: Exception) {
            val parts = ArrayList<MultipartBody.Part>()
            for (i in files.indices) {
                val file = files[i]
                if (file.exists()) {
                    parts.add(MultipartBody.Part.createFormData("photos[]", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())))
                }
            }
            parts
        }
    }

    suspend fun buildPicturePart(uri: Uri, context: Context, compress: Boolean): MultipartBody.Part? {
        return try {
            val uriFilePath = getFilePathFromUri(context, uri, true, "tmp_picture")
            var picture = File(uriFilePath)
            if (!picture.exists()) return null

            if (compress) {
                picture = Compressor.compress(context, picture) { resolution(900, 600) }
            }

            val pictureName = picture.name
            MultipartBody.Part.createFormData("picture", pictureName, picture.asRequestBody("picture/*".toMediaTypeOrNull()))
        } catch (e: Exception) {
            val uriFilePath = getFilePathFromUri(context, uri, true, "tmp_picture")
            val picture = File(uriFilePath)
            if (picture.exists()) {
                MultipartBody.Part.createFormData("picture", picture.name, picture.asRequestBody("picture/*".toMediaTypeOrNull()))
            } else null
        }
    }

    fun formatTimeAgo(context: Context, dateStr: String): String {
        // Returns "?" when the text does not match the UTC pattern.
        val date = parseUtcDate(this, dateStr) ?: return "?"
        val localDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
            .withZoneSameInstant(ZoneId.systemDefault())
        // Both ends are zoned instants, so the zone conversion does not change the measured gap.
        val duration = Duration.between(localDateTime, ZonedDateTime.now())
        val seconds: Long = duration.seconds
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7
        // Months are taken as 30-day and years as 365-day blocks of truncated whole days. For
        // example, 10 days gives weeks 1 and months 0, so the week-ago string is chosen, while 60
        // days gives months 2, which selects the two-months string.
        val months = days / 30
        val years = days / 365

        // Larger units are checked first. Within a unit, a count above 2 uses the numbered string,
        // exactly 2 uses the dedicated "two" string, and 1 uses the singular. A time in the future
        // gives negative values that fall through every branch to the singular second-ago string.
        return when {
            years > 0 -> when {
                years > 2 -> context.getString(R.string.value_years_ago, years.toString())
                years > 1 -> context.getString(R.string.value_two_years_ago)
                else -> context.getString(R.string.value_year_ago)
            }
            months > 0 -> when {
                months > 2 -> context.getString(R.string.value_months_ago, months.toString())
                months > 1 -> context.getString(R.string.value_two_months_ago)
                else -> context.getString(R.string.value_month_ago)
            }
            weeks > 0 -> when {
                weeks > 2 -> context.getString(R.string.value_weeks_ago, weeks.toString())
                weeks > 1 -> context.getString(R.string.value_two_weeks_ago)
                else -> context.getString(R.string.value_week_ago)
            }
            days > 0 -> when {
                days > 2 -> context.getString(R.string.value_days_ago, days.toString())
                days > 1 -> context.getString(R.string.value_two_days_ago)
                else -> context.getString(R.string.value_day_ago)
            }
            hours > 0 -> when {
                hours > 2 -> context.getString(R.string.value_hours_ago, hours.toString())
                hours > 1 -> context.getString(R.string.value_two_hours_ago)
                else -> context.getString(R.string.value_hour_ago)
            }
            minutes > 0 -> when {
                minutes > 2 -> context.getString(R.string.value_minutes_ago, minutes.toString())
                minutes > 1 -> context.getString(R.string.value_two_minutes_ago)
                else -> context.getString(R.string.value_minute_ago)
            }
            else -> when {
                seconds > 2 -> context.getString(R.string.value_seconds_ago, seconds.toString())
                seconds > 1 -> context.getString(R.string.value_two_seconds_ago)
                else -> context.getString(R.string.value_second_ago)
            }
        }
    }

    fun formatTimeOfDay(context: Context, dateStr: String): String {
        val date = parseUtcDate(this, dateStr)
        val time12 = if (date == null) "?" else {
            val localDateTime = ZonedDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
                .withZoneSameInstant(ZoneId.systemDefault())
            // The hh pattern pads 12-hour values, so 09:05 in the evening prints as "09:05 PM"
            // before the markers are replaced.
            val formatter = DateTimeFormatter.ofPattern("hh:mm a")
            formatter.format(localDateTime)
        }
        // The AM and PM markers come from the formatter's default locale. The replacement only
        // takes effect where that locale prints "AM" or "PM", and the "?" fallback passes through
        // unchanged.
        return time12.replace("AM", context.resources.getString(R.string.am))
                     .replace("PM", context.resources.getString(R.string.pm))
    }
}
