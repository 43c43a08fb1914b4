/*
 * Shows the membership verification requirements and the state of the user's verification request.
 * The first user emission triggers loading the request. Loading status swaps the progress bar and
 * the request button. Each emitted request sets the button text, the notes, and whether the button
 * is enabled, based on the request status and the user's stars and followers. attachBaseContext
 * wraps the context with the app's localization before any resources are read.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ActivityVerifyMembershipBinding
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.ui.adapters.AccountVerificationRequirementsListAdapter
import com.calmenex.animeista.ui.adapters.Nav
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.data.models.User

class VerifyMembershipActivity : AppCompatActivity() {
    private val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(this) }
    private lateinit var binding: ActivityVerifyMembershipBinding
    private var user: User? = null
    /**
     * Four fixed rows, all with the same check icon.
     */
    private val requirementsList = listOf(
        Nav(stringRes = R.string.membership_verification_requirement_1,
            iconDrawableRes = R.drawable.ic_check_primary_24, false),
        Nav(stringRes = R.string.membership_verification_requirement_2,
            iconDrawableRes = R.drawable.ic_check_primary_24, false),
        Nav(stringRes = R.string.membership_verification_requirement_3,
            iconDrawableRes = R.drawable.ic_check_primary_24, false),
        Nav(stringRes = R.string.membership_verification_requirement_4,
            iconDrawableRes = R.drawable.ic_check_primary_24, false),
    )

    private fun initUser() {
        userViewModel.user.observe(this) { newUser ->
            val neverBeenNull = this.user == null
            this.user = newUser
            if (neverBeenNull) loadMembershipVerificationRequest()
        }
    }

    private fun loadMembershipVerificationRequest() {
        val id = user?.mstaId ?: 0
        // The token is the password first, then the Google user id, then an empty string, as in
        // the chat screen.
        val password = user?.password ?: user?.googleUserId ?: ""
        userViewModel.loadMembershipVerificationRequest(
            userId = id,
            token = password
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        initBinding()
        setContentView(binding.root)
        // initUser only registers an observer. `user` is filled when the LiveData delivers, which
        // the enable rule below reads.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
    }

    private fun initBinding() {
        // Edge-to-edge is enabled before inflation. The insets listener pads the root by the
        // system bars so content is not drawn under them.
        enableEdgeToEdge()
        binding = ActivityVerifyMembershipBinding.inflate(layoutInflater)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    private fun observerResponses() {
        userViewModel.responseToast.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        userViewModel.loadingStatus.observe(this) { status ->
            binding.progressBar.visibility =
                if (status == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.actionRequest.visibility =
                if (status == NetworkResultStatus.Loading) View.GONE else View.VISIBLE
        }
        userViewModel.membershipVerificationRequest.observe(this) { request ->
            binding.actionRequest.setText(
                if (request?.status == 1) R.string.under_review
                else R.string.action_request_verification
            )

            binding.notes.setText(
                if (request?.status == 1) R.string.your_request_is_currently_under_review
                else R.string.membership_verification_notes
            )

            // The Elvis operator binds tighter than >=, so a missing count reads as 0. Status 1
            // disables the button. So do 300 stars with 299 followers. With 250 stars and 300
            // followers it is enabled. The rule runs only when a request is emitted, so a user
            // arriving afterwards does not re-enable it.
            binding.actionRequest.isEnabled =
                if (request?.status == 1) false
                else if ((user?.stars ?: 0) < 250) false
                else user?.followers ?: 0 >= 300
        }
    }

    private fun prepareUi() {
        // Coil is asked for a 24 by 24 pixel image, so only a tiny bitmap is decoded for the
        // background.
        binding.background.load(R.drawable.img_background_effect3) {
            size(24, 24)
        }
        binding.requirementsRecyclerView.itemAnimator = null
        binding.requirementsRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.requirementsRecyclerView.adapter = AccountVerificationRequirementsListAdapter(
            context = this,
            items = requirementsList,
            listener = object : AccountVerificationRequirementsListAdapter.OnItemInteractionsListener {
                // Tapping a requirement row does nothing.
                override fun onItemClick(position: Int, item: Nav) {}
            }
        )
    }

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener {
            finish()
        }
        binding.actionRequest.setOnClickListener {
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The localized context is attached before the base context is used, so resources resolve
        // in the chosen language.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }
}
