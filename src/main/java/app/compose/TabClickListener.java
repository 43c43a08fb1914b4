/*
 * Handles clicks in the post-creation dialog: kinds 0, 1 and 2 call selectTab with 1, 2 and 3, and
 * any other kind clears pendingText and then calls reloadContent(1).
 */
package app.compose;

import android.view.View;

/** OnClickListener des CreatePostDialog (Tabs 1–3, sonst Text leeren und neu laden). */
public final class TabClickListener implements View.OnClickListener {
    public final int kind;
    public final CreatePostDialog owner;

    public TabClickListener(CreatePostDialog owner, int kind) {
        this.owner = owner; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                owner.selectTab(1);
                break;

            case 1:
                owner.selectTab(2);
                break;

            case 2:
                owner.selectTab(3);
                break;

            default: {
                 // pendingText is emptied before the reload call, so reloadContent runs with it
                 // already set to "".
                 owner.pendingText = "";
                owner.reloadContent(1);
                break;
            }
        }
    }
}
