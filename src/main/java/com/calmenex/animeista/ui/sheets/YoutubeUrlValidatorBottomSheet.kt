/*
 * Collects a YouTube link from a text field and passes it to the YouTubeUrlCallback given to
 * newInstance. Every edit reruns validateUrl, which drives both the OK button and the check or
 * warning icon. OK hands the raw text to the callback and closes the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.BottomSheetYoutubeUrlValidatorBinding
import com.calmenex.animeista.ui.dialogs.YouTubeUrlCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * YoutubeUrlValidatorBottomSheet.kt.
 */
class YoutubeUrlValidatorBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "YoutubeUrlValidatorBottomSheet"

        @JvmStatic
        fun newInstance(callback: YouTubeUrlCallback): YoutubeUrlValidatorBottomSheet {
            val youtubeUrlValidatorBottomSheet = YoutubeUrlValidatorBottomSheet()
            // Stored on this instance instead of in arguments, so a sheet recreated without
            // newInstance has no callback.
            youtubeUrlValidatorBottomSheet.youTubeUrlCallback = callback
            return youtubeUrlValidatorBottomSheet
        }
    }

    /**
     * Held per instance; it is null when the sheet was recreated by the system.
     */
    private var youTubeUrlCallback: YouTubeUrlCallback? = null

    private var _binding: BottomSheetYoutubeUrlValidatorBinding? = null
    /**
     * Throws until onCreateView assigns _binding; the listeners only read it after inflation.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = BottomSheetYoutubeUrlValidatorBinding.inflate(inflater, container, false)

        // On show, the sheet opens fully expanded and skips the collapsed state when dragged down.
        dialog?.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)?.let { bsd ->
                with (BottomSheetBehavior.from(bsd)) {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

        initListeners()
        return binding.root
    }

    /**************************************** listeners **************************************/

    private fun initListeners() = with (binding) {
        // The watcher is attached once per view, from onCreateView through initListeners.
        urlEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation runs on each change, so the button and icon match the current text.
                val isUrlValid = validateUrl(text.toString())

                actionOk.isEnabled = text.toString().isNotEmpty() && isUrlValid
                validityIcon.visibility =  if (text.toString().isNotEmpty()) View.VISIBLE else View.GONE
                validityIcon.setImageResource(if (isUrlValid) {
                    R.drawable.ic_check_circle_24
                } else { R.drawable.ic_diamond_exclamation_24 })
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        actionOk.setOnClickListener {
            // With no callback, as after recreation, the click only dismisses. The text is sent
            // untrimmed.
            youTubeUrlCallback?.onUrlInserted(binding.urlEditText.text.toString())
            dismiss()
        }
    }

    /************************************* Validators ***********************************/

    private fun validateUrl(url: String): Boolean {
        // check if it's a valid url
        if (!URLUtil.isValidUrl(url)) { return false }
        // check if is youtube video url
        if (!url.contains("youtu.be")) { return false }

        return true
    }
}
