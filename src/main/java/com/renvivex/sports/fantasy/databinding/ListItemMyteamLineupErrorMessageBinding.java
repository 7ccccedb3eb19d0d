/*
 * Binds a layout whose root is itself a TextView, so no child lookup takes place. bind checks the
 * view for null, then casts it once for the message field and once for the root. Both fields
 * therefore point to the same object. inflate creates the view and passes it straight to bind,
 * adding it to the parent only when asked.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemMyteamLineupErrorMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private ListItemMyteamLineupErrorMessageBinding(@NonNull TextView rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyteamLineupErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyteamLineupErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_myteam_lineup_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyteamLineupErrorMessageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null argument fail
    // at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a TextView, this cast throws ClassCastException.
    TextView message = (TextView) rootView;

    // The same object is passed as both root and message.
    return new ListItemMyteamLineupErrorMessageBinding((TextView) rootView, message);
  }
}
