/*
 * Binds the dropdown_roster_grid_team_selected layout: a LinearLayout root holding one
 * CheckedTextView that callers reach through dropdownText. Callers either inflate, which creates
 * the views and then hands the root to bind, or call bind on a view tree they already have. bind
 * looks the child up by id and throws NullPointerException if it is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

@SuppressWarnings("unused")
public final class DropdownRosterGridTeamSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView dropdownText;

  private DropdownRosterGridTeamSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView dropdownText) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownRosterGridTeamSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownRosterGridTeamSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. Attaching happens by hand below, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dropdown_roster_grid_team_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownRosterGridTeamSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.dropdown_text;
      CheckedTextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after the child lookup has already passed.
      return new DropdownRosterGridTeamSelectedBinding((LinearLayout) rootView, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
