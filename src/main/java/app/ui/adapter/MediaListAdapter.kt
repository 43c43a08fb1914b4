/*
 * Binds paged Anime or Manga items into one of four row styles, chosen once by which constructor
 * overload runs. That overload fixes viewType, the diff callback given to PagingAdapter and the
 * stored listener. onCreateViewHolder uses viewType, and for viewType 2 and 3 the grid flag, to
 * pick a binding and holder class. onBindViewHolder switches on the same viewType, casts the item
 * to Anime or Manga and fills title, type badge, counts, score, progress or rank, poster image and
 * click listeners. Each listener gets the adapter as owner, the holder, the item and an integer
 * action code.
 */
package app.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GridItemBinding
import app.binding.MyListItemBinding
import app.model.Anime
import app.model.Manga
import androidx.recyclerview.widget.RecyclerView
import app.staff.PostActionHandler
import app.ui.callbacks.CommonUtils
import app.ui.callbacks2.MultiEventListener
import app.ui.callbacks3.EventDispatcher
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww
import com.google.android.gms.internal.ads.z40
import coil.Coil
import messages.ErrorMessages
import paging.PagingAdapter
import androidx.preference.PreferenceManager
import textutils.IntParser
import textutils.StringUtils
import java.util.Locale

/**
 * Items are typed Any because one adapter class serves both Anime and Manga. onBindViewHolder
 * casts each item by viewType, so the data submitted must match the constructor used, or the cast
 * throws ClassCastException.
 */
class MediaListAdapter : PagingAdapter<Any, RecyclerView.ViewHolder> {
    // 0: anime list, 1: manga list, 2: ranked anime, 3: ranked manga
    val viewType: Int
    /**
     * Used on every bind to read the default SharedPreferences, resolve strings and colours and
     * build labels. Image loading uses each ImageView's own context instead.
     */
    val context: Context
    /**
     * Read for two purposes. For viewType 2 and 3, onCreateViewHolder uses it to choose the grid
     * or list layout. For viewType 0 and 1, bind reads it back through holder.owner.grid to show
     * the extra controls; for viewType 0 it also gates the up and down buttons.
     */
    val grid: Boolean
    /**
     * Stored as Any because the constructors accept three unrelated listener types. Code that
     * reads it has to cast to the type matching viewType.
     */
    val listener: Any

    /**
     * Anime list mode: viewType 0 with ANIME_DIFF_CALLBACK. Overload resolution on the listener's
     * static type picks this constructor, so a MultiEventListener argument always lands here.
     */
    constructor(ctx: Context, isGrid: Boolean, listener: MultiEventListener) : super(ANIME_DIFF_CALLBACK) {
        this.viewType = 0
        this.context = ctx
        this.grid = isGrid
        this.listener = listener
    }

    /**
     * Manga list mode: viewType 1 with MANGA_DIFF_CALLBACK. It differs from the anime list
     * constructor only by taking an EventDispatcher.
     */
    constructor(ctx: Context, isGrid: Boolean, listener: EventDispatcher) : super(MANGA_DIFF_CALLBACK) {
        this.viewType = 1
        this.context = ctx
        this.grid = isGrid
        this.listener = listener
    }

    /**
     * Ranked anime mode: viewType 2 with ANIME_GRID_DIFF_CALLBACK. Its layout is decided later
     * from isGridMode.
     */
    constructor(ctx: Context, isGridMode: Boolean, listener: PostActionHandler) : super(
        ANIME_GRID_DIFF_CALLBACK
    ) {
        this.viewType = 2
        this.context = ctx
        this.grid = isGridMode
        this.listener = listener
    }

    /**
     * Ranked manga mode: viewType 3 with MANGA_GRID_DIFF_CALLBACK. The trailing Byte is never
     * read. It only gives this overload a signature distinct from the PostActionHandler
     * constructor above, so callers pick it by passing any byte.
     */
    constructor(ctx: Context, isGridMode: Boolean, listener: PostActionHandler, ignored: Byte) : super(
        MANGA_GRID_DIFF_CALLBACK
    ) {
        this.viewType = 3
        this.context = ctx
        this.grid = isGridMode
        this.listener = listener
    }

