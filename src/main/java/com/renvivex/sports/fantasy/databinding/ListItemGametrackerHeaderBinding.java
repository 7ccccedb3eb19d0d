/*
 * Binds a header row whose only required child is a text view, under a LinearLayout root. With
 * just one child to check, bind tests it directly and throws with that id's resource name when it
 * is absent. It does not track the current id through a labeled block.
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

/**
 * A {@link ViewBinding} implementation that reduces a view to contain only
 * a wrapper around a view hierarchy.
 *
 * <p>Generated class for list_item_gametracker_header
 */
public final class ListItemGametrackerHeaderBinding implements ViewBinding {
  /**
   * The root view of the parent view hierarchy
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view under R.id.gametracker_roster_header; it is never null once a binding exists.
   */
  @NonNull
  public final TextView gametrackerRosterHeader;

  private ListItemGametrackerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gametrackerRosterHeader) {
    this.rootView = rootView;
    this.gametrackerRosterHeader = gametrackerRosterHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGametrackerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGametrackerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root even when a parent is
    // given; the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_gametracker_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGametrackerHeaderBinding bind(@NonNull View rootView) {
    TextView gametrackerRosterHeader = ViewBindings.findChildViewById(rootView, R.id.gametracker_roster_header);
    if (gametrackerRosterHeader == null) {
      // The id is written out again rather than kept in a variable, since only this one lookup can
      // fail.
      String missingId = rootView.getResources().getResourceName(R.id.gametracker_roster_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ListItemGametrackerHeaderBinding((LinearLayout) rootView, gametrackerRosterHeader);
  }
}
