/*
 * Binds the search toolbar layout, whose root is a ConstraintLayout holding a MaterialToolbar,
 * start and end guidelines and an EditText for search input. The inflate methods create the tree
 * and call bind. bind looks up the four id-based children in turn and fails on the first missing
 * one. The root is stored twice, in the private rootView and in the public motionLayout field,
 * which is typed ConstraintLayout.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ViewFantasySearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar childToolbar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The same view as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final EditText searchInput;

  private ViewFantasySearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar childToolbar, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ConstraintLayout motionLayout,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.childToolbar = childToolbar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.motionLayout = motionLayout;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFantasySearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes produce no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFantasySearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_fantasy_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFantasySearchToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the exception below can name whichever view was
    // missing.
    missingId: {
      id = R.id.child_toolbar;
      MaterialToolbar childToolbar = ViewBindings.findChildViewById(rootView, id);
      if (childToolbar == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so the root is bound by cast.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new ViewFantasySearchToolbarBinding((ConstraintLayout) rootView, childToolbar,
          guidelineEnd, guidelineStart, motionLayout, searchInput);
    }
    // Example: if search_input is absent, id is R.id.search_input and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
