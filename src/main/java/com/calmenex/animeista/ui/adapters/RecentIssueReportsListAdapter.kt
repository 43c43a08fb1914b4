/*
 * Lists issue reports from a caller-owned ArrayList. insertReport adds new reports to the front of
 * that list. Each row shows an issue number built from mstaId, the date part of the report date,
 * and a status label. The status code also sets the colour of the icon tint and the status text.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.IssueReport
import com.calmenex.animeista.databinding.ItemViewReportBinding
import com.calmenex.animeista.utils.Algorithms
import com.calmenex.animeista.utils.Algorithms.toStringFormatDate

class RecentIssueReportsListAdapter(
    private val context: Context,
    private val items: ArrayList<IssueReport>
) :
    RecyclerView.Adapter<RecentIssueReportsListAdapter.RecentIssueReportsListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentIssueReportsListViewHolder {
        return RecentIssueReportsListViewHolder(
            ItemViewReportBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecentIssueReportsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    /**
     * Changes the caller's list in place and notifies only position 0, so existing rows shift down
     * by one instead of all rebinding.
     */
    fun insertReport(report: IssueReport) {
        items.add(0, report)
        notifyItemInserted(0)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class RecentIssueReportsListViewHolder(
        private val binding: ItemViewReportBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: IssueReport) {
            binding.apply {
                // The label is the issue string followed by "#" and the mstaId, with no space; an
                // id of 42, for example, ends in "#42".
                report.text = String.format(
                    context.getString(R.string.issue) + "#" + item.mstaId
                )
                // Only the text before the first space is formatted, and a date with no space is
                // passed on whole.
                date.text = (item.date.split(' ')[0]).toStringFormatDate(context)
                // Status 2 means in maintenance and 3 means fixed; any other code shows under
                // review.
                status.setText(
                    when (item.status) {
                        2 -> R.string.in_maintenance
                        3 -> R.string.fixed
                        else -> R.string.under_review
                    }
                )
                // The same status codes pick red for 2, green for 3 and grey otherwise, so the
                // icon and the text always share one colour.
                reportIcon.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            when (item.status) {
                                2 -> R.color.red
                                3 -> R.color.green
                                else -> R.color.grey_65p
                            }
                        )
                    )
                status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        when (item.status) {
                            2 -> R.color.red
                            3 -> R.color.green
                            else -> R.color.grey_65p
                        }
                    )
                )
            }
        }
    }


}
