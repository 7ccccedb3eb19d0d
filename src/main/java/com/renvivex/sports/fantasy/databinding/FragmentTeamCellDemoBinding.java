/*
 * Holds typed references to the views of the fragment_team_cell_demo layout, so callers reach them
 * without their own lookups. A caller either calls inflate, which builds the layout and hands its
 * root to bind, or calls bind directly on a root view it already has. bind looks up twenty-four
 * views by resource ID in a fixed order. It stops at the first one it cannot find and throws with
 * that ID's resource name. The root must be a CoordinatorLayout, and every field is set once in
 * the private constructor and never reassigned.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.TeamCell;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class FragmentTeamCellDemoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields read directly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RadioButton avatar;

  @NonNull
  public final RadioButton emptyBracket;

  @NonNull
  public final MaterialSwitch imageSwitch;

  @NonNull
  public final TextInputLayout managerNameText;

  @NonNull
  public final RadioButton populatedBracket;

  @NonNull
  public final LinearLayout positionOptions;

  @NonNull
  public final MaterialSwitch positionSwitch;

  @NonNull
  public final TextInputLayout positionText;

  @NonNull
  public final LinearLayout rankOptions;

  @NonNull
  public final MaterialSwitch rankSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondaryOptions;

  @NonNull
  public final MaterialSwitch secondarySwitch;

  /**
   * Typed as the app's own TeamCell, so bind's generic lookup is cast to that class on assignment;
   * a view with this ID of another type fails with a ClassCastException rather than being reported
   * as missing.
   */
  @NonNull
  public final TeamCell teamCell;

  @NonNull
  public final RadioButton teamLogo;

  @NonNull
  public final TextInputLayout teamNameText;

  @NonNull
  public final TextInputLayout teamRank;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final RadioGroup typeOptions;

  @NonNull
  public final ImageView updateManagerName;

  @NonNull
  public final ImageView updateName;

  @NonNull
  public final ImageView updatePosition;

  @NonNull
  public final ImageView updateRank;

  /**
   * Stores the views unchanged and checks nothing itself, so the non-null guarantee of each field
   * rests on bind having rejected every null first.
   */
  private FragmentTeamCellDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RadioButton avatar,
      @NonNull RadioButton emptyBracket, @NonNull MaterialSwitch imageSwitch,
      @NonNull TextInputLayout managerNameText, @NonNull RadioButton populatedBracket,
      @NonNull LinearLayout positionOptions, @NonNull MaterialSwitch positionSwitch,
      @NonNull TextInputLayout positionText, @NonNull LinearLayout rankOptions,
      @NonNull MaterialSwitch rankSwitch, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout secondaryOptions, @NonNull MaterialSwitch secondarySwitch,
      @NonNull TeamCell teamCell, @NonNull RadioButton teamLogo,
      @NonNull TextInputLayout teamNameText, @NonNull TextInputLayout teamRank,
      @NonNull FantasyCollapsibleToolbar toolbar, @NonNull RadioGroup typeOptions,
      @NonNull ImageView updateManagerName, @NonNull ImageView updateName,
      @NonNull ImageView updatePosition, @NonNull ImageView updateRank) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatar = avatar;
    this.emptyBracket = emptyBracket;
    this.imageSwitch = imageSwitch;
    this.managerNameText = managerNameText;
    this.populatedBracket = populatedBracket;
    this.positionOptions = positionOptions;
    this.positionSwitch = positionSwitch;
    this.positionText = positionText;
    this.rankOptions = rankOptions;
    this.rankSwitch = rankSwitch;
    this.scrollView = scrollView;
    this.secondaryOptions = secondaryOptions;
    this.secondarySwitch = secondarySwitch;
    this.teamCell = teamCell;
    this.teamLogo = teamLogo;
    this.teamNameText = teamNameText;
    this.teamRank = teamRank;
    this.toolbar = toolbar;
    this.typeOptions = typeOptions;
    this.updateManagerName = updateManagerName;
    this.updateName = updateName;
    this.updatePosition = updatePosition;
    this.updateRank = updateRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was passed to bind, the view whose subtree all the
    // fields were found in.
    return rootView;
  }

  @NonNull
  public static FragmentTeamCellDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCellDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout parameters and the result is the layout's own root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_team_cell_demo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCellDemoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block relies on.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw; only a run where all twenty-four lookups succeed reaches the return
    // inside.
    missingId: {
      id = R.id.appbar;
      // Searches below the root for the ID and yields null when nothing matches, the case treated
      // as a missing view.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      RadioButton avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.empty_bracket;
      RadioButton emptyBracket = ViewBindings.findChildViewById(rootView, id);
      if (emptyBracket == null) {
        break missingId;
      }

      id = R.id.image_switch;
      MaterialSwitch imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.manager_name_text;
      TextInputLayout managerNameText = ViewBindings.findChildViewById(rootView, id);
      if (managerNameText == null) {
        break missingId;
      }

      id = R.id.populated_bracket;
      RadioButton populatedBracket = ViewBindings.findChildViewById(rootView, id);
      if (populatedBracket == null) {
        break missingId;
      }

      id = R.id.position_options;
      LinearLayout positionOptions = ViewBindings.findChildViewById(rootView, id);
      if (positionOptions == null) {
        break missingId;
      }

      id = R.id.position_switch;
      MaterialSwitch positionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (positionSwitch == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextInputLayout positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.rank_options;
      LinearLayout rankOptions = ViewBindings.findChildViewById(rootView, id);
      if (rankOptions == null) {
        break missingId;
      }

      id = R.id.rank_switch;
      MaterialSwitch rankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rankSwitch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondary_options;
      LinearLayout secondaryOptions = ViewBindings.findChildViewById(rootView, id);
      if (secondaryOptions == null) {
        break missingId;
      }

      id = R.id.secondary_switch;
      MaterialSwitch secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) {
        break missingId;
      }

      id = R.id.team_cell;
      TeamCell teamCell = ViewBindings.findChildViewById(rootView, id);
      if (teamCell == null) {
        break missingId;
      }

      id = R.id.team_logo;
      RadioButton teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name_text;
      TextInputLayout teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      id = R.id.team_rank;
      TextInputLayout teamRank = ViewBindings.findChildViewById(rootView, id);
      if (teamRank == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_options;
      RadioGroup typeOptions = ViewBindings.findChildViewById(rootView, id);
      if (typeOptions == null) {
        break missingId;
      }

      id = R.id.update_manager_name;
      ImageView updateManagerName = ViewBindings.findChildViewById(rootView, id);
      if (updateManagerName == null) {
        break missingId;
      }

      id = R.id.update_name;
      ImageView updateName = ViewBindings.findChildViewById(rootView, id);
      if (updateName == null) {
        break missingId;
      }

      id = R.id.update_position;
      ImageView updatePosition = ViewBindings.findChildViewById(rootView, id);
      if (updatePosition == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both scroll_view and update_rank were absent, only
      // scroll_view would be reported.
      id = R.id.update_rank;
      ImageView updateRank = ViewBindings.findChildViewById(rootView, id);
      if (updateRank == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout; a root of any other type makes
      // bind throw a ClassCastException even when every child was found.
      return new FragmentTeamCellDemoBinding((CoordinatorLayout) rootView, appbar, avatar,
          emptyBracket, imageSwitch, managerNameText, populatedBracket, positionOptions,
          positionSwitch, positionText, rankOptions, rankSwitch, scrollView, secondaryOptions,
          secondarySwitch, teamCell, teamLogo, teamNameText, teamRank, toolbar, typeOptions,
          updateManagerName, updateName, updatePosition, updateRank);
    }
    // Turns the last tried ID into its full resource name, so a missing scroll_view gives a
    // message ending in the package name followed by :id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException carrying that name, in line with the
    // @NonNull promise on every field: no binding is returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
