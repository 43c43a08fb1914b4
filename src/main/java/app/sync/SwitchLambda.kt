/*
 * Packs many unrelated zero-argument actions into one callable object: an integer tag picks the
 * action and two captured objects supply its inputs. Those objects are cast to the types the
 * chosen branch expects when the action is invoked. Most branches read the current user and form
 * fields and then either call a view model method directly or build a request flow that is
 * launched in the view model's scope. Other branches merge received settings into shared
 * connection state, trim a back stack under a lock, or validate alternative names. A wrong pairing
 * of tag and objects fails with a ClassCastException only when the action is invoked.
 */
package app.sync

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import android.util.Log
import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import com.calmenex.animeista.ui.activities.UserEmailUpdateActivity
import com.calmenex.animeista.ui.activities.UserNameChangeActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.VideoReelsActivity
import com.calmenex.animeista.ui.fragments.VideoReelsFragment
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.textfield.TextInputEditText
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.model.Post
import app.model.Review
import app.model.User
import app.viewmodel.ErrorStateAction
import app.viewmodel.LoadingSetter
import app.viewmodel.PostViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.ProfileResultCollector
import app.viewmodel.ReportViewModel
import app.viewmodel.ReportResultCollector
import app.viewmodel.GroupResultCollector
import app.viewmodel.LoadingCoroutine
import app.viewmodel.ErrorStateLambda
import app.viewmodel.ScreenLoadingRunner
import app.viewmodel.ErrorUpdateSuspend
import app.ui.ChatGroupCreateBottomSheet
import app.staff2.StaffChangeSheet
import app.staff2.StaffDeleteSheet
import app.staff2.StaffRemoveSheet
import app.staff2.StaffRestoreSheet
import app.binding.LoginFormBinding
import app.binding.OtpFormBinding
import app.binding.UserNameChangeBinding
import app.compose.OptionGroup
import app.ui.callbacks3.AnimeInfoFragment
import app.ui.callbacks3.MangaDetailsFragment
import app.util3.BottomBarBinding
import flowsource.BlockFlow

/**
 * The tag selects one branch of invoke; first and second are the branch's inputs. Tags 0 to 18
 * have their own branches, and every other value falls through to the else branch.
 */
class SwitchLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Creates tag 19, which lands in the else branch. Only viewModel and fragment are stored, as
     * first and second.
     */
    constructor(entry: v4.h_2?, viewModel: v4.k?, navigator: x4.g_2?, fragment: b2.c0_2?) : this(19, viewModel, fragment)

    /**
     * Creates tag 14, with viewModel as first and entry as second; the flag is not stored.
     */
    constructor(viewModel: v4.k?, entry: v4.h_2?, flag: Boolean) : this(14, viewModel, entry)

    /**
     * Runs the branch chosen by tag. Only tags 0 and 1 return a value other than Unit.
     */
    override fun invoke(): Any? {
        var result: Any? = Unit
        when (tag) {
            0 -> {
                val client = first as ClientContainer?
                val str1 = second as String

                // Returns a new paging source built from the captured client container and string;
                // nothing is loaded here.
                result = GifSearchPagingSource(client, str1)
            }
            1 -> {
                // Builds a map from each alternative name to the index of the element that
                // declares it. A name that appears twice makes the whole call throw.
                val descriptor = first as em.f_2
                val json = second as hm.b_2
                val map: MutableMap<String, Int> = LinkedHashMap<String, Int>()
                // Runs before the loop so that im.i_2.h sees the descriptor and json values before
                // any names are collected.
                im.i_2.h(descriptor, json)
                val count = descriptor.e()

                for (i in 0 until count) {
                    val annotations = ArrayList<hm.o_2>()

                    // Only annotations of type hm.o_2 from descriptor.g(i) are gathered. An
                    // element with zero or several of them adds no names.
                    for (item in descriptor.g(i)) {
                        if (item is hm.o_2) {
                            annotations.add(item)
                        }
                    }

                    val jsonNames = if (annotations.size == 1) annotations[0] else null

                    if (jsonNames != null) {
                        val names: Array<String>? = jsonNames.names()
                        if (names != null) {
                            for (alternativeName in names) {
                                var kind = "property"
                                // The kind word in the error message becomes "enum value" when the
                                // descriptor's kind is em.h_2.c, and stays "property" otherwise.
                                if (descriptor.getKind() == em.h_2.c) {
                                    kind = "enum value"
                                }

                                // Example: if element 0 lists names ["a", "b"] and element 2 lists
                                // ["b"], then "b" is already mapped to 0 when element 2 is
                                // checked, and the exception names descriptor.f(2) and
                                // descriptor.f(0).
                                if (map.containsKey(alternativeName)) {
                                    throw cm.e_2(
                                        "The suggested name '" + alternativeName + "' for " + kind + " " +
                                            descriptor.f(i) + " is already one of the names for " + kind + " " +
                                            descriptor.f(map.getValue(alternativeName)) + " in " + descriptor
                                    )
                                }

                                map.put(alternativeName, i)
                            }
                        }
                    }
                }
                // When no element contributes a name, an empty map is returned instead of the
                // empty LinkedHashMap.
                result = if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            2 -> {
                val activity = first as UserEmailUpdateActivity
                val binding = second as UserNameChangeBinding
                val container = UserEmailUpdateActivity.DEFAULT_INT
                val viewModel = activity.getViewModel().value as ProfileViewModel
                // A missing user becomes id 0. The email falls back to the display name, then to
                // an empty string, and the same pattern recurs in the later branches.
                val id = activity.currentUser?.getId() ?: 0
                val displayName = binding.email.getText().toString()
                val email = activity.currentUser?.getEmail() ?: activity.currentUser?.getDisplayName() ?: ""

                // Request flow on the repository dispatcher, then results, loading state and errors.
                val api = viewModel.repository
                // Nothing runs until launchIn collects the flow. The loading setter runs first,
                // each result goes through the collector, and any upstream exception is handled by
                // the error action instead of ending the scope.
                val dataFlow = (BlockFlow(ClientFetch(api, id, displayName, email, null, 4))).flowOn(api.dispatcher)
                val resultFlow = dataFlow.mapLatestWith(ProfileResultCollector(viewModel, null, 0))
                val viewStateFlow = resultFlow.onStartWith(LoadingSetter(viewModel, null, 0))
                (viewStateFlow.catchWith(ErrorStateAction(viewModel, null, 21))).launchIn(viewModel.viewModelScope)
            }
            3 -> {
                val activity = first as UserNameChangeActivity
                val binding = second as UserNameChangeBinding
                val container = UserNameChangeActivity.DEFAULT_INT
                val viewModel = activity.getViewModel().value as ProfileViewModel
                val id = activity.currentUser?.getId() ?: 0
                val displayName = binding.email.getText().toString()
                val email = activity.currentUser?.getEmail() ?: activity.currentUser?.getDisplayName() ?: ""

                val api = viewModel.repository
                // Same pipeline as tag 2, but the fetch is built with 5 and the collector, loading
                // setter and error action use their own selector numbers (4, 4 and 25).
                val dataFlow = (BlockFlow(ClientFetch(api, id, displayName, email, null, 5))).flowOn(api.dispatcher)
                val resultFlow = dataFlow.mapLatestWith(ProfileResultCollector(viewModel, null, 4))
                val viewStateFlow = resultFlow.onStartWith(LoadingSetter(viewModel, null, 4))
                (viewStateFlow.catchWith(ErrorStateAction(viewModel, null, 25))).launchIn(viewModel.viewModelScope)
            }
            4 -> {
                val activity = first as UserProfileActivity
                val user = second as User
                val binding = UserProfileActivity.initialTab
                // Passes the captured user straight to the activity, which decides the new follow
                // state.
                activity.updateFollowState(user)
            }
            5 -> {
                val activity = first as VideoReelsActivity
                val post = second as Post
                val container = VideoReelsActivity.DEFAULT_INT
                // The star flag sent is the opposite of the post's current one. For example, true
                // sends false, and a null value sends true.
                activity.getVideoViewModel().submitForm(
                    post.getId(),
                    activity.currentUser?.getId() ?: 0,
                    post.getMstaId(),
                    post.isStarGiven()?.not() ?: true,
                    true,
                    activity.currentUser?.getEmail() ?: activity.currentUser?.getDisplayName() ?: ""
                )
            }
            6 -> {
                val container = first as OptionGroup
                val binding = second as wh_2
                // Every checked box is matched against the four binding boxes and mapped to 1, 2,
                // 3 or 4. If several are checked, select is called once per match in iteration
                // order. Checked boxes that match none of the four ids are ignored.
                val iterator = container.checkBoxes.iterator()
                while (iterator.hasNext()) {
                    val box = iterator.next() as CheckBox
                    if (box.isChecked) {
                        when (box.getId()) {
                            (binding.h as CheckBox).getId() -> {
                                container.select(1)
                            }

                            (binding.f as CheckBox).getId() -> {
                                container.select(2)
                            }

                            (binding.g as CheckBox).getId() -> {
                                container.select(3)
                            }

                            (binding.e as CheckBox).getId() -> {
                                container.select(4)
                            }
                        }
                    }
                }
            }
            7 -> {
                val fragment = first as AnimeInfoFragment
                val review = second as Review
                // The rating sent is the review's own star count, together with the current user's
                // id and email, or their fallbacks.
                val value = fragment.reviewViewModel.value as PostViewModel
                value.submitRating(
                    fragment.currentUser?.getId() ?: 0,
                    fragment.currentUser?.getEmail() ?: fragment.currentUser?.getDisplayName() ?: "",
                    review.getStars()
                )
            }
            8 -> {
                val fragment = first as MangaDetailsFragment
                val review = second as Review
                val value = fragment.reviewViewModel.value as PostViewModel
                value.submitRating(
                    fragment.currentUser?.getId() ?: 0,
                    fragment.currentUser?.getEmail() ?: fragment.currentUser?.getDisplayName() ?: "",
                    review.getStars()
                )
            }
            9 -> {
                val fragment = first as VideoReelsFragment
                val post = second as Post
                // Same toggle as tag 5, but the user values come from the fragment's userSession
                // instead of currentUser.
                fragment.getVideoViewModel().submitForm(
                    post.getId(),
                    fragment.userSession?.getId() ?: 0,
                    post.getMstaId(),
                    post.isStarGiven()?.not() ?: true,
                    true,
                    fragment.userSession?.getEmail() ?: fragment.userSession?.getDisplayName() ?: ""
                )
            }
            10 -> {
                val connection = first as rm.n_2
                val unit = second as rm.v_2
                try {
                    // If the listener call throws IOException, the failure is logged at level 4
                    // with the connection's E value. The unit is then closed with PROTOCOL_ERROR,
                    // and a second IOException from that close is swallowed so invoke still
                    // returns Unit.
                    connection.C.b(unit)
                } catch (e: IOException) {
                    um.e_2.a.j(
                        4,
                        "Http2Connection.Listener failure for " + connection.E,
                        e
                    )
                    try {
                        unit.c(rm.b_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                result = Unit
            }
            11 -> {
                val reader = first as rm.m_2
                val settings = second as rm.z_2
                val merged = Ref.ObjectRef<rm.z_2>()
                val unit = reader.D
                var difference: Long = 0
                var array: Array<rm.v_2>? = null
                // The lock on unit.Y is always taken before the lock on unit. Code elsewhere that
                // takes both locks must use the same order.
                synchronized(unit.Y) {
                    synchronized(unit) {
                        // Merge the received settings over the current peer settings.
                        val previous = unit.T
                        val combined = rm.z_2()
                        // The current settings are copied into combined first and the received
                        // ones second, so previous is never changed in place.
                        combined.b(previous)
                        combined.b(settings)
                        merged.element = combined
                        // Example: if previous.a() is 65535 and combined.a() is 131071, the
                        // difference is 65536. The streams are copied only when the difference is
                        // nonzero and at least one stream exists, so the loop below runs outside
                        // the locks on a stable copy.
                        difference = combined.a().toLong() - previous.a()
                        if (difference != 0L && !unit.D.isEmpty()) {
                            array = unit.D.values.toTypedArray()
                        }
                        unit.T = merged.element
                        // The scheduled tag 12 action receives the ObjectRef rather than the
                        // settings themselves; its element is assigned before scheduling.
                        nm.c_2.b(unit.L, unit.E + " onSettings", SwitchLambda(12, unit, merged))
                    }
                    try {
                        // Runs while unit.Y is still held but after unit's own lock is released.
                        // An IOException here passes PROTOCOL_ERROR for both codes to unit.f.
                        unit.Y.f(merged.element)
                    } catch (e: IOException) {
                        val code = rm.b_2.PROTOCOL_ERROR
                        unit.f(code, code, e)
                    }
                }
                // Apply the window size change to every open stream.
                val streams = array
                if (streams != null) {
                    for (stream in streams) {
                        // Each stream is locked separately. notifyAll runs only when the value
                        // grows, so waiters wake only when more room becomes available.
                        synchronized(stream) {
                            stream.e += difference
                            if (difference > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
            }
            12 -> {
                val connection = first as rm.n_2
                val settings = second as Ref.ObjectRef<*>
                // Reads the merged settings stored in the ObjectRef by tag 11 and hands them, with
                // the connection, to C.a.
                connection.C.a(connection, settings.element as rm.z_2)
            }

            13 -> {
                val fragment = first as ChatGroupCreateBottomSheet
                val binding = second as BottomBarBinding

                var ids = ""
                // Example: pending items 3 and 7 build "3,7,", and trimEnd then gives "3,7". With
                // no pending items the string stays empty.
                fragment.pendingItems.forEach {
                    ids += "${it.toInt()},"
                }

                val viewModel = fragment.getSharedViewModel()

                val id = fragment.user?.getId() ?: 0
                val group_nme = (binding.nameInput as TextInputEditText).getText().toString()
                val group_dscp = (binding.descriptionInput as TextInputEditText).getText().toString()
                val merged = ids.trimEnd(',')
                val email = fragment.user?.getEmail() ?: fragment.user?.getDisplayName() ?: ""

                val api = viewModel.repository
                // Uses the same loading, result and error pipeline as tags 2 and 3, with the
                // group-specific collector and handlers.
                val dataFlow = (BlockFlow(GroupCreateFetch(api, id, group_nme, group_dscp, merged, email, null))).flowOn(api.dispatcher)
                val resultFlow = dataFlow.mapLatestWith(GroupResultCollector(viewModel, null, 17))
                val viewStateFlow = resultFlow.onStartWith(LoadingCoroutine(viewModel, null, 17))
                (viewStateFlow.catchWith(ErrorStateLambda(viewModel, null, 16))).launchIn(viewModel.viewModelScope)
            }
            14 -> {
                val viewModel = first as v4.k
                val backStackEntry = second as v4.h_2?
                val lock: Any = viewModel.a
                // The lock on viewModel.a keeps the read of the back stack and the write of the
                // new list as one step.
                synchronized(lock) {
                    val backStack = viewModel.b
                    val oldBackStack = backStack.value as Iterable<*>
                    // Keep the entries that come before the given one.
                    val newBackStack = ArrayList<Any?>()
                    for (entry in oldBackStack) {
                        // Equality uses ==, so the first equal entry ends the copy. If no entry
                        // matches, the new list holds every entry.
                        if (entry as v4.h_2? == backStackEntry) {
                            break
                        }
                        newBackStack.add(entry)
                    }
                    // A new list is passed to K instead of changing the old value in place.
                    backStack.K(null, newBackStack)
                }
            }
            15 -> {
                val sheet = first as StaffChangeSheet
                val binding = second as LoginFormBinding
                val viewModel = sheet.getChangeViewModel().value as ReportViewModel

                val id = sheet.getTopicId() ?: 0
                val userId = sheet.getUser()?.getId() ?: 0
                // The status falls back to "NORMAL" when there is no saved user or its status is
                // null.
                val type = sheet.getSavedUser()?.getAcctStatus() ?: "NORMAL"

                val reason = (binding.reasonInput as TextInputEditText).getText().toString()
                val email = sheet.getUser()?.getEmail() ?: sheet.getUser()?.getDisplayName() ?: ""

                val api = viewModel.repository
                val dataFlow = (BlockFlow(ClientFetchPage(api, id, userId, type, reason, email, null, 4))).flowOn(api.dispatcher)
                val resultFlow = dataFlow.mapLatestWith(ReportResultCollector(viewModel, null, 2))
                val viewStateFlow = resultFlow.onStartWith(ScreenLoadingRunner(viewModel, null, 2))
                (viewStateFlow.catchWith(ErrorUpdateSuspend(viewModel, null, 2))).launchIn(viewModel.viewModelScope)
            }
            16 -> {
                val sheet = first as StaffDeleteSheet
                val binding = second as OtpFormBinding

                val viewModel = sheet.getVerifyViewModel().value as ReportViewModel

                val id = sheet.getTopic() ?: 0
                val itemId = sheet.getTopicId() ?: 0
                val userId = sheet.getUser()?.getId() ?: 0

                val otp_code = binding.otpInput.getText().toString()
                val email = sheet.getUser()?.getEmail() ?: sheet.getUser()?.getDisplayName() ?: ""

                // Unlike tags 15 and 17, this passes the OTP straight to confirmAction instead of
                // building a flow here.
                viewModel.confirmAction(id, itemId, userId, otp_code, email)
            }
            17 -> {
                val sheet = first as StaffRemoveSheet
                val binding = second as OtpFormBinding

                val viewModel = sheet.getVerifyViewModel().value as ReportViewModel

                val id = sheet.getTopic() ?: 0
                val itemId = sheet.getTopicId() ?: 0
                val userId = sheet.getUser()?.getId() ?: 0

                val otp_code = binding.otpInput.getText().toString()
                // A missing reason is sent as an empty string.
                val reason = sheet.getReason() ?: ""
                val email = sheet.getUser()?.getEmail() ?: sheet.getUser()?.getDisplayName() ?: ""

                val api = viewModel.repository
                val dataFlow = (BlockFlow(ClientFetchFlow(api, id, itemId, userId, otp_code, reason, email, null))).flowOn(api.dispatcher)
                val resultFlow = dataFlow.mapLatestWith(ReportResultCollector(viewModel, null, 5))
                val viewStateFlow = resultFlow.onStartWith(ScreenLoadingRunner(viewModel, null, 5))
                (viewStateFlow.catchWith(ErrorUpdateSuspend(viewModel, null, 5))).launchIn(viewModel.viewModelScope)
            }
            18 -> {
                val sheet = first as StaffRestoreSheet
                val binding = second as OtpFormBinding

                val viewModel = sheet.getRestoreViewModel().value as ReportViewModel

                val id = sheet.getTopic() ?: 0
                val itemId = sheet.getTopicId() ?: 0
                // The id and email come from getStaff(), not getUser() as in tags 16 and 17.
                val userId = sheet.getStaff()?.getId() ?: 0

                val otp_code = binding.otpInput.getText().toString()
                val email = sheet.getStaff()?.getEmail() ?: sheet.getStaff()?.getDisplayName() ?: ""

                viewModel.confirmAction(id, itemId, userId, otp_code, email)
            }
            else -> {
                val viewModel = first as v4.k
                val any = second as b2.c0_2
                // Every entry in the current value of viewModel.f.C is passed to viewModel.c. The
                // verbose log is written only when x4.g_2.n() returns true.
                for (entry in viewModel.f.C.value as Iterable<v4.h_2>) {
                    if (x4.g_2.n()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + any +
                                " viewmodel being cleared"
                        )
                    }
                    viewModel.c(entry)
                }
                result = Unit
            }
        }
        return result
    }
}
