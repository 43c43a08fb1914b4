/*
 * Lists external links as underlined, clickable titles, each with a favicon loaded asynchronously
 * by Coil. When a link has a name, the name is shown and a custom span opens the URL through the
 * system. Otherwise the raw URL is shown as plain text. The span also colours the text with the
 * theme's primary colour. Row taps are reported to the listener separately from the span's own
 * click.
 */
package com.calmenex.animeista.ui.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.ExternalLink
import com.calmenex.animeista.databinding.ItemViewExternalLinkBinding

class ExternalLinksListAdapter(
    private val context: Context,
    private val items: List<ExternalLink>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<ExternalLinksListAdapter.ExternalLinksListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExternalLinksListViewHolder {
        val binding =
            ItemViewExternalLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExternalLinksListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExternalLinksListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount() = items.size

    inner class ExternalLinksListViewHolder(private val binding: ItemViewExternalLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The span path needs a non-null name. Without one, only the URL text is shown, with no
         * span or link movement.
         */
        fun bind(context: Context, item: ExternalLink) {
            if (item.name != null) {
                val string = SpannableString(item.name)
                // Both spans cover the whole name, from 0 to its length, so the entire title is
                // underlined and clickable.
                string.setSpan(UnderlineSpan(), 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                string.setSpan(
                    OnExternalClick(context, item.url ?: ""),
                    0,
                    string.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.url.text = string
                // LinkMovementMethod is what routes touches to the ClickableSpan; without it,
                // tapping the text would not call OnExternalClick.
                binding.url.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.url.text = item.url
            }

            val favicon = binding.favicon
            // Coil takes either a model built from the favicon value or a ready Drawable as
            // request data, so the fallback globe icon goes through the same loader and target as
            // a remote favicon.
            val data: Any? = if (item.favicon != null) Constants.getExternalLinkFavicon(item.favicon) else ContextCompat.getDrawable(context, R.drawable.ic_baseline_globe_24)
            // The request is enqueued, not run inline. The image arrives later and is written
            // straight into the favicon ImageView.
            Coil.imageLoader(favicon.context)
                .enqueue(ImageRequest.Builder(favicon.context).data(data).target(favicon).build())
            // This listener sits on the same text view that carries the span, so the host is told
            // about the tap alongside any span handling.
            binding.url.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }

        }
    }

    /**
     * Opens its URL with the given context, so that context must be able to start activities.
     */
    inner class OnExternalClick(private val context: Context, private val url: String) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // ACTION_VIEW leaves the choice of app to the system; the URL is handed on exactly as
            // stored. A URL that no app can open opens nothing.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * The colour is resolved from the current theme on each draw, so links follow the theme's
         * primary colour. With resolveRefs true, the final colour value ends up in
         * typedValue.data.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            ds.color = typedValue.data
            ds.isUnderlineText = true
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: ExternalLink)
    }
}
