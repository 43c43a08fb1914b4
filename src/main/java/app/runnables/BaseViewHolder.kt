package app.runnables

import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder every list row in app/ui/adapter and the swipe callbacks name: RecyclerView's own.
 */
typealias BaseViewHolder = RecyclerView.ViewHolder
