package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.ActivityCompanyDetailsBinding
import com.calmenex.animeista.ui.fragments.CompanyAnimeFragment
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * A company's page, opened by Navigation.companyDetails with the extras "company_id" (as text), "name" and "logo":
 * the header shows the company's details and the pager its anime ([CompanyAnimeFragment]).
 */
class CompanyDetailsActivity : AppCompatActivity() {

    lateinit var binding: ActivityCompanyDetailsBinding
    var companyId: String? = null
    private var companyName: String? = null

    private val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val companiesViewModel by viewModels<CompaniesViewModel> { getViewModelsFactory().provideCompaniesViewModelFactory(this) }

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
        binding.homeAsUp.setOnClickListener { finish() }

        // One page: the company's anime
        val id = companyId?.toIntOrNull() ?: 0
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = CompanyAnimeFragment.newInstance(id)
        }

        userViewModel.user.observe(this) {
            companiesViewModel.loadDetails(it?.mstaId ?: 0, id, resources.getString(R.string.app_language_code))
        }
        companiesViewModel.loadingStatus.observe(this) {
            binding.headerProgressShimmer.isVisible = it == NetworkResultStatus.Loading
            binding.loadingErrorParent.isVisible = it == NetworkResultStatus.Error
        }
        companiesViewModel.companyDetails.observe(this) {
            binding.name.text = it.company.name
            binding.appBarTitle.text = it.company.name
            binding.established.text = it.company.established
            binding.website.text = it.company.websiteUrl
        }
        binding.loadingErrorSmall.retryButton.setOnClickListener {
            companiesViewModel.loadDetails(userViewModel.user.value?.mstaId ?: 0, id, resources.getString(R.string.app_language_code))
        }
        companiesViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }
}
