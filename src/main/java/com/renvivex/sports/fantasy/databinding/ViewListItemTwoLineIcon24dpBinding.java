/*
 * Binds a two-line row, exposing the title and description texts, the icon, and the
 * expiredAlertContainer and pendingAlertContainer frames. bind checks five child IDs in a fixed
 * order and stops at the first absent one, reporting it by resource name. Only when all five are
 * found does it build the binding. inflate creates the layout, optionally attaches it, and then
 * goes through the same bind call.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewListItemTwoLineIcon24dpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, so the layout must declare this child as a FrameLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout expiredAlertContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final FrameLayout pendingAlertContainer;

  private ViewListItemTwoLineIcon24dpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout expiredAlertContainer, @NonNull ImageView icon, @NonNull TextView listItemDescription, @NonNull TextView listItemTitle, @NonNull FrameLayout pendingAlertContainer) {
    this.rootView = rootView;
    this.expiredAlertContainer = expiredAlertContainer;
    this.icon = icon;
    this.listItemDescription = listItemDescription;
    this.listItemTitle = listItemTitle;
    this.pendingAlertContainer = pendingAlertContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemTwoLineIcon24dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemTwoLineIcon24dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; the explicit addView below keeps
    // attaching under the caller's control.
    View root = inflater.inflate(R.layout.view_list_item_two_line_icon_24dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemTwoLineIcon24dpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five checks run in alphabetical ID order. With both alert containers missing, only
      // expired_alert_container is reported, because its check comes first.
      id = R.id.expired_alert_container;
      FrameLayout expiredAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredAlertContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_item_description;
      TextView listItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemDescription == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.pending_alert_container;
      FrameLayout pendingAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingAlertContainer == null) {
        break missingId;
      }

      // All five views were found, so the constructor receives no nulls; the root itself must
      // still be a FrameLayout for the cast.
      return new ViewListItemTwoLineIcon24dpBinding((FrameLayout) rootView, expiredAlertContainer, icon, listItemDescription, listItemTitle, pendingAlertContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
