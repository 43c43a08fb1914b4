/*
 * Binds the activity_app_update layout, giving typed access to its update button, app bar, centred
 * content, icons, toolbar and version text. Both inflate overloads inflate the layout and delegate
 * to bind, which resolves the children in a fixed order and throws NullPointerException naming the
 * first absent ID. Unlike the other children, main is not looked up: bind takes it from the root
 * itself, so main and rootView are the same ConstraintLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Привязка представлений для activity_app_update.xml.
 */
public final class ActivityAppUpdateBinding implements ViewBinding {
  /**
   * The root view bind received; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionUpdate;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView, since bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  private ActivityAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionUpdate, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout centerView, @NonNull ImageView homeAsUp, @NonNull ImageView icon,
      @NonNull ConstraintLayout main, @NonNull Toolbar toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.actionUpdate = actionUpdate;
    this.appBar = appBar;
    this.centerView = centerView;
    this.homeAsUp = homeAsUp;
    this.icon = icon;
    this.main = main;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind sees the layout root.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it looks for before searching, so a break out of this labeled block
    // leaves id naming the missing view and skips every later lookup.
    missingId: {
      id = R.id.action_update;
      MaterialButton actionUpdate = ViewBindings.findChildViewById(rootView, R.id.action_update);
      if (actionUpdate == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.center_view;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, R.id.center_view);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, R.id.home_as_up);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The root itself serves as main, so no ID is recorded and no lookup can fail here. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, R.id.version);
      if (version == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as main.
      return new ActivityAppUpdateBinding((ConstraintLayout) rootView, actionUpdate, appBar,
          centerView, homeAsUp, icon, main, toolbar, version);
    }
    // For example, if icon is missing, action_update, app_bar, center_view and home_as_up were
    // found first, id holds R.id.icon, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
