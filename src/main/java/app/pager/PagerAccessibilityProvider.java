/*
 * ClickListener subclass bound to a ViewPager2 whose getItemView reads the pager's P.D and then
 * returns whatever ClickListener.getItemView returns for the layout manager.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.runnables.ClickListener;

public final class PagerAccessibilityProvider extends ClickListener {
    public final ViewPager2 pager;
    public PagerAccessibilityProvider(ViewPager2 viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final View getItemView(androidx.recyclerview.widget.a_2 layoutManager) {
        Object obj = this.pager.P.D;
        return super.getItemView(layoutManager);
    }

}
