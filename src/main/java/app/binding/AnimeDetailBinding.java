/*
 * Holds direct references to the views of a layout whose root is a NestedScrollView, so callers
 * reach each widget through a field. A single constructor takes one argument per field, in the
 * same order the fields are declared, and stores each one; nothing else runs. Every field is
 * public and final, so the set of views is fixed once the object exists, and callers read and
 * change the widgets directly. One member, includedLayout, is a nested holder of the same kind for
 * an included sub-layout rather than a View.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class AnimeDetailBinding {
    /**
     * The layout's root, a NestedScrollView, which scrolls its single direct child vertically.
     */
    public final NestedScrollView rootView;
    public final RelativeLayout relativeLayout1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * TextViews are stored bare; this holder sets none of their text, visibility or listeners.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final MaterialButton materialButton;
    public final TextView textView3;
    public final LinearLayout linearLayout1;
    public final TextView textView4;
    public final TextView textView5;
    public final ImageView imageView10;
    /**
     * This holder sets no adapter or layout manager on any RecyclerView; those must come from the
     * layout or from the code that uses these fields.
     */
    public final RecyclerView recyclerView1;
    public final LinearLayout linearLayout2;
    public final TextView textView6;
    public final TextView textView7;
    public final LinearLayout linearLayout3;
    public final TextView textView8;
    public final LinearLayout linearLayout4;
    public final RecyclerView recyclerView2;
    public final TextView textView9;
    public final RecyclerView recyclerView3;
    public final TextView textView10;
    public final RecyclerView recyclerView4;
    public final TextView textView11;
    /**
     * A nested holder rather than a View: the LoadingErrorBinding of an included sub-layout, whose
     * own fields give access to its views, so those views are reached through it and not looked up
     * here.
     */
    public final shared.LoadingErrorBinding includedLayout;
    public final FrameLayout frameLayout1;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final ImageView imageView11;
    /**
     * ViewPager2 shows pages only once it is given a RecyclerView.Adapter; this holder keeps the
     * reference only, and pager2 further down needs the same setup on its own.
     */
    public final ViewPager2 pager1;
    public final LinearLayout linearLayout5;
    public final ImageView imageView12;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final LinearLayout linearLayout6;
    public final TextView textView18;
    public final TextView textView19;
    /**
     * Declared as plain View, so only View-level calls such as visibility or background work on it
     * without a cast.
     */
    public final View view1;
    public final TextView textView20;
    public final RecyclerView recyclerView5;
    public final TextView textView21;
    /**
     * ShimmerFrameLayout from the Shimmer library draws a moving highlight over its children while
     * its shimmer runs; starting, stopping and hiding it is left to the code using this holder.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final LinearLayout linearLayout7;
    public final RecyclerView recyclerView6;
    public final RecyclerView recyclerView7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final RecyclerView recyclerView8;
    public final RecyclerView recyclerView9;
    /**
     * Text input field; this holder attaches no listeners and reads no text from it.
     */
    public final TextInputEditText editText;
    public final LinearLayout linearLayout10;
    public final TextView textView25;
    public final LinearLayout linearLayout11;
    public final TextView textView26;
    public final FrameLayout frameLayout2;
    /**
     * This holder does not change the progress bar's visibility or progress, so whatever the
     * layout declares applies until other code changes it.
     */
    public final ProgressBar progressBar;
    public final TextView textView27;
    public final View view2;
    public final RecyclerView recyclerView10;
    public final RecyclerView recyclerView11;
    public final RecyclerView recyclerView12;
    public final TextView textView28;
    public final TextView textView29;
    public final TextView textView30;
    public final LinearLayout linearLayout12;
    public final ViewPager2 pager2;
    public final TextView textView31;
    public final LinearLayout linearLayout13;
    public final ImageView imageView13;
    public final TextView textView32;
    public final TextView textView33;
    public final TextView textView34;
    public final LinearLayout linearLayout14;
    public final RelativeLayout relativeLayout2;

    /**
     * Stores each argument in the field of the same name and does nothing else: no null checks, no
     * lookups, no listeners. Arguments are positional and many share a type (TextView, ImageView,
     * LinearLayout, RecyclerView), so two swapped arguments of one type still compile and only
     * show up as the wrong widget changing at run time; the call site's order must match this
     * parameter list exactly.
     */
    public AnimeDetailBinding(NestedScrollView rootView, RelativeLayout relativeLayout1, ImageView imageView1, ImageView imageView2, ImageView imageView3, TextView textView1, TextView textView2, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, MaterialButton materialButton, TextView textView3, LinearLayout linearLayout1, TextView textView4, TextView textView5, ImageView imageView10, RecyclerView recyclerView1, LinearLayout linearLayout2, TextView textView6, TextView textView7, LinearLayout linearLayout3, TextView textView8, LinearLayout linearLayout4, RecyclerView recyclerView2, TextView textView9, RecyclerView recyclerView3, TextView textView10, RecyclerView recyclerView4, TextView textView11, shared.LoadingErrorBinding includedLayout, FrameLayout frameLayout1, TextView textView12, TextView textView13, TextView textView14, ImageView imageView11, ViewPager2 pager1, LinearLayout linearLayout5, ImageView imageView12, TextView textView15, TextView textView16, TextView textView17, LinearLayout linearLayout6, TextView textView18, TextView textView19, View view1, TextView textView20, RecyclerView recyclerView5, TextView textView21, ShimmerFrameLayout shimmerLayout, TextView textView22, TextView textView23, TextView textView24, LinearLayout linearLayout7, RecyclerView recyclerView6, RecyclerView recyclerView7, LinearLayout linearLayout8, LinearLayout linearLayout9, RecyclerView recyclerView8, RecyclerView recyclerView9, TextInputEditText editText, LinearLayout linearLayout10, TextView textView25, LinearLayout linearLayout11, TextView textView26, FrameLayout frameLayout2, ProgressBar progressBar, TextView textView27, View view2, RecyclerView recyclerView10, RecyclerView recyclerView11, RecyclerView recyclerView12, TextView textView28, TextView textView29, TextView textView30, LinearLayout linearLayout12, ViewPager2 pager2, TextView textView31, LinearLayout linearLayout13, ImageView imageView13, TextView textView32, TextView textView33, TextView textView34, LinearLayout linearLayout14, RelativeLayout relativeLayout2) {
        this.rootView = rootView;
        this.relativeLayout1 = relativeLayout1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.materialButton = materialButton;
        this.textView3 = textView3;
        this.linearLayout1 = linearLayout1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView10 = imageView10;
        this.recyclerView1 = recyclerView1;
        this.linearLayout2 = linearLayout2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.linearLayout3 = linearLayout3;
        this.textView8 = textView8;
        this.linearLayout4 = linearLayout4;
        this.recyclerView2 = recyclerView2;
        this.textView9 = textView9;
        this.recyclerView3 = recyclerView3;
        this.textView10 = textView10;
        this.recyclerView4 = recyclerView4;
        this.textView11 = textView11;
        // includedLayout receives an already built nested holder, so it must be constructed before
        // this call.
        this.includedLayout = includedLayout;
        this.frameLayout1 = frameLayout1;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.imageView11 = imageView11;
        this.pager1 = pager1;
        this.linearLayout5 = linearLayout5;
        this.imageView12 = imageView12;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.linearLayout6 = linearLayout6;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.view1 = view1;
        this.textView20 = textView20;
        this.recyclerView5 = recyclerView5;
        this.textView21 = textView21;
        this.shimmerLayout = shimmerLayout;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.linearLayout7 = linearLayout7;
        this.recyclerView6 = recyclerView6;
        this.recyclerView7 = recyclerView7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.recyclerView8 = recyclerView8;
        this.recyclerView9 = recyclerView9;
        this.editText = editText;
        this.linearLayout10 = linearLayout10;
        this.textView25 = textView25;
        this.linearLayout11 = linearLayout11;
        this.textView26 = textView26;
        this.frameLayout2 = frameLayout2;
        this.progressBar = progressBar;
        this.textView27 = textView27;
        this.view2 = view2;
        this.recyclerView10 = recyclerView10;
        this.recyclerView11 = recyclerView11;
        this.recyclerView12 = recyclerView12;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.linearLayout12 = linearLayout12;
        this.pager2 = pager2;
        this.textView31 = textView31;
        this.linearLayout13 = linearLayout13;
        this.imageView13 = imageView13;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.linearLayout14 = linearLayout14;
        // Last assignment; adding a view to the holder takes a field, a parameter in the matching
        // position and an assignment, kept in step.
        this.relativeLayout2 = relativeLayout2;
    }
}
