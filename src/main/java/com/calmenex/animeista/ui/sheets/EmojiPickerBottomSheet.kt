/*
 * Shows an emoji picker in a bottom sheet and, when opened with topic 15, sends the picked emoji
 * through ChatViewModel.messageReact for the given topicId. onCreate reads the arguments.
 * onCreateView inflates the binding, starts observing the user, sets the sheet to open collapsed
 * and wires the pick listener. The sheet dismisses after every pick.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.BottomSheetEmojiPickerBinding
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_TOPIC = "topic"

private const val ARG_TOPIC_ID = "topic_id"

class EmojiPickerBottomSheet : BottomSheetDialogFragment() {

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    /**
     * activityViewModels shares this ChatViewModel with the hosting activity, while userViewModel
     * is scoped to this sheet alone.
     */
    private val chatViewModel: ChatViewModel by activityViewModels { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }

    private val binding get() = _binding!!
    private var _binding: BottomSheetEmojiPickerBinding? = null

    private var topic: Int? = null
    private var topicId: Int? = null
    /**
     * Set asynchronously by initUser and null until the LiveData emits, so a pick before that
     * sends the 0 and fallback values.
     */
    private var user: User? = null

    private fun initUser() {
        // Uses the fragment itself as lifecycle owner, so the observer lasts until the fragment is
        // destroyed, not just its view.
        userViewModel.user.observe(this) { data -> user = data }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for an absent key, so topic and topicId stay null only when
            // arguments itself is null.
            topic = it.getInt(ARG_TOPIC)
            topicId = it.getInt(ARG_TOPIC_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetEmojiPickerBinding.inflate(inflater, container, false)
        initUser()
        prepareUi()
        initListeners()
        return binding.root
    }

    private fun prepareUi() {
        // The listener fires once the dialog is shown, when the design_bottom_sheet container
        // exists and BottomSheetBehavior can be looked up from it.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    skipCollapsed = false
                }
            }
        }
    }

    private fun initListeners() {
        binding.emojiPicker.setOnEmojiPickedListener {
            // Only topic 15 sends a reaction; any other value just closes the sheet.
            if (topic == 15) {
                // The credential falls back from password to googleUserId, then to an empty
                // string.
                chatViewModel.messageReact(
                    user?.mstaId ?: 0,
                    topicId ?: 0,
                    it.emoji,
                    user?.password ?: user?.googleUserId ?: ""
                )
                dismiss()
            } else {
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "EmojiPickerBottomSheet"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment EmojiPickerBottomSheet.
         */
        @JvmStatic
        fun newInstance(topic: Int,topicId:Int) =
            EmojiPickerBottomSheet().apply {
                // Arguments are restored when the fragment is recreated, so the values survive
                // configuration changes.
                arguments = Bundle().apply {
                    putInt(ARG_TOPIC, topic)
                    putInt(ARG_TOPIC_ID, topicId)
                }
            }
    }
}
