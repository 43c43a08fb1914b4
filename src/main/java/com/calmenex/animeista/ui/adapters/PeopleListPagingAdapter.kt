/*
 * Shows a paged list of people in a RecyclerView, either as list rows or as grid cards, chosen
 * once for the whole adapter by listStyleList. Paging supplies the items, the diff callback
 * decides which rows changed, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes each non-null item to that holder's bind. Both holders report taps and
 * delete taps through the shared listener, and show delete controls when isControlsVisible is set.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Person
import com.calmenex.animeista.databinding.ItemViewPersonGridStaticBinding
import com.calmenex.animeista.databinding.ItemViewPersonListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class PeopleListPagingAdapter(
    private val context: Context,
    private val listStyleList: Boolean,
    private val isControlsVisible: Boolean,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Person, RecyclerView.ViewHolder>(PERSON_DIFF_CALLBACK) {

    /**
     * Positions are read when the tap happens; onItemClick also passes the tapped row's photo
     * view.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Person, v: View)
        fun onItemDeleteClick(position: Int, item: Person)
    }


    companion object {
        private val PERSON_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Person>() {
            // Identity is mstaId alone, so a person whose fields changed under the same id counts
            // as one changed row; equals on the whole Person then decides whether it must rebind.
            override fun areItemsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem.mstaId == newItem.mstaId
            override fun areContentsTheSame(oldItem: Person, newItem: Person): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every holder from one adapter has the same class, which
        // onBindViewHolder relies on to dispatch.
        return if (listStyleList) {
            val binding = ItemViewPersonListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PeopleListPagingViewHolder(binding)
        } else {
            val binding = ItemViewPersonGridStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PeopleGridPagingViewHolder(binding)
        }
    }

    inner class PeopleListPagingViewHolder(
        private val binding: ItemViewPersonListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Person) {
            with(binding) {
                // Name
                name.text = item.name

                // Alternative name (values)
                jpName.isVisible = item.localeName != null || (item.givenName != null && item.familyName != null)


                // localeName wins over the given and family names, and those two are used only
                // when both are set; with neither source the line is hidden by the visibility
                // check above.
                when {
                    item.localeName != null -> {
                        jpName.text = "(" + item.localeName + ")"
                    }
                    item.givenName != null && item.familyName != null -> {
                        jpName.text = "(" + item.givenName + " " + item.familyName + ")"
                    }
                }

                // Favorites
                favorites.text = if (item.favorites != null) {
                    // A null favorites count sets the text to null, leaving the field empty.
                    item.favorites!!.toDecimalNumberFormat()
                } else {
                    null
                }

                photo.clipToOutline = true

                // Photo
                if (!item.photo.isNullOrEmpty()) {
                    // A null or empty photo value loads the fixed placeholder image instead; any
                    // other value goes through Constants.getPersonPhoto first.
                    photo.load(Constants.getPersonPhoto(item.photo)) {}
                } else {
                    photo.load("https://media.example/cdn/res/assets/no-person-photo.png") {}
                }


                // Click listeners
                parent.setOnClickListener {
                    // bindingAdapterPosition is read at tap time, not at bind, so it reflects the
                    // row's position after later inserts or removals.
                    listener.onItemClick(bindingAdapterPosition, item, photo)
                }


                // Controls
                if (isControlsVisible) {
                    with (binding) {
                        controlsParent.visibility = View.VISIBLE

                        actionDelete.setOnClickListener {
                            // The adapter changes no data itself; the row stays until new paging
                            // data arrives.
                            listener.onItemDeleteClick(bindingAdapterPosition, item)
                        }
                    }
                }
            }
        }
    }

    inner class PeopleGridPagingViewHolder(
        private val binding: ItemViewPersonGridStaticBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The grid card shows roles instead of the alternate name and favorites. For example,
         * positions "4, 12" splits into "4" and "12", each is mapped by getPersonPositionName, and
         * the titles are joined with the localized comma plus a space. A non-integer token, or
         * "4,12" without the space, gives the unknown label for that part.
         */
        fun bind(context: Context, item: Person) {
            with(binding) {
                // Name
                name.text = item.name

                // Roles
                roles.isVisible = item.positions != null
                // Positions hold one position id or a ", "-separated list of ids
                roles.text = item.positions?.split(", ")?.joinToString("${context.getString(R.string.comma)} ") { getPersonPositionName(context, it.toIntOrNull()) }


                photo.clipToOutline = true

                // Photo
                if (!item.photo.isNullOrEmpty()) {
                    photo.load(Constants.getPersonPhoto(item.photo)) {}
                } else {
                    photo.load("https://media.example/cdn/res/assets/no-person-photo.png") {}
                }


                // Click listeners
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, photo)
                }


                // Controls
                if (isControlsVisible) {
                    with (binding) {
                        controlsParent.visibility = View.VISIBLE

                        actionDelete.setOnClickListener {
                            listener.onItemDeleteClick(bindingAdapterPosition, item)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet when placeholders
        // are on; that holder stays unbound until the item arrives and is rebound.
        val item = getItem(position)
        item?.let {
            when (holder) {
                is PeopleListPagingViewHolder -> holder.bind(context, it)
                is PeopleGridPagingViewHolder -> holder.bind(context, it)
            }
        }
    }
}
