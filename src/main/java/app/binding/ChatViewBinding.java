/*
 * Holds references to the views of one inflated layout in public final fields, so code can reach
 * each widget directly. All of it is set once by the constructor; the class has no other methods
 * and never looks up, checks or changes anything. contentBinding and bottomBarBinding hold nested
 * binding objects rather than views, so widgets inside them are reached through those objects.
 * Binding another view tree needs a new instance.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LoadingErrorBinding;
import app.util3.BottomBarBinding;

import com.calmenex.animeista.utils.chats.TypingIndicatorView;
import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class ChatViewBinding {
  /**
   * root is the first constructor argument. Nothing checks that the other fields were found under
   * it; that is the caller's job.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final ImageView imageView5;

  /**
   * frameLayout1 to frameLayout10 are ten separate FrameLayout fields. Whatever is placed inside
   * them is not tracked by this class.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imageView6;

  /**
   * shimmerLayout and shimmerLayout2 are separate ShimmerFrameLayout fields. Each one's animation
   * is started and stopped on its own with startShimmer and stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final MaterialButton button6;

  @NonNull
  public final ImageView imageView10;

  /**
   * textView1 to textView14 are plain TextView references. Text set on them lives in the views,
   * not in the binding.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * recyclerView1 to recyclerView4 each show no items until a LayoutManager and an adapter are set
   * on that RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A ShapeableImageView clips its drawing to the ShapeAppearanceModel set on it, so the three
   * images here can be shaped independently.
   */
  @NonNull
  public final ShapeableImageView shapeableImage1;

  @NonNull
  public final ShapeableImageView shapeableImage2;

  @NonNull
  public final ShapeableImageView shapeableImage3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * An EmojiPickerView from the AndroidX emoji2 picker. A chosen emoji reaches code only through
   * the listener passed to setOnEmojiPickedListener.
   */
  @NonNull
  public final EmojiPickerView emojiPicker;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * A nested binding object, not a view. The views of that included part are read through its own
   * fields.
   */
  @NonNull
  public final LoadingErrorBinding contentBinding;

  @NonNull
  public final FrameLayout frameLayout8;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * getText returns a live Editable that changes with later typing, so call toString on it to keep
   * a fixed copy of the text.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * A ProgressBar keeps drawing while it is visible. Its display is turned off through
   * setVisibility, not through anything in this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout2;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TypingIndicatorView typingIndicator;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final ImageView imageView14;

  /**
   * A second nested binding, stored as given. Like contentBinding, it is not unwrapped into its
   * views here.
   */
  @NonNull
  public final BottomBarBinding bottomBarBinding;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final ImageView imageView15;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final LinearLayout linearLayout12;

  public ChatViewBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button1,
      @NonNull ImageView imageView1, @NonNull MaterialButton button2, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull MaterialButton button3, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout1, @NonNull MaterialButton button4,
      @NonNull MaterialButton button5, @NonNull ImageView imageView5,
      @NonNull FrameLayout frameLayout1, @NonNull ImageView imageView6,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
      @NonNull MaterialButton button6, @NonNull ImageView imageView10, @NonNull TextView textView1,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView1,
      @NonNull LinearLayout linearLayout3, @NonNull ShapeableImageView shapeableImage1,
      @NonNull ShapeableImageView shapeableImage2, @NonNull ShapeableImageView shapeableImage3,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout1,
      @NonNull EmojiPickerView emojiPicker, @NonNull ImageView imageView11,
      @NonNull FrameLayout frameLayout6, @NonNull TextView textView5,
      @NonNull LinearLayout linearLayout5, @NonNull ImageView imageView12,
      @NonNull LinearLayout linearLayout6, @NonNull ImageView imageView13,
      @NonNull FrameLayout frameLayout7, @NonNull RecyclerView recyclerView2,
      @NonNull TextView textView6, @NonNull LinearLayout linearLayout7,
      @NonNull LoadingErrorBinding contentBinding, @NonNull FrameLayout frameLayout8,
      @NonNull TextView textView7, @NonNull LinearLayout linearLayout8,
      @NonNull TextInputEditText inputEditText, @NonNull LinearLayout linearLayout9,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView textView10, @NonNull AudioWaveView audioWaveView,
      @NonNull TextView textView11, @NonNull RecyclerView recyclerView3,
      @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull ShimmerFrameLayout shimmerLayout2,
      @NonNull RecyclerView recyclerView4, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TypingIndicatorView typingIndicator, @NonNull TextView textView14,
      @NonNull ImageView imageView14, @NonNull BottomBarBinding bottomBarBinding,
      @NonNull FrameLayout frameLayout9, @NonNull ImageView imageView15, @NonNull View divider,
      @NonNull FrameLayout frameLayout10, @NonNull LinearLayout linearLayout12) {
    // Each argument goes to the field of the same name. No field is read during construction, so
    // the order of these assignments has no effect. Every final field must be assigned exactly
    // once for the class to compile.
    this.root = root;
    this.button1 = button1;
    this.imageView1 = imageView1;
    this.button2 = button2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.button3 = button3;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.button4 = button4;
    this.button5 = button5;
    this.imageView5 = imageView5;
    this.frameLayout1 = frameLayout1;
    this.imageView6 = imageView6;
    this.shimmerLayout = shimmerLayout;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.button6 = button6;
    this.imageView10 = imageView10;
    this.textView1 = textView1;
    this.linearLayout2 = linearLayout2;
    this.recyclerView1 = recyclerView1;
    this.linearLayout3 = linearLayout3;
    this.shapeableImage1 = shapeableImage1;
    this.shapeableImage2 = shapeableImage2;
    this.shapeableImage3 = shapeableImage3;
    this.linearLayout4 = linearLayout4;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.constraintLayout1 = constraintLayout1;
    this.emojiPicker = emojiPicker;
    this.imageView11 = imageView11;
    this.frameLayout6 = frameLayout6;
    this.textView5 = textView5;
    this.linearLayout5 = linearLayout5;
    this.imageView12 = imageView12;
    this.linearLayout6 = linearLayout6;
    this.imageView13 = imageView13;
    this.frameLayout7 = frameLayout7;
    this.recyclerView2 = recyclerView2;
    this.textView6 = textView6;
    this.linearLayout7 = linearLayout7;
    this.contentBinding = contentBinding;
    this.frameLayout8 = frameLayout8;
    this.textView7 = textView7;
    this.linearLayout8 = linearLayout8;
    this.inputEditText = inputEditText;
    this.linearLayout9 = linearLayout9;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.progressBar = progressBar;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView10 = textView10;
    this.audioWaveView = audioWaveView;
    this.textView11 = textView11;
    this.recyclerView3 = recyclerView3;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.relativeLayout = relativeLayout;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.shimmerLayout2 = shimmerLayout2;
    this.recyclerView4 = recyclerView4;
    this.constraintLayout4 = constraintLayout4;
    this.typingIndicator = typingIndicator;
    this.textView14 = textView14;
    this.imageView14 = imageView14;
    this.bottomBarBinding = bottomBarBinding;
    this.frameLayout9 = frameLayout9;
    this.imageView15 = imageView15;
    this.divider = divider;
    this.frameLayout10 = frameLayout10;
    this.linearLayout12 = linearLayout12;
  }
}
