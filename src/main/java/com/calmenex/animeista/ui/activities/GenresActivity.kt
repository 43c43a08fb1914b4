/*
 * Shows all genres in a grid sized to the screen width, in the stored app language. Each emission
 * of the signed-in user, and each retry tap, reloads the genres through the app view model. Its
 * genres list rebuilds the grid and adapter, and its loading status switches between the list, the
 * error panel and the shimmer. Tapping a genre opens LoadByGenreActivity with load type 1 and the
 * genre's id and name.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Genre
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.adapters.GenresLargeListAdapter
import com.calmenex.animeista.utils.getViewModelsFactory
import app.util.BundleUtils
import app.model.User
import androidx.preference.PreferenceManager
import com.calmenex.animeista.databinding.ActivityGenresBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes

class GenresActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    lateinit var binding: ActivityGenresBinding


    private val viewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }

    /**
     * This stays null until the user view model emits, and loadGenres sends 0 in that case.
     */
    private var user: User? = null



    // Applies the app language stored in the preferences.
    override fun attachBaseContext(newBase: Context?) {
        val base = newBase?.let {
            val newLang =
                BundleUtils.getString(
                    PreferenceManager.getDefaultSharedPreferences(it),
                    it.resources?.getString(R.string.preference_app_language)
                ) ?: "en"
            val overridden = Configuration()
            BundleUtils.applyLocale(newLang, overridden, it, overridden)
        }
        // If the let block yields null, the original newBase is passed on instead.
        super.attachBaseContext(base ?: newBase)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityGenresBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.updatePadding(
                top = systemBars.top,
                right = systemBars.right + navigationBars.right,
            )
            WindowInsetsCompat.CONSUMED
        }
        setContentView(binding.root)


        // The genres load only after the user arrives, and they load again on every later
        // emission.
        viewModel.user.observe(this) {
            user = it

            loadGenres()
        }


        binding.homeAsUp.setOnClickListener {
            finish()
        }

        binding.loadingError.retryButton.setOnClickListener {
            loadGenres()
        }


        // GenresObserver(2): the genres fill a grid of about one column per 180dp.
        appViewModel.genresList.observe(this) { list ->
            val displayMetrics = resources.displayMetrics
            // Width in dp is divided by 180, and 0.2 is added before truncating. For example, 1080
            // px at density 2.625 is about 411 dp, which gives 2.29 + 0.2 = 2.49 and so 2 columns,
            // while 800 dp gives 4.64 and so 4 columns; below 144 dp the result would be 0, so it
            // is raised to 1.
            val spanCount = (displayMetrics.widthPixels / displayMetrics.density / 180 + 0.2).toInt().coerceAtLeast(1)
            binding.recyclerView.layoutManager = GridLayoutManager(this, spanCount)
            // A new layout manager and adapter are built on each emission, which replaces the
            // previous grid.
            binding.recyclerView.adapter = GenresLargeListAdapter(this, list, object : GenresLargeListAdapter.OnItemInteractionsListener {
                // A genre opens its anime list (load type 1).
                override fun onItemClick(v: View, position: Int, item: Genre) {
                    startActivity(Intent(this@GenresActivity, LoadByGenreActivity::class.java)
                        .putExtra("load_type", 1).putExtra("genre_id", item.mstaId).putExtra("genre_title", item.name))
                }
            })
        }

        // Exactly one of the list, shimmer and error panel stays visible.
        appViewModel.genresLoadingStatus.observe(this) {
            binding.recyclerView.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            // The shimmer is animated only while it is visible and is stopped before it is hidden.
            if (it == NetworkResultStatus.Loading) {
                binding.progressShimmer.visibility = View.VISIBLE
                binding.progressShimmer.startShimmer()
            } else {
                binding.progressShimmer.stopShimmer()
                binding.progressShimmer.visibility = View.GONE
            }
        }

        appViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    fun loadGenres() {
        // With no user, the id 0 is sent, along with the language code from the resources.
        appViewModel.loadGenres(user?.mstaId ?: 0, resources.getString(R.string.app_language_code))
    }
}
