/*
 * Builds the content creator application screen, with the app language set before any resources
 * load. onCreate applies a dark theme, inflates the view binding and paints the title with a
 * gradient. It then lists eight feature entries in a vertical list and connects the back and apply
 * buttons to ActivityClickListener with codes 0 and 1. Three ProfileViewModel LiveData streams
 * each get a StatusObserver with codes 0, 1 and 2.
 */
package com.calmenex.animeista.ui.activities.membership

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityContentCreatorApplyBinding

import membership.StatusObserver
import membership.ActivityClickListener

import app.model.RemoteConfig
import model.UserProfile

import app.dispatch.ContextHolder

import holder.AnimeListHolder

import locale.LocaleHelper

import androidx.preference.PreferenceManager

import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel

import app.ui.adapter.TermsAdapter
import adapter.TermItem

class ContentCreatorApplyActivity : ContextHolder() {

    /**
     * Runs before onCreate, so every resource this activity loads later uses the wrapped locale.
     * The stored language is read from the default shared preferences, using the string resource
     * value as the key. A null base context is passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            if (newBase != null)  {
                val language = LocaleHelper.getLanguage(
                    PreferenceManager.getDefaultSharedPreferences(newBase),
                    newBase.resources
                        ?.getString(R.string.preference_app_language)
                )
                val configuration = Configuration()
                // Falls back to English when no language has been stored
                LocaleHelper.wrapContext(language ?: "en", configuration, newBase, configuration)
            } else null
        )
    }

    /**
     * The eight items all use the same dot icon and a false flag. Their order in this list is
     * their display order.
     */
    private val features = listOf(
        TermItem(R.string.content_creator_feature_1, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_2, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_3, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_4, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_5, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_6, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_7, R.drawable.ic_baseline_dot_24, false),
        TermItem(R.string.content_creator_feature_8, R.drawable.ic_baseline_dot_24, false)
    )

    /**
     * Assigned in onCreate before any use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityContentCreatorApplyBinding

    private val statusViewModel : SearchViewModel by viewModels()
    private val viewModel : ProfileViewModel by viewModels()
    private var analytics: UserProfile? = null
    private var dialog: RemoteConfig? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.Theme_Animeista_Dark_Dim_NoActionBar)
        super.onCreate(savedInstanceState)

        AnimeListHolder.attach(this)

        binding = ActivityContentCreatorApplyBinding.inflate(layoutInflater)
        
        setContentView(binding.root)

        // Observers are bound to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.requestStatus.observe(this, StatusObserver(this, 0))


        with(binding) {
            //    Ui Settings
            membershipTitle.apply {
                // Paints the title text with a horizontal color gradient
                val textWidth = paint.measureText(getString(R.string.content_creator))
                val textHeight = textSize
                // Positions are null, so the four colors are spread evenly from (0,0) to
                // (textWidth,textHeight). For text measuring 300px wide, razzmatazz sits at 0,
                // yellow near 100, purple near 200 and deep sky blue at 300. CLAMP repeats the
                // edge colors past those bounds.
                val textShader = LinearGradient(
                    0f,
                    0f,
                    textWidth,
                    textHeight,
                    intArrayOf(
                        getColor(R.color.razzmatazz),
                        getColor(R.color.yellow),
                        getColor(R.color.purple),
                        getColor(R.color.deep_sky_blue),
                    ),
                    null,
                    Shader.TileMode.CLAMP
                )
                paint.shader = textShader
            }
            //    Ui Settings End

            //    Recycler Item
            with(featuresRecyclerView) {
                // Removing the animator turns off the default add, remove and change animations
                // for the list.
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@ContentCreatorApplyActivity, RecyclerView.VERTICAL, false)
                // The click lambda is empty, so tapping a feature row does nothing.
                adapter = TermsAdapter(this@ContentCreatorApplyActivity, features, 2) {}
            }
            //    Recycler Item End

            background.load(R.drawable.img_background_effect4)
            // The integer tells ActivityClickListener which button fired: 0 for back, 1 for apply.
            actionBack.setOnClickListener(ActivityClickListener(this@ContentCreatorApplyActivity, 0))
            actionApply.setOnClickListener(ActivityClickListener(this@ContentCreatorApplyActivity, 1))
        }

        // Each LiveData gets its own StatusObserver, and the code (1 or 2) sets it apart from the
        // requestStatus observer with code 0.
        viewModel.state.observe(this, StatusObserver(this, 1))
        viewModel.response.observe(this, StatusObserver(this, 2))

    }

}
