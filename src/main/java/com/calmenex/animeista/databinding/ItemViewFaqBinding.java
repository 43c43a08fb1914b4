/*
 * Holds typed references to the four required child views of the FAQ item layout. Both inflate
 * methods end in bind, and bind can also take a view inflated elsewhere. Bind looks the children
 * up in a fixed order and, if one is absent, throws an exception naming the first absent id
 * instead of returning a partial holder.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionExpandQuestion;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView expandQuestionArrow;

  @NonNull
  public final TextView question;

  private ItemViewFaqBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionExpandQuestion, @NonNull TextView answer,
      @NonNull ImageView expandQuestionArrow, @NonNull TextView question) {
    this.rootView = rootView;
    this.actionExpandQuestion = actionExpandQuestion;
    this.answer = answer;
    this.expandQuestionArrow = expandQuestionArrow;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent but still
    // return the inflated root; with true it would return parent, and bind would then search
    // parent instead. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_view_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFaqBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports the view that was missing: if
    // answer is absent, the message ends with the resource name of R.id.answer.
    missingId: {
      id = R.id.action_expand_question;
      RelativeLayout actionExpandQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actionExpandQuestion == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.expand_question_arrow;
      ImageView expandQuestionArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandQuestionArrow == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemViewFaqBinding((LinearLayout) rootView, actionExpandQuestion, answer,
          expandQuestionArrow, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
