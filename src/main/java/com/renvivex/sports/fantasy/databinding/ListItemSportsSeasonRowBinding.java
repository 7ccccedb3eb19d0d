/*
 * Binds a season row whose RelativeLayout root holds a header, a registration status text and a
 * TintableImageView icon. The inflate methods create the tree from list_item_sports_season_row and
 * pass its root to bind. bind casts the root, looks up the three children in order, and throws
 * naming the first one it does not find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.TintableImageView;

public final class ListItemSportsSeasonRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns the cast root to it instead
   * of searching for a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView registrationStatus;

  @NonNull
  public final TintableImageView sportsIcon;

  private ListItemSportsSeasonRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView header,
      @NonNull TextView registrationStatus, @NonNull TintableImageView sportsIcon) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.registrationStatus = registrationStatus;
    this.sportsIcon = sportsIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSportsSeasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSportsSeasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_sports_season_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSportsSeasonRowBinding bind(@NonNull View rootView) {
    // The root is used directly as the container. This cast therefore runs before any lookup, and
    // a root of the wrong type fails with ClassCastException before a missing child could be
    // reported.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // Lookups run header, then registration_status, then sports_icon. If registration_status is
    // missing, id still holds its value at the break, so the message names it and sports_icon is
    // not searched.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.registration_status;
      TextView registrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (registrationStatus == null) {
        break missingId;
      }

      id = R.id.sports_icon;
      TintableImageView sportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportsIcon == null) {
        break missingId;
      }

      return new ListItemSportsSeasonRowBinding((RelativeLayout) rootView, container, header,
          registrationStatus, sportsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
