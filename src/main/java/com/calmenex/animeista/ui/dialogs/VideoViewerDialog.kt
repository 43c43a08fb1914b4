/*
 * Plays one YouTube video in a full-width, title-less dialog, with optional title and source
 * captions under it. `newInstance` packs five values into the fragment arguments, and `onCreate`
 * unpacks them into nullable fields. `onCreateView` inflates the binding, then `prepareUi` asks
 * the player view for its player and cues the video by `sourceId`. It also shows or hides each
 * caption depending on whether it has text. Tapping the background or the close button dismisses
 * the dialog, and `onDestroyView` releases the player.
 */
package com.calmenex.animeista.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.DialogVideoViewerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import kotlin.jvm.JvmStatic

private const val SOURCE = "source"
private const val SOURCE_ID = "source_id"
private const val VIDEO_TYPE = "video_type"
private const val VIDEO_TITLE = "video_title"
private const val VIDEO_SOURCE = "video_source"
class VideoViewerDialog: DialogFragment() {

    companion object {
        const val TAG = "VideoViewerDialog"

        @JvmStatic
        fun newInstance(source: Int, sourceId: String, vidType: Int, vidTitle: String, vidSource: String) =
            VideoViewerDialog().apply {
                val bundle = Bundle()
                bundle.putInt(SOURCE, source)
                bundle.putString(SOURCE_ID, sourceId)
                bundle.putInt(VIDEO_TYPE, vidType)
                bundle.putString(VIDEO_TITLE, vidTitle)
                bundle.putString(VIDEO_SOURCE, vidSource)
                arguments = bundle
            }
    }

    private var _binding: DialogVideoViewerBinding? = null
    /**
     * Valid only between `onCreateView` and the end of the fragment; reading it before inflation
     * throws NullPointerException.
     */
    private val binding get() = _binding!!
    private var source: Int? = null
    private var sourceId: String? = null
    private var vidType: Int? = null
    private var vidTitle: String? = null
    private var vidSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // `getInt` returns 0 when the key is absent, so `source` and `vidType` become 0 rather
            // than staying null.
            source = it.getInt(SOURCE)
            sourceId = it.getString(SOURCE_ID)
            vidType = it.getInt(VIDEO_TYPE)
            vidTitle = it.getString(VIDEO_TITLE)
            vidSource = it.getString(VIDEO_SOURCE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Must run before `super.onCreateDialog` so the dialog it builds picks up this style.
        setStyle(
            STYLE_NO_TITLE,
            R.style.DialogFillWidthStyle
        )

        return super.onCreateDialog(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogVideoViewerBinding.inflate(inflater, container, false)

        prepareUi()
        initListeners()

        return binding.root
    }

    private fun prepareUi() {

        // The callback may run after `onCreateView` has returned, once the player has finished
        // initialising.
        binding.youtubePlayerView.getYouTubePlayerWhenReady(
            object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    // Passing the fragment lifecycle lets the library start playback when the
                    // lifecycle is resumed and otherwise only cue the video, starting at second 0.
                    youTubePlayer.loadOrCueVideo(
                        lifecycle,
                        sourceId ?: "",
                        0f
                    )
                }
            }
        )

        binding.run {
            videoTitle.text = vidTitle

            // For example, a null or empty title hides the view with GONE, so it takes no space in
            // the layout.
            if(vidTitle.isNullOrEmpty()) {
                videoTitle.visibility = View.GONE
            } else {
                videoTitle.visibility = View.VISIBLE
            }

            videoSource.text = vidSource

            if(vidSource.isNullOrEmpty()) {
                videoSource.visibility = View.GONE
            } else {
                videoSource.visibility = View.VISIBLE
            }
        }

    }

    private fun initListeners() {

        binding.run {
            // Taps on the outer layout close the dialog, as does the close action.
            parent.setOnClickListener {
                dismiss()
            }

            actionClose.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player's resources when the view goes away; this works because `_binding` is
        // never cleared here.
        binding.youtubePlayerView.release()
    }




}
