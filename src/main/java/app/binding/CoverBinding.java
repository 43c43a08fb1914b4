/*
 * Groups a CoordinatorLayout root, one ImageView and one FrameLayout into a holder whose public
 * final fields are set once by the constructor and never reassigned.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoverBinding {
  public CoverBinding(@NonNull CoordinatorLayout coordinatorRoot, @NonNull ImageView coverImage,
      @NonNull FrameLayout contentFrame) {
    this.coordinatorRoot = coordinatorRoot;
    this.coverImage = coverImage;
    this.contentFrame = contentFrame;
  }

  public final CoordinatorLayout coordinatorRoot;
  public final ImageView coverImage;
  public final FrameLayout contentFrame;
}
