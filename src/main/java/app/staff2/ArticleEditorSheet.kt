/*
 * Hosts an article editor inside a dialog. onCreateView inflates the editor layout, checks that
 * every expected view exists, and keeps a subset of them in a MultiLayoutBinding that the rest of
 * the class reads through binding!!. Three view models scoped to this fragment are created lazily,
 * each with a factory from ProfileDependencyProvider. Once the binding is set, click handlers and
 * a text watcher are attached to the toolbar and text field, and LiveData from the view models is
 * observed on the view's lifecycle. insertText and showCancelDialog are public methods that depend
 * on the binding or on an attached context.
 */
package app.staff2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.model.UserProfile
import app.ui.BottomSheetExpander
import app.ui.CallbackObserver
import app.util.NullaryLambda
import app.util3.LoadingErrorBinding
import app.dialog.DismissListener
import app.dialog.DialogClickListener
import app.staff.BackPressCallback
import app.binding.MultiLayoutBinding
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.MultiTextWatcher
import app.viewmodel.SearchViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.FeedViewModel
import app.alertdialog.AlertDialogBuilder
import app.base.BaseFragment

class ArticleEditorSheet : BaseFragment() {

    /**
     * Created lazily on first access and scoped to this fragment through ownerProducer. Its
     * factory comes from ProfileDependencyProvider with argument 3, while the other two view
     * models pass 0 and 1.
     */
    val editorViewModel by viewModels<SearchViewModel>(
        ownerProducer = { this },
        factoryProducer = ProfileDependencyProvider(this, 3),
    )

    val articlesViewModel by viewModels<ProfileViewModel>(
        ownerProducer = { this },
        factoryProducer = ProfileDependencyProvider(this, 0),
    )
    val userViewModel by viewModels<FeedViewModel>(
        ownerProducer = { this },
        factoryProducer = ProfileDependencyProvider(this, 1),
    )
    /**
     * Assigned in onCreateView. Every method here that reads it uses !!, so calling them before
     * the view is created throws NullPointerException.
     */
    var binding: MultiLayoutBinding? = null

    /**
     * Stays null only when the fragment has no arguments. When arguments exist but lack the key,
     * Bundle.getInt yields 0.
     */
    var articleId: Int? = null


    var userName : UserProfile? = null

    var isLoaded = false

    private fun setupListeners() {
        // The listeners below capture this binding instance, so they act on the views of the
        // layout that was current when they were attached.
        val articleEditorBinding = binding!!
        articleEditorBinding.actionMarkSpoiler.setOnClickListener(
            ArticleBindingClickListener(this, articleEditorBinding, 0)
        )

        // Sets the publish state once from the text already in the field, before the watcher is
        // attached, so an empty field starts with publishing disabled.
        setPublishDisabled(CommonUtils.textLength(articleEditorBinding.articleEditText) == 0)

        articleEditorBinding.articleEditText.addTextChangedListener(
            MultiTextWatcher(9, this, articleEditorBinding)
        )

        articleEditorBinding.actionPublish.setOnClickListener(
            ArticleBindingClickListener(this, articleEditorBinding, 1)
        )

        // The cancel, alignment, formatting and YouTube buttons share one listener class and are
        // told apart only by the integer index, 0 to 5.
        articleEditorBinding.actionCancelReview.setOnClickListener(
            ArticleEditorClickListener(this, 0)
        )
        articleEditorBinding.actionTextAlignCenter.setOnClickListener(
            ArticleEditorClickListener(this, 1)
        )
        articleEditorBinding.actionTextBold.setOnClickListener(
            ArticleEditorClickListener(this, 2)
        )

        articleEditorBinding.actionTextUnderline.setOnClickListener(
            ArticleEditorClickListener(this, 3)
        )
        articleEditorBinding.actionTextItalic.setOnClickListener(
            ArticleEditorClickListener(this, 4)
        )
        articleEditorBinding.actionYoutube.setOnClickListener(
            ArticleEditorClickListener(this, 5)
        )
    }

