/*
 * Lets the user replace or remove an event's wallpaper. A GetContent launcher picks an image,
 * which is kept in imageUri and previewed. Set sends that Uri through
 * EventsViewModel.setEventWallpaper, and Delete calls deleteEventWallpaper; neither needs the
 * other first. Both requests use the user observed from the activity-scoped UserViewModel. The
 * shared loadingStatus toggles the spinner and Set button and dismisses on Success, while
 * responseToast messages are shown as long toasts.
 */
package com.calmenex.animeista.ui.sheets

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.model.User
import com.calmenex.animeista.R
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetEventSetWallpaperBinding
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_EVENT_ID = "event_id"

/**
 * Sets or deletes an event's wallpaper: the add-image frame picks a picture, Set uploads it
 * (events/set_event_wallpaper.php), Delete removes the current one.
 */
class EventSetWallpaperBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetEventSetWallpaperBinding? = null
    private val binding get() = _binding!!
    private var eventId: Int? = null
    private var imageUri: Uri? = null
    private var user: User? = null

    /**
     * Scoped to the host activity, so this sheet reads the same user instance as other fragments
     * of that activity.
     */
    private val userViewModel: UserViewModel by activityViewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    /**
     * Scoped to this fragment, so its loadingStatus and responseToast only reflect requests made
     * here.
     */
    private val eventsViewModel: EventsViewModel by viewModels {
        getViewModelsFactory().provideEventsViewModelFactory(requireContext())
    }

    // The picked picture is previewed; cancelling the picker keeps the previous one.
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            imageUri = uri
            // Clipping to the outline makes the preview follow the view's outline shape.
            binding.eventImage.clipToOutline = true
            binding.eventImage.setImageURI(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads with ARG_EVENT_ID, the key newInstance writes. A missing key gives 0.
        arguments?.let { eventId = it.getInt(ARG_EVENT_ID) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetEventSetWallpaperBinding.inflate(inflater, container, false)
        userViewModel.user.observe(viewLifecycleOwner) { user = it }
        binding.actionAddImage.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.actionSet.setOnClickListener {
            val uri = imageUri
            // Nothing is sent until a picture has been picked.
            if (uri != null) {
                eventsViewModel.setEventWallpaper(
                    requireContext(), user?.mstaId ?: 0, eventId ?: 0,
                    getString(R.string.app_language_code), uri, user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
        binding.actionDelete.setOnClickListener {
            // Delete works without a picked image and sends the same ids, language code and token
            // as Set.
            eventsViewModel.deleteEventWallpaper(
                user?.mstaId ?: 0, eventId ?: 0, getString(R.string.app_language_code),
                user?.password ?: user?.googleUserId ?: ""
            )
        }
        // The progress bar and the set button are never shown together, so Set can't run twice.
        eventsViewModel.loadingStatus.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.actionSet.visibility = if (it == NetworkResultStatus.Loading) View.GONE else View.VISIBLE
            // A successful upload or delete closes the sheet.
            if (it == NetworkResultStatus.Success) dismiss()
        }
        eventsViewModel.responseToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone. Later reads of binding would throw.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(eventId: Int) = EventSetWallpaperBottomSheet().apply {
            arguments = Bundle().apply { putInt(ARG_EVENT_ID, eventId) }
        }
    }
}
