/*
 * Binds the lobby section layout: a LinearLayout root with a divider, a ListItemSectionTitle
 * header and an items LinearLayout. bind looks up the three children in a fixed order and stops at
 * the first one that is absent. The root is exposed twice: through getRoot() and through the
 * viewLobbySection field. Every inflate call goes through bind, so a binding that is returned has
 * all of its fields set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemSectionTitle;

public final class ViewLobbySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ListItemSectionTitle header;

  @NonNull
  public final LinearLayout items;

  /**
   * This is the same object as rootView. bind takes it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout viewLobbySection;

  private ViewLobbySectionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ListItemSectionTitle header, @NonNull LinearLayout items,
      @NonNull LinearLayout viewLobbySection) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.items = items;
    this.viewLobbySection = viewLobbySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLobbySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLobbySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the layout params. When attachToParent is true,
    // parent has to be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_lobby_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLobbySectionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order divider, header, items. For example, if header and items are both
    // absent, id ends as R.id.header, items is never looked up, and only the header's name appears
    // in the message.
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      ListItemSectionTitle header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      LinearLayout items = ViewBindings.findChildViewById(rootView, R.id.items);
      if (items == null) {
        id = R.id.items;
        break missingId;
      }

      // No lookup is needed for this field because it is the root itself, cast to LinearLayout, so
      // it can never be reported as missing.
      LinearLayout viewLobbySection = (LinearLayout) rootView;

      return new ViewLobbySectionBinding((LinearLayout) rootView, divider, header, items,
          viewLobbySection);
    }
    // getResourceName turns the int id back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
