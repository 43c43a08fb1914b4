/*
 * Shows three chart groups for a profile: favourites, anime list statuses and manga list statuses.
 * Each group is a horizontal bar chart plus a description list built from the same items. When the
 * signed-in user's mstaId equals userId, the signed-in user's own data is drawn at once; otherwise
 * loadProfileDetails is requested and userDetails draws the charts when it arrives. loadingStatus
 * switches between shimmer, error panel and content, and the retry button repeats the profile
 * request.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentUserStatisticsBinding
import com.calmenex.animeista.ui.adapters.ChartDescriptionAdapter
import com.calmenex.animeista.ui.adapters.StatChartItem
import com.calmenex.animeista.ui.adapters.VerticalChartAdapter
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory

private const val ARG_USER_ID = "user_id"

class UserStatisticsFragment : Fragment() {

    /**
     * Profile id from arguments: 0 when the key is absent, null when there is no arguments bundle.
     */
    private var userId: Int? = null
    private var user: User? = null
    /**
     * Fragment-scoped, so the userDetails and loadingStatus observed here belong to this fragment
     * alone.
     */
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private var _binding: FragmentUserStatisticsBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val TAG = "UserStatisticsFragment"
        @JvmStatic
        fun newInstance(userId: Int): UserStatisticsFragment {
            return UserStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt("user_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserStatisticsBinding.inflate(inflater, container, false)

        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // firstRun holds while no user is stored, so after a null emission the next one also
            // counts as first. With signed-in id 42 and userId 42 the charts are drawn at once,
            // while userId 7 requests profile 7; with no signed-in user the id counts as 0.
            val firstRun = user == null
            user = it
            // Only the first emission decides whether the shown profile is the signed-in user's own
            if (firstRun){
                if ((user?.mstaId?:0) == userId){
                    prepareStatisticsUi(user)
                }else{
                    loadUser()
                }
            }
        }
    }

    private fun loadUser(){
        // Sends the viewer id (0 without sign-in), the profile id (0 if null), an empty string,
        // and the password, else googleUserId, else an empty string.
        userViewModel.loadProfileDetails(user?.mstaId?:0,userId?:0, "", user?.password?:(user?.googleUserId?:""))
    }

    private fun observerResponses() {
        // Each details emission redraws all three chart groups with new adapters.
        userViewModel.userDetails.observe(viewLifecycleOwner) {
            prepareStatisticsUi(it)
        }
        userViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // Loading shows only the shimmer and Success shows only the content; every other
            // status shows only the error panel.
            when (it) {
                NetworkResultStatus.Loading -> {
                    binding.progressShimmer.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.parent.visibility = View.GONE
                }
                NetworkResultStatus.Success -> {
                    binding.progressShimmer.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.parent.visibility = View.VISIBLE
                }
                else -> {
                    binding.progressShimmer.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.parent.visibility = View.GONE
                }
            }
        }
    }

    private fun prepareStatisticsUi(user: User?){
        // Each share is count * 100 / total in integer division, so shares truncate: counts of 1,
        // 1 and 1 give 33 each, totalling 99, and 3 anime with 1 manga favourite give 75 and 25.
        var nonZeroValue = (user?.favoriteAnime?:0) +
                (user?.favoriteManga?:0) +
                (user?.lovedCharacters?:0) +
                (user?.favoriteCompanies?:0) +
                (user?.favoritePeople?:0)
        // A total of zero or less becomes 1 so the divisions never divide by zero, and every share
        // is then 0.
        if (nonZeroValue<=0){nonZeroValue=1}

        val favoritesStatistics = listOf(
            StatChartItem(resources.getString(R.string.anime), ((user?.favoriteAnime?:0)*100)/nonZeroValue, R.color.blue_200, user?.favoriteAnime?:0),
            StatChartItem(resources.getString(R.string.manga), ((user?.favoriteManga?:0)*100)/nonZeroValue, R.color.orange, user?.favoriteManga?:0),
            StatChartItem(resources.getString(R.string.characters), ((user?.lovedCharacters?:0)*100)/nonZeroValue, R.color.deep_sky_blue, user?.lovedCharacters?:0),
            StatChartItem(resources.getString(R.string.companies), ((user?.favoriteCompanies?:0)*100)/nonZeroValue, R.color.razzmatazz, user?.favoriteCompanies?:0),
            StatChartItem(resources.getString(R.string.people), ((user?.favoritePeople?:0)*100)/nonZeroValue, R.color.malachite, user?.favoritePeople?:0)
        )
        binding.favoritesStatisticsRecyclerView.apply {
            // Item animators are removed, so a redraw replaces bars without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The bar chart gets a mutable copy of the items, while the description list gets the
            // original list.
            adapter = VerticalChartAdapter(requireContext(), favoritesStatistics.toMutableList(), false)
        }
        binding.favoritesStatisticsDescriptionRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ChartDescriptionAdapter(requireContext(), favoritesStatistics)
        }


        // Anime shares use the sum of the five counters charted below as the total, with the same
        // zero guard.
        nonZeroValue = (user?.animeWatching?:0) +
                (user?.animeCompleted?:0) +
                (user?.animeOnHold?:0) +
                (user?.animeDropped?:0) +
                (user?.mangaPlanToWatch?:0)

        if (nonZeroValue<=0){nonZeroValue=1}

        val animeStatistics = listOf(
            StatChartItem(resources.getString(R.string.watching), ((user?.animeWatching?:0)*100)/nonZeroValue, R.color.blue_200, user?.animeWatching?:0),
            StatChartItem(resources.getString(R.string.completed), ((user?.animeCompleted?:0)*100)/nonZeroValue, R.color.orange, user?.animeCompleted?:0),
            StatChartItem(resources.getString(R.string.on_hold), ((user?.animeOnHold?:0)*100)/nonZeroValue, R.color.deep_sky_blue, user?.animeOnHold?:0),
            StatChartItem(resources.getString(R.string.dropped), ((user?.animeDropped?:0)*100)/nonZeroValue, R.color.razzmatazz, user?.animeDropped?:0),
            StatChartItem(resources.getString(R.string.plan_to_watch), (user?.mangaPlanToWatch?:0)*100/nonZeroValue, R.color.malachite, user?.mangaPlanToWatch?:0)
        )
        binding.animeStatisticsRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = VerticalChartAdapter(requireContext(), animeStatistics.toMutableList(), false)
        }
        binding.animeStatisticsDescriptionRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ChartDescriptionAdapter(requireContext(), animeStatistics)
        }


        // Manga shares follow the same rule over the reading, completed, on-hold, dropped and
        // plan-to-read counts.
        nonZeroValue = (user?.mangaReading?:0) +
                (user?.mangaCompleted?:0) +
                (user?.mangaOnHold?:0) +
                (user?.mangaDropped?:0) +
                (user?.mangaPlanToRead?:0)
        if (nonZeroValue<=0){nonZeroValue=1}

        val mangaStatistics = listOf(
            StatChartItem(resources.getString(R.string.reading), ((user?.mangaReading?:0)*100)/nonZeroValue, R.color.blue_200, user?.mangaReading?:0),
            StatChartItem(resources.getString(R.string.completed), ((user?.mangaCompleted?:0)*100)/nonZeroValue, R.color.orange, user?.mangaCompleted?:0),
            StatChartItem(resources.getString(R.string.on_hold), ((user?.mangaOnHold?:0)*100)/nonZeroValue, R.color.deep_sky_blue, user?.mangaOnHold?:0),
            StatChartItem(resources.getString(R.string.dropped), ((user?.mangaDropped?:0)*100)/nonZeroValue, R.color.razzmatazz, user?.mangaDropped?:0),
            StatChartItem(resources.getString(R.string.plan_to_read), (user?.mangaPlanToRead?:0)*100/nonZeroValue, R.color.malachite, user?.mangaPlanToRead?:0)
        )
        binding.mangaStatisticsRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = VerticalChartAdapter(requireContext(), mangaStatistics.toMutableList(), false)
        }
        binding.mangaStatisticsDescriptionRecyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ChartDescriptionAdapter(requireContext(), mangaStatistics)
        }
    }

    /**
     * Listeners.
     */
    private fun initListeners() {
        // Retry repeats the profile request with the stored signed-in user's id and credential.
        binding.loadingError.retryButton.setOnClickListener {
            loadUser()
        }
    }
}
