package com.calmenex.animeista.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ShimmerBinding
import app.callbacks.BaseFragment
import app.model.UserProfile
import app.staff.PostActionHandler
import app.ui.adapter.MultiViewAdapter3
import app.ui.callbacks3.CompaniesFactoryProducer
import app.ui.callbacks3.CompaniesMostFavoritedObserver
import app.ui.callbacks3.FragmentStoreProvider2
import app.ui.callbacks3.RepositoryProvider
import app.unlock.ViewModelStoreSupplier
import app.util.PreferenceHelper
import app.viewmodel.PageViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import app.widget.LoadingErrorBinding
import com.bumptech.glide.c_2
import com.calmenex.animeista.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A simple [Fragment] subclass.
 */
class CompaniesMostFavoritedFragment : BaseFragment() {
    var binding: ShimmerBinding? = null
    var userProfile: UserProfile? = null
    lateinit var pagingAdapter: MultiViewAdapter3

    val viewModel: ViewModelLazy<SearchViewModel> = PreferenceHelper.createViewModelLazy(
        this, SearchViewModel::class,
        FragmentStoreProvider2(this, 0), FragmentStoreProvider2(this, 1), FragmentStoreProvider2(this, 2)
    )
    val companiesViewModel: ViewModelLazy<ProfileViewModel>
    val favoritesViewModel: ViewModelLazy<PageViewModel>

    init {
        val factoryProducer = CompaniesFactoryProducer(this, 0)
        val ownerProducer = FragmentStoreProvider2(this, 3)
        val ownerSupplier = ViewModelStoreSupplier(22, ownerProducer)
        val mode = LazyThreadSafetyMode.NONE
        val owner = lazy(mode, ownerSupplier)
        companiesViewModel = PreferenceHelper.createViewModelLazy(
            this, ProfileViewModel::class,
            RepositoryProvider(owner, 20), RepositoryProvider(owner, 21), factoryProducer
        )
        val favoritesFactoryProducer = CompaniesFactoryProducer(this, 1)
        val favoritesOwnerProducer = FragmentStoreProvider2(this, 4)
        val favoritesOwner = lazy(mode, ViewModelStoreSupplier(23, favoritesOwnerProducer))
        favoritesViewModel = PreferenceHelper.createViewModelLazy(
            this, PageViewModel::class,
            RepositoryProvider(favoritesOwner, 22), RepositoryProvider(favoritesOwner, 23), favoritesFactoryProducer
        )
    }

    val postActionHandler = PostActionHandler(this, 25)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_companies_most_favorited, group, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.loading_error
        val loadingErrorView: View? = c_2.q(view, R.id.loading_error)
        if (loadingErrorView != null) {
            val loadingError = LoadingErrorBinding.bind(loadingErrorView)
            missingId = R.id.loading_error_parent
            val loadingErrorParent: FrameLayout? = c_2.q(view, R.id.loading_error_parent)
            if (loadingErrorParent != null) {
                missingId = R.id.progress_shimmer
                val progressShimmer: ShimmerFrameLayout? = c_2.q(view, R.id.progress_shimmer)
                if (progressShimmer != null) {
                    missingId = R.id.recycler_view
                    val recyclerView: RecyclerView? = c_2.q(view, R.id.recycler_view)
                    if (recyclerView != null) {
                        missingId = R.id.swipe_refresh
                        val swipeRefresh: SwipeRefreshLayout? = c_2.q(view, R.id.swipe_refresh)
                        if (swipeRefresh != null) {
                            binding = ShimmerBinding(
                                view as ConstraintLayout, loadingError, loadingErrorParent,
                                progressShimmer, recyclerView, swipeRefresh
                            )
                            companiesViewModel.value.profileState.observe(
                                viewLifecycleOwner, CompaniesMostFavoritedObserver(this, 0)
                            )
                            viewModel.value.uiState.observe(viewLifecycleOwner, CompaniesMostFavoritedObserver(this, 1))
                            val root: ConstraintLayout = binding!!.root
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
