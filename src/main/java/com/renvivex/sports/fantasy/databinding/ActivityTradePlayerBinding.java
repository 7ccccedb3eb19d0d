/*
 * Inflates the trade player layout and binds a coordinator root with a fragment container, a
 * circular progress indicator, a submit control and a toolbar into final fields. The one-argument
 * inflate delegates to the three-argument form, which inflates detached, adds the root to parent
 * only on request, and passes it to bind. bind looks up the four children in field order. It
 * returns a binding with no null fields or throws a NullPointerException naming the first missing
 * ID. The root must be a CoordinatorLayout for the final cast.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityTradePlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FrameLayout toolbarSubmitButton;

  @NonNull
  public final MaterialToolbar tradePlayerToolbar;

  private ActivityTradePlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView container, @NonNull CircularProgressIndicator progressBar,
      @NonNull FrameLayout toolbarSubmitButton, @NonNull MaterialToolbar tradePlayerToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbarSubmitButton = toolbarSubmitButton;
    this.tradePlayerToolbar = tradePlayerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent while passing false gives the new root correct layout parameters without
    // attaching it. The explicit addView then attaches it at most once, and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trade_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradePlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break from this labeled block leaves it set to
    // the view that was not found, and that ID feeds the message after the block.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_submit_button;
      // The submit control is bound as a FrameLayout, so callers attach listeners and change state
      // on the frame itself. A view with this ID of an unrelated type fails with a
      // ClassCastException at this assignment.
      FrameLayout toolbarSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubmitButton == null) {
        break missingId;
      }

      id = R.id.trade_player_toolbar;
      MaterialToolbar tradePlayerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tradePlayerToolbar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A wrong root type surfaces here as a
      // ClassCastException rather than as a missing-view error.
      return new ActivityTradePlayerBinding((CoordinatorLayout) rootView, container, progressBar,
          toolbarSubmitButton, tradePlayerToolbar);
    }
    // The numeric ID is resolved to a name such as package:id/progress_bar, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
