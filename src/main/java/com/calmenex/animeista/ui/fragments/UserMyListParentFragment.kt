/*
 * Hosts five UserMyListFragment pages in a ViewPager2 for one owner and one loadType read from
 * arguments, with each page showing one list status. Swiping is disabled, so the toggle buttons
 * are the only way to change page. The toggle labels switch to reading wording unless loadType is
 * 1.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.FragmentUserMyListParentBinding

private const val ARG_OWNER_ID = "owner_id"
private const val ARG_LOAD_TYPE = "load_type"

class UserMyListParentFragment : Fragment() {

  private var _binding: FragmentUserMyListParentBinding? = null
  private val binding get() = _binding!!

  private var ownerId: Int? = null
  private var loadType: Int? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      ownerId = it.getInt(ARG_OWNER_ID)
      loadType = it.getInt(ARG_LOAD_TYPE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentUserMyListParentBinding.inflate(inflater, container, false)
    prepareUi()
    initListeners()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun prepareUi() {
    // With user input off, pager.currentItem changes only through the toggle listener below.
    binding.pager.isUserInputEnabled = false
    binding.pager.adapter = ViewPager2Adapter(pagesCount = 5)
    // Any loadType other than 1, null included, gets the reading labels.
    binding.watching.setText(if (loadType != 1) R.string.reading else R.string.watching)
    binding.planToWatch.setText(if (loadType != 1) R.string.plan_to_read else R.string.plan_to_watch)
  }

  private fun initListeners() {
    binding.typesButtonsToggleGroup.addOnButtonCheckedListener { _, checkedId: Int, isChecked ->
      if (isChecked)
        when (checkedId) {
          R.id.watching -> binding.pager.currentItem = 0
          R.id.completed -> binding.pager.currentItem = 1
          R.id.on_hold -> binding.pager.currentItem = 2
          R.id.dropped -> {
            binding.pager.currentItem = 3
            // The last two buttons also scroll the button row to an edge: left when
            // app_language_code is "ar", right otherwise.
            binding.typesButtonsToggleScrollView.fullScroll(
              when (resources.getString(R.string.app_language_code)) {
                "ar" -> View.FOCUS_LEFT
                else -> View.FOCUS_RIGHT
              }
            )
          }
          R.id.plan_to_watch -> {
            binding.pager.currentItem = 4
            binding.typesButtonsToggleScrollView.fullScroll(
              when (resources.getString(R.string.app_language_code)) {
                "ar" -> View.FOCUS_LEFT
                else -> View.FOCUS_RIGHT
              }
            )
          }
        }
    }
  }

  /**
   * Creates pages lazily, and each page receives ownerId and loadType as they are at the moment
   * that page is created.
   */
  private inner class ViewPager2Adapter(
    private val pagesCount: Int
  ) : FragmentStateAdapter(this) {
    override fun getItemCount(): Int = pagesCount

    /**
     * A null ownerId is sent as 0 and a null loadType as 1.
     */
    override fun createFragment(position: Int): UserMyListFragment = UserMyListFragment.newInstance(
      ownerId = ownerId ?: 0,
      myListType = when (position) {
        // myListType is position + 1, so position 2 (on hold) gives 3; any out-of-range position
        // falls back to 5.
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> 5
      },
      loadType = loadType ?: 1
    )
  }

  companion object {
    const val TAG = "UserMyListParentFragment"

    @JvmStatic
    fun newInstance(ownerId: Int, loadType: Int): UserMyListParentFragment {
      return UserMyListParentFragment().apply {
        arguments = Bundle().apply {
          putInt(ARG_OWNER_ID, ownerId)
          putInt(ARG_LOAD_TYPE, loadType)
        }
      }
    }
  }
}
