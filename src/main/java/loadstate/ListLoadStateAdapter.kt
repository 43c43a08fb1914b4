/*
 * Supplies the footer row that Paging's LoadStateAdapter adds to a list; by default the row exists
 * while a page loads or after it fails, and it is rebound whenever that state changes. The binding
 * only asks whether the state is an error, so during loading the error group is hidden.
 */
package loadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.LoadingErrorBinding

/**
 * The footer of a paged list: while a page fails to load it shows the error message and a retry
 * button that calls retry (usually the paging adapter's retry).
 */
class ListLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<ListLoadStateAdapter.LoadStateViewHolder>() {

    inner class LoadStateViewHolder(private val binding: LoadingErrorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(loadState: LoadState) {
            binding.errorParent.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            // localizedMessage can be null, and that leaves the text empty.
            if (loadState is LoadState.Error) binding.errorMsg.text = loadState.error.localizedMessage
            // The listener is set again on every bind, so a recycled holder always calls this
            // adapter's retry.
            binding.retryButton.setOnClickListener { retry() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(LoadingErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) = holder.bind(loadState)
}
