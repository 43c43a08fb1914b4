/*
 * Presents a bottom sheet for sending stars to the author of a post. onCreate copies the post id,
 * author id and author display name from the fragment arguments, and onCreateView relies on the
 * name when it builds the bold title. onCreateView finds each required view and fails on the first
 * missing one. It stores the views in a binding, then wires click listeners and observers on a
 * profile view model and a post view model for the stars, their loading state and the send state.
 * sendStars assembles a chain of flow stages around a SendStarsBlock request and launches it in
 * the post view model's scope.
 */
package app.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.listeners.FunctionObserverAdapter
import app.model.User
import app.ui.adapter.ActionClickListener3
import app.viewmodel.PostFlowAction
import app.viewmodel.PostFlowHandler
import app.viewmodel.PostResultTransform
import app.viewmodel.PostViewModel2
import app.viewmodel.ProfileViewModel
import base.BaseFragment
import bindings.LoadingErrorBinding
import coil.load
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.b9_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import flows.ActionFlow
import flows.FlowOps
import repository.SendStarsBlock
import streams.BlockFlow

class StarGiftingSheet : BaseFragment() {

    var binding: b9_2? = null
    var sessionInfo: User? = null
    var postId: Int? = null
    var authorId: Int? = null
    var authorDisplayName: String? = null
    var postLoadType: Int = 0

