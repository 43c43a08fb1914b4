/*
 * Shows a bottom sheet of actions for one article: save or unsave it, copy its link, or share it.
 * newInstance puts the article id in the fragment arguments, and onCreate reads it back;
 * onCreateView then registers the observers and listeners. Once the activity-scoped user is
 * emitted, the sheet asks ArticlesViewModel for the options menu, and the article that comes back
 * sets the save label and icon. The menu request and the save request both toggle the same
 * progress, options and error views, and a successful save closes the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Article
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetArticleOptionsBinding
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.viewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bundle key that newInstance writes and onCreate reads, so both must use this same constant.
 */
private const val ARG_ARTICLE_ID = "article_id"

class ArticleOptionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null until onCreate reads the arguments; every request below sends 0 in its place while it
     * is null.
     */
    private var articleId: Int? = null
    private var _binding: BottomSheetArticleOptionsBinding? = null
    /**
     * Non-null accessor for the binding, valid only after onCreateView has inflated it; reading it
     * earlier throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so this sheet sees the same user instance as the screen that
     * opened it.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private var user: User? = null
    /**
     * Scoped to this fragment, so its loading states and article belong to this sheet alone.
     */
    private val articlesViewModel: ArticlesViewModel by viewModels {
        viewModelsFactory.provideArticlesViewModelFactory(requireContext())
    }
    private var article: Article? = null


    /**
     * Every user emission, null included, is stored and then triggers a fresh menu request, so the
     * menu follows user changes.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            loadMenu()
        }
    }

    /**
     * Missing ids become 0; for example, a signed-out user opening article 42 calls
     * loadOptionsMenu(0, 42).
     */
    private fun loadMenu() = articlesViewModel.loadOptionsMenu(user?.mstaId ?: 0, articleId ?: 0)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without the id yields 0 rather
            // than null.
            articleId = it.getInt(ARG_ARTICLE_ID)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before the helpers below run, because each of them reads views
        // or registers observers that do.
        _binding = BottomSheetArticleOptionsBinding.inflate(inflater, container, false)
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Save status drives the same three views as the menu status, so whichever of the two
        // emits last decides what is shown; Success also closes the sheet at once.
        articlesViewModel.saveLoadingStatus.observe(this) { loadingStatus ->
            binding.progressBar.visibility =
                if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (loadingStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE

            if (loadingStatus == NetworkResultStatus.Success) {
                dismiss()
            }
        }

        // Loading, Success and Error each show exactly one of progress, options or error; any
        // other status hides all three.
        articlesViewModel.optionsMenuLoadingStatus.observe(this) { loadingStatus ->
            binding.progressBar.visibility =
                if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            binding.loadingErrorParent.visibility =
                if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            binding.optionsParent.visibility =
                if (loadingStatus == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }

        // The article that arrives with the menu picks save or unsave; a null article leaves the
        // layout's default text and icon.
        articlesViewModel.article.observe(this) {
            article = it
            if (article != null) {
                binding.saveText.setText(
                    (if (article?.isSaved == true) R.string.action_unsave else R.string.action_save)
                )
                binding.saveIcon.setImageResource(
                    if (article?.isSaved == true) R.drawable.ic_baseline_bookmark_slash_24
                    else R.drawable.ic_baseline_bookmark_24
                )

            }
        }
    }

    private fun prepareUi() {
        // Runs each time the dialog is shown: the sheet opens fully expanded, and with
        // skipCollapsed it goes straight to hidden instead of stopping half open.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.calmenex.animeista.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }
    }

    private fun initListeners() {
        // Retry only repeats the menu request; the menu status observer then replaces the error
        // view.
        binding.loadingError.retryButton.setOnClickListener {
            loadMenu()
        }

        binding.actionSave.setOnClickListener {
            // Signed-out users get the sign-in alert instead of a request. The credential is the
            // password, else the Google user id, else an empty string.
            if (user != null) {
                articlesViewModel.articleSave(
                    user?.mstaId ?: 0,
                    articleId ?: 0,
                    user?.password ?: user?.googleUserId ?: ""
                )
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity(), false)
            }
        }
        // Copies the article link, confirms it with a short toast and then closes the sheet.
        binding.actionCopyLink.setOnClickListener {
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText(
                    resources.getString(R.string.post_link),
                    "https://portal.example/article/$articleId"
                )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
        // Shares the same link through the system chooser. The subject is the heading, which is
        // null until the article has loaded, and the sheet stays open.
        binding.actionShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, article?.heading)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://portal.example/article/$articleId"
            )
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(articleId: Int) =
            ArticleOptionsBottomSheet().apply {
                // The id is stored in the arguments rather than in a field, so it survives the
                // system recreating the fragment.
                arguments = Bundle().apply {
                    putInt(ARG_ARTICLE_ID, articleId)
                }
            }

        const val TAG = "ArticleOptionsBottomSheet"
    }
}
