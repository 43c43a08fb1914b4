/*
 * Holds a LinearLayout and two TextViews of one header, which the constructor sets once into
 * public final fields.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class HeaderBinding {
  public HeaderBinding(@NonNull LinearLayout headerLayout, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.headerLayout = headerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public final LinearLayout headerLayout;
  public final TextView primaryText;
  public final TextView secondaryText;
}
