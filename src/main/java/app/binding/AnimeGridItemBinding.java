/*
 * Inflates a grid item layout, finds its child views by ID and keeps them in untyped Object
 * fields. The same fields also serve as properties that build turns into a LogEvent. bind checks
 * each required child in a fixed order and throws on the first one that is absent. Before build is
 * called, transportName, encodedPayload, eventMillis, uptimeMillis and autoMetadata must be set to
 * the types build casts them to, and addAutoMetadata needs autoMetadata to already hold a HashMap.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmenex.animeista.R;

import java.util.HashMap;

import app.messages.ErrorMessages;
import app.transport.EncodedPayload;
import app.transport.LogEvent;

// The same fields hold either the bound item views or the event builder's properties.
public final class AnimeGridItemBinding {
  public Object uptimeMillis;

  public Object encodedPayload;

  public Object eventMillis;

  public Object code;

  public Object productId;

  public Object sourceId;

  public Object extensionBytes;

  public Object metadataBytes;

  public Object transportName;

  public Object autoMetadata;

  @NonNull
  public static AnimeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned root is
    // not yet added to it.
    View rootView = inflater.inflate(R.layout.item_view_anime_grid_medium, parent, false);
    return bind(rootView);
  }

  @NonNull
  public static AnimeGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view. If image and title are both absent, only image is
    // reported.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      ImageView imageLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.image_parent;
      RelativeLayout imageParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_1_separator;
      View info1Separator = ViewBindings.findChildViewById(rootView, id);
      if (info1Separator == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_2_separator;
      View info2Separator = ViewBindings.findChildViewById(rootView, id);
      if (info2Separator == null) {
        break missingId;
      }

      id = R.id.info_3;
      TextView info3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before score and title are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.score;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_parent;
      LinearLayout scoreParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootLayout is stored in both transportName and
      // sourceId.
      AnimeGridItemBinding binding = new AnimeGridItemBinding();
      binding.transportName = rootLayout;
      binding.uptimeMillis = image;
      binding.eventMillis = info1;
      binding.code = info1Separator;
      binding.encodedPayload = info2;
      binding.autoMetadata = info2Separator;
      binding.productId = info3;
      binding.sourceId = rootLayout;
      binding.extensionBytes = score;
      binding.metadataBytes = title;
      return binding;
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Throws IllegalStateException until autoMetadata is set, and ClassCastException if it is not a
   * HashMap. put replaces an existing name, so a repeated name keeps the last value.
   */
  public void addAutoMetadata(String name, String value) {
    if (autoMetadata == null) {
      throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }
    ((HashMap) autoMetadata).put(name, value);
  }

  public final @NonNull LogEvent build() {
    // An empty string means every required property is set. code, productId, sourceId,
    // extensionBytes and metadataBytes are not checked and may pass through as null.
    String missing = "";
    if (transportName == null) {
      missing = " transportName";
    }
    // With only transportName and encodedPayload null, the message is "Missing required
    // properties: transportName encodedPayload".
    if (encodedPayload == null) {
      missing += " encodedPayload";
    }
    if (eventMillis == null) {
      missing = ErrorMessages.append(missing, " eventMillis");
    }
    if (uptimeMillis == null) {
      missing = ErrorMessages.append(missing, " uptimeMillis");
    }
    if (autoMetadata == null) {
      missing = ErrorMessages.append(missing, " autoMetadata");
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // A field holding anything other than its cast type throws ClassCastException here. Null
    // optional fields cast without error.
    return new LogEvent((String) transportName, (Integer) code, (EncodedPayload) encodedPayload,
        (Long) eventMillis, (Long) uptimeMillis, (HashMap) autoMetadata, (Integer) productId,
        (String) sourceId, (byte[]) extensionBytes, (byte[]) metadataBytes);
  }
}
