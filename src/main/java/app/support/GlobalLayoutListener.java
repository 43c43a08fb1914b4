/*
 * Keeps views and popups in step with layout passes, with one listener type serving several
 * unrelated targets. The constructor stores a target object and a kind number, and each layout
 * callback switches on that kind to cast the target and act on it. Some kinds resize padding or
 * reapply text settings once and then unregister themselves. Others keep a shown popup lined up
 * with its anchor, or dismiss it when the anchor is gone. Any kind outside 0 to 5 falls to the
 * default branch, so the target must then be an OverlayView or the cast fails.
 */
package app.support;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailScreenBinding2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import menu.PopupEntry;
import menu.PostHeaderBinding;
import menu.StackedPopup;

import widget.AdminOptionsFragment;
import widget.ChatGroupConfirmListener;
import widget.PopupHelper;

import overlay.AnimeDetails;
import overlay.OverlayView;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout and fixes which type target must be cast to.
     */
    public final int kind;
    /**
     * Object whose type must match kind; a mismatch surfaces only as a ClassCastException during
     * layout.
     */
    public final Object target;

    public GlobalLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                DetailScreenBinding2 detailScreenBinding2 = (DetailScreenBinding2) this.target;
                // The app bar's measured height drives the bottom padding. For example, a height
                // of 56 gives 76 px of padding on each of the three views below, so their content
                // can scroll clear of the bar.
                int height = ((AppBarLayout) detailScreenBinding2.spacerNine).getHeight();
                RecyclerView recyclerView = (RecyclerView) detailScreenBinding2.endDividerOne;
                int i = height + 20;
                recyclerView.setPadding(0, 0, 0, i);
                ((ShimmerFrameLayout) detailScreenBinding2.extraTwo).setPadding(0, 0, 0, i);
                detailScreenBinding2.headerFrame.setPadding(0, 0, 0, i);
                // Unregisters from footerRow's observer so the padding is applied once rather than
                // on every layout pass.
                detailScreenBinding2.footerRow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            case 1:
                StackedPopup stackedPopup = (StackedPopup) this.target;
                ArrayList arrayList = stackedPopup.items;
                // Skips the work when the popup is hidden, has no entries, or its first entry is
                // already closing, so a closing popup is not moved again.
                if (stackedPopup.isShowing() && arrayList.size() > 0 && !((PopupEntry) arrayList.get(0)).entry.closing) {
                    View view = stackedPopup.anchorView;
                    // A missing or hidden anchor means there is nothing to align to, so the whole
                    // stack is dismissed instead of updated.
                    if (view != null && view.isShown()) {
                        int size = arrayList.size();
                        int index = 0;
                        // Updates each stacked entry in list order so all layers follow the anchor
                        // together.
                        while (index < size) {
                            Object item = arrayList.get(index);
                            index++;
                            ((PopupEntry) item).entry.update();
                        }
                        break;
                    } else {
                        stackedPopup.dismiss();
                        break;
                    }
                }
                break;
            case 2:
                PostHeaderBinding postHeaderBinding = (PostHeaderBinding) this.target;
                PopupHelper popupHelper = postHeaderBinding.popup;
                // Same rule as the stacked case, for a single popup: act only while it is showing
                // and not closing.
                if (postHeaderBinding.isShowing() && !popupHelper.closing) {
                    View view2 = postHeaderBinding.anchorView;
                    if (view2 != null && view2.isShown()) {
                        popupHelper.update();
                        break;
                    } else {
                        postHeaderBinding.dismiss();
                        break;
                    }
                }
                break;
            case 3:
                ChatGroupConfirmListener chatGroupConfirmListener = (ChatGroupConfirmListener) this.target;
                // Text direction and alignment are reapplied only while the internal popup is
                // closed, leaving an open popup's layout untouched.
                if (!chatGroupConfirmListener.getInternalPopup().isShowing()) {
                    chatGroupConfirmListener.layoutHelper.apply(chatGroupConfirmListener.getTextDirection(), chatGroupConfirmListener.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = chatGroupConfirmListener.getViewTreeObserver();
                // The observer can be null here, so it is checked before unregistering; removal
                // happens whether or not the settings were applied.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                break;
            case 4:
                AdminOptionsFragment adminOptionsFragment = (AdminOptionsFragment) this.target;
                View anchorView = adminOptionsFragment.anchorView;
                // getGlobalVisibleRect also fills visibleRect, which reposition can then use; a
                // detached anchor or one fully off screen leads to dismissal.
                if (anchorView.isAttachedToWindow() && anchorView.getGlobalVisibleRect(adminOptionsFragment.visibleRect)) {
                    // Repositions before update so the popup is redrawn at the new place.
                    adminOptionsFragment.reposition();
                    adminOptionsFragment.update();
                } else {
                    adminOptionsFragment.dismiss();
                }
                break;
            case 5:
                ((AnimeDetails) this.target).container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
            default:
                ((OverlayView) this.target).container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                break;
        }
    }
}
