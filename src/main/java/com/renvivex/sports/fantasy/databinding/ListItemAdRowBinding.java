/*
 * Binds a list row whose LinearLayout root contains one required LinearLayout child with the
 * advertisement id. inflate creates the row, optionally attaches it to a parent and passes it to
 * bind, which looks up that child and throws if it is missing.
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

public final class ListItemAdRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, so it is a distinct view from rootView, unlike the bindings whose field
   * is the root itself.
   */
  @NonNull
  public final LinearLayout advertisement;

  private ListItemAdRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout advertisement) {
    this.rootView = rootView;
    this.advertisement = advertisement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_ad_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, any exception from this method names this id.
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a missing child is reported before a wrong
      // root type would be.
      return new ListItemAdRowBinding((LinearLayout) rootView, advertisement);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
