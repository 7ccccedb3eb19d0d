/*
 * Binds a FrameLayout root holding one toolbar submit TextView. Its only inflate method takes a
 * parent and an attach flag, and that method ends in bind. bind throws, naming the id, if the
 * submit view is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ToolbarSubmitButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toolbarSubmitButton;

  private ToolbarSubmitButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView toolbarSubmitButton) {
    this.rootView = rootView;
    this.toolbarSubmitButton = toolbarSubmitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so a caller that wants a detached view passes null and
   * false itself; the parent only supplies layout parameters, and attaching with a null parent
   * makes addView throw.
   */
  @NonNull
  public static ToolbarSubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_submit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubmitButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be toolbar_submit_button when the throw below is
      // reached.
      id = R.id.toolbar_submit_button;
      TextView toolbarSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubmitButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds, so a root of another type
      // fails here with ClassCastException.
      return new ToolbarSubmitButtonBinding((FrameLayout) rootView, toolbarSubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
