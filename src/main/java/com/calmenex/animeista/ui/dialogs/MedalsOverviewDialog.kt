/*
 * Shows one medal. The medal type from the arguments picks the name, the name's colour, the icon
 * and the gradient behind it. A type outside 1 to 4 matches no branch and leaves the layout as
 * inflated. A tap anywhere on the view closes the dialog.
 */
package com.calmenex.animeista.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.DialogMedalsOverviewBinding

private const val ARG_MEDAL_TYPE = "medal_type"
// medalType       medal_bronze            = 1
//                 medal_silver            = 2
//                 medal_gold              = 3
//                 medal_250_followers     = 4

class MedalsOverviewDialog : DialogFragment() {
    companion object {
        const val TAG = "MedalsOverviewDialog"

        @JvmStatic
        fun newInstance(medalType: Int) = MedalsOverviewDialog().apply {
            arguments = Bundle().apply { putInt(ARG_MEDAL_TYPE, medalType) }
        }
    }

    /**
     * Null until onCreate reads the arguments. getInt gives 0 for a missing key, and 0 matches no
     * branch.
     */
    private var medalType: Int? = null
    private var _binding: DialogMedalsOverviewBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog, so the dialog takes the no-title,
        // fill-width theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogFillWidthStyle2)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set variables from arguments
        arguments?.let {
            medalType = it.getInt(ARG_MEDAL_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMedalsOverviewBinding.inflate(inflater, container, false)
        // onCreate has already run, so medalType is set when the view is filled.
        prepareUi()
        initListeners()
        return binding.root
    }

    private fun prepareUi(){
        val binding = binding!!

        // Gold and the follower medal share the gold gradient but have different icons and name
        // colours.
        when (medalType) {
            3 -> { // medal_gold              = 3
                binding.medalName.setText(R.string.golden_medal)
                binding.medalName.setTextColor(Color.parseColor("#fcd180"))
                binding.medalIcon.setImageResource(R.drawable.ic_medal_gold_24)
                binding.medalIcon.setBackgroundResource(R.drawable.rectangle_gradient_top_to_bottom_gold)
            }
            2 -> { // medal_silver            = 2
                binding.medalName.setText(R.string.silver_medal)
                binding.medalName.setTextColor(Color.parseColor("#a1a1a1"))
                binding.medalIcon.setImageResource(R.drawable.ic_medal_silver_24)
                binding.medalIcon.setBackgroundResource(R.drawable.rectangle_gradient_top_to_bottom_silver)
            }
            1 -> { // medal_bronze            = 1
                binding.medalName.setText(R.string.bronze_medal)
                binding.medalName.setTextColor(Color.parseColor("#f3b86a"))
                binding.medalIcon.setImageResource(R.drawable.ic_medal_bronze_24)
                binding.medalIcon.setBackgroundResource(R.drawable.rectangle_gradient_top_to_bottom_bronze)
            }
            4 -> { // medal_250_followers     = 4
                binding.medalName.setText(R.string.plus_250_followers_medal)
                binding.medalName.setTextColor(Color.parseColor("#ffdea7"))
                binding.medalIcon.setImageResource(R.drawable.ic_medal_250_follower_24)
                binding.medalIcon.setBackgroundResource(R.drawable.rectangle_gradient_top_to_bottom_gold)
            }
        }
    }

    private fun initListeners(){
        // tap listener to the whole parent view
        binding.parent.setOnClickListener {
            dismiss()
        }
    }

}
