/*
 * Handles a click on a list row in one of three modes picked by viewType, and each mode casts the
 * five untyped constructor values to the types it expects. Mode 0 opens ChatActivity for a chat
 * contact, then sets that row's online dot or last-seen text from the contact's last login time.
 * Mode 1 removes a PhotoUri from a post being composed and deletes it through PostsViewModel. Any
 * other value removes a pending Uri attachment from ChatActivity. The caller must pass values
 * whose runtime types match the chosen mode, or the casts in onClick throw ClassCastException.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerScreenBinding
import app.callbacks.BaseFragment
import app.compose.CreatePostDialog
import app.dispatch2.MultiHolder
import app.model.ChatContact
import app.model.PhotoUri
import app.staff.FragmentClickHandler
import app.ui.callbacks.ChatActivityRef
import app.ui.callbacks3.ChatContactsFragment
import app.viewmodels.PostsViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ItemClickListener : View.OnClickListener {

    /**
     * Selects the onClick branch (0, 1, or any other value) and is fixed at construction.
     */
    val viewType: Int
    /**
     * Cast per mode: a FeedAdapter in mode 0 and the backing MutableList in the other modes.
     */
    val context: Any?
    val dataList : Any?
    val currentHolderPos: RecyclerView.ViewHolder
    /**
     * Holds the constructor's fourth argument (adapter), so it is a PlayerScreenBinding in mode 0
     * and an ImageListAdapter otherwise.
     */
    val photoList: Any?
    val imageListAdapter: Any?

    constructor(context: Any?, currentHolder: RecyclerView.ViewHolder, dataList: Any?, adapter: Any?, photoUri: Any?, viewType: Int) {
        this.viewType = viewType;
        this.context = context;
        this.currentHolderPos = currentHolder;
        this.dataList = dataList;
        this.photoList = adapter;
        // The sixth argument is stored in imageListAdapter: a Context in mode 0, the clicked
        // PhotoUri in mode 1 and the clicked Uri otherwise.
        this.imageListAdapter = photoUri;
    }

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                // Each bare cast smart-casts the property for the rest of the branch, and it
                // throws ClassCastException at once if the caller passed the wrong type.
                context as FeedAdapter
                currentHolderPos as EventClickListener;
                dataList as ChatContact;
                photoList as PlayerScreenBinding;
                imageListAdapter as Context;

                val listener = context.listener as FragmentClickHandler
                currentHolderPos.bindingAdapterPosition
                val fragment: BaseFragment = listener.fragment as ChatContactsFragment
                // The bundle is added to the intent as extras and is also passed as the
                // startActivity options bundle; recipient_type is always 1 on this path.
                val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("recipient_id", dataList.contactUserId)
                bundle.putInt("recipient_type", 1)
                intent.putExtras(bundle)
                fragment.startActivity(intent, bundle)

                //set visibility of status online
                val timeZone = TimeZone.getTimeZone("UTC")
                // Last-login strings are parsed as UTC wall-clock times.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                dateFormat.timeZone = timeZone

                if (dataList.contactUserLastLoginAt != null) {
                    val date: Date? = dateFormat.parse(dataList.contactUserLastLoginAt)
                    if (date != null) {
                        // A null or non-zero hidden flag hides both the online dot and the
                        // last-seen text; only an explicit 0 lets presence be shown.
                        if (dataList.contactSettingStatusHidden == null || dataList.contactSettingStatusHidden != 0) {
                            photoList.frameContainer.visibility = View.GONE
                            photoList.contentHolder.visibility = View.GONE
                        } else {
                            // Both instants are formatted and parsed again with one pattern and
                            // zone, which drops their milliseconds, so the difference below is in
                            // whole seconds.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            val currentDateTime = dateFormat.format(Date())
                            val userLastLoginAt = dateFormat.format(date)

                            val date1 = dateFormat.parse(currentDateTime)
                            val date2 = dateFormat.parse(userLastLoginAt)

                            if (date1 != null && date2 != null) {
                                val diff: Long = date1.getTime() - date2.getTime()
                                // Integer division truncates: a gap of 359 seconds gives 5 minutes
                                // and 0 hours.
                                val seconds: Long = diff / 1000

                                val minutes = seconds / 60

                                val hours = minutes / 60

                                when {
                                    // This case is checked first, so a gap of up to 5 minutes
                                    // shows only the online dot; so does a negative gap, when the
                                    // login time is ahead of the device clock.
                                    minutes <= 5 -> {
                                        photoList.frameContainer.visibility = View.VISIBLE
                                        photoList.contentHolder.visibility = View.GONE
                                    }
                                    // hours is truncated, so this case needs at least 25 full
                                    // hours; a gap of 24 h 59 min still falls to the else branch
                                    // and shows 24 hours.
                                    hours > 24 -> {
                                        photoList.frameContainer.visibility = View.GONE
                                        photoList.contentHolder.visibility = View.GONE
                                    }
                                    else -> {
                                        photoList.frameContainer.visibility = View.GONE
                                        photoList.contentHolder.visibility = View.VISIBLE

                                        // From 60 minutes on, the text uses whole hours: 90
                                        // minutes gives "1" plus times_hour, while 30 minutes
                                        // gives "30" plus times_minutes.
                                        if (minutes > 59){
                                            photoList.contentHolder.text = hours.toString() + imageListAdapter.getString(R.string.times_hour)
                                        }else{
                                            photoList.contentHolder.text = minutes.toString() + imageListAdapter.getString(R.string.times_minutes)
                                        }
                                    }
                                }

                            } else {
                                photoList.frameContainer.visibility = View.GONE
                                photoList.contentHolder.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            1 -> {
                context as MutableList<PhotoUri?>
                currentHolderPos as FrameLayoutHolderB;
                dataList as ImageListAdapter;
                photoList as ImageListAdapter;
                val photoUri = imageListAdapter as PhotoUri;

                val pos : Int = currentHolderPos.bindingAdapterPosition;
                // bindingAdapterPosition is NO_POSITION (-1) when the holder is no longer bound to
                // the adapter, for example right after its item was removed; returning here avoids
                // removeAt(-1).
                if (pos == RecyclerView.NO_POSITION) return
                // The list is changed before notifyItemRemoved, so the adapter's count already
                // matches when RecyclerView asks for it.
                context.removeAt(pos)
                dataList.notifyItemRemoved(pos)

                val multiHolder = photoList.listener as MultiHolder
                val thisActivity : CreatePostDialog = multiHolder.primaryHolder as CreatePostDialog

                val viewModel: PostsViewModel = thisActivity.viewModel
                val imageId = photoUri.id
                // The id is read before launch. The local removal takes effect at once, while the
                // deletion runs on the IO dispatcher in the view model's scope, and nothing here
                // waits for its result.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.deleteImage(imageId)
                }

                val adapter = (multiHolder.recyclerView as RecyclerView).adapter
                // This check runs after the removal, so removing the last photo leaves a count of
                // zero and sets the dialog's state to 1 before refresh.
                if (adapter != null && adapter.itemCount == 0){
                    thisActivity.mState = 1
                }

                thisActivity.refresh()
            }
            else -> {
                context as MutableList<Uri>
                currentHolderPos as FrameLayoutHolderC;
                dataList as ImageListAdapter;
                photoList as ImageListAdapter;
                imageListAdapter as Uri;

                val pos : Int = currentHolderPos.bindingAdapterPosition;
                if (pos == RecyclerView.NO_POSITION) return
                context.removeAt(pos)
                dataList.notifyItemRemoved(pos)

                val thisActivity : ChatActivity = (photoList.listener as ChatActivityRef).activity

                // The message mode is set only when ChatActivity's pendingAttachments is empty,
                // and the image strip below stays visible only while that list still has entries.
                if (thisActivity.pendingAttachments.isEmpty()){
                    thisActivity.setMessageMode(1)
                }

                thisActivity.binding.imagesListRecyclerView.visibility = if (thisActivity.pendingAttachments.size > 0) { View.VISIBLE } else { View.GONE }
            }
        }

    }
}
