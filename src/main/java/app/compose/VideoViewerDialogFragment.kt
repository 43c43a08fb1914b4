/*
 * Plays a video in a dialog. onCreate copies the title, source label and source id from the
 * arguments, and onCreateView starts the YouTube player view with YouTubePlayerCallback and fills
 * the text fields. onDestroyView releases the player, and taps on the layout or the button go to
 * PanelToggleListener.
 */
package app.compose

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.LoadingErrorBinding
import app.ui.callbacks.YouTubePlayerCallback
import com.calmenex.animeista.R

class VideoViewerDialogFragment : DialogFragment() {
    private lateinit var binding: LoadingErrorBinding
    private var sourceId: String? = null
    private var videoTitle: String? = null
    private var videoSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt("source")
            sourceId = it.getString("source_id")
            it.getInt("video_type")
            videoTitle = it.getString("video_title")
            videoSource = it.getString("video_source")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_video_viewer, container, false)
        binding = LoadingErrorBinding.bind(view)

        binding.youtubePlayerView.initialize(YouTubePlayerCallback(this, 3))
        binding.videoTitle.text = videoTitle
        // A null or empty title hides the text view, so no empty space is left for it.
        binding.videoTitle.visibility = if(videoTitle.isNullOrEmpty()) View.GONE else View.VISIBLE


        binding.videoSource.text = videoSource
        binding.videoSource.visibility = if(videoSource.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The layout and the button share one listener class; the second argument picks the
        // behaviour.
        binding.layout.setOnClickListener(PanelToggleListener(this, 0))
        binding.button.setOnClickListener(PanelToggleListener(this, 1))

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.DialogFillWidthStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player together with its view, so it does not outlive onDestroyView; each
        // new view initializes its own player in onCreateView.
        binding.youtubePlayerView.release()
    }
}
