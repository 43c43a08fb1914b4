/*
 * Click handler that calls retry on the paging adapter handed in at construction; it holds no
 * activity reference, only the adapter.
 */
package app.ui.callbacks;

import android.view.View;

import com.calmenex.animeista.ui.activities.LoadByGenreActivity;
import paging.PagingAdapter;

public final class LoadByGenreClickListener implements View.OnClickListener {

    public final int variant;
    public final PagingAdapter adapter;

    public LoadByGenreClickListener(PagingAdapter presenter, int i) {
        this.variant = i;
        this.adapter = presenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch makes the same single retry call, including the default for values above 5
        // or below 0, so the variant does not change what a click does.
        switch (this.variant) {
            case 0:
                int i = LoadByGenreActivity.DEFAULT_INDEX;
                this.adapter.retry();
                break;
            case 1:
                this.adapter.retry();
                break;
            case 2:
                this.adapter.retry();
                break;
            case 3:
                this.adapter.retry();
                break;
            case 4:
                this.adapter.retry();
                break;
            case 5:
                this.adapter.retry();
                break;
            default:
                this.adapter.retry();
                break;
        }
    }
}
