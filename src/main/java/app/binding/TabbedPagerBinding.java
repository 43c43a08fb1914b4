/*
 * Holds the views of a screen built around a CoordinatorLayout root, a ViewPager2 and a TabLayout,
 * which the constructor assigns once to public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding {
  /**
   * viewOne, viewFour and viewFive are typed as plain View, so any widget fits there. The other
   * seven arguments are checked against their concrete classes at compile time.
   */
  public TabbedPagerBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull ImageView imageOne, @NonNull View viewOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ViewPager2 viewPager, @NonNull View viewFour,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull View viewFive) {
    this.coordinatorRoot = coordinatorRoot;
    this.imageOne = imageOne;
    this.viewOne = viewOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.viewPager = viewPager;
    this.viewFour = viewFour;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewFive = viewFive;
  }

  public final CoordinatorLayout coordinatorRoot;
  public final ImageView imageOne;
  public final View viewOne;
  public final ImageView imageTwo;
  public final ImageView imageThree;
  public final ViewPager2 viewPager;
  public final View viewFour;
  public final TabLayout tabLayout;
  public final TextView titleText;
  public final View viewFive;
}
