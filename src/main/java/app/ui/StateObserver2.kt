/*
 * Handles a ReportOptionsSheet's LiveData feeds, with the type picking the branch: types 0 to 3
 * map a LoadState onto the views, type 4 stores the user, and any other type shows the string as a
 * long toast.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.User

class StateObserver2(
    private val type: Int,
    private val owner: ReportOptionsSheet,
) : Observer<Any> {

    override fun onChanged(arg: Any?) {
        when (type) {
            0, 1, 2, 3 -> {
                val it = arg as LoadState?
                owner.binding!!.progressBar.visibility =
                    if (it == LoadState.Loading) View.VISIBLE else View.GONE
                // Content is hidden only while loading, so an error or null state still shows it;
                // success with topicLoadType 1 then loads the topic.
                owner.binding!!.contentLayout.visibility =
                    if (it != LoadState.Loading) View.VISIBLE else View.GONE
                if (it == LoadState.Success && owner.topicLoadType == 1)
                    owner.loadTopic()
            }
            4 -> {
                val it = arg as User?
                owner.user = it
            }
            else -> {
                val it = arg as String?
                Toast.makeText(owner.requireContext(), it, Toast.LENGTH_LONG).show()
            }
        }
    }
}
