/*
 * LinearLayoutManager supplied to a ViewPager2: it delegates a0 and o0 to the base class after
 * checking the pager's V, returns false from t0 for every input, and in J0 fills both slots of the
 * array from the pager's page size and offscreen page limit.
 */
package app.pager;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.NodeInfo;
import app.runnables.CharacterLoadStateCollector;
import app.runnables.CommentDetailFragment;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;
    public PagerLayoutManager(ViewPager2 viewPager) {
        this.pager = viewPager;
    }
    @Override
    public final void a0(CommentDetailFragment recyclerView, CharacterLoadStateCollector state, NodeInfo nodeInfo) {
        super.a0(recyclerView, state, nodeInfo);
        // getClass() on pager.V throws NullPointerException if V is null, so V must be set before
        // this runs; o0 carries the same check.
        this.pager.V.getClass();
    }
    @Override
    public final boolean t0(RecyclerView recyclerView, View child, Rect rect, boolean z, boolean z2) {
        return false;
    }
    @Override
    public final boolean o0(CommentDetailFragment recyclerView, CharacterLoadStateCollector state, int i, Bundle args) {
        this.pager.V.getClass();
        return super.o0(recyclerView, state, i, args);
    }
    @Override
    public final void J0(CharacterLoadStateCollector state, int[] array) {
        ViewPager2 viewPager = this.pager;
        int offscreenPageLimit = viewPager.getOffscreenPageLimit();
        // -1 is ViewPager2's default offscreen page limit, which leaves the base class's values in
        // place.
        if (offscreenPageLimit == -1) {
            super.J0(state, array);
            return;
        }
        // Both slots get the same length: a 1080-pixel page with limit 2 yields 2160 in array[0]
        // and array[1].
        array[1] = array[0] = viewPager.getPageSize() * offscreenPageLimit;
    }


}