    private fun setupObservers() {
        // All three observers are bound to viewLifecycleOwner, so LiveData removes them when the
        // view is destroyed and does not stack them when the view is recreated.
        editorViewModel.firstResult.observe(
            viewLifecycleOwner,
            CallbackObserver(3)
        )

        userViewModel.detailError.observe(
            viewLifecycleOwner,
            CallbackObserver(4)
        )

        userViewModel.pageState.observe(
            viewLifecycleOwner,
            ArticleEditorObserver(this, 0)
        )
    }

    // Appends the text and places the cursor cursorOffset characters before the end.
    fun insertText(cursorOffset: Int, textToInsert: String) {
        val articleEditorBinding = binding!!
        val editText = articleEditorBinding.articleEditText
        // Appends at the end of the text whatever the current cursor position is.
        editText.append(textToInsert)
        val currentText = editText.text.toString()
        // Moves the cursor back from the new end. For example, appending 7 characters to 2 with
        // cursorOffset 4 gives length 9 and cursor 5. cursorOffset must lie between 0 and the new
        // length, or setSelection throws IndexOutOfBoundsException.
        editText.setSelection(currentText.length - cursorOffset)
    }

    fun showCancelDialog() {
        // requireContext throws IllegalStateException if the fragment is detached, so this may
        // only be called while attached.
        val context = requireContext()
        val title = resources.getString(R.string.cancel_article_confirm)
        val message = resources.getString(R.string.cancel_article_confirm_message)
        val saveAndClose = resources.getString(R.string.action_save_and_close)
        val cancelText = resources.getString(R.string.action_cancel)
        val continueText = resources.getString(R.string.action_continue)
        // The background drawable is set on the builder before the title, message and buttons are
        // added.
        val builder = AlertDialogBuilder(context, 0)
        builder.background = context.getDrawable(R.drawable.rectangle_material_alert_background)
        val titledBuilder = builder.setTitle(title)
        titledBuilder.setMessage(message)
        titledBuilder.setPositiveButton(saveAndClose, DismissListener(NullaryLambda(15)))
        // The negative button carries the continue label and the neutral button the cancel label.
        // The neutral handler wraps ProfileDependencyProvider with argument 2, the same provider
        // class used for the view model factories.
        titledBuilder.setNegativeButton(continueText, DismissListener(4))
        titledBuilder.setNeutralButton(
            cancelText,
            DialogClickListener(
                ProfileDependencyProvider(this, 2), 1
            )
        )
        titledBuilder.show()
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Only runs when arguments were supplied; otherwise articleId keeps its null default.
        arguments?.let {
            articleId = it.getInt("article_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): View {
        // Inflated without attaching to viewGroup; the returned root is attached by the caller.
        val root = inflater.inflate(
            R.layout.bottom_sheet_articles_editor,
            viewGroup,
            false
        )

        // Every view of the layout is required; a missing one fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every lookup runs, including views not kept in the binding such as action_attach or the
        // heading buttons, so a layout missing any of them fails here instead of later.
        val action_attach: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_attach) as ImageView?
            ?: throw missingView(R.id.action_attach)
        val action_cancel_review: MaterialButton = ViewBindings.findChildViewById<View>(root, R.id.action_cancel_review) as MaterialButton?
            ?: throw missingView(R.id.action_cancel_review)
        val action_change_language: LinearLayout = ViewBindings.findChildViewById<View>(root, R.id.action_change_language) as LinearLayout?
            ?: throw missingView(R.id.action_change_language)
        val action_link: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_link) as ImageView?
            ?: throw missingView(R.id.action_link)
        val action_mark_spoiler: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_mark_spoiler) as ImageView?
            ?: throw missingView(R.id.action_mark_spoiler)
        val action_publish: MaterialButton = ViewBindings.findChildViewById<View>(root, R.id.action_publish) as MaterialButton?
            ?: throw missingView(R.id.action_publish)
        val action_text_align_center: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_align_center) as ImageView?
            ?: throw missingView(R.id.action_text_align_center)
        val action_text_bold: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_bold) as ImageView?
            ?: throw missingView(R.id.action_text_bold)
        val action_text_h1: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_h1) as ImageView?
            ?: throw missingView(R.id.action_text_h1)
        val action_text_h2: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_h2) as ImageView?
            ?: throw missingView(R.id.action_text_h2)
        val action_text_image: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_image) as ImageView?
            ?: throw missingView(R.id.action_text_image)
        val action_text_italic: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_italic) as ImageView?
            ?: throw missingView(R.id.action_text_italic)
        val action_text_sub_image: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_sub_image) as ImageView?
            ?: throw missingView(R.id.action_text_sub_image)
        val action_text_underline: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_text_underline) as ImageView?
            ?: throw missingView(R.id.action_text_underline)
        val action_youtube: ImageView = ViewBindings.findChildViewById<View>(root, R.id.action_youtube) as ImageView?
            ?: throw missingView(R.id.action_youtube)
        val article_edit_text: TextInputEditText = ViewBindings.findChildViewById<View>(root, R.id.article_edit_text) as TextInputEditText?
            ?: throw missingView(R.id.article_edit_text)
        val community_language: TextView = ViewBindings.findChildViewById<View>(root, R.id.community_language) as TextView?
            ?: throw missingView(R.id.community_language)
        val community_language_progress_bar: ProgressBar =
            ViewBindings.findChildViewById<View>(root, R.id.community_language_progress_bar) as ProgressBar?
                ?: throw missingView(R.id.community_language_progress_bar)
        val content_parent: LinearLayout = ViewBindings.findChildViewById<View>(root, R.id.content_parent) as LinearLayout?
            ?: throw missingView(R.id.content_parent)
        val editing_parent: RelativeLayout = ViewBindings.findChildViewById<View>(root, R.id.editing_parent) as RelativeLayout?
            ?: throw missingView(R.id.editing_parent)
        // loading_error is looked up as a plain View and passed to LoadingErrorBinding.bind, whose
        // result is not kept.
        val loading_error: View = ViewBindings.findChildViewById(root, R.id.loading_error)
            ?: throw missingView(R.id.loading_error)
        LoadingErrorBinding.bind(loading_error)
        val loading_error_parent: FrameLayout = ViewBindings.findChildViewById<View>(root, R.id.loading_error_parent) as FrameLayout?
            ?: throw missingView(R.id.loading_error_parent)
        val progress_bar: ProgressBar = ViewBindings.findChildViewById<View>(root, R.id.progress_bar) as ProgressBar?
            ?: throw missingView(R.id.progress_bar)
        val review_edit_text_parent: LinearLayout = ViewBindings.findChildViewById<View>(root, R.id.review_edit_text_parent) as LinearLayout?
            ?: throw missingView(R.id.review_edit_text_parent)
        val spoiler_separator: View = ViewBindings.findChildViewById(root, R.id.spoiler_separator)
            ?: throw missingView(R.id.spoiler_separator)
        val text_layouts_parent: LinearLayout = ViewBindings.findChildViewById<View>(root, R.id.text_layouts_parent) as LinearLayout?
            ?: throw missingView(R.id.text_layouts_parent)

        // Only thirteen of the found views, plus the root, go into the binding. The root must be a
        // LinearLayout or the cast throws ClassCastException.
        binding = MultiLayoutBinding(
            root as LinearLayout,
            action_cancel_review,
            action_mark_spoiler,
            action_publish,
            action_text_align_center,
            action_text_bold,
            action_text_italic,
            action_text_underline,
            action_youtube,
            article_edit_text,
            content_parent,
            loading_error_parent,
            progress_bar,
            spoiler_separator
        )

        // Observed here, before the listeners are attached, rather than in setupObservers. Like
        // those observers, it is tied to the view lifecycle.
        articlesViewModel.userProfile.observe(
            viewLifecycleOwner,
            ArticleEditorObserver(this, 1)
        )

        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this, 4)
        )

        // The ComponentDialog cast just above throws if dialog is null, while this safe call is
        // simply skipped in that case.
        dialog?.setOnShowListener(
            BottomSheetExpander(2)
        )

        // Both read binding with !!, so they must run after it is assigned above. Listeners are
        // attached first, then observers.
        setupListeners()
        setupObservers()

        // The binding's root is the layout inflated above.
        return binding!!.root
    }

}
