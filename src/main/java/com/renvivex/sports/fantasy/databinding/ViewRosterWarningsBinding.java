/*
 * Gives typed access to the views of the roster warnings layout. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one it cannot find; otherwise it builds the binding
 * through the private constructor. The root LinearLayout is stored as both rootView and
 * fantasyExpandableView, so both fields hold one object.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewRosterWarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fantasyExpandableView;

  @NonNull
  public final TextView issuesCount;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  private ViewRosterWarningsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fantasyExpandableView, @NonNull TextView issuesCount,
      @NonNull LinearLayout items, @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.fantasyExpandableView = fantasyExpandableView;
    this.issuesCount = issuesCount;
    this.items = items;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind expects, and still
    // lets parent supply layout params; attaching is done by hand next, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_roster_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterWarningsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any ID is
      // checked.
      LinearLayout fantasyExpandableView = (LinearLayout) rootView;

      // IDs are checked in this order, so when several are missing the message names the first,
      // for example issues_count rather than title.
      id = R.id.issues_count;
      TextView issuesCount = ViewBindings.findChildViewById(rootView, id);
      if (issuesCount == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new ViewRosterWarningsBinding((LinearLayout) rootView, fantasyExpandableView,
          issuesCount, items, title, warningIcon);
    }
    // The block is left only by return or break, so id still holds the ID whose lookup returned
    // null; getResourceName formats it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
