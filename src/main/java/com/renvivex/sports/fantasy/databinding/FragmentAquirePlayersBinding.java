/*
 * Binds fragment_aquire_players, a LinearLayout root holding an empty-state TextView, a
 * RecyclerView and a team selector. The selector is made of a LinearLayout, a TintableImageView
 * icon, a RelativeLayout and a TextView. inflate creates the tree and hands its root to bind. bind
 * resolves the six ids in declaration order and stops at the first one not found, reporting it by
 * resource name; otherwise it returns a binding whose public fields hold the found views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.TintableImageView;

@SuppressWarnings("unused")
public final class FragmentAquirePlayersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * selectTeam, selectTeamLayout, selectTeamDropdownIcon and selectTeamText are each looked up
   * independently from the root. Nothing here checks how they nest inside each other.
   */
  @NonNull
  public final LinearLayout selectTeam;

  /**
   * Declared as the app's TintableImageView, so the view under that id must be that class or a
   * subclass. Otherwise the generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final TintableImageView selectTeamDropdownIcon;

  @NonNull
  public final RelativeLayout selectTeamLayout;

  @NonNull
  public final TextView selectTeamText;

  private FragmentAquirePlayersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectTeam, @NonNull TintableImageView selectTeamDropdownIcon,
      @NonNull RelativeLayout selectTeamLayout, @NonNull TextView selectTeamText) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.recyclerView = recyclerView;
    this.selectTeam = selectTeam;
    this.selectTeamDropdownIcon = selectTeamDropdownIcon;
    this.selectTeamLayout = selectTeamLayout;
    this.selectTeamText = selectTeamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAquirePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAquirePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aquire_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAquirePlayersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Search order is empty_message, recycler_view, select_team, select_team_dropdown_icon,
      // select_team_layout, then select_team_text. For example, a layout lacking both the icon and
      // select_team_text gets an error naming select_team_dropdown_icon.
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_team;
      LinearLayout selectTeam = ViewBindings.findChildViewById(rootView, id);
      if (selectTeam == null) {
        break missingId;
      }

      id = R.id.select_team_dropdown_icon;
      TintableImageView selectTeamDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectTeamDropdownIcon == null) {
        break missingId;
      }

      id = R.id.select_team_layout;
      RelativeLayout selectTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTeamLayout == null) {
        break missingId;
      }

      id = R.id.select_team_text;
      TextView selectTeamText = ViewBindings.findChildViewById(rootView, id);
      if (selectTeamText == null) {
        break missingId;
      }

      // All six views are non-null at this point, matching the @NonNull fields.
      return new FragmentAquirePlayersBinding((LinearLayout) rootView, emptyMessage, recyclerView,
          selectTeam, selectTeamDropdownIcon, selectTeamLayout, selectTeamText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
