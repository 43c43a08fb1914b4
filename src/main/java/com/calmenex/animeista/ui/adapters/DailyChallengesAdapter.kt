/*
 * Lists daily challenge entries, one row each with a type label, the reward amount, either the
 * progress text or a done icon, and a bar sized to the share of the goal reached. A challenge
 * counts as done only when progress equals goal. Row clicks report the position and the challenge
 * to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.DailyChallenge
import com.calmenex.animeista.databinding.ItemViewDailyChallengeBinding

class DailyChallengesAdapter(private val context: Context,
                           private val items: List<DailyChallenge>,
                           private val listener: OnItemInteractsListener)
    : RecyclerView.Adapter<DailyChallengesAdapter.DailyChallengesViewHolder>(
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyChallengesViewHolder {
        val binding = ItemViewDailyChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DailyChallengesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyChallengesViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

    inner class DailyChallengesViewHolder(private val binding: ItemViewDailyChallengeBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            context: Context,
            item: DailyChallenge
        ) {
            with(binding) {
                // Type 1 is post creation and type 2 is post comment; any other value is shown as
                // post reaction.
                challengeName.setText(when(item.type) {
                    1 -> R.string.challenge_type_post_creation
                    2 -> R.string.challenge_type_post_comment
                    else -> R.string.challenge_type_post_reaction
                })

                // Completion is judged by equality alone. It swaps the progress text for the
                // achieved icon and changes the bar from the primary tint to green.
                goalProgress.isVisible = item.goal != item.progress
                goalAchievedIcon.isVisible = item.goal == item.progress

                progress.setBackgroundResource(
                    if (item.goal == item.progress)
                        R.drawable.rectangle_complete_radius_solid_green
                    else
                        R.drawable.rectangle_complete_radius_solid_primary_transparent)

                rewardAmount.text = item.reward.toString()

                // Text prints the progress first, e.g. goal 5 with progress 2 reads "2/5".
                goalProgress.text = "${item.progress}/${item.goal}"
                // Progress bar width is the progress share of the goal
                progressParent.weightSum = item.goal.toFloat()
                // Width 0 lets the weight alone size the bar. With goal 5 and progress 2 it fills
                // 2/5 of the parent, and it fills the parent fully when the two match.
                val params =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, item.progress.toFloat())
                progress.layoutParams = params

                // The position is read when the click happens, not when the row was bound.
                parent.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item)
                }
            }
        }
    }

    interface OnItemInteractsListener {
        fun onItemClick(position: Int, item: DailyChallenge)
    }
}
