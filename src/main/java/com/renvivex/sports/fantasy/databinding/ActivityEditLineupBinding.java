/*
 * Holds the edit lineup layout's views: a CoordinatorLayout root, a team name TextView, and a
 * MaterialToolbar with its own title and submit TextViews. A binding is created through inflate,
 * which builds the tree and calls bind, or through bind on an existing root. bind checks
 * team_name, toolbar, toolbar_submit_button and toolbar_title in that order, so a partly matching
 * layout is rejected before any field is set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of activity_edit_lineup: the toolbar with its title and submit button, the team
 * name and the lineup fragment container.
 */
public final class ActivityEditLineupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as a TextView, not a Button, and nothing in this class attaches a click listener to it.
   */
  @NonNull
  public final TextView toolbarSubmitButton;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityEditLineupBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView teamName,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarSubmitButton, @NonNull TextView
      toolbarTitle) {
    this.rootView = rootView;
    this.teamName = teamName;
    this.toolbar = toolbar;
    this.toolbarSubmitButton = toolbarSubmitButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditLineupBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // If team_name and toolbar_title were both missing, team_name is reported, because it is
    // checked first.
    missingId: {
      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_submit_button;
      TextView toolbarSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubmitButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, and any other root type fails with a
      // ClassCastException after all four lookups have passed.
      return new ActivityEditLineupBinding((CoordinatorLayout) rootView, teamName, toolbar,
          toolbarSubmitButton, toolbarTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
