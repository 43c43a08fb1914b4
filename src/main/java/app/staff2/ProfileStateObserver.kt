/*
 * Observes live values for an article editor sheet, branching on kind. Kind 0 reads the value as a
 * LoadState and switches the progress, content and error views, calling onSuccess on success.
 * Other kinds read it as a UserProfile, store it on the sheet, and request the user's data from
 * userViewModel when nothing was stored before. Every view is reached through the sheet's binding,
 * which must be non-null whenever the observer fires.
 */
package app.staff2

import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.UserProfile
import com.calmenex.animeista.R

class ProfileStateObserver(val fragment: ArticleEditorSheet, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null state falls to the else branch, which hides the progress and content
                // views and shows only the error view.
                when (value as LoadState?) {
                    LoadState.Success -> {
                        fragment.binding!!.progressBar.visibility = View.GONE
                        fragment.binding!!.contentParent.visibility = View.VISIBLE
                        fragment.binding!!.loadingErrorParent.visibility = View.GONE
                        fragment.onSuccess()
                    }
                    LoadState.Loading -> {
                        fragment.binding!!.progressBar.visibility = View.VISIBLE
                        fragment.binding!!.contentParent.visibility = View.GONE
                        fragment.binding!!.loadingErrorParent.visibility = View.GONE
                    }
                    // Error keeps the content visible under the error view, unlike the null case
                    // that hides it.
                    LoadState.Error -> {
                        fragment.binding!!.progressBar.visibility = View.GONE
                        fragment.binding!!.contentParent.visibility = View.VISIBLE
                        fragment.binding!!.loadingErrorParent.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.binding!!.progressBar.visibility = View.GONE
                        fragment.binding!!.contentParent.visibility = View.GONE
                        fragment.binding!!.loadingErrorParent.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val user = value as UserProfile?
                val isFirst = fragment.savedUser == null
                // savedUser is replaced before the fetch reads its fields, so the request uses the
                // newly arrived user.
                fragment.savedUser = user
                // The data is only requested when the first user value arrives
                if (isFirst) {
                    // The check is whether savedUser was null, not whether this is the first call.
                    // A null value arriving when nothing is stored also fetches, with account id 0
                    // and an empty token, and the next real user fetches again.
                    val viewModel = fragment.userViewModel
                    val userAccountId = fragment.savedUser?.articleId ?: 0
                    val articleId = fragment.articleId ?: 0
                    val language = fragment.getString(R.string.language)
                    // The token prefers the password, then googleUserId, and falls back to an
                    // empty string.
                    val token = fragment.savedUser?.password ?: fragment.savedUser?.googleUserId ?: ""
                    viewModel.fetchUser(userAccountId, articleId, language, token)
                }
            }
        }
    }
}
