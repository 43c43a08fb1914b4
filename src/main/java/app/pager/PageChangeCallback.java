/*
 * Base page-change callback with three no-op hooks; subclasses override only the events they
 * handle.
 */
package app.pager;

public abstract class PageChangeCallback {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

}
