package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

/**
 * A view binding class for the layout file
 * {@link R.layout#include_no_data}
 *
 * <p>
 * You can use {@link IncludeNoDataBinding#inflate(LayoutInflater)} or {@link IncludeNoDataBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * to create a new instance of this class or
 * or use {@link IncludeNoDataBinding#bind(View)} to bind to an existing view
 **/
public final class IncludeNoDataBinding implements ViewBinding {
  /**
   * Root is a NestedScrollView wrapping the empty-state message.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The View object with the ID:{@link R.id#empty_state_message}
   */
  @NonNull
  public final TextView emptyStateMessage;

  /**
   * Private. It is reached only after bind has found the message view.
   */
  private IncludeNoDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView emptyStateMessage) {
    this.rootView = rootView;
    this.emptyStateMessage = emptyStateMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeNoDataBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @see IncludeNoDataBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns an instance of {@link IncludeNoDataBinding}.
   *
   * @param inflater the layout inflater used to inflate the views
   * @param parent the optional {@link ViewGroup} parent used to inflate the views
   * @param attachToParent whether to attach the view to the {@code parent}
   * @see IncludeNoDataBinding#inflate(LayoutInflater)
   */
  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point, so inflate returns the scroll view root that bind
    // casts.
    View root = inflater.inflate(R.layout.include_no_data, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds the provided {@link View} to a new instance of {@link IncludeNoDataBinding}.
   *
   * @param rootView the root {@link View} of the inflated view
   * @see #bind(View)
   */
  @NonNull
  public static IncludeNoDataBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes a failure to the shared error code
    // below.
    missingId: {
      id = R.id.empty_state_message;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a NestedScrollView.
      return new IncludeNoDataBinding((NestedScrollView) rootView, emptyStateMessage);
    }
    // Gives a name such as "com.renvivex.sports.fantasy:id/empty_state_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
