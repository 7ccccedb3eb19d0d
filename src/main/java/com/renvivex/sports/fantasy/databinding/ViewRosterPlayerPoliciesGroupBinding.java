/*
 * Wraps view_roster_player_policies_group: a LinearLayout root with five TextViews, namely title,
 * label1, label2, value1 and value2. The inflate overloads create the tree, optionally add it to a
 * parent, and pass it to bind. bind looks the children up in the order label1, label2, title,
 * value1, value2, and returns the binding only if all five exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ViewRosterPlayerPoliciesGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  private ViewRosterPlayerPoliciesGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView title,
      @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterPlayerPoliciesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterPlayerPoliciesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, since attachToRoot is false; attaching is the
    // separate addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_roster_player_policies_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterPlayerPoliciesGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The same id name is used in another layout; the lookup searches only below this root, so
      // the shared name does not mix views from the two layouts.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even though all
      // five lookups succeeded.
      return new ViewRosterPlayerPoliciesGroupBinding((LinearLayout) rootView, label1, label2,
          title, value1, value2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
