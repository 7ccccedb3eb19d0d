/*
 * Binds the update draft format list item, a LinearLayout root holding a radio button and a team
 * info view. bind takes the root itself as the container reference, then finds radio_button and
 * team_info below it. The first one not found is named in a NullPointerException; otherwise the
 * binding holds all three references.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp;

public final class ListItemUpdateDraftFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind casts the root rather than looking the container up by ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ListItemTwoLineIcon24dp teamInfo;

  private ListItemUpdateDraftFormatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RadioButton radioButton,
      @NonNull ListItemTwoLineIcon24dp teamInfo) {
    this.rootView = rootView;
    this.container = container;
    this.radioButton = radioButton;
    this.teamInfo = teamInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdateDraftFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdateDraftFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps root as the item, so the cast in bind sees the
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.list_item_update_draft_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdateDraftFormatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, so it needs no ID check and cannot cause the
      // missing-view error; a non-LinearLayout root throws ClassCastException here instead.
      LinearLayout container = (LinearLayout) rootView;

      // radio_button is checked before team_info, so if both are missing the message names
      // radio_button.
      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.team_info;
      ListItemTwoLineIcon24dp teamInfo = ViewBindings.findChildViewById(rootView, id);
      if (teamInfo == null) {
        break missingId;
      }

      return new ListItemUpdateDraftFormatBinding((LinearLayout) rootView, container, radioButton,
          teamInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
