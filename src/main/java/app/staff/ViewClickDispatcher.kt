/*
 * Runs one of many unrelated click actions, chosen by the integer kind, against a target object
 * that is cast to the type that kind expects. The actions fall into groups: clearing a search
 * field and showing the results container, closing a dialog, calling retry or refresh on a paging
 * adapter, toggling password visibility, validating a username before passing the update to a view
 * model, and starting a screen. Because target is typed Any, pairing a kind with the wrong target
 * type throws ClassCastException when the view is clicked, not when the listener is built.
 */
package app.staff

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatTermsList
import com.calmenex.animeista.ui.fragments.AnimeTopFragment
import com.calmenex.animeista.ui.fragments.CharactersMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment
import com.calmenex.animeista.ui.fragments.CompaniesMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.MangaTopFragment
import com.calmenex.animeista.ui.fragments.PeopleMostFavoritedFragment
import com.calmenex.animeista.ui.fragments.SignUpFinalizeStep1Fragment
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.textfield.TextInputEditText
import app.binding.GridItemBinding
import app.binding.ListScreenBinding4
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import app.compose.BannedDialogFragment
import app.compose.ChatGroupAboutDialogFragment
import app.compose.ComposeDialog
import app.compose.ComposeSheet
import app.unlock.UnlockStickersDialog
import app.ui.callbacks3.CharactersRelatedFragment
import app.ui.callbacks3.ChatsFragment
import app.ui.callbacks3.ReactorsFragment
import app.ui.callbacks3.StatsCollector
import app.ui.callbacks3.UserReviewsFragment
import app.ui.callbacks3.AnimeStaffFragment
import app.ui.callbacks3.CharacterDetailFragment
import app.ui.callbacks3.LoadStateFragment
import app.viewmodel.MediaViewModel
import app.viewmodel.ProfileViewModel
import app.ui.callbacks.CommonUtils
import androidx.preference.PreferenceManager
import app.textfield.ResetAction
import app.textfield.SearchFieldHolder
import app.textfield.PasswordToggleHolder
import app.loader.LoaderFragment
import app.loader.RefreshCoroutine
import java.util.regex.Pattern
import kotlinx.coroutines.launch

/**
 * One click listener shared by many screens.
 *
 * @property target the object to act on. The kind tells which type to cast it to.
 * @property kind picks the action.
 */
