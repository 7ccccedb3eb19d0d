/*
 * Binds a push-notification settings list item: a title subheader, an alerts container and three
 * spacer views, one of them wrapping a divider. bind checks the five children in a fixed order and
 * stops at the first absent one, reporting its resource name. The root LinearLayout itself is kept
 * only as rootView and is not looked up.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListSubheader;

public final class ListItemFantasyPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alerts;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final FrameLayout bottomSpacerWithDivider;

  @NonNull
  public final ListSubheader title;

  @NonNull
  public final View topSpacer;

  private ListItemFantasyPushNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alerts, @NonNull View bottomSpacer,
      @NonNull FrameLayout bottomSpacerWithDivider, @NonNull ListSubheader title,
      @NonNull View topSpacer) {
    this.rootView = rootView;
    this.alerts = alerts;
    this.bottomSpacer = bottomSpacer;
    this.bottomSpacerWithDivider = bottomSpacerWithDivider;
    this.title = title;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFantasyPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFantasyPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_fantasy_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFantasyPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run alerts, bottom_spacer, bottom_spacer_with_divider, title, top_spacer. If two
    // are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.alerts;
      LinearLayout alerts = ViewBindings.findChildViewById(rootView, id);
      if (alerts == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      // Typed as plain View, so any view class with this id satisfies the lookup; only its
      // presence is checked.
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.bottom_spacer_with_divider;
      FrameLayout bottomSpacerWithDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacerWithDivider == null) {
        break missingId;
      }

      id = R.id.title;
      // ListSubheader is an app view; the lookup is typed by the assignment, so a different class
      // under the title id would fail with ClassCastException, not null.
      ListSubheader title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      return new ListItemFantasyPushNotificationBinding((LinearLayout) rootView, alerts,
          bottomSpacer, bottomSpacerWithDivider, title, topSpacer);
    }
    // id still holds whichever id was tried last, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
