/*
 * Binds error_view, a ConstraintLayout with a message TextView and a retry Button, and exposes the
 * root a second time as vfErrorViewContainer. bind finds the message first, then the button. Only
 * after both are found does it cast the root for the container field. inflate creates the tree and
 * feeds its root to bind.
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
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vfErrorMessage;

  @NonNull
  public final Button vfErrorRetryButton;

  /**
   * Refers to the root view itself rather than to a separate child.
   */
  @NonNull
  public final ConstraintLayout vfErrorViewContainer;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vfErrorMessage,
      @NonNull Button vfErrorRetryButton, @NonNull ConstraintLayout vfErrorViewContainer) {
    this.rootView = rootView;
    this.vfErrorMessage = vfErrorMessage;
    this.vfErrorRetryButton = vfErrorRetryButton;
    this.vfErrorViewContainer = vfErrorViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Adding the view to it is left
    // to the flag below.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.vf_error_message;
      TextView vfErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (vfErrorMessage == null) {
        break missingId;
      }

      id = R.id.vf_error_retry_button;
      Button vfErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (vfErrorRetryButton == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported by NullPointerException
      // before a wrong root type could raise ClassCastException. ErrorView2Binding does these
      // checks in the reverse order.
      ConstraintLayout vfErrorViewContainer = (ConstraintLayout) rootView;

      return new ErrorViewBinding((ConstraintLayout) rootView, vfErrorMessage, vfErrorRetryButton,
          vfErrorViewContainer);
    }
    // Reached only by a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
