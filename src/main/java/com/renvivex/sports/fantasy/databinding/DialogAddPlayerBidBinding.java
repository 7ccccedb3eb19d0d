/*
 * Binds the dialog_add_player_bid layout, whose root is a TextInputLayout that holds one
 * TextInputEditText found by the id add_player_faab_bid_amount. Both inflate overloads inflate the
 * layout and pass its root to bind. Callers can also call bind directly on a view tree they
 * already have. Either way, bind looks up the edit text and wraps both views in a holder with
 * final fields.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogAddPlayerBidBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText addPlayerFaabBidAmount;

  private DialogAddPlayerBidBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText addPlayerFaabBidAmount) {
    this.rootView = rootView;
    this.addPlayerFaabBidAmount = addPlayerFaabBidAmount;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPlayerBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPlayerBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, but attachToRoot is always false so
    // attaching happens explicitly below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_player_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPlayerBidBinding bind(@NonNull View rootView) {
    // The id is searched only among rootView's descendants; when it is absent, the exception names
    // the resource rather than leaving a null field.
    TextInputEditText addPlayerFaabBidAmount = ViewBindings.findChildViewById(rootView, R.id.add_player_faab_bid_amount);
    if (addPlayerFaabBidAmount == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.add_player_faab_bid_amount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the bound root is not a TextInputLayout.
    return new DialogAddPlayerBidBinding((TextInputLayout) rootView, addPlayerFaabBidAmount);
  }
}
