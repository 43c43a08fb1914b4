/*
 * Lists past searches for SearchActivity: each row shows a SearchHistory's recentSearch text, and
 * its tap is wired to a MultiActionClickListener built from the holder's owner, the holder, the
 * item and code 22.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.SearchHistoryItemBinding
import app.dispatch.EventDispatcher
import app.model.SearchHistory
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchActivity

class SearchHistoryAdapter(
    val activity: SearchActivity,
    val items: ArrayList<Any>,
    val clickListener: EventDispatcher
) : RecyclerAdapter() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchHistoryViewHolder
        // Entries are stored as Any and cast here, so anything other than a SearchHistory throws
        // ClassCastException.
        val item = items[position] as SearchHistory

        val binding = holder.binding
        val callbacks = holder.owner

        binding.labelText.text = item.recentSearch

        binding.contentLayout.setOnClickListener(
            MultiActionClickListener(
                callbacks, holder, item, 22
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row's root LinearLayout also serves as its content layout; only the text view is
        // required, and its absence throws a NullPointerException naming that id.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_search_history, parent, false)
        val layout = view as LinearLayout
        val text = ViewBindings.findChildViewById(view, R.id.text) as TextView?
        if (text == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
            )
        }
        val binding = SearchHistoryItemBinding(layout, layout, text)
        return SearchHistoryViewHolder(this, binding)
    }


}
