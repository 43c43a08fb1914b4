/*
 * Carries forty-seven view references of one large layout as public final fields, from the
 * RelativeLayout root through icon, row, input, list, status and footer views to a
 * SwipeRefreshLayout. The only constructor copies each argument into the field of the same name,
 * in the order the fields are declared, and performs no lookup or check. The object is therefore
 * only as complete as the views its caller passes in.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class LargeFormBinding {

    public final RelativeLayout root;
    /**
     * avatar through bookmarkIcon are five ImageView parameters in a row; swapping two of them at
     * a call site still compiles, so the argument order must match this declaration order exactly.
     */
    public final ImageView avatar;
    public final ImageView verifiedIcon;
    public final ImageView flagIcon;
    public final ImageView badgeIcon;
    public final ImageView bookmarkIcon;
    public final LinearLayout actionsRow;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RelativeLayout headerPanel;
    /**
     * Each of likeIcon, commentIcon and shareIcon has a LinearLayout row with the same prefix, but
     * the parameters come interleaved: likeIcon, likeRow, commentIcon, shareIcon, commentRow,
     * shareRow.
     */
    public final ImageView likeIcon;
    public final LinearLayout likeRow;
    public final ImageView commentIcon;
    public final ImageView shareIcon;
    public final LinearLayout commentRow;
    public final LinearLayout shareRow;
    public final TextInputEditText inputText;
    public final LinearLayout inputRow;
    public final FrameLayout inputContainer;
    public final RelativeLayout inputPanel;
    /**
     * recyclerView and secondaryList share the RecyclerView type with only shimmerLayout between
     * them, so the compiler cannot catch them being passed in reverse.
     */
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView secondaryList;
    public final TextView titleText;
    public final TextView captionText;
    public final RelativeLayout contentPanel;
    public final ImageView moreIcon;
    public final FrameLayout overlay;
    /**
     * errorState is the only field whose type comes from the sg package rather than being a widget
     * or layout; it keeps whatever object the caller passes.
     */
    public final sg.LoadingErrorBinding errorState;
    public final FrameLayout container;
    public final RelativeLayout statusPanel;
    public final TextView timeText;
    public final LinearLayout footerGroup;
    public final TextView countText;
    public final TextView hintText;
    /**
     * menuIcon, extraIcon, copyIcon and closeIcon are further ImageViews separated only by
     * emptyPanel, another place where a misordered argument goes unnoticed at compile time.
     */
    public final ImageView menuIcon;
    public final RelativeLayout emptyPanel;
    public final ImageView extraIcon;
    public final ImageView copyIcon;
    public final ImageView closeIcon;
    public final TextView footerText;
    public final ImageView imagePreview;
    public final TextView emptyText;
    public final LinearLayout bottomRow;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Forty-seven parameters in field order; Java requires every final field to be assigned
     * exactly once here, so adding a field means adding a parameter and an assignment and updating
     * every call site.
     */
    public LargeFormBinding(RelativeLayout root, ImageView avatar, ImageView verifiedIcon, ImageView flagIcon,
                            ImageView badgeIcon, ImageView bookmarkIcon, LinearLayout actionsRow,
                            ImageView leftIcon, ImageView rightIcon, RelativeLayout headerPanel,
                            ImageView likeIcon, LinearLayout likeRow, ImageView commentIcon, ImageView shareIcon,
                            LinearLayout commentRow, LinearLayout shareRow, TextInputEditText inputText,
                            LinearLayout inputRow, FrameLayout inputContainer, RelativeLayout inputPanel,
                            RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, RecyclerView secondaryList,
                            TextView titleText, TextView captionText, RelativeLayout contentPanel,
                            ImageView moreIcon, FrameLayout overlay, sg.LoadingErrorBinding errorState,
                            FrameLayout container, RelativeLayout statusPanel, TextView timeText,
                            LinearLayout footerGroup, TextView countText, TextView hintText, ImageView menuIcon,
                            RelativeLayout emptyPanel, ImageView extraIcon, ImageView copyIcon, ImageView closeIcon,
                            TextView footerText, ImageView imagePreview, TextView emptyText,
                            LinearLayout bottomRow, ProgressBar progressBar, TextView progressText,
                            SwipeRefreshLayout swipeRefresh) {
        // Only references are copied; because the fields are final, a null argument leaves its
        // field null for the life of the object.
        this.root = root;
        this.avatar = avatar;
        this.verifiedIcon = verifiedIcon;
        this.flagIcon = flagIcon;
        this.badgeIcon = badgeIcon;
        this.bookmarkIcon = bookmarkIcon;
        this.actionsRow = actionsRow;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerPanel = headerPanel;
        this.likeIcon = likeIcon;
        this.likeRow = likeRow;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.commentRow = commentRow;
        this.shareRow = shareRow;
        this.inputText = inputText;
        this.inputRow = inputRow;
        this.inputContainer = inputContainer;
        this.inputPanel = inputPanel;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.captionText = captionText;
        this.contentPanel = contentPanel;
        this.moreIcon = moreIcon;
        this.overlay = overlay;
        this.errorState = errorState;
        this.container = container;
        this.statusPanel = statusPanel;
        this.timeText = timeText;
        this.footerGroup = footerGroup;
        this.countText = countText;
        this.hintText = hintText;
        this.menuIcon = menuIcon;
        this.emptyPanel = emptyPanel;
        this.extraIcon = extraIcon;
        this.copyIcon = copyIcon;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
        this.imagePreview = imagePreview;
        this.emptyText = emptyText;
        this.bottomRow = bottomRow;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.swipeRefresh = swipeRefresh;
    }

}
