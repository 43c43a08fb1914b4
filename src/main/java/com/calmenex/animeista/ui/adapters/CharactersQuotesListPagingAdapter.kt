/*
 * Shows a paged stream of character quotes as list rows with the name, the quoted text, the photo
 * and the user's like or dislike state, and passes each row's taps to the host's
 * OnItemInteractionListener. PagingDataAdapter uses the DiffUtil callback to match items by
 * quoteId and rebinds only the rows whose contents changed. updateQuoteReaction changes a loaded
 * item in place and then asks for that row to be rebound, so the host calls it after it handles a
 * like or dislike. Rows whose item is not loaded yet (null) are not bound.
 */
package com.calmenex.animeista.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.CharacterQuote
import com.calmenex.animeista.databinding.ItemViewCharacterQuoteBinding

class CharactersQuotesListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<CharacterQuote, CharactersQuotesListPagingAdapter.CharactersQuotesListPagingViewHolder>(
    CHARS_QUOTES_DIFF_CALLBACK
) {
    /**
     * Each callback gets the row's bindingAdapterPosition as read at tap time, plus the item that
     * was bound to that row. The position can be NO_POSITION if the row is being removed.
     */
    interface OnItemInteractionListener {
        fun onLikeClick(position: Int, item: CharacterQuote)
        fun onDislikeClick(position: Int, item: CharacterQuote)
        fun onCharacterClick(position: Int, item: CharacterQuote)
        fun onCopyClick(position: Int, item: CharacterQuote)
        fun onShareClick(position: Int, item: CharacterQuote)
    }

    companion object {
        private val CHARS_QUOTES_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CharacterQuote>() {
            override fun areItemsTheSame(
                oldItem: CharacterQuote,
                newItem: CharacterQuote
            ): Boolean {
                // Identity is the quoteId alone. A reloaded page that holds the same id therefore
                // counts as the same row and is animated as a change, not as a remove and an
                // insert.
                return oldItem.quoteId == newItem.quoteId
            }

            override fun areContentsTheSame(
                oldItem: CharacterQuote,
                newItem: CharacterQuote
            ): Boolean {
                // Any difference reported by equals makes the row rebind with the new item.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharactersQuotesListPagingAdapter.CharactersQuotesListPagingViewHolder {
        val binding = ItemViewCharacterQuoteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CharactersQuotesListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CharactersQuotesListPagingAdapter.CharactersQuotesListPagingViewHolder,
        position: Int
    ) {
        val charQuote = getItem(position)
        // getItem can return null for a position that is not loaded yet. Binding is skipped in
        // that case.
        if (charQuote != null) {
            holder.bind(context, charQuote)
        }
    }

    inner class CharactersQuotesListPagingViewHolder(
        private val binding: ItemViewCharacterQuoteBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(context: Context, item: CharacterQuote) {
            with(binding) {

                name.text = item.characterName

                // Wraps the text in double quotes and adds a period, so Hello becomes "Hello.".
                quote.text = "\"" + item.quote + ".\""

                // A null or empty photo loads one fixed placeholder image. Any other value is
                // turned into a loadable path by Constants.getCharacterPhoto.
                if (item.characterPhoto.isNullOrEmpty()) {
                    photo.load("https://cdn-host.example/cdn/res/assets/no-character-photo.png")
                } else {
                    photo.load(Constants.getCharacterPhoto(item.characterPhoto))
                }

                // A reaction of 1 highlights like and 2 highlights dislike. Any other value, such
                // as 0, shows both icons as neutral. Every branch sets both icons, so a recycled
                // row never keeps the highlight from its previous item.
                when (item.userReaction) {
                    1 -> {
                        actionLike.setImageResource(R.drawable.ic_like_blue_24)
                        actionDislike.setImageResource(R.drawable.ic_baseline_dislike_24)
                    }
                    2 -> {
                        actionLike.setImageResource(R.drawable.ic_baseline_like_24)
                        actionDislike.setImageResource(R.drawable.ic_dislike_red_24)
                    }
                    else -> {
                        actionLike.setImageResource(R.drawable.ic_baseline_like_24)
                        actionDislike.setImageResource(R.drawable.ic_baseline_dislike_24)
                    }
                }

                // Listeners are set again on every bind so that each one captures the current
                // item.
                characterParent.setOnClickListener {
                    listener.onCharacterClick(bindingAdapterPosition, item)
                }

                this.actionLike.setOnClickListener {
                    listener.onLikeClick(bindingAdapterPosition, item)
                }
                this.actionDislike.setOnClickListener {
                    listener.onDislikeClick(bindingAdapterPosition, item)
                }
                this.actionCopy.setOnClickListener {
                    listener.onCopyClick(bindingAdapterPosition, item)
                }
                this.actionShare.setOnClickListener {
                    listener.onShareClick(bindingAdapterPosition, item)
                }
            }
        }
    }

    /**
     * The item is changed in place, so a diff would compare the object with itself and see no
     * change. The explicit notifyItemChanged is what redraws the row. If the position is not
     * loaded, nothing is changed, but the row is still notified.
     */
    fun updateQuoteReaction(position: Int, reaction: Int){
        this.getItem(position)?.userReaction = reaction
        notifyItemChanged(position)
    }
}