    /**
     * Switches on the adapter's viewType field, not on the viewType parameter. Every holder one
     * adapter creates therefore belongs to the same family, and onBindViewHolder relies on that
     * when it casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (this.viewType) {
            0 -> {
                // Both list modes inflate MyListItemBinding into the parent. Only the holder class
                // differs, which is why bind reads the same binding field names for anime and
                // manga rows.
                val binding = MyListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                AnimeListHolder(this, binding)
            }
            1 -> {
                val binding = MyListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                MangaListHolder(this, binding)
            }
            2 -> {
                // Ranked anime in grid mode inflates through z40.b and wraps the result in
                // AnimeGridHolder. Bind detects this holder with an is-check, not a cast.
                if (this.grid) {
                    val grid =
                        z40.b(LayoutInflater.from(parent.context), parent)
                    AnimeGridHolder(this, grid)
                } else {
                    // Ranked anime in list mode uses GridItemBinding.inflateAnimeTopGrid and
                    // ConstraintListViewHolder. The ranked manga list below reuses the same
                    // inflater with a different holder.
                    val inflated = GridItemBinding.inflateAnimeTopGrid(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                    ConstraintListViewHolder(this, inflated)
                }
            }
            else -> {
                // The else branch covers viewType 3 and any other value. It mirrors the ranked
                // anime choice but creates the manga holder classes.
                if (this.grid) {
                    val grid =
                        z40.b(LayoutInflater.from(parent.context), parent)
                    MangaGridHolder(this, grid)
                } else {
                    val inflated = GridItemBinding.inflateAnimeTopGrid(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                    // Ranked manga list rows share the anime top-list binding, so bind reads the
                    // same titleText, typeText, scoreText and rankText fields for them.
                    MangaTopListHolder(this, inflated)
                }
            }
        }
    }

    /**
     * Runs the branch matching the viewType used at creation. A null item returns right away
     * without touching the views, so a recycled holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            1 -> {
                // The item is cast to a nullable Manga, so a null placeholder passes the cast and
                // is caught by the early return below.
                val manga = getItem(position) as Manga?
                if (manga == null) {
                    return
                }
                // Unchecked cast. onCreateViewHolder only makes MangaListHolder for viewType 1, so
                // it holds as long as both methods switch on the same field.
                val concreteHolder = holder as MangaListHolder
                val binding = concreteHolder.binding
                // owner is the adapter held by the holder. Its grid flag and the adapter itself
                // are passed on to every listener built below.
                val owner = concreteHolder.owner

                // Preferences are fetched again on each bind, so a change to the title language
                // setting shows up as soon as rows rebind.
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val englishTitle = manga.titleEn
                var title = manga.title

                // The English title is used only when this check returns true. The same call, with
                // the same key resource and "en" arguments, is repeated in every branch.
                val titlePreference = ErrorMessages.preferenceEquals(
                    context,
                    R.string.preference_app_titles_language,
                    preferences,
                    "en",
                    "en"
                )

                // Determine, which title will be displayed
                if (!titlePreference || englishTitle.isNullOrEmpty()) {
                    // Uses the original title when the preference check fails or the English title
                    // is null or empty. For example, a preference match with titleEn "" still
                    // shows title.
                    title = manga.title
                } else {
                    title = manga.titleEn
                }
                (binding.titleText as TextView).text = title
                // The binding fields are cast to concrete widget types here. A layout whose views
                // have other types would throw at these casts.
                val progressDown = binding.actionProgressDown as ImageView
                val progressText = binding.progressText as TextView
                val infoThree = binding.infoThree as TextView
                val progressBack = binding.progressBarView
                val progressBar = binding.progressBarParent as LinearLayout
                val scoreText = binding.scoreText as TextView
                val progressUp = binding.actionProgressUp as ImageView

                val chapters = manga.chapters

                val volumes = manga.volumes

                val score = manga.score

                // Get the type label of the manga
                val type = manga.type
                // A null type code falls back to 1, which maps to the manga label below.
                val typeValue =
                    if (type == null) 1 else type
                val typeRes: Int
                // Type codes 1 to 7 pick a label. Any other code, such as 0 or 9, also falls back
                // to type_manga, so the badge text is never left unset.
                when (typeValue) {
                    1 -> {
                        typeRes = R.string.type_manga
                    }
                    2 -> {
                        typeRes = R.string.one_shot
                    }
                    3 -> {
                        typeRes = R.string.doujinshi
                    }
                    4 -> {
                        typeRes = R.string.light_novel
                    }
                    5 -> {
                        typeRes = R.string.novel
                    }
                    6 -> {
                        typeRes = R.string.manhwa
                    }
                    7 -> {
                        typeRes = R.string.manhua
                    }
                    else -> {
                        typeRes = R.string.type_manga
                    }
                }
                binding.infoOne.setText(typeRes)

                // Set the background based on the type
                if (manga.type != null) {
                    // Backgrounds are indexed by type code minus one: code 1 uses backgrounds[0]
                    // and code 7 uses backgrounds[6]. With a null type the background is not
                    // touched, so a recycled row keeps its previous item's background.
                    binding.infoOne.setBackgroundResource(
                        ThemeResources.backgrounds[manga.type!! - 1]
                    )
                }
                val infoTwo = binding.infoTwo
                // Passes the volume count, or "?" when it is null, to ErrorMessages.appendLabel
                // with a space character and the vol string resource to build the volume label.
                val formattedVolumes = ErrorMessages.appendLabel(
                    StringBuilder(),
                    (if (volumes == null) "?" else volumes) as Any,
                    ' ',
                    context,
                    R.string.vol
                )
                // The volume label is handed to CommonUtils.setFormattedText with an empty
                // argument array and 0, and that call writes it into infoTwo.
                CommonUtils.setFormattedText(arrayOf<Any>(), 0, formattedVolumes, infoTwo)
                // Builds the chapter label the same way, with "?" for an unknown count and the
                // chpt resource.
                val chaptersText = ErrorMessages.appendLabel(
                    StringBuilder(),
                    (if (chapters == null) "?" else chapters) as Any,
                    ' ',
                    context,
                    R.string.chpt
                )
                infoThree.setText(java.lang.String.format(chaptersText))
                // A missing score counts as 0, so it shows not applicable as a score of 0.0 does
                val scoreValue: Any = score ?: 0f
                // scoreValue is a boxed Float, so this compares by value. A score of 7.5 is
                // formatted; 0.0 or null shows not_applicable. The formatter gets manga.score
                // itself together with 1, Locale.US and an empty string.
                if (scoreValue != 0.0f) {
                    ErrorMessages.setFormattedNumber(
                        arrayOf<Any?>(manga.score),
                        1,
                        Locale.US,
                        "",
                        scoreText
                    )
                } else {
                    scoreText.setText(R.string.not_applicable)
                }
                // The progress bar is filled only when the total chapter count is known.
                if (manga.chapters != null) {
                    // Set the weight sum to the total chapters, so the read
                    // chapters can be used as the weight of the progress bar.
                    progressBar.weightSum = (
                            manga.chapters!!.toFloat())
                    // With a nonzero total, the weight is chaptersRead times chapters divided by
                    // chapters. For example, 30 read of 120 gives 3600 / 120 = 30, so the bar
                    // takes 30 of 120 weight units, a quarter. A total of 0 yields 0 without
                    // dividing, and a null read count counts as 0.
                    val progressValue = if (manga.chapters != 0) ((manga.chaptersRead ?: 0) * manga.chapters!!) / manga.chapters!! else 0
                    // Width 0 lets the weight decide the bar's size. Height -1 is MATCH_PARENT.
                    progressBack.layoutParams = LinearLayout.LayoutParams(0, -1, progressValue.toFloat())
                    // Set title of the progress
                    val formattedProgress =
                        "${manga.chaptersRead} / ${manga.chapters} ${context.resources.getString(R.string.chpt)}"
                    // The progress text reads as read count, slash, total and the chpt string, for
                    // example "30 / 120" followed by the chapter label.
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        formattedProgress,
                        progressText
                    )
                } else {
                    // Without total chapters the progress bar stays empty
                    progressBar.weightSum = (0).toFloat()
                    // Zero weight inside a zero weight sum leaves the bar empty, and the text
                    // below shows the question_mark string in place of the total.
                    progressBack.layoutParams = LinearLayout.LayoutParams(0, -1, 0f)
                    val formattedProgress =
                        "${manga.chaptersRead} / ${context.resources.getString(R.string.question_mark)} ${context.resources.getString(R.string.chpt)}"
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        formattedProgress,
                        progressText
                    )
                }


                val s = binding.image as ImageView
                // clipToOutline clips the poster to the view's outline, so a shaped background
                // also rounds the loaded image.
                s.clipToOutline = true

                // An image value that is neither null nor blank is turned into a full URL.
                // Anything else loads the shared no-image asset, so every bind replaces the
                // previous row's picture.
                if (manga.image != null && !StringUtils.isBlank(manga.image)) {
                    val imageBase = manga.image
                    // The URL is built by ErrorMessages.checkedConcat from the image value, the
                    // literal "image", the manga default image base, the image value again and
                    // ".jpg".
                    val imgUrl = ErrorMessages.checkedConcat(
                        imageBase,
                        "image",
                        "https://media.example/cdn/res/manga/images/default/",
                        imageBase,
                        ".jpg"
                    )
                    // Coil.imageLoader returns the application-wide loader. Its G field gets the
                    // URL, and pe0.r receives the request, the target view and the loader.
                    val imageLoader =
                        Coil.imageLoader(s.context)
                    val request = ww(s.context)
                    request.G =
                        imgUrl
                    pe0.r(request, s, imageLoader)
                } else {
                    // This fallback goes through the same three steps, with the fixed no-image
                    // address in place of the built URL.
                    val imageLoader =
                        Coil.imageLoader(s.context)
                    val request = ww(s.context)
                    request.G =
                        "https://media.example/cdn/res/assets/no-image.png"
                    pe0.r(request, s, imageLoader)
                }
                // 8 is View.GONE and 0 is View.VISIBLE. Reading 120 of 120 hides the up button, 30
                // of 120 shows it, and an unknown total always shows it.
                val progressVisibility =
                    (if (manga.chapters != null) if (((manga.chaptersRead ?: 0) >= manga.chapters!!)) 8 else 0 else 0)
                progressUp.visibility = progressVisibility

                progressUp.setOnClickListener(
                    MangaActionListener(
                        owner,
                        concreteHolder,
                        manga,
                        0
                    )
                )
                // The down button appears only when at least one chapter is read. A null read
                // count counts as 0 and hides it.
                progressDown.visibility = if ((manga.chaptersRead ?: 0) > 0) View.VISIBLE else View.GONE

                // MangaActionListener takes the adapter, the holder, the item and an action code.
                // The up button is given code 1 here.
                progressUp.setOnClickListener(
                    MangaActionListener(
                        owner,
                        concreteHolder,
                        manga,
                        1
                    )
                )

                // The down button uses code 2. In grid mode the controls are made visible and
                // delete gets code 3, and the root layout gets a DetailClickListener with 26. The
                // controls are only ever set visible, which matches the grid flag being fixed for
                // the adapter's lifetime.
                progressDown.setOnClickListener(
                    MangaActionListener(
                        owner,
                        concreteHolder,
                        manga,
                        2
                    )
                )

                // In grid mode the extra controls are shown
                if (owner.grid) {
                    (binding.controlsParent as LinearLayout).visibility = View.VISIBLE

                    (binding.actionDelete as ImageView).setOnClickListener(
                        MangaActionListener(
                            owner,
                            concreteHolder,
                            manga,
                            3
                        )
                    )
                }

                (binding.rootLayout as RelativeLayout).setOnClickListener(
                    DetailClickListener(
                        owner,
                        concreteHolder,
                        manga,
                        binding,
                        26
                    )
                )
            }
            // The anime list branch follows the manga list steps with episodes in place of
            // chapters. Here the grid flag also limits the up and down buttons.
            0 -> {
                val anime = getItem(position) as Anime?
                if (anime == null) {
                    return
                }
                // Unchecked cast, which holds because viewType 0 only ever creates
                // AnimeListHolder.
                val concreteHolder = holder as AnimeListHolder
                val binding = concreteHolder.binding
                val owner = concreteHolder.owner
                // The grid flag is read once and reused for the up and down button visibility and
                // for the delete controls.
                val ownerGrid = owner.grid

                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val englishTitle = anime.titleEn
                // Same title language check as the other branches. A true result with a non-empty
                // titleEn shows the English title.
                val titlePreference = ErrorMessages.preferenceEquals(
                    context,
                    R.string.preference_app_titles_language,
                    preferences,
                    "en",
                    "en"
                )
                if (!titlePreference || englishTitle.isNullOrEmpty()) {
                    (binding.titleText as TextView).text =
                        anime.title
                } else {
                    (binding.titleText as TextView).text = anime.titleEn
                }


                // Progress bars for the progress indicator
                val progressUp = binding.actionProgressUp as ImageView
                // Every binding field is cast to its widget type up front; a layout mismatch fails
                // here, before any view is changed.
                val progressDown = binding.actionProgressDown as ImageView
                val animeProgressText =
                    binding.progressText as TextView
                val progressBar = binding.progressBarParent as LinearLayout
                val progressBack = binding.progressBarView
                val animeScore = binding.scoreText as TextView
                val animeEpisodes = binding.infoThree as TextView

                val score = anime.score
                val episodes = anime.episodes
                val number = anime.type
                // A null type code counts as 1, which maps to the tv label below.
                val typeCode = number ?: 1


                // Decide the type of anime we have to show
                var typeRes = R.string.tv
                // Codes 2 to 6 map to movie, ova, ona, special and music. Code 1 and any unknown
                // code show tv.
                when (typeCode) {
                    2 -> typeRes = R.string.movie
                    3 -> typeRes = R.string.ova
                    4 -> typeRes = R.string.ona
                    5 -> typeRes = R.string.special
                    6 -> typeRes = R.string.music
                    else -> typeRes = R.string.tv
                }
                binding.infoOne.setText(typeRes)

                // Set the background based on the type
                if (anime.type != null) {
                    // Shares the manga rule of indexing backgrounds by code minus one, and is
                    // skipped for a null type.
                    binding.infoOne.setBackgroundResource(
                        ThemeResources.backgrounds[anime.type!! - 1]
                    )
                }

                // Get year of anime
                val animeYear = binding.infoTwo
                // The year and its separator show and hide together, so a row never has a stray
                // separator.
                animeYear.visibility =
                    if ((anime.year != null)) View.VISIBLE else View.GONE

                // Show the year separator if anime has the year defined
                binding.infoTwoSeparator.visibility =
                    if ((anime.year != null)) View.VISIBLE else View.GONE

                // The text is written even when year is null. The view is GONE in that case, so
                // the template's "null" text is never visible.
                animeYear.text = "${anime.year}"

                // The episode label comes from ErrorMessages.appendLabel with the count, or "?"
                // when it is null, a space and the episodes_count resource.
                animeEpisodes.setText(
                    String.format(
                        ErrorMessages.appendLabel(
                            StringBuilder(),
                            (if (episodes == null) "?" else anime.episodes) as Any,
                            ' ',
                            context,
                            R.string.episodes_count
                        )
                    )
                )
                // A missing score counts as 0, so it shows not applicable as a score of 0.0 does
                val scoreValue: Any = score ?: 0f
                // Formats a nonzero score with 1, Locale.US and an empty string; zero or missing
                // shows not_applicable.
                if (scoreValue != 0.0f) {
                    ErrorMessages.setFormattedNumber(
                        arrayOf<Any?>(anime.score),
                        1,
                        Locale.US,
                        "",
                        animeScore
                    )
                } else {
                    animeScore.setText(R.string.not_applicable)
                }
                // With a known total, the bar's weight sum is the episode count and the weighted
                // inner view shows how many are seen.
                if (anime.episodes != null) {
                    // The weight sum is the total episodes, the seen episodes are the progress weight
                    progressBar.weightSum = anime.episodes!!.toFloat()
                    // For example, 5 seen of 12 gives 60 / 12 = 5, a weight of 5 out of 12. A
                    // total of 0 skips the division and gives 0.
                    val progressValue = if (anime.episodes != 0) ((anime.episodesSeen ?: 0) * anime.episodes!!) / anime.episodes!! else 0
                    progressBack.layoutParams = LinearLayout.LayoutParams(0, -1, progressValue.toFloat())
                    // A null seen count shows as 0 here, for example "0 / 12" followed by the ep
                    // string.
                    val formattedProgress =
                        "${anime.episodesSeen ?: 0} / ${anime.episodes} ${context.resources.getString(
                            R.string.ep
                        )}"
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        formattedProgress,
                        animeProgressText
                    )
                } else {
                    // Without total episodes the progress bar stays empty
                    progressBar.weightSum = (0).toFloat()
                    // With no known total, the bar is emptied and the total shows as the
                    // question_mark string.
                    progressBack.layoutParams = LinearLayout.LayoutParams(0, -1, 0f)
                    val formattedProgress =
                        "${anime.episodesSeen ?: 0} / ${context.resources.getString(R.string.question_mark)} ${context.resources.getString(R.string.ep)}"
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        formattedProgress,
                        animeProgressText
                    )
                }
                // Load the image
                val animeImage = binding.image as ImageView
                // Same image rule as the manga rows, but non-blank values are built against the
                // anime default image base.
                animeImage.clipToOutline = true
                if (anime.image != null && !StringUtils.isBlank(
                        anime.image
                    )
                ) {
                    val imageBaseUrl = anime.image
                    // ErrorMessages.checkedConcat gets the image value, "image", the anime base,
                    // the value again and ".jpg".
                    val imageUrl = ErrorMessages.checkedConcat(
                        imageBaseUrl,
                        "image",
                        "https://media.example/cdn/res/anime/images/default/",
                        imageBaseUrl,
                        ".jpg"
                    )
                    val imageLoader =
                        Coil.imageLoader(animeImage.context)
                    val request = ww(
                        animeImage.context
                    )
                    request.G = imageUrl
                    pe0.r(request, animeImage, imageLoader)
                } else {
                    // A missing or blank image value loads the shared no-image asset through the
                    // same request steps.
                    val imageLoader =
                        Coil.imageLoader(animeImage.context)
                    val request = ww(
                        animeImage.context
                    )
                    request.G =
                        "https://media.example/cdn/res/assets/no-image.png"
                    pe0.r(request, animeImage, imageLoader)
                }
                // The up button is hidden once all episodes are seen or outside grid mode
                val finalProgress =
                    (if ((anime.episodes != null && ((anime.episodesSeen ?: 0) >= anime.episodes!!))) 8 else (if (ownerGrid) 0 else 8))
                // For example, 12 of 12 seen gives 8 (GONE). 5 of 12 in grid mode gives 0
                // (VISIBLE). 5 of 12 outside grid mode gives 8, and so does an unknown total
                // outside grid mode.
                progressUp.visibility = finalProgress

                // MyListClickListener takes the adapter, holder, item and action code; up is 0
                // here.
                progressUp.setOnClickListener(
                    MyListClickListener(
                        owner,
                        concreteHolder,
                        anime,
                        0
                    )
                )
                // The down button needs at least one seen episode and grid mode. A null seen count
                // counts as 0.
                progressDown.visibility =
                    if (((anime.episodesSeen ?: 0) > 0 && ownerGrid)) View.VISIBLE else View.GONE

                // Down uses action code 1. Below, grid mode reveals the controls and delete gets
                // code 2, and the root layout gets a DetailClickListener with 3.
                progressDown.setOnClickListener(
                    MyListClickListener(
                        owner,
                        concreteHolder,
                        anime,
                        1
                    )
                )

                if (ownerGrid) {
                    (binding.controlsParent as LinearLayout).visibility = View.VISIBLE

                    (binding.actionDelete as ImageView).setOnClickListener(
                        MyListClickListener(
                            owner,
                            concreteHolder,
                            anime,
                            2
                        )
                    )
                }

                (binding.rootLayout as RelativeLayout).setOnClickListener(
                    DetailClickListener(
                        owner,
                        concreteHolder,
                        anime,
                        binding,
                        3
                    )
                )
            }
            // Unlike the list branches, the ranked branches test the holder type with is. A holder
            // of neither expected class is left unbound, without an exception.
            2 -> {
                val anime = getItem(position) as Anime?
                if (anime == null) {
                    return
                }
                // Grid holder: its binding fields are short-named views cast to TextView or
                // ImageView. The root j gets a TopItemClickListener with code 1 at the end.
                if (holder is AnimeGridHolder) {
                    val concreteHolder = holder
                    val grid = concreteHolder.binding
                    val owner = concreteHolder.owner

                    // Same preference-driven choice between title and titleEn, written into the n
                    // view.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val englishTitle = anime.titleEn
                    val titlePreference = ErrorMessages.preferenceEquals(
                        context,
                        R.string.preference_app_titles_language,
                        preferences,
                        "en",
                        "en"
                    )
                    if (!titlePreference || englishTitle.isNullOrEmpty()) {
                        (grid.n as TextView).text =
                            anime.title
                    } else {
                        (grid.n as TextView).text = anime.titleEn
                    }
                    val typeBadge = grid.c as TextView
                    val rank = grid.l as ImageView
                    val rating = grid.m as TextView
                    val episodesView = grid.g as TextView
                    val year = grid.e as TextView
                    val image = grid.b as ImageView
                    // The initial tv is always overwritten, because the when has an else. A null
                    // type code becomes 1 and shows tv.
                    var typeRes = R.string.tv
                    var animeType: Int
                    animeType = anime.type ?: 1
                    when (animeType) {
                        2 -> typeRes = R.string.movie
                        3 -> typeRes = R.string.ova
                        4 -> typeRes = R.string.ona
                        5 -> typeRes = R.string.special
                        6 -> typeRes = R.string.music
                        else -> typeRes = R.string.tv
                    }
                    typeBadge.setText(typeRes)
                    // The badge background uses the code-minus-one index, and only when a type is
                    // present.
                    if (anime.type != null) {
                        val typeCode = anime.type!!

                        (grid.c as TextView).setBackgroundResource(
                            ThemeResources.backgrounds[typeCode - 1]
                        )
                    }

                    // The year view and the d view share one visibility rule, driven by whether
                    // year is set.
                    year.visibility = if (anime.year != null) View.VISIBLE else View.GONE
                    (grid.d as View).visibility =
                        if (anime.year != null) View.VISIBLE else View.GONE
                    year.text = "${anime.year}"
                    // The episodes view is hidden for a null count, even though its text is still
                    // built with "?".
                    episodesView.visibility = if (anime.episodes != null) View.VISIBLE else View.GONE

                    val formattedEpisodes = ErrorMessages.appendLabel(
                        StringBuilder(),
                        (if (anime.episodes == null) "?" else anime.episodes) as Any,
                        ' ',
                        context,
                        R.string.episodes_count
                    )
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        formattedEpisodes,
                        episodesView
                    )
                    (grid.h as TextView).text =
                        if ((anime.genres != null)) anime.genres?.let {
                            // Non-null genres go through StringUtils.trimEnd with ',' and then
                            // IntParser.replace swapping "," for " • ". When genres is null the
                            // text is cleared to null.
                            StringUtils.trimEnd(it, ',')?.let {
                                IntParser.replace(
                                    it,
                                    ",",
                                    " • "
                                )
                            }
                        } else null
                    // Seasons 1 to 4 pick the winter, spring, summer or fall label plus a space,
                    // followed by the year when present. For example, season 3 with no year gives
                    // the summer label and a trailing space. Any other season contributes nothing.
                    val seasonString = SpannableStringBuilder()
                    val yearText: SpannableStringBuilder = seasonString.append(

                        java.lang.String.format(
                            ((when (anime.season) {
                                1 -> context.getString(R.string.winter) + " "
                                2 -> context.getString(R.string.spring) + " "
                                3 -> context.getString(R.string.summer) + " "
                                4 -> context.getString(R.string.fall) + " "
                                else -> ""
                            })) + (if (anime.year != null) "${anime.year}" else "")
                        )
                    )
                    // Status 2 adds no suffix. Otherwise the status label is appended: airing for
                    // 1, not_aired_yet for 3, empty for any other value.
                    if (anime.status != 2) {
                        // The start offset is recorded before appending, so the colour span covers
                        // only the status text and leaves the season and year uncoloured.
                        val start = yearText.length
                        if (anime.year != null) yearText.append("")
                        var statusLabel = ""
                        when (anime.status) {
                            1 -> statusLabel = context.resources.getString(R.string.airing)
                            3 -> statusLabel = context.resources.getString(R.string.not_aired_yet)
                        }
                        yearText.append(statusLabel)
                        // Status 1 is coloured green and any other non-2 status gray_500.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is added at
                        // either edge.
                        yearText.setSpan(
                            ForegroundColorSpan(
                                if ((anime.status == 1)) context.getColor(
                                    R.color.green
                                ) else context.getColor(
                                    R.color.gray_500
                                )
                            ), start, yearText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    (grid.i as TextView).text = yearText
                    // A missing score counts as 0, so it shows not applicable as a score of 0.0 does
                    val scoreValue: Any = anime.score ?: 0f
                    // Same score rule: a nonzero score is formatted with 1 and Locale.US, while
                    // zero or null shows not_applicable.
                    if (scoreValue != 0.0f) {
                        ErrorMessages.setFormattedNumber(
                            arrayOf<Any?>(anime.score),
                            1,
                            Locale.US,
                            "",
                            rating
                        )
                    } else {
                        rating.setText(R.string.not_applicable)
                    }
                    // The crown is shown for ranks up to 100, for example rank 37, and hidden for
                    // rank 101. A null rank counts as 0 and is shown.
                    rank.visibility =
                        if ((anime.rank
                                ?: 0) <= 100
                        ) View.VISIBLE else View.GONE
                    // Ranks 1 to 3 and a null rank get the golden crown; rank 4 and above get the
                    // silver one.
                    rank.setImageResource(
                        if ((anime.rank
                                ?: 0) > 3
                        ) R.drawable.ic_silver_crown_24 else R.drawable.ic_golden_crown_24
                    )
                    val text = grid.k as TextView
                    // The rank text is "#" followed by the rank, for example "#7", written through
                    // CommonUtils.setFormattedText.
                    val formatted = "#" + anime.rank
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        formatted,
                        text
                    )
                    image.clipToOutline = true
                    // Poster loading follows the same rule: a non-blank image value becomes a URL
                    // on the anime base, otherwise the no-image asset is loaded.
                    if (anime.image != null && !StringUtils.isBlank(
                            anime.image
                        )
                    ) {
                        val baseUrl = anime.image
                        val full = ErrorMessages.checkedConcat(
                            baseUrl,
                            "image",
                            "https://media.example/cdn/res/anime/images/default/",
                            baseUrl,
                            ".jpg"
                        )
                        val imageLoader =
                            Coil.imageLoader(image.context)
                        val builder = ww(
                            image.context
                        )
                        builder.G = full
                        pe0.r(builder, image, imageLoader)
                    } else {
                        val imageLoader =
                            Coil.imageLoader(image.context)
                        val builder = ww(
                            image.context
                        )
                        builder.G =
                            "https://media.example/cdn/res/assets/no-image.png"
                        pe0.r(builder, image, imageLoader)
                    }
                    (grid.j as ConstraintLayout).setOnClickListener(
                        TopItemClickListener(
                            owner,
                            concreteHolder,
                            anime,
                            grid,
                            1
                        )
                    )
                } else if (holder is ConstraintListViewHolder) {
                    // List holder for ranked anime. It fills title, type, year, episodes, score
                    // and rank, and the root gets a TopItemClickListener with code 0.
                    val concreteHolder = holder
                    val binding = concreteHolder.binding
                    val owner = concreteHolder.owner

                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val englishTitle = anime.titleEn
                    val titlePreference = ErrorMessages.preferenceEquals(
                        context,
                        R.string.preference_app_titles_language,
                        preferences,
                        "en",
                        "en"
                    )
                    if (!titlePreference || englishTitle.isNullOrEmpty()) {
                        (binding.titleText as TextView).text =
                            anime.title
                    } else {
                        (binding.titleText as TextView).text = anime.titleEn
                    }
                    val typeText = binding.typeText as TextView
                    val scoreText = binding.scoreText as TextView
                    val poster = binding.image as ImageView
                    // Same mapping as the grid: codes 2 to 6 pick a specific label, and null, 1 or
                    // anything else shows tv.
                    var typeRes = R.string.tv
                    var animeType: Int
                    animeType = anime.type ?: 1
                    when (animeType) {
                        2 -> typeRes = R.string.movie
                        3 -> typeRes = R.string.ova
                        4 -> typeRes = R.string.ona
                        5 -> typeRes = R.string.special
                        6 -> typeRes = R.string.music
                        else -> typeRes = R.string.tv
                    }
                    typeText.setText(typeRes)
                    // This layout colours the type text instead of its background.
                    // ThemeResources.colors is indexed by the raw code, not code minus one, so
                    // code 2 reads colors[2].
                    if (anime.type != null) {
                        val typeCode = anime.type!!

                        (binding.typeText as TextView).setTextColor(
                            context.getColor(
                                ThemeResources.colors[typeCode]
                            )
                        )
                    }
                    (binding.infoText as TextView).text = "${anime.year}"
                    // The episode count, or "?", goes through appendLabel with a space and
                    // episodes_count, and the result is written into detailText.
                    val episodesText = ErrorMessages.appendLabel(
                        StringBuilder(),
                        (if (anime.episodes == null) "?" else anime.episodes) as Any,
                        ' ',
                        context,
                        R.string.episodes_count
                    )
                    (binding.detailText as TextView).setText(java.lang.String.format(episodesText))
                    val score = anime.score
                    // A missing score counts as 0, so it shows not applicable as a score of 0.0 does
                    val scoreValue: Any = score ?: 0f
                    // A zero or missing score shows not_applicable; any other score is formatted
                    // with 1 and Locale.US.
                    if (scoreValue != 0.0f) {
                        ErrorMessages.setFormattedNumber(
                            arrayOf<Any?>(anime.score),
                            1,
                            Locale.US,
                            "",
                            scoreText
                        )
                    } else {
                        scoreText.setText(R.string.not_applicable)
                    }
                    val rankIcon = binding.rankIcon as ImageView
                    // The rank icon is always shown in this layout. It is golden for rank 3 or
                    // below, including a null rank, and silver above that.
                    rankIcon.setImageResource(
                        if ((anime.rank
                                ?: 0) > 3
                        ) R.drawable.ic_silver_crown_24 else R.drawable.ic_golden_crown_24
                    )
                    val rankText = binding.rankText as TextView
                    val rankFormatted = "#" + anime.rank
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        rankFormatted,
                        rankText
                    )
                    poster.clipToOutline = true
                    // Non-blank images are built on the anime base with ".jpg", and anything else
                    // falls back to the shared no-image asset.
                    if (anime.image != null && !StringUtils.isBlank(
                            anime.image
                        )
                    ) {
                        val baseUrl = anime.image
                        val full = ErrorMessages.checkedConcat(
                            baseUrl,
                            "image",
                            "https://media.example/cdn/res/anime/images/default/",
                            baseUrl,
                            ".jpg"
                        )
                        val imageLoader =
                            Coil.imageLoader(poster.context)
                        val request = ww(
                            poster.context
                        )
                        request.G = full
                        pe0.r(request, poster, imageLoader)
                    } else {
                        val imageLoader =
                            Coil.imageLoader(poster.context)
                        val request = ww(
                            poster.context
                        )
                        request.G =
                            "https://media.example/cdn/res/assets/no-image.png"
                        pe0.r(request, poster, imageLoader)
                    }
                    (binding.rootLayout as ConstraintLayout).setOnClickListener(
                        TopItemClickListener(
                            owner,
                            concreteHolder,
                            anime,
                            binding,
                            0
                        )
                    )
                }
            }
            else -> {
                // Ranked manga branch, used for viewType 3 and any other value. A null item
                // returns before any view changes.
                val manga = getItem(position) as Manga?
                if (manga == null) {
                    return
                }
                // Grid holder for ranked manga. It fills the short-named views, and the root j
                // gets a TopItemClickListener with code 3.
                if (holder is MangaGridHolder) {
                    val concreteHolder = holder
                    val binding = concreteHolder.binding
                    val owner = concreteHolder.owner

                    // Title choice follows the shared rule, written into the n view.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val englishTitle = manga.titleEn
                    val titlePreference = ErrorMessages.preferenceEquals(
                        context,
                        R.string.preference_app_titles_language,
                        preferences,
                        "en",
                        "en"
                    )
                    if (!titlePreference || englishTitle.isNullOrEmpty()) {
                        (binding.n as TextView).text =
                            manga.title
                    } else {
                        (binding.n as TextView).text = manga.titleEn
                    }
                    val typeBadge = binding.c as TextView
                    val scoreText = binding.m as TextView
                    val poster = binding.b as ImageView
                    // The starting manhua value is always replaced, because the when has an else.
                    // A null or unknown type shows the manga label.
                    var typeRes = R.string.manhua
                    when (manga.type) {
                        1 -> typeRes = R.string.type_manga
                        2 -> typeRes = R.string.one_shot
                        3 -> typeRes = R.string.doujinshi
                        4 -> typeRes = R.string.light_novel
                        5 -> typeRes = R.string.novel
                        6 -> typeRes = R.string.manhwa
                        7 -> typeRes = R.string.manhua
                        else -> typeRes = R.string.type_manga
                    }
                    typeBadge.setText(typeRes)
                    // Background uses backgrounds[type - 1] and is left unchanged for a null type.
                    if (manga.type != null) {
                        val typeCode = manga.type!!

                        (binding.c as TextView).setBackgroundResource(
                            ThemeResources.backgrounds[typeCode - 1]
                        )
                    }
                    val volumesText = binding.e as TextView
                    // The volume label gets "?" for an unknown count, a space and the vol
                    // resource. It is written into the e view.
                    val formattedVolumes = ErrorMessages.appendLabel(
                        StringBuilder(),
                        (if (manga.volumes == null) "?" else manga.volumes) as Any,
                        ' ',
                        context,
                        R.string.vol
                    )
                    CommonUtils.setFormattedText(arrayOf<Any>(), 0, formattedVolumes, volumesText)
                    val chaptersText = binding.g as TextView
                    // Chapter label built the same way with the chpt resource and written into the
                    // g view.
                    val formattedChapters = ErrorMessages.appendLabel(
                        StringBuilder(),
                        (if (manga.chapters == null) "?" else manga.chapters) as Any,
                        ' ',
                        context,
                        R.string.chpt
                    )
                    CommonUtils.setFormattedText(arrayOf<Any>(), 0, formattedChapters, chaptersText)
                    (binding.h as TextView).text =
                        if ((manga.genres != null)) manga.genres?.let {
                            // Genres take the same trimEnd and comma-to-bullet replacement as the
                            // anime grid, and null genres clear the text.
                            StringUtils.trimEnd(it, ',')?.let { it1 ->
                                IntParser.replace(it1, ",", " • ")
                            }
                        } else null
                    val date = SpannableStringBuilder()
                    if (manga.publishedFrom != null) {
                        // publishedFrom is split on '-'. Only a value with at least three parts
                        // contributes its first part, so a value such as "x-y" adds nothing.
                        val parts = StringUtils.split(
                            manga.publishedFrom!!,
                            charArrayOf('-')
                        )
                        if (parts.size >= 3) {
                            date.append(parts[0] as CharSequence?)
                        }
                    }
                    // Status 2 adds nothing. Otherwise a space and a bracketed tag follow:
                    // publishing for 1, upcoming for 3, empty brackets-free text for other values.
                    if (manga.status != 2) {
                        // The span starts before the added space, so the space and the tag are
                        // coloured together.
                        val start = date.length
                        date.append(" ")
                        var tag = ""
                        when (manga.status) {
                            1 -> tag =
                                "(" + context.resources.getString(R.string.publishing) + ")"

                            3 -> tag =
                                "(" + context.resources.getString(R.string.upcoming) + ")"
                        }
                        date.append(tag)
                        // Status 1 is green and the other non-2 statuses gray_500.
                        date.setSpan(
                            ForegroundColorSpan(
                                if ((manga.status == 1)) context.getColor(
                                    R.color.green
                                ) else context.getColor(R.color.gray_500)
                            ), start, date.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    (binding.i as TextView).text = date
                    // A missing score counts as 0, so it shows not applicable as a score of 0.0 does
                    val scoreValue: Any = manga.score ?: 0f
                    // Same score rule as every branch: a nonzero score is formatted, zero or null
                    // shows not_applicable.
                    if (scoreValue != 0.0f) {
                        ErrorMessages.setFormattedNumber(
                            arrayOf<Any?>(manga.score),
                            1,
                            Locale.US,
                            "",
                            scoreText
                        )
                    } else {
                        scoreText.setText(R.string.not_applicable)
                    }
                    val rankIcon = binding.l as ImageView
                    // Rank 3 or lower, or a null rank, shows the golden crown, and higher ranks
                    // show silver. This grid does not hide the crown by rank.
                    rankIcon.setImageResource(
                        if ((manga.rank
                                ?: 0) > 3
                        ) R.drawable.ic_silver_crown_24 else R.drawable.ic_golden_crown_24
                    )
                    val rankText = binding.k as TextView
                    // The rank text is "#" plus the rank, for example "#12".
                    val rankFormatted = "#" + manga.rank
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        rankFormatted,
                        rankText
                    )
                    poster.clipToOutline = true
                    // Non-blank manga images are built on the manga default base, otherwise the
                    // no-image asset is loaded.
                    if (manga.image != null && !StringUtils.isBlank(
                            manga.image
                        )
                    ) {
                        val baseUrl = manga.image
                        val full = ErrorMessages.checkedConcat(
                            baseUrl,
                            "image",
                            "https://media.example/cdn/res/manga/images/default/",
                            baseUrl,
                            ".jpg"
                        )
                        val imageLoader =
                            Coil.imageLoader(poster.context)
                        val request = ww(
                            poster.context
                        )
                        request.G = full
                        pe0.r(request, poster, imageLoader)
                    } else {
                        val imageLoader =
                            Coil.imageLoader(poster.context)
                        val request = ww(
                            poster.context
                        )
                        request.G =
                            "https://media.example/cdn/res/assets/no-image.png"
                        pe0.r(request, poster, imageLoader)
                    }
                    // The grid root is the j view, cast to ConstraintLayout before the listener is
                    // attached.
                    val rootLayout = binding.j as ConstraintLayout
                    rootLayout.setOnClickListener(
                        TopItemClickListener(
                            owner,
                            concreteHolder,
                            manga,
                            binding,
                            3
                        )
                    )
                } else if (holder is MangaTopListHolder) {
                    // List holder for ranked manga, reusing the anime top-list binding. The root
                    // gets a TopItemClickListener with code 2.
                    val concreteHolder = holder
                    val binding = concreteHolder.binding
                    val owner = concreteHolder.owner

                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    val englishTitle = manga.titleEn
                    val titlePreference = ErrorMessages.preferenceEquals(
                        context,
                        R.string.preference_app_titles_language,
                        preferences,
                        "en",
                        "en"
                    )
                    if (!titlePreference || englishTitle.isNullOrEmpty()) {
                        (binding.titleText as TextView).text =
                            manga.title
                    } else {
                        (binding.titleText as TextView).text = manga.titleEn
                    }
                    val typeText = binding.typeText as TextView
                    val scoreText = binding.scoreText as TextView
                    val poster = binding.image as ImageView
                    val dateText = binding.detailText as TextView
                    val dateSeparator = binding.separator as View
                    // Like the manga grid mapping, except code 4 uses light_novel_abbrv. Null or
                    // unknown types show the manga label.
                    var typeRes = R.string.manhua
                    when (manga.type) {
                        1 -> typeRes = R.string.type_manga
                        2 -> typeRes = R.string.one_shot
                        3 -> typeRes = R.string.doujinshi
                        4 -> typeRes = R.string.light_novel_abbrv
                        5 -> typeRes = R.string.novel
                        6 -> typeRes = R.string.manhwa
                        7 -> typeRes = R.string.manhua
                        else -> typeRes = R.string.type_manga
                    }
                    typeText.setText(typeRes)
                    // Background uses backgrounds[type - 1], as in the other badge layouts.
                    if (manga.type != null) {
                        val typeCode = manga.type!!
                        (binding.typeText as TextView).setBackgroundResource(
                            ThemeResources.backgrounds[typeCode - 1]
                        )
                    }
                    (binding.infoText as TextView).text = java.lang.String.format(
                        ErrorMessages.appendLabel(
                            StringBuilder(), (if (manga.volumes == null) "?" else manga.volumes) as Any, ' ', context, R.string.vol
                        )
                    )
                    // The date and its separator share one visibility. Both show only when
                    // publishedFrom splits into at least three parts, with the first part as the
                    // text; otherwise both are hidden.
                    if (manga.publishedFrom != null) {
                        val parts = StringUtils.split(
                            manga.publishedFrom!!,
                            charArrayOf('-')
                        )
                        if (parts.size >= 3) {
                            dateText.text = parts[0] as CharSequence?
                            dateText.visibility = View.VISIBLE
                            dateSeparator.visibility =
                                View.VISIBLE
                        } else {
                            dateText.visibility = View.GONE
                            dateSeparator.visibility =
                                View.GONE
                        }
                    } else {
                        dateText.visibility = View.GONE
                        dateSeparator.visibility = View.GONE
                    }
                    val score = manga.score
                    // A missing score counts as 0, so it shows not applicable as a score of 0.0 does
                    val scoreValue: Any = score ?: 0f
                    // Nonzero scores are formatted with 1 and Locale.US; zero or missing shows
                    // not_applicable.
                    if (scoreValue != 0.0f) {
                        ErrorMessages.setFormattedNumber(
                            arrayOf<Any?>(manga.score),
                            1,
                            Locale.US,
                            "",
                            scoreText
                        )
                    } else {
                        scoreText.setText(R.string.not_applicable)
                    }
                    val rankIcon = binding.rankIcon as ImageView
                    // Golden crown for rank 3 or lower or a null rank, silver above.
                    rankIcon.setImageResource(
                        if ((manga.rank
                                ?: 0) > 3
                        ) R.drawable.ic_silver_crown_24 else R.drawable.ic_golden_crown_24
                    )
                    val rankText = binding.rankText as TextView
                    val rankFormatted = "#" + manga.rank
                    CommonUtils.setFormattedText(
                        arrayOf<Any>(),
                        0,
                        rankFormatted,
                        rankText
                    )
                    poster.clipToOutline = true
                    // Non-blank images are built on the manga base, while null or blank ones load
                    // the no-image asset.
                    if (manga.image != null && !StringUtils.isBlank(
                            manga.image
                        )
                    ) {
                        val baseUrl = manga.image
                        val full = ErrorMessages.checkedConcat(
                            baseUrl,
                            "image",
                            "https://media.example/cdn/res/manga/images/default/",
                            baseUrl,
                            ".jpg"
                        )
                        val imageLoader =
                            Coil.imageLoader(poster.context)
                        val request = ww(
                            poster.context
                        )
                        request.G = full
                        pe0.r(request, poster, imageLoader)
                    } else {
                        val imageLoader =
                            Coil.imageLoader(poster.context)
                        val request = ww(
                            poster.context
                        )
                        request.G =
                            "https://media.example/cdn/res/assets/no-image.png"
                        pe0.r(request, poster, imageLoader)
                    }
                    val rootLayout = binding.rootLayout as ConstraintLayout
                    rootLayout.setOnClickListener(
                        TopItemClickListener(
                            owner,
                            concreteHolder,
                            manga,
                            binding,
                            2
                        )
                    )
                }
            }
        }
    }

    /**
     * One diff callback per viewType, created once and shared by every adapter built with the
     * matching constructor. The integer arguments are passed unchanged to TypedItemCallback and
     * ItemDiffCallback.
     */
    companion object {
        val ANIME_DIFF_CALLBACK = TypedItemCallback(1)
        val MANGA_DIFF_CALLBACK = TypedItemCallback(25)
        val ANIME_GRID_DIFF_CALLBACK = ItemDiffCallback(11)
        val MANGA_GRID_DIFF_CALLBACK = ItemDiffCallback(12)
    }
}
