/*
 * Wraps view_roster_table_loading, whose root is a DataTableItemFrameLayout holding a single
 * CircularProgressIndicator with id progress. inflate builds the tree and passes it to bind. bind
 * returns the binding only when the indicator is found and the root casts to
 * DataTableItemFrameLayout; a missing indicator raises a NullPointerException naming its id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewRosterTableLoadingBinding implements ViewBinding {
  @NonNull
  private final DataTableItemFrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  private ViewRosterTableLoadingBinding(@NonNull DataTableItemFrameLayout rootView,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public DataTableItemFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterTableLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterTableLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a given parent supply layout params only; addView runs on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_roster_table_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterTableLoadingBinding bind(@NonNull View rootView) {
    // With one lookup the labelled block has two outcomes: progress is found and returned, or the
    // break leaves id at R.id.progress for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a DataTableItemFrameLayout; any other root throws
      // ClassCastException.
      return new ViewRosterTableLoadingBinding((DataTableItemFrameLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
