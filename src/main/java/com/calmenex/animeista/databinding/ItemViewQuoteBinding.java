/*
 * Binds the quote list item, a RelativeLayout root holding the quote text, its number, an icon
 * with its container, a copy action and a separator. inflate creates the tree from
 * R.layout.item_view_quote and hands the root to bind. bind looks up all six children in order and
 * either builds the instance or throws a NullPointerException carrying the resource name of the
 * first one it could not find.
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

public final class ItemViewQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionQuoteCopy;

  @NonNull
  public final TextView quote;

  @NonNull
  public final ImageView quoteIcon;

  @NonNull
  public final LinearLayout quoteIconParent;

  @NonNull
  public final TextView quoteNo;

  /**
   * Declared as a plain View, so any widget type with this ID satisfies the lookup and no cast can
   * fail.
   */
  @NonNull
  public final View quoteSeparator;

  private ItemViewQuoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionQuoteCopy, @NonNull TextView quote, @NonNull ImageView quoteIcon,
      @NonNull LinearLayout quoteIconParent, @NonNull TextView quoteNo,
      @NonNull View quoteSeparator) {
    this.rootView = rootView;
    this.actionQuoteCopy = actionQuoteCopy;
    this.quote = quote;
    this.quoteIcon = quoteIcon;
    this.quoteIconParent = quoteIconParent;
    this.quoteNo = quoteNo;
    this.quoteSeparator = quoteSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because attachment is handled by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.item_view_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewQuoteBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so on a break it holds the failing ID. For example,
    // if quote_icon_parent is absent, the four earlier lookups succeed, the break happens there,
    // and quote_no and quote_separator are never searched.
    missingId: {
      id = R.id.action_quote_copy;
      ImageView actionQuoteCopy = ViewBindings.findChildViewById(rootView, R.id.action_quote_copy);
      if (actionQuoteCopy == null) {
        break missingId;
      }

      id = R.id.quote;
      TextView quote = ViewBindings.findChildViewById(rootView, R.id.quote);
      if (quote == null) {
        break missingId;
      }

      id = R.id.quote_icon;
      ImageView quoteIcon = ViewBindings.findChildViewById(rootView, R.id.quote_icon);
      if (quoteIcon == null) {
        break missingId;
      }

      id = R.id.quote_icon_parent;
      LinearLayout quoteIconParent = ViewBindings.findChildViewById(rootView, R.id.quote_icon_parent);
      if (quoteIconParent == null) {
        break missingId;
      }

      id = R.id.quote_no;
      TextView quoteNo = ViewBindings.findChildViewById(rootView, R.id.quote_no);
      if (quoteNo == null) {
        break missingId;
      }

      id = R.id.quote_separator;
      View quoteSeparator = ViewBindings.findChildViewById(rootView, R.id.quote_separator);
      if (quoteSeparator == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout, matching the return type
      // of getRoot.
      return new ItemViewQuoteBinding((RelativeLayout) rootView, actionQuoteCopy, quote, quoteIcon,
          quoteIconParent, quoteNo, quoteSeparator);
    }
    // Translates the integer ID into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
