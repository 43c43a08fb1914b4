/*
 * Handles clicks on a video item: action 0 opens the details of the anime the video belongs to,
 * and any other action opens a video screen. That screen receives the video's fields plus its
 * anime's title, list type and image in the extras. Both branches cast the holder's extra to
 * ArticleActionListener, call the guard's check, and use that listener's fragment for context and
 * activity. The fragment must therefore be attached when the click arrives.
 */
package app.ui.adapter

import android.content.Intent
import android.view.View
import app.analytics.AppHelpers
import app.model.Video
import app.ui.callbacks.CommonUtils
import app.ui.callbacks3.ArticleActionListener
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.VideosActivity

class VideoActionListener(
    @JvmField val holder: ItemHolder,
    @JvmField val guard: ClickHelper,
    @JvmField val video: Video,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val listener = holder.extra as ArticleActionListener
                // The return value is not used.
                guard.check()

                val anime = video.anime
                // When the video has no anime, every anime argument passed here is null.
                AppHelpers.openAnimeDetails(
                    null,
                    listener.fragment.requireContext(),
                    listener.fragment.requireActivity(),
                    anime?.mstaId,
                    anime?.title,
                    anime?.titleEn,
                    anime?.image
                )
            }

            else -> {
                val listener = holder.extra as ArticleActionListener
                guard.check()

                val videoSource = video.source
                val videoHost = video.sourceId
                val videoTitle = video.title
                val videoType = video.type
                val anime = video.anime
                // Missing anime data is replaced by defaults: the unknown string resource for the
                // title, 1 for the list type, and an empty string for the image.
                val title = anime?.title ?: listener.fragment.getString(R.string.unknown)
                val myListType = anime?.myListType ?: 1
                val imageUrl = anime?.image ?: ""

                val context = listener.fragment.requireContext()
                val intent = Intent(context, VideosActivity::class.java)
                // CommonUtils builds the starting bundle from the source and the source id with
                // the keys video_source and video_source_id, and the remaining video and anime
                // fields are then added to it.
                val bundle = CommonUtils.bundleWithIntAndString(
                    videoSource, "video_source", "video_source_id", videoHost
                )
                bundle.putString("video_title", videoTitle)
                bundle.putInt("video_type", videoType)
                bundle.putString("video_title_title", title)
                bundle.putInt("video_title_type", myListType)
                bundle.putString("video_title_image", imageUrl)
                intent.putExtras(bundle)

                // The activity starts with a null options bundle, so all of the data travels
                // through the intent extras only.
                listener.fragment.startActivity(intent, null)
            }
        }
    }

}
