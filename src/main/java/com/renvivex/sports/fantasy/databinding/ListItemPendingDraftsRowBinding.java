/*
 * Holds direct references to the four text views of one pending-drafts row, so a list adapter or
 * screen can fill them without searching the view tree again. Both inflate methods build the row
 * and pass its root to bind. bind finds each child by ID and builds the binding only when all four
 * exist. bind can also be called on its own with a root that is already inflated.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemPendingDraftsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView draftPosition;

  @NonNull
  public final TextView leagueName;

  private ListItemPendingDraftsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView date2, @NonNull TextView draftPosition, @NonNull TextView leagueName) {
    this.rootView = rootView;
    this.date = date;
    this.date2 = date2;
    this.draftPosition = draftPosition;
    this.leagueName = leagueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingDraftsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingDraftsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the row root itself
    // comes back, and it is attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pending_drafts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingDraftsRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it on the first missing
    // view in the order date, date2, draft_position, league_name.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.draft_position;
      TextView draftPosition = ViewBindings.findChildViewById(rootView, id);
      if (draftPosition == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      return new ListItemPendingDraftsRowBinding((LinearLayout) rootView, date, date2,
          draftPosition, leagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
