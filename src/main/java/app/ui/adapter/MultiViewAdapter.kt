/*
 * Drives one RecyclerView in one of three fixed modes, chosen by which constructor is used:
 * circular progress rows for UserProfileActivity (0), expandable FAQ rows for
 * SupportCenterActivity (1), or zoomable images for ImagesViewerActivity (2). onCreateViewHolder
 * ignores the per-position view type and inflates the layout for the adapter's mode, checking that
 * each required child view exists. onBindViewHolder then casts the holder, the host activity and
 * the list item back to that mode's types. The list is stored as given, so later changes to it
 * appear only after the owner notifies the adapter.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ContextHolder
import app.measurement.RepositoryFactory
import app.measurement.RepositoryLock
import app.model.FaqItem
import app.ui.callbacks.IndexedClickListener
import app.util.ErrorMessages
import app.util3.FourViewBinding
import coil.Coil
import app.util3.TwoViewBinding
import coil.request.ImageRequest
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ImagesViewerActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.support.SupportCenterActivity
import com.calmenex.animeista.utils.views.zoomimage.ZoomImageView
import com.google.android.gms.internal.ads.i6_2

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor and used by every override to choose the layout, holder type and item
     * type; it is not the RecyclerView per-item view type.
     */
    val viewType: Int
    val context: ContextHolder
    /**
     * Elements are cast per mode to CircularChartItem, FaqItem or PhotosViewer, and a wrong
     * element type throws ClassCastException when it is bound.
     */
    val dataList : List<*>

    constructor(activity: ImagesViewerActivity, items: ArrayList<PhotosViewer>, up: RepositoryFactory) {
        viewType = 2;
        context = activity;
        this.dataList = items;
    }

    constructor(activity: SupportCenterActivity, faqItems: MutableList<FaqItem>, handler: RepositoryLock) {
        this.viewType = 1
        this.context = activity
        this.dataList = faqItems
    }

    constructor(activity: UserProfileActivity, aspects: List<CircularChartItem>) {
        viewType = 0;
        context = activity;
        dataList = aspects;
    }

    /**
     * Every mode reports the full list size, so each element gets exactly one row.
     */
    override fun getItemCount(): Int {
        return when(viewType){
            0 -> dataList.size
            1 -> dataList.size
            else -> dataList.size
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0 -> {
                holder as AdLayoutHolder
                val activity = context as UserProfileActivity
                // For a percentage of 42, the progress is set to 42 and the text to "42%".
                val item = dataList[position] as CircularChartItem
                val colorRes = item.colorRes
                val percentage = item.percentage
                val binding = holder.binding
                val title = binding.thirdView as TextView
                val percentageText = binding.firstView as TextView
                val progressBar = binding.secondView as ProgressBar
                // The title view must exist in the layout, but it is hidden for every row in this
                // mode.
                title.visibility = View.GONE
                progressBar.progress = percentage
                percentageText.text = "$percentage%"
                percentageText.setTextColor(activity.getColor(colorRes))
                // The text color and the bar tint both come from item.colorRes, resolved through
                // the activity.
                progressBar.progressTintList = ColorStateList.valueOf(activity.getColor(colorRes))
            }
            1 -> {
                holder as LinearLayoutHolderB
                context as SupportCenterActivity
                val item = dataList[position] as FaqItem
                val binding = holder.binding
                // holder.adapter is passed, together with the holder, to the click listener that
                // is created again on each bind.
                val owner = holder.adapter
                (binding.H as TextView).text = item.question
                val answer = binding.F as TextView
                answer.text = item.answer
                // Visibility and the arrow icon are set from item.expanded on every bind, since a
                // recycled row still shows the state of the item it held before.
                answer.visibility = if (item.expanded) View.VISIBLE else View.GONE
                (binding.G as ImageView).setImageResource(if (item.expanded) R.drawable.ic_arrow_up_24 else R.drawable.ic_arrow_down_24)
                (binding.E as RelativeLayout).setOnClickListener(IndexedClickListener(23, owner, holder))
            }
            else -> {
                holder as ConstraintLayoutHolder
                context as ImagesViewerActivity
                val item = dataList[position] as PhotosViewer
                val imageView = holder.binding.child as ZoomImageView
                val url = item.url
                val loader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(url)
                request.target(imageView)
                // enqueue loads the url asynchronously into the ZoomImageView; the layout's
                // progress bar is neither shown nor hidden here.
                loader.enqueue(request.build())
            }
        }

    }

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on this.viewType, not the parameter, so one adapter instance only ever creates
        // one kind of holder.
        when(this.viewType){
            0 -> {
                val view = ErrorMessages.inflate(parent, R.layout.item_view_chart_circular, parent, false)
                // missingId is advanced before each lookup, so the exception names the first
                // absent view: if percentage is found but progress is not, the message names
                // R.id.progress.
                var missingId = R.id.percentage
                val percentage = ViewBindings.findChildViewById(view, R.id.percentage) as TextView?
                if (percentage != null) {
                    missingId = R.id.progress
                    val progress = ViewBindings.findChildViewById(view, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            val root = view as ConstraintLayout
                            return AdLayoutHolder(FourViewBinding(root, percentage, progress, title, 16))
                        }
                    }
                }
                // Reached only when a lookup returned null, and it reports the resource name held
                // in missingId.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = ErrorMessages.inflate(parent, R.layout.item_view_faq, parent, false)
                var missingId = R.id.action_expand_question
                val expandAction = ViewBindings.findChildViewById(view, R.id.action_expand_question) as RelativeLayout?
                if (expandAction != null) {
                    missingId = R.id.answer
                    val answer = ViewBindings.findChildViewById(view, R.id.answer) as TextView?
                    if (answer != null) {
                        missingId = R.id.expand_question_arrow
                        val arrow = ViewBindings.findChildViewById(view, R.id.expand_question_arrow) as ImageView?
                        if (arrow != null) {
                            missingId = R.id.question
                            val question = ViewBindings.findChildViewById(view, R.id.question) as TextView?
                            if (question != null) {
                                val root = view as LinearLayout
                                // Unlike the other two modes, this holder is also given this
                                // adapter.
                                return LinearLayoutHolderB(this, i6_2(root, expandAction, answer, arrow, question, 20))
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = ErrorMessages.inflate(parent, R.layout.item_view_image_viewer, parent, false)
                var missingId = R.id.img
                val image = ViewBindings.findChildViewById(view, R.id.img) as ZoomImageView?
                if (image != null) {
                    val root = view as ConstraintLayout
                    // The progress bar must exist for the layout to be accepted, but it is not
                    // kept in the binding; missingId switches to it only after the image view was
                    // found.
                    if (ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar? != null) {
                        return ConstraintLayoutHolder(TwoViewBinding(18, root, image))
                    }
                    missingId = R.id.progress_bar
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }

    }
}
