/*
 * Page-change callback whose constructor kind picks the behaviour: kind 0 records the selected
 * page in the pager and calls the pager's f once scrolling stops, while any other kind moves focus
 * away when a page is selected.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerCallback extends PageChangeCallback {
    public final int kind;
    public final ViewPager2 pager;
    public ViewPagerCallback(ViewPager2 viewPager, int i) {
        this.kind = i;
        this.pager = viewPager;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager = this.pager;
                // A repeated position is ignored: with F = 3, selecting 3 does nothing, while
                // selecting 4 sets F to 4 and calls V.l().
                if (viewPager.F != i) {
                    viewPager.F = i;
                    viewPager.V.l();
                    return;
                }
                return;
            default:
                ViewPager2 viewPager2 = this.pager;
                viewPager2.clearFocus();
                // Focus is handed to L only when clearFocus has left the pager still focused.
                if (viewPager2.hasFocus()) {
                    viewPager2.L.requestFocus(2);
                    return;
                }
                return;
        }
    }
    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 0:
                // State 0 is ViewPager2's idle scroll state; dragging and settling states are
                // ignored.
                if (i == 0) {
                    ViewPager2 viewPager = this.pager;
                    viewPager.f();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
