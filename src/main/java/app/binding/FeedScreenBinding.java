/*
 * Holds direct references to the views of a feed-style screen, so callers can reach each one
 * without repeated lookups. Two constructors fill the same final fields from two different view
 * hierarchies. The first takes a LinearLayout root with mostly LinearLayout, ImageView and
 * TextView children. The second takes a NestedScrollView root with RecyclerView lists, a
 * ShimmerFrameLayout and an IncludedLayoutBinding. Many fields are declared as View, ViewGroup or
 * Object so that either constructor can store its own widget type there. A reader must check a
 * field's runtime type before casting it, because the subclass it holds depends on which
 * constructor built the instance.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.include.IncludedLayoutBinding;
import app.util3.LoadingErrorBinding;

public final class FeedScreenBinding {

    public final LinearLayout actionsLayout;

    public final LinearLayout contentContainer;

    public final LinearLayout emptyStateLayout;

    public final LinearLayout errorLayout;

    public final LinearLayout filterLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final View divider;

    public final LinearLayout listHeaderLayout;

    public final LinearLayout loadingLayout;

    public final LinearLayout moreLayout;

    public final View hintView;

    public final View emptyView;

    public final LinearLayout optionsLayout;

    public final LinearLayout searchContainer;

    public final LinearLayout searchLayout;

    public final View logoImage;

    public final LinearLayout selectionLayout;

    public final LinearLayout skeletonLayout;

    /**
     * Declared as ViewGroup because the first constructor stores a LinearLayout here and the
     * second a NestedScrollView. Child and layout calls work on either, but scrolling or
     * orientation calls need an instanceof check first.
     */
    public final ViewGroup rootView;

    /**
     * Holds a LinearLayout from the first constructor and a TextView from the second, so only
     * plain View methods apply without a type check.
     */
    public final View sortLayout;

    public final View statusLayout;

    public final View tabLayout;

    public final View placeholderView;

    public final View retryView;

    public final TextView countText;

    /**
     * Holds an ImageView from the first constructor or an IncludedLayoutBinding from the second.
     * The two share no type beyond Object, so this field must be tested with instanceof before any
     * use.
     */
    public final Object includedBinding;

    public final TextView dateText;

    public final View subtitleBar;

    public final TextView descriptionText;

    /**
     * Holds a LoadingErrorBinding from the first constructor and a RecyclerView from the second.
     * Setting an adapter is only possible after confirming it is the RecyclerView.
     */
    public final Object adapterHolder;

    public final FrameLayout overlayLayout;

    public final View topSection;

    public final View middleSection;

    public final View bottomSection;

    /**
     * A LinearLayout in the first variant and a RecyclerView in the second. Both are ViewGroups,
     * so adding views directly only makes sense for the LinearLayout case.
     */
    public final ViewGroup listContainer;

    public final View mediaView;

    public final TextView noteText;

    /**
     * A ProgressBar in the first variant and a TextView in the second; progress or text calls
     * depend on which constructor ran.
     */
    public final View progressView;

    public final View infoView;

    public final TextView statusView;

    public final View extraView;

    public final TextView subtitleText;

    /**
     * An ImageView in the first variant and a ShimmerFrameLayout in the second, so starting or
     * stopping a shimmer requires the second.
     */
    public final View placeholderImage;

    public final TextView timeText;

    public final View footerContainer;

    /**
     * Declared TextView because the first constructor passes a RadioButton, which extends
     * TextView, and the second a plain TextView. setText works on both, but checked state exists
     * only for the RadioButton.
     */
    public final TextView buttonIcon;

    /**
     * A RadioButton in the first variant and a RecyclerView in the second, hence the View type.
     */
    public final View buttonLabel;

    /**
     * Builds the variant rooted at a LinearLayout. Each argument is stored unchanged into the
     * field of the same name with no null checks, so a null argument simply leaves that field
     * null.
     */
    public FeedScreenBinding(LinearLayout actionsLayout, LinearLayout contentContainer,
            LinearLayout emptyStateLayout, LinearLayout errorLayout, LinearLayout filterLayout,
            LinearLayout footerLayout, LinearLayout headerLayout, View divider, LinearLayout listHeaderLayout,
            LinearLayout loadingLayout, LinearLayout moreLayout, View hintView, View emptyView,
            LinearLayout optionsLayout, LinearLayout searchContainer, LinearLayout searchLayout, View logoImage,
            LinearLayout selectionLayout, LinearLayout skeletonLayout, LinearLayout rootView,
            LinearLayout sortLayout, LinearLayout statusLayout, LinearLayout tabLayout,
            LinearLayout placeholderView, ImageView retryView, TextView countText, ImageView includedBinding,
            TextView dateText, LinearLayout subtitleBar, TextView descriptionText,
            LoadingErrorBinding adapterHolder, FrameLayout overlayLayout, LinearLayout topSection,
            LinearLayout middleSection, LinearLayout bottomSection, LinearLayout listContainer,
            ImageView mediaView, TextView noteText, ProgressBar progressView, ImageView infoView,
            TextView statusView, ImageView extraView, TextView subtitleText, ImageView placeholderImage,
            TextView timeText, LinearLayout footerContainer, RadioButton buttonIcon, RadioButton buttonLabel) {
        this.actionsLayout = actionsLayout;
        this.contentContainer = contentContainer;
        this.emptyStateLayout = emptyStateLayout;
        this.errorLayout = errorLayout;
        this.filterLayout = filterLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.listHeaderLayout = listHeaderLayout;
        this.loadingLayout = loadingLayout;
        this.moreLayout = moreLayout;
        this.hintView = hintView;
        this.emptyView = emptyView;
        this.optionsLayout = optionsLayout;
        this.searchContainer = searchContainer;
        this.searchLayout = searchLayout;
        this.logoImage = logoImage;
        this.selectionLayout = selectionLayout;
        this.skeletonLayout = skeletonLayout;
        this.rootView = rootView;
        this.sortLayout = sortLayout;
        this.statusLayout = statusLayout;
        this.tabLayout = tabLayout;
        this.placeholderView = placeholderView;
        this.retryView = retryView;
        this.countText = countText;
        this.includedBinding = includedBinding;
        this.dateText = dateText;
        this.subtitleBar = subtitleBar;
        this.descriptionText = descriptionText;
        this.adapterHolder = adapterHolder;
        this.overlayLayout = overlayLayout;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.listContainer = listContainer;
        this.mediaView = mediaView;
        this.noteText = noteText;
        this.progressView = progressView;
        this.infoView = infoView;
        this.statusView = statusView;
        this.extraView = extraView;
        this.subtitleText = subtitleText;
        this.placeholderImage = placeholderImage;
        this.timeText = timeText;
        this.footerContainer = footerContainer;
        this.buttonIcon = buttonIcon;
        this.buttonLabel = buttonLabel;
    }

    /**
     * Builds the variant rooted at a NestedScrollView, with parameters in a different order from
     * the first constructor, so arguments must be matched to this list by position. Both
     * constructors assign every one of the 48 final fields exactly once, as Java requires. Adding
     * a field therefore means adding an assignment to each constructor, or neither will compile.
     */
    public FeedScreenBinding(NestedScrollView rootView, TextView countText, LinearLayout actionsLayout,
            TextView dateText, TextView descriptionText, LinearLayout contentContainer, TextView noteText,
            TextView statusView, LinearLayout emptyStateLayout, TextView subtitleText, TextView timeText,
            LinearLayout errorLayout, TextView sortLayout, TextView statusLayout, LinearLayout filterLayout,
            TextView tabLayout, TextView placeholderView, LinearLayout footerLayout, TextView subtitleBar,
            LinearLayout headerLayout, TextView topSection, TextView middleSection,
            LinearLayout listHeaderLayout, TextView bottomSection, LinearLayout loadingLayout,
            RecyclerView listContainer, TextView footerContainer, LinearLayout moreLayout, TextView logoImage,
            LinearLayout optionsLayout, View divider, View hintView, View emptyView,
            LinearLayout searchContainer, LinearLayout searchLayout, TextView retryView,
            LinearLayout selectionLayout, IncludedLayoutBinding includedBinding, FrameLayout overlayLayout,
            RecyclerView mediaView, TextView infoView, TextView extraView, ShimmerFrameLayout placeholderImage,
            LinearLayout skeletonLayout, RecyclerView adapterHolder, TextView progressView, TextView buttonIcon,
            RecyclerView buttonLabel) {
        this.rootView = rootView;
        this.countText = countText;
        this.actionsLayout = actionsLayout;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.contentContainer = contentContainer;
        this.noteText = noteText;
        this.statusView = statusView;
        this.emptyStateLayout = emptyStateLayout;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.errorLayout = errorLayout;
        this.sortLayout = sortLayout;
        this.statusLayout = statusLayout;
        this.filterLayout = filterLayout;
        this.tabLayout = tabLayout;
        this.placeholderView = placeholderView;
        this.footerLayout = footerLayout;
        this.subtitleBar = subtitleBar;
        this.headerLayout = headerLayout;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.listHeaderLayout = listHeaderLayout;
        this.bottomSection = bottomSection;
        this.loadingLayout = loadingLayout;
        this.listContainer = listContainer;
        this.footerContainer = footerContainer;
        this.moreLayout = moreLayout;
        this.logoImage = logoImage;
        this.optionsLayout = optionsLayout;
        this.divider = divider;
        this.hintView = hintView;
        this.emptyView = emptyView;
        this.searchContainer = searchContainer;
        this.searchLayout = searchLayout;
        this.retryView = retryView;
        this.selectionLayout = selectionLayout;
        this.includedBinding = includedBinding;
        this.overlayLayout = overlayLayout;
        this.mediaView = mediaView;
        this.infoView = infoView;
        this.extraView = extraView;
        this.placeholderImage = placeholderImage;
        this.skeletonLayout = skeletonLayout;
        this.adapterHolder = adapterHolder;
        this.progressView = progressView;
        this.buttonIcon = buttonIcon;
        this.buttonLabel = buttonLabel;
    }
}
