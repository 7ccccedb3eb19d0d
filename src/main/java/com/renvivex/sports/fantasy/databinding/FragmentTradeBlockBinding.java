/*
 * Binds the fragment_trade_block layout, whose root is a ConstraintLayout with six required
 * children: an error panel with a message and a retry button, a progress bar, a list, and an
 * extended floating action button. inflate builds the tree and passes it to bind. bind looks up
 * each child by id and builds the object only when all six exist. If any are absent, it throws
 * instead of returning a partly filled binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renvivex.sports.fantasy.R;

/**
 * Typed references to the views of R.layout.fragment_trade_block.
 */
public final class FragmentTradeBlockBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorDialog;

  @NonNull
  public final ExtendedFloatingActionButton fabEditTradeBlock;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button retryButton;

  private FragmentTradeBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorDialog,
      @NonNull ExtendedFloatingActionButton fabEditTradeBlock,
      @NonNull TextView message,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorDialog = errorDialog;
    this.fabEditTradeBlock = fabEditTradeBlock;
    this.message = message;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the call
    // therefore returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_trade_block, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it holds the id that was
    // not found.
    missingId: {
      id = R.id.error_dialog;
      LinearLayout errorDialog = ViewBindings.findChildViewById(rootView, id);
      if (errorDialog == null) {
        break missingId;
      }

      id = R.id.fab_edit_trade_block;
      ExtendedFloatingActionButton fabEditTradeBlock = ViewBindings.findChildViewById(rootView, id);
      if (fabEditTradeBlock == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root of fragment_trade_block is not a ConstraintLayout.
      return new FragmentTradeBlockBinding((ConstraintLayout) rootView, errorDialog, fabEditTradeBlock, message, progressBar, recyclerView, retryButton);
    }
    // Turns the failing id into its resource name for the exception message; for example, if
    // fab_edit_trade_block is absent, the message ends with that entry's full name instead of its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
