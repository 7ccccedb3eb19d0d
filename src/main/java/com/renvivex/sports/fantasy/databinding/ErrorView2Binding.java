/*
 * Binds error_view_2, a ConstraintLayout holding a message TextView and a retry Button. bind takes
 * the root itself as errorView, then looks up the message and the button by id. Callers therefore
 * get the same ConstraintLayout from both getRoot and errorView.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

@SuppressWarnings("unused")
public final class ErrorView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, made public so callers can reach the container without getRoot.
   */
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final TextView errorViewMessage;

  @NonNull
  public final Button errorViewRetryButton;

  private ErrorView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorView, @NonNull TextView errorViewMessage,
      @NonNull Button errorViewRetryButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.errorViewMessage = errorViewMessage;
    this.errorViewRetryButton = errorViewRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorView2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // findChildViewById does not search the root's own id, so the container is taken by casting
      // the root. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // child is checked.
      ConstraintLayout errorView = (ConstraintLayout) rootView;

      id = R.id.error_view_message;
      TextView errorViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorViewMessage == null) {
        break missingId;
      }

      // Checked after the message, so when both are missing the error reports error_view_message.
      id = R.id.error_view_retry_button;
      Button errorViewRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorViewRetryButton == null) {
        break missingId;
      }

      // rootView is cast a second time, so both constructor arguments end up pointing at one view.
      return new ErrorView2Binding((ConstraintLayout) rootView, errorView, errorViewMessage,
          errorViewRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
