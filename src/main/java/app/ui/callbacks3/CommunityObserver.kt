/*
 * Applies observed LiveData values to a CommunityFragment. The user handler stores the user and
 * refreshes, then registers the language handler and, if remoteConfig has no observers yet, the
 * remote-config handler, both bound to the fragment's view lifecycle. The language handler reads
 * the stored user to choose between a server update and a local preference, and the remote-config
 * handler builds the tabs.
 */
package app.ui.callbacks3

import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.RemoteConfig
import app.model.User
import app.support.RefreshListener
import app.ui.callbacks.TabPagerAdapter
import androidx.preference.PreferenceManager
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.CommunityFragment
import mj.TabPagerMediator

// kind picks the handled value: 0 community language, 1 user, 2 load state, else remote config
class CommunityObserver(
    val kind: Int,
    val fragment: CommunityFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val lang = value as String?
                val user = fragment.user
                // A signed-in user whose language differs gets a server update; a missing id falls
                // back to 0, and the credential to password, then Google id, then an empty string.
                if (user != null) {
                    if (user.communityLanguage != lang) {
                        fragment.profileViewModel.updateLanguage(
                            fragment.user?.mstaId ?: 0,
                            -1,
                            lang!!,
                            fragment.user?.password ?: fragment.user?.googleUserId.orEmpty(),
                        )
                    }
                } else {
                    // Without a user the language is kept in default preferences and read as "en"
                    // when absent or null.
                    val prev = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                        .getString(fragment.getString(R.string.preference_user_community_language), "en") ?: "en"
                    // Writing and reloading only on a change keeps repeated emissions of the same
                    // language from refreshing again.
                    if (prev != lang) {
                        val key = fragment.getString(R.string.preference_user_community_language)
                        val newLang = lang!!
                        // edit defaults to apply, so the disk write is asynchronous and refresh
                        // may run before it finishes.
                        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit {
                            this.putString(key, newLang)
                        }
                        fragment.refresh()
                        fragment.communityViewModel().reload()
                    }
                }
            }
            1 -> {
                val user = value as User?
                fragment.user = user
                fragment.refresh()
                // Removing first leaves a single language observer; otherwise each user emission
                // would add another, repeating the server updates.
                fragment.communityViewModel().communityLanguage.removeObservers(fragment.viewLifecycleOwner)
                fragment.communityViewModel().communityLanguage.observe(fragment.viewLifecycleOwner, CommunityObserver(0, fragment))
                if (!fragment.communityViewModel().remoteConfig.hasObservers()) {
                    fragment.communityViewModel().remoteConfig.observe(fragment.viewLifecycleOwner, CommunityObserver(3, fragment))
                }
            }
            2 -> {
                val loadState = value as LoadState?
                fragment.binding!!.progressBar.isVisible = loadState == LoadState.Loading
                fragment.binding!!.emptyText.isVisible = loadState != LoadState.Loading
                if (loadState == LoadState.Success) {
                    fragment.communityViewModel().reload()
                }
            }
            else -> {
                fragment.remoteConfig = value as RemoteConfig?
                val viewPager = fragment.binding!!.pager
                val tabLayout = fragment.binding!!.tabs
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addTab(tabLayout.newTab())
                // Example: statusRecentFeedsHidden 1 gives three tabs; 0 or no config gives four.
                if (fragment.remoteConfig?.statusRecentFeedsHidden ?: 0 == 0) {
                    tabLayout.addTab(tabLayout.newTab())
                }
                tabLayout.addTab(tabLayout.newTab())
                tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener)
                // The adapter is built after all tabs are added, so its page count matches
                // tabCount.
                viewPager.adapter = TabPagerAdapter(fragment, tabLayout.tabCount)
                TabPagerMediator(
                    tabLayout, viewPager, RefreshListener(fragment, 28)
                ).attach()
                viewPager.setCurrentItem(1, false)
            }
        }
    }
}
