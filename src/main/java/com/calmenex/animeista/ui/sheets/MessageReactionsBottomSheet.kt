/*
 * Shows who reacted to one message as a tabbed pager, with one tab per emoji. The first user
 * emission requests the reaction stats. A non-empty stats list is sorted by count, appended to
 * statsList, turned into tabs, and bound to a ViewPager2 through TabLayoutMediator. Each page is a
 * MessageReactionsFragment for that position's emoji. statsList is the shared state that keeps tab
 * headers and pages in the same order. The loading status swaps the shimmer placeholder and the
 * tab strip.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.MessageReactionStat
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetMessageReactionsBinding
import com.calmenex.animeista.ui.fragments.MessageReactionsFragment
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.adapter.FragmentStateAdapter

private const val ARG_MESSAGE_ID = "message_id"

class MessageReactionsBottomSheet: BottomSheetDialogFragment() {

    companion object {

        const val TAG = "MessageReactionsBottomSheet"

        @JvmStatic
        fun newInstance(messageId:Int): MessageReactionsBottomSheet =
            MessageReactionsBottomSheet().apply {
                val args = Bundle()
                // The key must match the literal onCreate reads. ARG_MESSAGE_ID holds the same
                // text but is not used.
                args.putInt("message_id", messageId)
                arguments = args
            }
    }

    private var _binding: BottomSheetMessageReactionsBinding? = null
    private val binding get() = _binding!!

    private var messageId:Int? = null

    private var user: User?= null

    /**
     * Both view models are scoped to this fragment and built by the factory on first access.
     */
    private val userViewModel: UserViewModel by viewModels(){
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }

    private val chatViewModel: ChatViewModel by viewModels(){
        getViewModelsFactory().provideChatViewModelFactory(requireContext())
    }

    /**
     * Its order is both the tab order and the page order. The mediator and the pager adapter index
     * it by the same position.
     */
    private val statsList = ArrayList<MessageReactionStat>()

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Only the first emission, while user is still null, starts the stats request. If that
            // first value is null, the next emission triggers it again.
            val isInit = user == null
            user = it
            if(isInit){
                loadMessageReactionsStats()
            }
        }
    }

    /**
     * Null ids are sent as 0.
     */
    private fun loadMessageReactionsStats() = chatViewModel.loadMessageReactionsStats(user?.mstaId ?: 0, messageId ?: 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            messageId = it.getInt("message_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetMessageReactionsBinding.inflate(inflater, container, false)

        initUser()
        prepareUi()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        chatViewModel.reactionsStats.observe(viewLifecycleOwner){
            // Null or empty stats leave the tabs unchanged.
            if(it != null && it.isNotEmpty()){
                prepareTabLayoutUi(it)
            }
        }

        // Success shows the tabs, Loading shows the shimmer, and any other status hides both.
        chatViewModel.reactionsStatsLoadingStatus.observe(this){ networkResultStatus->
            when(networkResultStatus){
                NetworkResultStatus.Success -> {
                    binding.progressShimmer.visibility = View.GONE
                    binding.tabLayout.visibility = View.VISIBLE
                }
                NetworkResultStatus.Loading -> {
                    binding.progressShimmer.visibility = View.VISIBLE
                    binding.tabLayout.visibility = View.GONE
                }
                else -> {
                    binding.progressShimmer.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun prepareUi() {
        // Expands the sheet fully when shown and skips the collapsed state.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.skipCollapsed = true
            }
        }
    }

    private fun prepareTabLayoutUi(reactionsStats: List<MessageReactionStat>) {
        val tabLayout = binding.tabLayout

        // Sorted by count, highest first. For example, stats 3, 10 and 1 become tabs in the order
        // 10, 3, 1.
        reactionsStats.sortedByDescending { it.stat }
            .forEach {  messageReactionStat ->
                tabLayout.addTab(tabLayout.newTab())

                statsList.add(messageReactionStat)
            }

        // The page count is taken from the tab count, so each tab has exactly one page.
        binding.pager.adapter = ViewPager2Adapter(binding.tabLayout.tabCount)

        // For each position, the mediator inflates the custom tab view and fills it with that
        // entry's emoji and formatted count.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->

            tab.setCustomView(R.layout.item_view_reaction_all)

            tab.customView?.findViewById<TextView>(R.id.all)?.text =
                    statsList[position].emoji

            tab.customView?.findViewById<TextView>(R.id.reactions_count)?.text =
                    Algorithms.toNumberNotationFormat(statsList[position].stat)
        }.attach()
    }

    /**
     * Hosted by this fragment, so pages are created on demand and their lifecycle follows the
     * sheet.
     */
    private inner class ViewPager2Adapter(private val pagesCount: Int): FragmentStateAdapter(this@MessageReactionsBottomSheet) {
        override fun createFragment(position: Int): MessageReactionsFragment {
            // Position indexes statsList, so page n lists the reactions for the nth emoji in tab
            // order.
            return MessageReactionsFragment.newInstance(messageId ?: 0, statsList[position].emoji)
        }
         override fun getItemCount(): Int {
            return pagesCount
        }
    }
}
