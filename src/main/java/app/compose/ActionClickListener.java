/*
 * Handles clicks on the post-creation dialog's controls, with the kind fixed at construction
 * choosing the behaviour: expanding or collapsing a color list, toggling one of two 0/1 flags held
 * on the owner dialog, or highlighting one of three option views. Every branch works only through
 * side effects: it writes public fields of the owner and changes views in the shared binding.
 * Nothing is returned.
 */
package app.compose;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.animeista.R;

import java.util.List;

import app.binding.CreatePostBinding;

import app.callbacks.AttachmentClickCallback;

import app.ui.adapter.CheckableColorAdapter;

import app.ui.adapter.ColorsPicker;

/** OnClickListener des CreatePostDialog (kind 0=Farben, 1=Kommentare, 2=Spoiler, 3–5=Optionsauswahl). */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 is colors, 1 comments, 2 spoiler, and 3 and 4 the first two options;
     * any other value, not only 5, falls into the third-option branch.
     */
    public final int kind;
    public final CreatePostDialog owner;
    public final CreatePostBinding views;

    public ActionClickListener(CreatePostBinding views, CreatePostDialog owner, int kind) {
        this.kind = kind; this.views = views; this.owner = owner;
    }

    /**
     * Sets the same three fields as the other constructor, so callers may pass owner and binding
     * in either order.
     */
    public ActionClickListener(CreatePostDialog owner, CreatePostBinding views, int kind) {
        this.owner = owner; this.views = views; this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Farben-Picker ein-/ausklappen.
                RecyclerView rv = views.colorRecycler;
                View arrow = views.expandArrow;
                // Visibility is read once, before any change, and decides the direction: a visible
                // list is collapsed, and an INVISIBLE or GONE one is expanded. The setVisibility
                // call at the end uses this same snapshot.
                boolean isExpanded = rv.getVisibility() == View.VISIBLE;
                if (!isExpanded) {
                    // The arrow turns to an absolute 360 degrees on expand and back to 0 on
                    // collapse, 300 ms each way, so repeated clicks alternate between those two
                    // angles.
                    arrow.animate()
                            .rotation(360)
                            .setDuration(300)
                            .start();
                    // The adapter is built only on the first expansion; later expansions reuse the
                    // same list and adapter, which collapsing does not remove.
                    if (rv.getAdapter() == null) {
                        // Ten entries: the first has an empty color string and is the only one
                        // created with true; the other nine carry hex color strings and false.
                        List<ColorsPicker> items =
                                en.b_2.q(new ColorsPicker[]{
                                        new ColorsPicker("", true),
                                        new ColorsPicker("#1aa3ff", false),
                                        new ColorsPicker("#bf8040", false),
                                        new ColorsPicker("#ff884d", false),
                                        new ColorsPicker("#00e600", false),
                                        new ColorsPicker("#00e6e6", false),
                                        new ColorsPicker("#c6538c", false),
                                        new ColorsPicker("#ff71a1", false),
                                        new ColorsPicker("#ffbb33", false),
                                        new ColorsPicker("#bf80ff", false)});
                        // With the item animator set to null, RecyclerView applies item changes
                        // without its default change animations.
                        rv.setItemAnimator(null);
                        rv.setLayoutManager(new LinearLayoutManager(owner.Q(), LinearLayoutManager.VERTICAL, false));
                        // Clicks on a color are routed through an AttachmentClickCallback built
                        // with kind 5 and the same binding and owner.
                        rv.setAdapter(new CheckableColorAdapter(owner
                                .Q(), items,
                                new AttachmentClickCallback(5, views, owner)));
                    }

                } else {

                    arrow.animate()
                            .rotation(0)
                            .setDuration(300)
                            .start();
                }
                // Example: a list that was VISIBLE gives isExpanded true and becomes GONE, taking
                // no layout space; in any other state it becomes VISIBLE.
                rv.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
                break;
            }
            case 1: {
                // Kommentare aus → Button-Icon wechseln.
                 if(owner.commentsDisabled == 0) {
                     // The flag is an int toggled between 0 and 1, and any non-zero value is reset
                     // to 0 on the next click. The long toast appears only when comments are being
                     // switched off.
                     owner.commentsDisabled = 1;
                     views.commentsToggle.setImageResource(R.drawable.ic_baseline_comments_slash_24);
                     Toast.makeText(owner.Q(), owner.m().getString(R.string.comments_will_be_turned_off_on_post), Toast.LENGTH_LONG).show();

                 } else {

                     owner.commentsDisabled = 0;
                     views.commentsToggle.setImageResource(R.drawable.ic_baseline_comments_24);

                 }
                break;
            }
            case 2: {
                // Spoiler-Markierung → Button-Icon wechseln.
                if(owner.spoilerMarked == 0) {
                    // Works like the comments toggle: 0 becomes 1 with the red icon and a toast,
                    // and any other value returns to 0 silently.
                    owner.spoilerMarked = 1;
                    views.spoilerToggle.setImageResource(R.drawable.ic_spoiler_red_24);
                    Toast.makeText(owner.Q(), owner.m().getString(R.string.marked_as_spoiler), Toast.LENGTH_LONG).show();

                } else {

                    owner.spoilerMarked = 0;
                    views.spoilerToggle.setImageResource(R.drawable.ic_spoiler_24);
                }
                break;
            }
            case 3:
                // Option A auswählen: Selektion markieren, andere zurücksetzen.
                views.option0.setBackgroundResource(R.drawable.rectangle_med_radius_gradient_gold);
                // Passing 0 to setBackgroundResource removes the background, so after any of the
                // three option branches only the chosen view carries the gold background.
                views.option1.setBackgroundResource(0);
                views.option2.setBackgroundResource(0);
                // selectedOption holds the zero-based index of the highlighted view: 0, 1 or 2 for
                // option0 to option2.
                owner.selectedOption = 0;
                break;

            case 4:
                // Option B auswählen: Selektion markieren, andere zurücksetzen.
                views.option1.setBackgroundResource(R.drawable.rectangle_med_radius_gradient_gold);
                views.option0.setBackgroundResource(0);
                views.option2.setBackgroundResource(0);
                owner.selectedOption = 1;

            break;

            default:
                // Option C auswählen: Selektion markieren, andere zurücksetzen.
                views.option2.setBackgroundResource(R.drawable.rectangle_med_radius_gradient_gold);
                views.option0.setBackgroundResource(0);
                views.option1.setBackgroundResource(0);
                owner.selectedOption = 2;
                break;
        }
    }
}
