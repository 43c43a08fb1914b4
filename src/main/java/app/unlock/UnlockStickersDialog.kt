/*
 * A dialog that shows a sticker pack's price and name, read from its fragment arguments, and
 * mirrors the load state published by an activity-scoped media view model. Loading shows a
 * spinner. Success shows a done check and closes the dialog after 1.5 seconds. Failure shows an
 * error panel for 3 seconds, then brings back the content and the get button. onCreate must read
 * the arguments before onCreateView writes them into the layout.
 */
package app.unlock

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.ViewModelFactory
import app.api.LoadState
import app.measurement.ServiceLocator
import app.model.UserProfile
import app.repository.ProfileRepository
import app.repository.SearchRepository
import app.viewmodel.MediaViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.databinding.DialogUnlockStickersPackBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment

/**
 * A [DialogFragment] subclass that unlocks a stickers pack and shows the state of the request.
 */
class UnlockStickersDialog : DialogFragment() {
    var stickerPackId: Int? = null
    private var price: Int? = null
    private var name: String? = null
    private var binding: DialogUnlockStickersPackBinding? = null
    private var stickerPack: UserProfile? = null

    /**
     * The factory block runs lazily on first access, so requireContext needs the fragment to be
     * attached by then.
     */
    private val searchViewModel: SearchViewModel by viewModels {
        val db = AppDatabase.getInstance(requireContext())
        ViewModelFactory(SearchRepository.getInstance(db, ServiceLocator.apiServices()))
    }

    private val unlockViewModel: ProfileViewModel by viewModels {
        val db = AppDatabase.getInstance(requireContext())
        ViewModelFactory(ProfileRepository.getInstance(db, ServiceLocator.apiServices()))
    }

    /**
     * Scoped to the host activity, so a success state set by another screen on the same activity
     * drives this dialog.
     */
    private val stickerViewModel: MediaViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding1 = DialogUnlockStickersPackBinding.inflate(inflater, container, false)
        binding = binding1
        // Keeps the latest profile emitted by the profile view model in stickerPack.
        unlockViewModel.userProfile.observe(this) {
            stickerPack = it
        }
        // If no arguments were supplied, price and name stay null and both labels show the text
        // "null".
        binding1.let{b->
            b.price.text = price.toString()
            b.name.text = name.toString()
            b.actionGet.setOnClickListener {
                dismiss()
            }
        }

        stickerViewModel.successState.observe(this){
            when (it) {
                LoadState.Success -> {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.loadingErrorParent.visibility = View.GONE
                    binding!!.content.visibility = View.VISIBLE
                    binding!!.actionGet.visibility = View.GONE
                    binding!!.doneCheck.visibility = View.VISIBLE
                    // Moving the shared state to Complete means a later observer of the same
                    // activity-scoped value lands in the empty else branch instead of replaying
                    // this success and auto-closing again.
                    stickerViewModel.successState.value = LoadState.Complete
                    // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if
                    // the fragment is destroyed before the 1500 ms delay ends.
                    lifecycleScope.launch {
                        delay(1500)
                        dismiss()
                    }
                }
                LoadState.Loading -> {
                    binding!!.progressBar.visibility = View.VISIBLE
                    binding!!.loadingErrorParent.visibility = View.GONE
                    binding!!.actionGet.visibility = View.GONE
                }
                LoadState.Failed -> {
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.loadingErrorParent.visibility = View.VISIBLE
                    binding!!.content.visibility = View.GONE
                    // Show the error for a while, then let the user try again
                    lifecycleScope.launch {
                        // After 3000 ms the error panel is hidden and the get button is shown
                        // again.
                        delay(3000)
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.loadingErrorParent.visibility = View.GONE
                        binding!!.content.visibility = View.VISIBLE
                        binding!!.actionGet.visibility = View.VISIBLE
                    }

                }
                else -> {}
            }
        }
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog, because that call builds the dialog
        // with the current theme.
        setStyle(STYLE_NORMAL, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so absent id or price arguments become 0
            // rather than null.
            stickerPackId = it.getInt("param1")
            price = it.getInt("param2")
            name = it.getString("param3")
        }
    }

}