    private val giftingModel: ProfileViewModel by viewModels(
        ownerProducer = StarGiftingOwnerProducer(this, 0),
        factoryProducer = StarGiftingFactoryProducer(this, 0)
    )
    private val starsModel: PostViewModel2 by viewModels(
        ownerProducer = StarGiftingOwnerProducer(this, 1),
        factoryProducer = StarGiftingFactoryProducer(this, 1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_stars_gifting, container, false)
        // Holds the id being looked up, so the exception below names the first absent view; a
        // missing checkbox, for instance, leaves it at send_confirm_checkbox.
        var missingId = R.id.action_give
        val actionGive: MaterialButton? = ViewBindings.findChildViewById(view, R.id.action_give)
        if (actionGive != null) {
            missingId = R.id.background_img
            val backgroundImg: ImageView? = ViewBindings.findChildViewById(view, R.id.background_img)
            if (backgroundImg != null) {
                missingId = R.id.content
                val content: LinearLayout? = ViewBindings.findChildViewById(view, R.id.content)
                if (content != null) {
                    missingId = R.id.loading_error
                    val loadingErrorView: View? = ViewBindings.findChildViewById(view, R.id.loading_error)
                    if (loadingErrorView != null) {
                        // The included error layout is bound as its own binding, and its retry
                        // button gets a listener further down.
                        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
                        missingId = R.id.loading_error_parent
                        val loadingErrorParent: FrameLayout? = ViewBindings.findChildViewById(view, R.id.loading_error_parent)
                        if (loadingErrorParent != null) {
                            val root = view as ConstraintLayout
                            missingId = R.id.progress_bar
                            val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progress_bar)
                            if (progressBar != null) {
                                missingId = R.id.send_confirm_checkbox
                                val sendConfirmCheckbox: MaterialCheckBox? = ViewBindings.findChildViewById(view, R.id.send_confirm_checkbox)
                                if (sendConfirmCheckbox != null) {
                                    missingId = R.id.star_icon
                                    // The star icon is only checked for presence; it is not kept.
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.star_icon) != null) {
                                        missingId = R.id.star_title
                                        val starTitle: TextView? = ViewBindings.findChildViewById(view, R.id.star_title)
                                        if (starTitle != null) {
                                            missingId = R.id.stars_error_txt
                                            val starsErrorTxt: TextView? = ViewBindings.findChildViewById(view, R.id.stars_error_txt)
                                            if (starsErrorTxt != null) {
                                                // The same ConstraintLayout root is passed as both
                                                // the first and the seventh argument.
                                                binding = b9_2(
                                                    root, actionGive, backgroundImg, content, loadingError,
                                                    loadingErrorParent, root, progressBar, sendConfirmCheckbox,
                                                    starTitle, starsErrorTxt
                                                )
                                                // UI events are observed with the view's lifecycle,
                                                // so this observer is removed when the view is
                                                // destroyed.
                                                giftingModel.uiEvents.observe(
                                                    viewLifecycleOwner,
                                                    FunctionObserverAdapter(StarGiftingCallback(this, 1), 16)
                                                )
                                                dialog?.setOnShowListener(BottomSheetShowListener(27))

                                                (binding!!.c as ImageView).also {
                                                    // Clipping to the outline makes the loaded
                                                    // background image follow the view's outline shape
                                                    // instead of drawing past it.
                                                    it.clipToOutline = true
                                                    it.load(R.drawable.img_background_effect)
                                                }

                                                // Builds the title from the localized prefix, a
                                                // space and then the author name in bold. If the
                                                // prefix plus the space is 12 characters and the
                                                // name is 5, start is 12 and the span covers 12 to
                                                // 17. A null authorDisplayName is rendered by the
                                                // template as the text null.
                                                val title = SpannableStringBuilder().apply {
                                                    append("${requireContext().getString(R.string.send_star_to)} ")
                                                    val start = this.length
                                                    append("$authorDisplayName")
                                                    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at
                                                    // either end of the name from picking up the bold
                                                    // style.
                                                    this.setSpan(
                                                        StyleSpan(Typeface.BOLD),
                                                        start,
                                                        this.length,
                                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                    )
                                                }
                                                (binding!!.j as TextView).setText(title, TextView.BufferType.SPANNABLE)

                                                // Reading the binding once gives the send button
                                                // listener the same non-null binding instance the
                                                // other listeners were set up from.
                                                val currentBinding = binding!!
                                                (currentBinding.g as ConstraintLayout)
                                                    .setOnClickListener(StarGiftingClickListener(this, 0))
                                                (currentBinding.b as MaterialButton)
                                                    .setOnClickListener(ActionClickListener3(18, this, currentBinding))
                                                ((currentBinding.e as LoadingErrorBinding).retryButton as MaterialButton)
                                                    .setOnClickListener(StarGiftingClickListener(this, 1))

                                                // Unlike the two state observers below, this one
                                                // uses the fragment as owner, so star updates keep
                                                // arriving while the fragment exists even without a
                                                // view.
                                                starsModel.stars.observe(
                                                    this,
                                                    FunctionObserverAdapter(StarGiftingCallback(this, 0), 16)
                                                )
                                                starsModel.starsState.observe(viewLifecycleOwner, StarGiftingObserver(this, 0))
                                                starsModel.sendStarsState.observe(viewLifecycleOwner, StarGiftingObserver(this, 1))
                                                return binding!!.a as ConstraintLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup above fails; getResourceName gives the full resource name of
        // that id.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Builds the send-stars flow and launches it in the view model's scope
    fun sendStars() {
        val viewModel = starsModel
        // A null session or a null id falls back to 0, and a null post id likewise becomes 0
        // below, so the request is still built with those values.
        val userId = sessionInfo?.mstaId ?: 0
        val targetPostId = postId ?: 0
        val repository = viewModel.repository
        val request = SendStarsBlock(repository, userId, targetPostId, null, 0)
        val source = FlowOps.onDispatcher(BlockFlow(request), repository.dispatcher)
        // Each later stage wraps the previous one: the request flow, then the result transform,
        // then the action, then the handler. Launching the outermost flow therefore runs the whole
        // chain.
        val latest = FlowOps.switchLatest(PostResultTransform(viewModel, null, 4), source)
        val started = ActionFlow(PostFlowAction(viewModel, null, 4), latest)
        // viewModelScope ties the collection to the view model, so it is cancelled when the view
        // model is cleared, not when the sheet's view goes away.
        FlowOps.launchIn(ActionFlow(started, PostFlowHandler(viewModel, null, 2)), viewModel.viewModelScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getInt returns 0 for a missing key, so postId and authorId are 0 rather than null
            // whenever arguments are present.
            postId = getInt("post_id")
            getInt("post_load_type")
            authorId = getInt("author_id")
            authorDisplayName = getString("author_display_name")
        }
    }

}
