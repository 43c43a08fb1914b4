/*
 * Forwards RecyclerView scroll events to a Glide ListPreloader, but only when the first visible
 * position, the visible span or the adapter's item count has changed since the last forwarded
 * call. The three tracked values are fields that start at -1, so the first scroll always gets
 * through.
 */
package app.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final ListPreloader listener;
    public int lastVisibleSpan;
    public int lastFirstPosition, lastItemCount;

    public PagingScrollListener(ListPreloader listener) {
        super();
        this.lastFirstPosition = -1;
        this.lastVisibleSpan = -1;
        this.lastItemCount = -1;
        this.listener = listener;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        var layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Requires a LinearLayoutManager (or subclass) and a set adapter, otherwise the cast or
        // getItemCount call fails. Example: positions 3 to 7 on screen give startIndex 3 and
        // visibleSpan 4.
        var startIndex = layoutManager.findFirstVisibleItemPosition();
        var visibleSpan = Math.abs(startIndex - layoutManager.findLastVisibleItemPosition());
        var itemCount = recyclerView.getAdapter().getItemCount();
        // Only forward the event when the visible window or the item count changed
        if (startIndex == this.lastFirstPosition && visibleSpan == this.lastVisibleSpan && itemCount == this.lastItemCount) {
            return;
        }
        // No AbsListView exists here, so null is passed as the view argument. The snapshot is
        // stored only after forwarding.
        this.listener.onScroll(null, startIndex, visibleSpan, itemCount);
        this.lastFirstPosition = startIndex;
        this.lastVisibleSpan = visibleSpan;
        this.lastItemCount = itemCount;
    }
}
