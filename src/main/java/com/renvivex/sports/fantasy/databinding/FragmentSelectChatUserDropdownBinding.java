/*
 * Binds the league-member chooser layout to a typed holder. Either inflate overload builds the
 * view tree from the layout resource and passes its root to bind. bind looks up the one required
 * Spinner and stores it with the LinearLayout root. Callers that already have the inflated tree
 * can call bind directly.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class FragmentSelectChatUserDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner chooseLeagueMember;

  private FragmentSelectChatUserDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner chooseLeagueMember) {
    this.rootView = rootView;
    this.chooseLeagueMember = chooseLeagueMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectChatUserDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectChatUserDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than parent, and
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_select_chat_user_dropdown, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectChatUserDropdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      Spinner chooseLeagueMember = ViewBindings.findChildViewById(rootView, R.id.choose_league_member);
      if (chooseLeagueMember == null) {
        id = R.id.choose_league_member;
        break missingId;
      }

      return new FragmentSelectChatUserDropdownBinding((LinearLayout) rootView, chooseLeagueMember);
    }
    // Turns the numeric ID into its full name, such as package:id/choose_league_member, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
