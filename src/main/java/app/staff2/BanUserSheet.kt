/*
 * Hosts the staff form for banning or unbanning one user, whose id and username come from the
 * fragment arguments. The view keeps the latest profile from ProfileViewModel in `user`, and
 * `submitBan` reads it later. Length buttons, ban/unban buttons and report results go to helper
 * classes built with the binding or this fragment plus an index that picks their role. Retry calls
 * `submitBan` again.
 */
package app.staff2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ActivityStaffBanBinding
import app.model.User
import app.ui.callbacks.TextInputWatcher
import app.viewmodel.ProfileViewModel
import app.viewmodel.ReportViewModel
import app.ui.BaseFragment

class BanUserSheet : BaseFragment() {

    val userViewModel: ProfileViewModel by viewModels { articleService }
    val banViewModel: ReportViewModel by viewModels { articleService }

    var user: User? = null

    var binding: ActivityStaffBanBinding? = null
    var userId: Int? = null
    var username: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            userId = bundle.getInt("user_id")
            username = bundle.getString("username")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = ActivityStaffBanBinding.inflate(inflater, container, false).also { this.binding = it }

        // Until the first profile arrives, `user` stays null and `submitBan` sends fallback
        // values.
        userViewModel.userLiveData.observe(p()) { user = it }

        binding.lengthEditText.addTextChangedListener(TextInputWatcher(binding, 12))

        //event listeners
        binding.action24Length.setOnClickListener(ViewClickListener(binding, 0))
        // With the 24-length button above, the four length buttons share one listener class and
        // differ only by the index 0–3.
        binding.action48Length.setOnClickListener(ViewClickListener(binding, 1))
        binding.action96Length.setOnClickListener(ViewClickListener(binding, 2))
        binding.actionInfinityLength.setOnClickListener(ViewClickListener(binding, 3))
        // One handler class serves both actions, told apart by the first argument, 0 for ban and 1
        // for unban.
        binding.actionBan.setOnClickListener(ActionHandler(0, binding, this))
        binding.actionUnban.setOnClickListener(ActionHandler(1, binding, this))
        binding.loadingError.retryButton.setOnClickListener { submitBan() }

        // One observer class per stream, the index choosing the branch: 0 submit state, 1 error, 2
        // result.
        banViewModel.submitState.observe(this, BanUserObserver(this, 0))
        banViewModel.banError.observe(this, BanUserObserver(this, 1))
        banViewModel.banResult.observe(this, BanUserObserver(this, 2))

        return binding.root
    }

    /**
     * Missing data falls back: no user gives id 0 and a note from fallbackName or "", and a null
     * userId sends 0.
     */
    fun submitBan() {
        banViewModel.banUser(
            user?.mstaId ?: 0,
            user?.note ?: user?.fallbackName() ?: "",
            userId ?: 0
        )
    }
}
