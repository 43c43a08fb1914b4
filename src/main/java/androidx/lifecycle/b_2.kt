/*
 * Wraps many unrelated small coroutine tasks in one suspend function object. The constructor
 * stores a target and a case number, and invoke casts the target to the type that case expects and
 * runs that one task. Most cases wait with delay before touching the UI. Others build paging or
 * fetch flows from a view model's repository and collect or launch them, and a few read a value
 * and return it. The caller must pair the target and case number correctly, since each branch
 * casts without checking.
 */
package androidx.lifecycle

import app.ui.adapter.NavAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.datastore.preferences.core.Preferences
import androidx.preference.PreferenceManager
import bindings.InputBinding
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.StartingActivity
import com.calmenex.animeista.ui.activities.ArticleContentActivity
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import com.calmenex.animeista.ui.activities.MyStarsActivity
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.calmenex.animeista.ui.activities.SignIn2Activity
import com.calmenex.animeista.ui.activities.VideosViewerActivity
import com.calmenex.animeista.ui.fragments.HomeFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import dao.EntryDaoQuery
import dialogs.ExitDialog
import dialogs.InfoDialog
import dialogs.VerificationDialog
import fragments.ListingFragment
import fragments.ListingSubmitLambda
import app.ui.callbacks3.PagingSubmitSuspend
import app.ui.callbacks3.PersonDetailFragment
import app.ui.callbacks.LoadByGenrePagingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import app.sync.FetchEmitter
import app.sync.FetchResponseLambda
import repository.GenreSourceLambda
import repository.ListingSourceLambda
import app.sync.LocalDataRepository
import repository.PagingSourceLambda
import app.sync.RemoteConfigStore
import app.sync.TrackQueryFactory
import app.viewmodel.AuthViewModel
import viewmodels.CatchErrorLambda
import viewmodels.ListingViewModel
import viewmodels.MapResultLambda
import viewmodels.PersonViewModel
import app.viewmodel.ScheduleViewModel
import viewmodels.StartLoadingLambda
import app.viewmodel.StatisticsViewModel
import viewmodels.ThrowableLambda

