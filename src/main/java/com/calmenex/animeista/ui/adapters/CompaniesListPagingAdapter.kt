/*
 * Shows paged companies in a RecyclerView, either as list rows or as grid cells, chosen once by
 * listStyleList. PagingDataAdapter supplies items compared by the diff callback.
 * onCreateViewHolder picks the holder type, and onBindViewHolder sends each loaded company to that
 * holder's bind. Both holders load the logo, report taps through the listener and show a delete
 * control only when isControlsVisible is set.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import app.model.Company
import com.calmenex.animeista.databinding.ItemViewCompanyGridStaticBinding
import com.calmenex.animeista.databinding.ItemViewCompanyListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

/**
 * Both flags are fixed vals read on every create and bind, so a different style or control setting
 * needs a new adapter.
 */
class CompaniesListPagingAdapter(
        private val context: Context,
        private val listStyleList: Boolean,
        private val isControlsVisible: Boolean,
        private val listener: CompaniesListPagingAdapter.OnItemInteractionListener)
    : PagingDataAdapter<Company, RecyclerView.ViewHolder>(COMPANIES_DIFF_CALLBACK) {


    /**
     * viewType is ignored and the branch depends only on listStyleList, so every holder in one
     * adapter has the same layout, which the when in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (listStyleList) {
            return CompaniesListPagingViewHolder(ItemViewCompanyListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            return CompaniesGridPagingViewHolder(ItemViewCompanyGridStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder slot, and such a position is left unbound with
        // whatever the recycled view last showed.
        getItem(position)?.let {
            when (holder) {
                is CompaniesListPagingViewHolder -> holder.bind(context, it)
                is CompaniesGridPagingViewHolder -> holder.bind(context, it)
            }
        }
    }

    inner class CompaniesListPagingViewHolder(private val binding: ItemViewCompanyListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Company) {
            binding.name.text = item.name

            // Visibility is set both ways on every bind because holders are reused between
            // companies.
            binding.jpName.visibility = if (item.localeName != null) View.VISIBLE else View.GONE
            binding.jpName.text = "(${item.localeName})"

            // Both the parent's visibility and the text key on null favorites, so a reused row
            // never keeps a count from an earlier company.
            binding.favoritesParent.visibility = if (item.favorites != null) View.VISIBLE else View.GONE
            binding.favorites.text = if (item.favorites != null) item.favorites.toDecimalNumberFormat() else null


            // Clips the logo image to the outline of its view, so the loaded picture follows that
            // shape.
            binding.logo.clipToOutline = true
            // A null or empty logo loads a fixed placeholder image, and any other value goes
            // through Constants.getCompanyLogo.
            if (item.logo.isNullOrEmpty()) {
                binding.logo.load("https://app.example/cdn/res/assets/no-company-logo.png")
            } else {
                binding.logo.load(Constants.getCompanyLogo(item.logo))
            }

            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // reported position follows later shifts. The logo view is passed along with the item.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.logo)
            }

            // The delete listener is attached only when the controls are shown. Hidden controls
            // cannot be tapped, so a listener left from an earlier bind does no harm.
            binding.controlsParent.visibility = if (isControlsVisible) View.VISIBLE else View.GONE
            if (isControlsVisible) {
                binding.actionDelete.setOnClickListener {
                    listener.onItemDeleteClick(bindingAdapterPosition, item)
                }
            }
        }
    }


    inner class CompaniesGridPagingViewHolder(private val binding: ItemViewCompanyGridStaticBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * The grid cell shows only the name, logo and controls, with no locale name or favorites.
         */
        fun bind(context: Context, item: Company) {
            binding.name.text = item.name

            binding.logo.clipToOutline = true
            if (item.logo.isNullOrEmpty()) {
                binding.logo.load("https://app.example/cdn/res/assets/no-company-logo.png")
            } else {
                binding.logo.load(Constants.getCompanyLogo(item.logo))
            }

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.logo)
            }

            binding.controlsParent.visibility = if (isControlsVisible) View.VISIBLE else View.GONE
            if (isControlsVisible) {
                binding.actionDelete.setOnClickListener {
                    listener.onItemDeleteClick(bindingAdapterPosition, item)
                }
            }
        }
    }


    /**
     * Implemented by the screen that owns the list, which receives taps on a row and on its delete
     * control.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Company, v: View)
        fun onItemDeleteClick(position: Int, item: Company)
    }


    companion object {
        /**
         * areItemsTheSame matches companies by mstaId, so a company whose fields change keeps its
         * row and is rebound. areContentsTheSame uses equals to decide whether that rebind is
         * needed.
         */
        private val COMPANIES_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Company>() {
            override fun areItemsTheSame(oldItem: Company, newItem: Company): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: Company, newItem: Company): Boolean {
                return oldItem == newItem
            }
        }
    }
}
