/*
 * Hosts three chat pages in a ViewPager2 with tab labels, and connects the activity-shared chat,
 * user and app view models to HomeTabsObserver instances. The view binding exists only between
 * onCreateView and onDestroyView, and onViewCreated relies on it being set. onViewCreated attaches
 * the pager and the tabs, then registers observers tied to the view's lifecycle, so each recreated
 * view registers them again and the old ones stop with the old view. Each observer gets this
 * fragment and a code that tells which stream it handles.
 */
package app.ui.callbacks3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentMessengerBinding
import com.calmenex.animeista.ui.activities.ChatTermsList
import com.calmenex.animeista.ui.fragments.ChatContactsFragment
import com.calmenex.animeista.ui.fragments.ChatGroupsFragment
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The main screen's messenger page: tabs over public groups, contacts and joined groups
 * (ChatGroupsFragment / ChatContactsFragment pages), with unread badges on the contacts and
 * joined-groups tabs. A signed-in user opens on the contacts tab.
 */
class ChatsFragment : Fragment() {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so that the destroyed
     * view hierarchy is not kept in memory.
     */
    var binding: FragmentMessengerBinding? = null
    var user: User? = null

    // Activity-scoped (FragmentStoreProvider's store, extras and factory lambdas).
    private val chatViewModel: ChatViewModel by activityViewModels { viewModelsFactory.provideChatViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { viewModelsFactory.provideUserViewModelFactory(requireContext()) }
    private val appViewModel: AppViewModel by activityViewModels { viewModelsFactory.provideAppViewModelFactory(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessengerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        // The adapter's page order must match the tab labels below: position 1 is contacts, 2 is
        // joined groups, and any other position is public groups.
        b.pager.adapter = PagesAdapter()
        // The pages' labels: the public chat groups, the contacts (people), the groups joined.
        TabLayoutMediator(b.tabLayout, b.pager) { tab, position ->
            tab.setText(when (position) { 1 -> R.string.people; 2 -> R.string.group; else -> R.string.chat_group })
        }.attach()
        b.actionChatsTerms.setOnClickListener {
            startActivity(Intent(requireContext(), ChatTermsList::class.java), null)
        }

        chatViewModel.responseSnackBar.observe(viewLifecycleOwner, HomeTabsObserver(this, 0))
        // These calls may return null, and then no observer is attached for that badge.
        chatViewModel.isNewGroupMessagesInMessenger()?.observe(viewLifecycleOwner, HomeTabsObserver(this, 1))
        chatViewModel.isNewContactMessagesInMessenger()?.observe(viewLifecycleOwner, HomeTabsObserver(this, 2))
        chatViewModel.responseToast.observe(viewLifecycleOwner, HomeTabsObserver(this, 3))
        userViewModel.responseSnackBar.observe(viewLifecycleOwner, HomeTabsObserver(this, 4))
        userViewModel.responseToast.observe(viewLifecycleOwner, HomeTabsObserver(this, 5))
        appViewModel.responseSnackBar.observe(viewLifecycleOwner, HomeTabsObserver(this, 6))
        appViewModel.responseToast.observe(viewLifecycleOwner, HomeTabsObserver(this, 7))
        // The codes pair each observer with its source; for example, 4 and 5 are the user view
        // model's snack bar and toast streams, and 10 is its user.
        userViewModel.user.observe(viewLifecycleOwner, HomeTabsObserver(this, 10))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Inner, so that it can pass the fragment itself to FragmentStateAdapter, which scopes the
     * pages to this fragment's child fragment manager and lifecycle.
     */
    private inner class PagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            1 -> ChatContactsFragment.newInstance()
            2 -> ChatGroupsFragment.newInstance("JOINED")
            else -> ChatGroupsFragment.newInstance("PUBLIC")
        }
    }
}