// Suspend block that runs one of several short tasks on target, chosen by caseSelector.
class b_2(
    val target: Any?,
    val caseSelector: Int,
) : suspend (CoroutineScope) -> Any? {

    // Only used by case 4: the id handed to the local data access.
    var id: Int = 0

    /**
     * Sets id after delegating to the primary constructor with case 4, so invoke sees the given
     * id; when built through the primary constructor, id stays 0.
     */
    constructor(id: Int, repository: LocalDataRepository) : this(repository, 4) {
        this.id = id
    }

    /**
     * Returns Unit for every case except 2, 3 and 18, which return the value they read. The scope
     * argument is not used. Cancellation comes from the calling coroutine, so each delay ends
     * early with a CancellationException if that coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any selector outside 0 to 26 goes to the else branch, which still casts target to
        // z4.m2_2, so a mismatched pairing fails there with a ClassCastException.
        when (caseSelector) {
            0 -> {
                val holder = target as db.o_2
                // The counter is read only once, after this 5000 ms wait, so a count that drops to
                // zero and rises again within the wait leaves the field untouched.
                delay(5000L)
                // Cancel the running job once nothing observes the live data any more
                if ((holder.D as i_2).c <= 0) {
                    holder.H?.cancel(null)
                    // Clearing the field after cancelling means a later run finds null, and the
                    // safe call then does nothing.
                    holder.H = null
                }
                return Unit
            }
            1 -> {
                (target as StartingActivity).openMainActivity()
                return Unit
            }
            2 -> {
                val data = (target as bg.e_2).c.a.data
                // firstOrNull suspends only for the first emission and then stops collecting; a
                // flow that completes without emitting yields null, which the next line turns into
                // an empty map.
                val preferences = data.firstOrNull() as Preferences?
                return preferences?.asMap() ?: emptyMap<Preferences.Key<*>, Any>()
            }
            3 -> {
                return (target as d5.a_2).a.p()
            }
            4 -> {
                val dao = (target as LocalDataRepository).database.entryDao()
                // The query carries the stored id together with the fixed 23; the two booleans are
                // passed through as they stand.
                kc.a_2.r(dao.db, false, true, EntryDaoQuery(id, 23))
                return Unit
            }
            5 -> {
                delay(1000L)
                // After a one-second wait the shimmer placeholder is set to GONE, so it no longer
                // takes up layout space.
                val activity = target as ArticleContentActivity
                (activity.binding.loadingShimmer as ShimmerFrameLayout).visibility = View.GONE
                return Unit
            }
            6 -> {
                // After 250 ms the view animates over 300 ms back to zero vertical offset and full
                // scale, undoing any earlier translate or scale.
                delay(250L)
                (target as View).animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300L).start()
                return Unit
            }
            7 -> {
                // Focus is requested one second later rather than at once.
                delay(1000L)
                (target as InputBinding).inputField.requestFocus()
                return Unit
            }
            8 -> {
                delay(800L)
                val activity = target as CommentDetailsActivity
                val authViewModel = activity.authViewModel.value as AuthViewModel
                // A missing profile or post id falls back to 0 instead of stopping the request.
                val mstaId = activity.profile?.getMstaId() ?: 0
                val postId = activity.postId ?: 0
                val languageCode = activity.getString(R.string.app_language_code)
                val repository = authViewModel.repository
                // Because of flowOn, the fetch flow's upstream work runs on the repository's
                // dispatcher; the mapping, start-loading and error-catching stages added below
                // stay on the collector's context.
                val comments = m1.t_2(FetchResponseLambda(mstaId, postId, 1, repository, languageCode, null))
                    .flowOn(repository.dispatcher)
                val mapped = ul.f1_2.t(MapResultLambda(authViewModel, null, 5), comments)
                val started = ul.s_2(StartLoadingLambda(authViewModel, null, 5), mapped)
                // launchIn starts collection in the view model's scope and returns without
                // waiting, so this block ends at once while the request keeps running for the view
                // model's lifetime.
                ul.s_2(started, CatchErrorLambda(authViewModel, null, 1)).launchIn(authViewModel.viewModelScope)
                return Unit
            }
            9 -> {
                // Waits 150 ms before refreshing the event data.
                delay(150L)
                (target as EventOverviewActivity).refreshEventData()
                return Unit
            }
            10 -> {
                (target as ImagesViewerActivity).saveImage()
                return Unit
            }
            11 -> {
                val activity = target as LoadByGenreActivity
                // Only load types 1 and 2 start paging; any other value returns Unit without
                // loading anything.
                when (activity.loadType) {
                    1 -> {
                        val viewModel = activity.statusViewModel.value as ScheduleViewModel
                        val mstaId = activity.profile?.getMstaId() ?: 0
                        val genreId = activity.genreId ?: 0
                        val languageCode = activity.resources.getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        val sourceFactory = GenreSourceLambda(mstaId, repository, languageCode, genreId, 2)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        // collectLatest suspends here for as long as the pager flow runs, and each
                        // new emission cancels the collector's work on the previous one before
                        // handling the new one.
                        pager.e.collectLatest(LoadByGenrePagingCollector(activity, null, 0))
                    }
                    2 -> {
                        val viewModel = activity.userViewModel.value as StatisticsViewModel
                        val mstaId = activity.profile?.getMstaId() ?: 0
                        val genreId = activity.genreId ?: 0
                        val languageCode = activity.resources.getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        // Same setup as type 1, but the statistics view model's repository goes
                        // into RemoteConfigStore and the collector is built with 1 instead of 0.
                        val sourceFactory = RemoteConfigStore(mstaId, repository, languageCode, genreId, 2)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        pager.e.collectLatest(LoadByGenrePagingCollector(activity, null, 1))
                    }
                }
                return Unit
            }
            12 -> {
                val activity = target as MyStarsActivity
                val viewModel = activity.profileViewModel
                val mstaId = activity.profile?.getMstaId() ?: 0
                val entryId = activity.selectedEntry?.getId() ?: 0
                // The name prefers the username, then the display name, then an empty string when
                // the profile or both names are null.
                val name = activity.profile?.getUsername() ?: activity.profile?.getDisplayName() ?: ""
                val repository = viewModel.repository
                val stars = m1.t_2(FetchEmitter(repository, mstaId, entryId, name, null, 4))
                    .flowOn(repository.dispatcher)
                val flow = ul.f1_2.k(ul.s_2(stars, ThrowableLambda(3, null, 15)))
                // Suspends until the stars flow completes, restarting the collector on each new
                // emission.
                flow.collectLatest(w_2(activity, null, 11))
                return Unit
            }
            13 -> {
                delay(500L)
                (target as PostDetailsActivity).loadPost()
                return Unit
            }
            14 -> {
                val activity = target as SignIn2Activity
                val options = arrayListOf(activity.signInWithGoogleOption)
                // Requests a credential with a single option, the activity's Google sign-in
                // option.
                val request = GetCredentialRequest(options.toList())
                try {
                    // getCredential suspends until the credential request finishes. Only a
                    // GetCredentialException is caught, so any other exception propagates to the
                    // caller.
                    val response = activity.credentialManager.getCredential(activity, request)
                    activity.handleSignInResult(response)
                    return Unit
                } catch (e: GetCredentialException) {
                    // On failure the message view is shown, the progress bar is hidden, and the
                    // error text appears both in the error view and through showError.
                    Log.e("SignIn2Activity", e.toString())
                    (activity.binding.messageView as TextView).visibility = View.VISIBLE
                    (activity.binding.progressBar as ProgressBar).visibility = View.GONE
                    (activity.binding.errorView as TextView).text = e.toString()
                    activity.showError(e.toString())
                }
                return Unit
            }
            15 -> {
                val activity = target as VideosViewerActivity
                // A null video URL becomes an empty string before it is handed on.
                val videoUrl = activity.videoUrl ?: ""
                // withContext runs a w_2 block built from the URL and the activity in the context
                // rl.l0_2.a and suspends until that block returns.
                withContext(rl.l0_2.a, w_2(videoUrl, activity, null, 16))
                return Unit
            }
            16 -> {
                (target as k5.i_2).b.g()
                return Unit
            }
            17 -> {
                (target as k5.t0_2).g()
                return Unit
            }
            18 -> {
                // Returns whatever n() yields, unlike most cases, which return Unit.
                return (target as rl.q_2).n()
            }
            19 -> {
                // Waits 300 ms before dismissing the dialog.
                delay(300L)
                (target as InfoDialog).dismiss()
                return Unit
            }
            20 -> {
                val dialog = target as ExitDialog
                delay(300L)
                // The host activity finishes first if the dialog is still attached to one, and
                // then the dialog is dismissed; with no activity, only the dismiss runs.
                dialog.activity?.finish()
                dialog.dismiss()
                return Unit
            }
            21 -> {
                val dialog = target as VerificationDialog
                // Five seconds after this case starts, the button text switches to the
                // resend-verification label.
                delay(5000L)
                (dialog.binding!!.G as MaterialButton).text = dialog.getString(R.string.action_resend_verification)
                return Unit
            }
            22 -> {
                val fragment = target as ListingFragment
                val viewModelLazy = fragment.viewModel
                // List type 1 pairs source flag 1 with collector 0, and type 2 pairs flag 0 with
                // collector 1; any other type loads nothing.
                when (fragment.listType) {
                    1 -> {
                        val viewModel = viewModelLazy.value as ListingViewModel
                        val mstaId = fragment.profile?.getMstaId() ?: 0
                        val itemId = fragment.itemId ?: 0
                        val languageCode = fragment.m().getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        val sourceFactory = ListingSourceLambda(mstaId, repository, languageCode, itemId, 1)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        // Suspends until the pager flow completes; each new paging emission
                        // cancels the previous submit before handling the new one.
                        pager.e.collectLatest(ListingSubmitLambda(fragment, null, 0))
                    }
                    2 -> {
                        val viewModel = viewModelLazy.value as ListingViewModel
                        val mstaId = fragment.profile?.getMstaId() ?: 0
                        val itemId = fragment.itemId ?: 0
                        val languageCode = fragment.m().getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        val sourceFactory = ListingSourceLambda(mstaId, repository, languageCode, itemId, 0)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        pager.e.collectLatest(ListingSubmitLambda(fragment, null, 1))
                    }
                }
                return Unit
            }
            23 -> {
                // Body moved into HomeFragment.markChartArticlesSeen() (opened from the top navigation).
                (target as HomeFragment).markChartArticlesSeen()
                return Unit
            }
            24 -> {
                val fragment = target as PersonDetailFragment
                val viewModelLazy = fragment.postList
                // Each recognised load method picks a different TrackQueryFactory flag and
                // collector number: published_manga uses 2 and 1, anime_staff_positions 1 and 0,
                // voice_acting_roles 0 and 2; a null or unknown method loads nothing.
                when (fragment.loadMethod) {
                    "published_manga" -> {
                        val viewModel = viewModelLazy.value as PersonViewModel
                        val mstaId = fragment.postId?.getMstaId() ?: 0
                        // A null page number falls back to 0.
                        val pageNo = fragment.pageNo ?: 0
                        val languageCode = fragment.m().getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        val sourceFactory = TrackQueryFactory(mstaId, repository, languageCode, pageNo, 2)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        pager.e.collectLatest(PagingSubmitSuspend(fragment, null, 1))
                    }
                    "anime_staff_positions" -> {
                        val viewModel = viewModelLazy.value as PersonViewModel
                        val mstaId = fragment.postId?.getMstaId() ?: 0
                        val pageNo = fragment.pageNo ?: 0
                        val languageCode = fragment.m().getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        val sourceFactory = TrackQueryFactory(mstaId, repository, languageCode, pageNo, 1)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        pager.e.collectLatest(PagingSubmitSuspend(fragment, null, 0))
                    }
                    "voice_acting_roles" -> {
                        val viewModel = viewModelLazy.value as PersonViewModel
                        val mstaId = fragment.postId?.getMstaId() ?: 0
                        val pageNo = fragment.pageNo ?: 0
                        val languageCode = fragment.m().getString(R.string.app_language_code)
                        val repository = viewModel.repository
                        val config = z4.i1_2(25, 58)
                        val sourceFactory = TrackQueryFactory(mstaId, repository, languageCode, pageNo, 0)
                        val pager = z4.q0_2(PagingSourceLambda(sourceFactory, null, 14), config, null)
                        pager.e.collectLatest(PagingSubmitSuspend(fragment, null, 2))
                    }
                }
                return Unit
            }
            25 -> {
                // The target must be a Context for this case.
                u1.d_2.a.a(target as Context)
                return Unit
            }
            // collect with no action drains the flow: it suspends until the flow completes and
            // discards every value, so only the flow's side effects matter.
            26 -> {
                (target as Flow<*>).collect()
                return Unit
            }
            else -> {
                val presenter = target as z4.m2_2
                // The presenter serves both as the cast target and as the argument of the k5.w_2
                // block passed to I.
                presenter.d.I(1, k5.w_2(presenter, null, 4))
                return Unit
            }
        }
    }
}
