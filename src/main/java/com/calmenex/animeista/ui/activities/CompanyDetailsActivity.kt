package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.CompanyDetails
import app.model.User
import app.ui.callbacks.ClipboardLongClickListener
import app.ui.callbacks.CompanyDetailsActivityObserver
import app.ui.callbacks.CompanyDetailsClickListener
import app.ui.callbacks.CompanyDetailsProvider
import app.ui.callbacks.CompanyDetailsViewModelSupplier
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityCompanyDetailsBinding
import com.calmenex.animeista.ui.fragments.CompanyAnimeFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlin.reflect.KClass

/**
 * A company's page, opened by Navigation.companyDetails with the extras "company_id" (as text), "name" and "logo":
 * the header shows the company's details and the pager its anime ([CompanyAnimeFragment]).
 */
class CompanyDetailsActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActivityCompanyDetailsBinding
    @JvmField var companyId: String? = null
    @JvmField var companyName: String? = null
    @JvmField var aboutState: CompanyDetails? = null
    var user: User? = null

    /** The view models of CompanyDetailsProvider(index) on the stores of CompanyDetailsViewModelSupplier(2 index, 2 index + 1). */
    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> lazyViewModel(kind: KClass<VM>, index: Int) = ViewModelLazy(kind,
        CompanyDetailsViewModelSupplier(this, 2 * index) as () -> ViewModelStore, CompanyDetailsProvider(index, this),
        CompanyDetailsViewModelSupplier(this, 2 * index + 1) as () -> CreationExtras)

    private val userViewModel by lazyViewModel(UserViewModel::class, 0)
    private val companiesViewModel by lazyViewModel(CompaniesViewModel::class, 1)
    private val appViewModel by lazyViewModel(AppViewModel::class, 2)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        companyId = intent.getStringExtra("company_id")
        companyName = intent.getStringExtra("name")
        binding.name.text = companyName
        binding.appBarTitle.text = companyName
        binding.homeAsUp.setOnClickListener(CompanyDetailsClickListener(this, 0))
        binding.actionOfficialWebsite.setOnClickListener(CompanyDetailsClickListener(this, 1))
        binding.actionShare.setOnClickListener(CompanyDetailsClickListener(this, 2))
        binding.loadingErrorSmall.retryButton.setOnClickListener(CompanyDetailsClickListener(this, 3))
        binding.actionAddFavorite.setOnClickListener { favorite() }
        binding.name.setOnLongClickListener(ClipboardLongClickListener(this, 0))

        // One page: the company's anime
        val id = companyId?.toIntOrNull() ?: 0
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = CompanyAnimeFragment.newInstance(id)
        }

        companiesViewModel.loadingStatus.observe(this, CompanyDetailsActivityObserver(this, 0))
        companiesViewModel.favoriteResponse.observe(this, CompanyDetailsActivityObserver(this, 1))
        companiesViewModel.favoriteLoadingStatus.observe(this, CompanyDetailsActivityObserver(this, 2))
        userViewModel.user.observe(this, CompanyDetailsActivityObserver(this, 3))
        companiesViewModel.responseToast.observe(this, CompanyDetailsActivityObserver(this, 4))
        appViewModel.responseToast.observe(this, CompanyDetailsActivityObserver(this, 5))
        companiesViewModel.companyDetails.observe(this, CompanyDetailsActivityObserver(this, 6))
    }

    fun loadCompanyDetails() {
        companiesViewModel.loadDetails(user?.mstaId ?: 0, companyId?.toIntOrNull() ?: 0, resources.getString(R.string.app_language_code))
    }

    /** Adds or removes the company from the signed user's favourites; a guest is asked to sign in. */
    private fun favorite() {
        val user = user
        if (user == null) {
            MaterialAlerts.showSignInAlert(this, this)
            return
        }
        binding.actionAddFavorite.setImageResource(if (aboutState?.userLibrary?.isFavorite == true) R.drawable.ic_baseline_heart_24 else R.drawable.ic_heart_red_24)
        companiesViewModel.favorite(user.mstaId, companyId?.toIntOrNull() ?: 0, user.password ?: user.googleUserId ?: "")
    }
}
