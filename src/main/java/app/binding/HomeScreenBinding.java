/*
 * Keeps public final references to the views of a layout rooted in a CoordinatorLayout, filled in
 * once by the constructor and read directly by callers. Besides plain views it holds two
 * ShimmerFrameLayout placeholders, a ViewPager2 and an EmptyStateBinding for an included
 * sub-layout, which is a nested holder rather than a View. The constructor takes its arguments in
 * field-declaration order and only stores them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.util3.EmptyStateBinding;

public final class HomeScreenBinding {

    /**
     * Root of the layout; CoordinatorLayout positions its direct children through the behaviors
     * declared on them, so their arrangement depends on the layout, not on this class.
     */
    public final CoordinatorLayout rootLayout;

    public final TextView headerText;

    public final LinearLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout infoLayout;

    public final TextView statusText;

    public final TextView detailText;

    public final LinearLayout detailLayout;

    public final TextView labelText;

    public final LinearLayout labelLayout;

    public final LinearLayout tagLayout;

    public final ImageView tagIcon;

    public final LinearLayout tagContainer;

    public final ImageView actionIcon;

    public final LinearLayout actionLayout;

    public final TextView actionText;

    public final LinearLayout bottomLayout;

    /**
     * One of two shimmer containers; shimmerTop and shimmerBottom are independent, so each must be
     * started, stopped and hidden separately.
     */
    public final ShimmerFrameLayout shimmerTop;

    public final LinearLayout topLayout;

    public final ShimmerFrameLayout shimmerBottom;

    public final TextView footerText;

    public final ImageView footerIcon;

    public final FrameLayout footerFrame;

    /**
     * Nested holder for an included layout, typed EmptyStateBinding from app.util3; its views are
     * reached through its own fields.
     */
    public final EmptyStateBinding includedBinding;

    public final TextView countText;

    public final LinearLayout countLayout;

    public final ImageView countIcon;

    public final TextView countTitle;

    public final TextView countSubtitle;

    /**
     * ViewPager2 shows no pages until an adapter is set, and nothing here sets one.
     */
    public final ViewPager2 pager;

    public final TextView pagerTitle;

    public final LinearLayout pagerLayout;

    public final TextView pagerText;

    public final TextView pagerSubtitle;

    public final LinearLayout sectionLayout;

    public final TextView sectionTitle;

    public final TextView sectionSubtitle;

    public final LinearLayout sectionContainer;

    public final TextView sectionText;

    /**
     * Positional constructor with many arguments of the same type (TextView, LinearLayout,
     * ImageView), so a swap between two of them still compiles; callers must keep this exact
     * order, which matches the field declarations.
     */
    public HomeScreenBinding(CoordinatorLayout rootLayout, TextView headerText, LinearLayout headerLayout, TextView titleText, TextView subtitleText, LinearLayout infoLayout, TextView statusText, TextView detailText, LinearLayout detailLayout, TextView labelText, LinearLayout labelLayout, LinearLayout tagLayout, ImageView tagIcon, LinearLayout tagContainer, ImageView actionIcon, LinearLayout actionLayout, TextView actionText, LinearLayout bottomLayout, ShimmerFrameLayout shimmerTop, LinearLayout topLayout, ShimmerFrameLayout shimmerBottom, TextView footerText, ImageView footerIcon, FrameLayout footerFrame, EmptyStateBinding includedBinding, TextView countText, LinearLayout countLayout, ImageView countIcon, TextView countTitle, TextView countSubtitle, ViewPager2 pager, TextView pagerTitle, LinearLayout pagerLayout, TextView pagerText, TextView pagerSubtitle, LinearLayout sectionLayout, TextView sectionTitle, TextView sectionSubtitle, LinearLayout sectionContainer, TextView sectionText) {
        // Assigns each argument to its same-named field with no checks, so a null argument leaves
        // that field null until its first use fails.
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.detailLayout = detailLayout;
        this.labelText = labelText;
        this.labelLayout = labelLayout;
        this.tagLayout = tagLayout;
        this.tagIcon = tagIcon;
        this.tagContainer = tagContainer;
        this.actionIcon = actionIcon;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.bottomLayout = bottomLayout;
        this.shimmerTop = shimmerTop;
        this.topLayout = topLayout;
        this.shimmerBottom = shimmerBottom;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.footerFrame = footerFrame;
        this.includedBinding = includedBinding;
        this.countText = countText;
        this.countLayout = countLayout;
        this.countIcon = countIcon;
        this.countTitle = countTitle;
        this.countSubtitle = countSubtitle;
        this.pager = pager;
        this.pagerTitle = pagerTitle;
        this.pagerLayout = pagerLayout;
        this.pagerText = pagerText;
        this.pagerSubtitle = pagerSubtitle;
        this.sectionLayout = sectionLayout;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionContainer = sectionContainer;
        this.sectionText = sectionText;
    }
}
