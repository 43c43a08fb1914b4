/*
 * Keeps a HorizontalChartBinding together with the HorizontalChartAdapter that created the holder.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;
import charts.HorizontalChartBinding;

/**
 * ViewHolder for displaying horizontal chart data items.
 */
public final class HorizontalChartViewHolder extends RecyclerView.ViewHolder {

    public final HorizontalChartBinding binding;
    public final HorizontalChartAdapter adapter;

    public HorizontalChartViewHolder(HorizontalChartAdapter chartViewAdapter, HorizontalChartBinding chartBinding) {
        // The chart binding's root must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        super((ConstraintLayout) chartBinding.root);
        this.binding = chartBinding;
        this.adapter = chartViewAdapter;
    }
}
