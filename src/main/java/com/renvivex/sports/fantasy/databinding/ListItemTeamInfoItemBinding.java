/*
 * Binds a two-value row rooted at a LinearLayout whose two children are both ValueView widgets
 * from the app's own widget package. bind finds team_abbr first and team_name second, so when both
 * are missing the exception names team_abbr.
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
import com.renvivex.sports.fantasy.widget.ValueView;

public final class ListItemTeamInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValueView teamAbbr;

  @NonNull
  public final ValueView teamName;

  private ListItemTeamInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ValueView teamAbbr, @NonNull ValueView teamName) {
    this.rootView = rootView;
    this.teamAbbr = teamAbbr;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is always inflated detached, so it is never attached twice. When
    // attachToParent is true, the explicit addView below does the attaching, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_team_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamInfoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.team_abbr;
      // findChildViewById returns the view already typed as ValueView through its generic return
      // type, so no explicit cast appears. A view with this ID but of another class fails with
      // ClassCastException at this assignment.
      ValueView teamAbbr = ViewBindings.findChildViewById(rootView, id);
      if (teamAbbr == null) {
        break missingId;
      }

      id = R.id.team_name;
      ValueView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Reached only once both ValueViews exist. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ListItemTeamInfoItemBinding((LinearLayout) rootView, teamAbbr, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
