/*
 * RecyclerView inside a ViewPager2 that gates touch handling on the pager's T flag and reports
 * accessibility events as coming from the pager.
 */
package app.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;
    public PagerRecyclerView(ViewPager2 viewPager, Context context) {
        super(context, null);
        this.pager = viewPager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // && short-circuits: with T false the base class never sees the event and false is
        // returned, so the touch passes through; onTouchEvent follows the same rule.
        return this.pager.T && super.onInterceptTouchEvent(motionEvent);
    }
    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        // From and to index are both the pager's F, so the event names a single position.
        accessibilityEvent.setFromIndex(this.pager.F);
        ViewPager2 viewPager = this.pager;
        accessibilityEvent.setToIndex(viewPager.F);
        accessibilityEvent.setSource((ViewPager2) viewPager.V.G);
        // Events carry the ViewPager class name rather than RecyclerView's.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pager.T && super.onTouchEvent(motionEvent);
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // Throws NullPointerException if pager.V is null, before returning the base name.
        this.pager.V.getClass();
        return super.getAccessibilityClassName();
    }
}
