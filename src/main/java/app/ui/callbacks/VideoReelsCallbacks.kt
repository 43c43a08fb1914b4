/*
 * Handles the video reels screen's observed streams, chosen by caseIndex. Cases 0, 1 and 3 and the
 * default case each show their string as a long toast. Case 2 receives the user. The first user
 * value, detected because the pager has no adapter yet, builds the paging adapter, attaches it,
 * and starts two VideoReelsLoader coroutines. Later user values only update activity.user.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.model.User
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.VideoReelsPagingAdapter

internal class VideoReelsCallbacks(
	private val caseIndex: Int,
	private val activity: VideoReelsActivity,
) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		when (caseIndex) {
			0 -> {
				val message = value as String?
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
			}
			1 -> {
				val message = value as String?
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
			}
			2 -> {
				val user = value as User?
				val firstLoad = activity.binding.videoReelsViewPager.adapter == null
				activity.user = user
				if (firstLoad) {
					activity.pagingAdapter = VideoReelsPagingAdapter(activity, user, activity.listener)
					activity.binding.videoReelsViewPager.let { pager ->
						pager.setPageTransformer(null)
						pager.adapter = activity.pagingAdapter
					}
					// Both loaders run in lifecycleScope, so they are cancelled when the
					// activity's lifecycle is destroyed.
					activity.lifecycleScope.launch {
						VideoReelsLoader(activity, 1)(this)
					}
					activity.lifecycleScope.launch {
						VideoReelsLoader(activity, 2)(this)
					}
				}
			}
			3 -> {
				val message = value as String?
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
			}
			else -> {
				val message = value as String?
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
			}
		}
	}
}