class ViewClickDispatcher(
			private val target: Any,
			private val kind: Int,
) : View.OnClickListener {

	/**
	 * Every branch casts target first, so that cast is the only check that kind and target agree.
	 * The view v is never read.
	 */
	override fun onClick(v: View) {
		when (kind) {
			0 -> {
				val binding = target as GridItemBinding
				
				// Empties the query, hides the list and shows the results parent. Kind 1 does the
				// same on ListScreenBinding4 through searchInput.
				binding.title.setText("")
				
				binding.recyclerView.visibility = View.GONE
				
				binding.resultsParent.visibility = View.VISIBLE
			}
			
			1 -> {
				val binding = target as ListScreenBinding4
				
				binding.searchInput.setText("")
				
				binding.recyclerView.visibility = View.GONE
				
				binding.resultsParent.visibility = View.VISIBLE
			}
			
			2 -> {
				// Flips the LinearLayout held in g. Any state other than VISIBLE, including
				// INVISIBLE, becomes VISIBLE, and VISIBLE becomes GONE.
				val binding = target as wh_2
				
				(binding.g as LinearLayout).visibility =
					if ((binding.g as LinearLayout).visibility != View.VISIBLE) View.VISIBLE else View.GONE
			}
			
			// Kinds 3 to 6 call dismissDialog on four different dialog types, each time with both
			// named flags set to false.
			3 -> {
				(target as BannedDialogFragment).dismissDialog(
					fromOnDismissListener = false,
					setDismissResult = false
				)
			}
			
			4 -> {
				(target as ChatGroupAboutDialogFragment).dismissDialog(
					fromOnDismissListener = false,
					setDismissResult = false
				)
			}
			
			5 -> {
				(target as ComposeDialog).dismissDialog(
					fromOnDismissListener = false,
					setDismissResult = false
				)
			}
			
			6 -> {
				(target as ComposeSheet).dismissDialog(
					fromOnDismissListener = false,
					setDismissResult = false
				)
			}
			
			7 -> {
				with(target as UnlockStickersDialog) {
					// stickerViewModel.value must already hold a MediaViewModel or the cast
					// throws. A missing user or pack id is sent as 0.
					val vm = stickerViewModel.value as MediaViewModel
					val userId = user?.id ?: 0
					val packId = stickerPackId ?: 0
					// The user's password is preferred; when it is null the Google user id is sent
					// instead.
					val password = user?.password ?: user?.googleUserId ?: ""
					
					vm.unlockStickerPack(userId, packId, password)
				}
			}
			
			8 -> {
				val adapter = target as SearchFieldHolder
				val input = adapter.input
				// The holder is left untouched when input is null. Otherwise onInputCleared runs
				// after the text has been cleared.
				if (input != null) {
					input.text?.clear()
					adapter.onInputCleared()
				}
			}
			
			9 -> {
				val adapter = target as ResetAction
				
				adapter.reset()
			}
			
			10 -> {
				with(target as PasswordToggleHolder) {
					passwordField?.let {
						// Remember the cursor position around the toggle.
						val start = it.selectionEnd
						
						// A PasswordTransformationMethod means the text is hidden now. Any other
						// method, including null, is treated as shown and is replaced by the
						// shared password instance.
						if (it.transformationMethod is PasswordTransformationMethod) {
							// Method that reveals the text
							it.transformationMethod = null
						} else {
							// Method that hides the text
							it.transformationMethod = PasswordTransformationMethod.getInstance()
						}
						
						// selectionEnd is -1 when the field has no selection, so the restore is
						// skipped then. Otherwise the cursor goes back to where it was; for
						// example, an end of 5 stays 5 after the toggle.
						if (start >= 0) {
							it.setSelection(start)
						}
						
						// refresh runs only when passwordField is non-null, and only after both
						// the transformation and the cursor are set.
						refresh()
					}
				}
				
			}
			
			// Kinds 11 to 14, 17, 19, 21 and 23 call retry on the fragment's pagingAdapter. Kinds
			// 16 and 26 skip that call when the adapter is null.
			11 -> {
				val dash = target as AnimeStaffFragment
				dash.pagingAdapter.retry()
			}
			
			12 -> {
				val env = target as AnimeTopFragment
				env.pagingAdapter.retry()
			}
			
			13 -> {
				val record = target as CharactersMostFavoritedFragment
				(record.pagingAdapter).retry()
			}
			
			14 -> {
				val dash = target as CharactersMostPopularFragment
				(dash.pagingAdapter).retry()
			}
			
			// The cast requires c to be a TextInputEditText; its text is then set to empty.
			15 -> {
				((target as b9_2).c as TextInputEditText).setText("")
			}
			
			16 -> {
				val store = target as CharactersQuotesFragment
				store.pagingAdapter?.retry()
			}
			
			17 -> {
				val env = target as CharactersRelatedFragment
				env.pagingAdapter.retry()
			}
			
			18 -> {
				((target as PostItemBinding).profilePhotoBackground as TextInputEditText).setText("")
			}
			
			19 -> {
				val record = target as CompaniesMostFavoritedFragment
				(record.pagingAdapter).retry()
			}
			
			20 -> {
				with(target as CharacterDetailFragment) {
					// Reloads the current tab by passing currentTab back into showDetails.
					this.showDetails(this.currentTab)
				}
			}
			
			21 -> {
				val env = target as MangaTopFragment
				(env.pagingAdapter).retry()
			}
			
			22 -> {
				with(target as ChatsFragment) {
					// Starts the terms list with the fragment's context and no options bundle.
					// requireContext throws if the fragment is not attached.
					this.startActivity(
						Intent(
							requireContext(),
							ChatTermsList::class.java,
						),
						null
					)
				}
			}
			
			23 -> {
				val adapter = target as PeopleMostFavoritedFragment
				
				adapter.pagingAdapter.retry()
			}
			
			24 -> {
				val env = target as ReactorsFragment
				// The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
				// that lifecycle is destroyed.
				env.lifecycleScope.launch {
					app.ui.callbacks3.StatsCollector(2)
				}
			}
			
			25 -> {
				val unit = target as SignUpFinalizeStep1Fragment
				
				val binding = unit.binding
				
				// Each attempt first clears the previous error state. The checks below then set at
				// most one error message.
				binding.usernameLayout.isErrorEnabled = false
				binding.errorText.visibility = View.VISIBLE
				binding.progressBar.visibility = View.INVISIBLE
				
				// Checks run in order and stop at the first failure. Empty text reports a required
				// field. A single character such as "a" (length 1) reports the two-character
				// minimum. "ab" passes both and moves on to the punctuation check.
				if (CommonUtils.textLength(binding.usernameInput) == 0) {
					binding.usernameLayout.isErrorEnabled = true
					binding.usernameLayout.error =
						unit.resources.getString(R.string.field_is_required)
				} else if (CommonUtils.textLength(binding.usernameInput) < 2) {
					binding.usernameLayout.isErrorEnabled = true
					binding.usernameLayout.error =
						unit.resources.getString(R.string.min_length_is_two_characters)
				} else if (Pattern.compile("[!`@#/$%*()+=|<>?{}\\\\[\\\\]]")
						.matcher(binding.usernameInput.text.toString()).find()
				) {
					// find scans the whole text, so one listed punctuation character anywhere
					// fails the check; for example, "ab@c" is rejected.
					binding.usernameLayout.isErrorEnabled = true
					binding.usernameLayout.error =
						unit.resources.getString(R.string.username_disallowed_characters)
				} else {
					// Only input that passes every check reaches the view model. A null user sends
					// id 0, and the language code is "en" when the preference is missing or stored
					// as null.
					val vm = unit.viewModel.value as ProfileViewModel
					val userId = unit.user?.id ?: 0
					val displayName = unit.displayName
					val context = unit.requireContext()
					val languageKey = unit.getString(R.string.preference_user_community_language)
					val languageCode =
						PreferenceManager.getDefaultSharedPreferences(context)
							.getString(languageKey, "en") ?: "en"
					// Falls back from password to the Google user id, as kind 7 does.
					val password = unit.user?.password ?: unit.user?.googleUserId ?: ""
					
					vm.updateDisplayName(userId, displayName, languageCode, password)
				}
			}
			
			26 -> {
				val store = target as UserReviewsFragment
				
				store.pagingAdapter?.retry()
				// loadContent runs even when pagingAdapter is null, after any retry.
				store.loadContent()
			}
			
			27 -> {
				(target as LoadStateFragment).retry()
			}
			
			28 -> {
				val store = target as LoaderFragment
				// refresh is skipped when pagingAdapter is null, but the coroutine is still
				// launched in the fragment's lifecycle scope.
				store.pagingAdapter?.refresh()
				store.lifecycleScope.launch {
					store.RefreshCoroutine(2)
				}
			}
			
			else -> {
				// Every kind not listed above, including negative values and values above 28, ends
				// here and must come with a PostReportBinding. It shows the options and hides the
				// loading-error view.
				with(target as PostReportBinding) {
					optionsParent.visibility = View.VISIBLE
					loadingErrorParent.visibility = View.GONE
				}
			}
		}
	}
}
