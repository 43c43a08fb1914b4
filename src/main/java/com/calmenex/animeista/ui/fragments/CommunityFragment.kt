/*
 * Hosts the community tabs and drives the activity's shared FAB while visible. onViewCreated sets
 * the language button's listener and starts observers: the first user emission also starts
 * observing the remote config, whose value builds the pager once, and each user or
 * community-language change refreshes the language label. onResume looks up the FAB views by id,
 * closes the menu and sets this page's listeners on them; onPause closes the menu again.
 * openEditor and hideFabMenu are public for use from outside the class, with hideFabMenu also
 * called from onResume and onPause.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.RemoteConfig
import app.model.User
import app.ui.callbacks3.CommunityClickListener
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentCommunityBinding
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The main screen's community page: the community language and tabs of feeds (FeedsFragment
 * pages with load types 14, 1, 12 and 2; the fourth only while recent feeds are not hidden),
 * opening on the second tab. On this page the main screen's FAB opens its menu of three buttons
 * (CommunityClickListener), each of which opens the post composer.
 */
class CommunityFragment : Fragment() {

    var binding: FragmentCommunityBinding? = null
    var user: User? = null
    var remoteConfig: RemoteConfig? = null
    /**
     * The three menu buttons and the overlay are looked up from the activity on each onResume;
     * each stays null when the activity has no such view, and every use goes through ?. for that.
     */
    @JvmField var firstFab: FloatingActionButton? = null
    @JvmField var secondFab: FloatingActionButton? = null
    @JvmField var thirdFab: FloatingActionButton? = null
    @JvmField var fabOverlay: View? = null

    val appViewModel: AppViewModel by activityViewModels {
        viewModelsFactory.provideAppViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels {
        viewModelsFactory.provideUserViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.actionChangeLanguage.setOnClickListener(CommunityClickListener(this, 5))
        // Captured by the user observer so the remote-config observer is added only once per view;
        // without it every user emission would add another observer.
        var tabsObserved = false
        userViewModel.user.observe(viewLifecycleOwner) {
            val first = !tabsObserved
            user = it
            refresh()
            if (first) {
                tabsObserved = true
                // The tabs wait for the first user emission; later config values reach setupTabs
                // but return early once the pager has its adapter.
                appViewModel.remoteConfig.observe(viewLifecycleOwner) { config -> setupTabs(config) }
            }
        }
        appViewModel.communityLanguageCallback.observe(viewLifecycleOwner) { lang ->
            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putString(getString(R.string.preference_user_community_language), lang).apply()
            refresh()
        }
    }

    // The FAB and its menu belong to the activity and are shared by its pages: this page shows the
    // FAB and claims it and its menu while it shows, with the menu closed.
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        firstFab = activity.findViewById(R.id.action_main_fab2)
        secondFab = activity.findViewById(R.id.action_main_fab3)
        thirdFab = activity.findViewById(R.id.action_main_fab4)
        fabOverlay = activity.findViewById(R.id.app_main_background)
        // The page always comes back with the three menu buttons hidden and the overlay gone.
        hideFabMenu()
        val mainFab = activity.findViewById<FloatingActionButton>(R.id.action_main_fab)
        mainFab?.show()
        // The icon and click listener are set on every resume, replacing whatever the shared
        // button had before.
        mainFab?.setImageResource(R.drawable.ic_baseline_pencil_24)
        mainFab?.setOnClickListener(CommunityClickListener(this, 0))
        firstFab?.setOnClickListener(CommunityClickListener(this, 1))
        secondFab?.setOnClickListener(CommunityClickListener(this, 2))
        thirdFab?.setOnClickListener(CommunityClickListener(this, 3))
        fabOverlay?.setOnClickListener(CommunityClickListener(this, 4))
    }

    // Leaving the page closes the menu, so that its buttons don't stay over another page.
    override fun onPause() {
        super.onPause()
        hideFabMenu()
    }

    fun hideFabMenu() {
        firstFab?.hide()
        secondFab?.hide()
        thirdFab?.hide()
        fabOverlay?.visibility = View.GONE
    }

    // Opens the post composer over the activity with the menu button's post type.
    fun openEditor(postType: Int) {
        // The composer is added over android.R.id.content rather than replacing anything, and put
        // on the back stack, so Back removes it and this page stays beneath.
        requireActivity().supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(android.R.id.content, CreatePostDialog.newInstance(postType, "", 0, 1))
            .addToBackStack(null)
            .commit()
    }

    // Shows the community language (the user's, else the stored one, else "en").
    fun refresh() {
        val b = binding ?: return
        b.communityLanguage.text = user?.communityLanguage
            ?: PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString(getString(R.string.preference_user_community_language), "en")
    }

    private fun setupTabs(config: RemoteConfig?) {
        val b = binding ?: return
        // The pager is built once per view, so the tab count fixed by the first config stays until
        // the view is recreated.
        if (b.pager.adapter != null) return
        remoteConfig = config
        // Four tabs, or three while recent feeds are hidden; page n always has the n-th load type.
        loadTypes.clear()
        // For example, statusRecentFeedsHidden null or 0 gives [14, 1, 12, 2], while 1 gives [14,
        // 1, 12].
        loadTypes.addAll(listOf(14, 1, 12, 2).take(if ((config?.statusRecentFeedsHidden ?: 0) == 0) 4 else 3))
        b.pager.adapter = FeedsPagesAdapter()
        // The tab configuration lambda sets no text or icon; the mediator only links tab selection
        // with the pager's pages.
        TabLayoutMediator(b.tabLayout, b.pager) { _, _ -> }.attach()
        // Opens on page 1, load type 1, without a scroll animation.
        b.pager.setCurrentItem(1, false)
    }

    /**
     * Filled only in setupTabs before the adapter is set; FeedsPagesAdapter reads it live, so a
     * later change without notifying the adapter would put the page count out of step.
     */
    private val loadTypes = ArrayList<Int>()

    /**
     * FragmentStateAdapter(this) keeps the page fragments in this fragment's child fragment
     * manager, tied to its lifecycle.
     */
    private inner class FeedsPagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = loadTypes.size

        override fun createFragment(position: Int): Fragment =
            FeedsFragment.newInstance(loadTypes[position], 0, "", 0, 0, 0, 0, 0)
    }
}
