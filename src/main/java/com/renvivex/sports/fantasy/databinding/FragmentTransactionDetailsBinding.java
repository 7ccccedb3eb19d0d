/*
 * Binds the view tree of the fragment_transaction_details layout to sixteen typed, final fields so
 * callers can reach each view directly. Either inflate overload builds the tree and hands its root
 * to bind, and bind may also be called alone on a tree inflated elsewhere. bind looks the ids up
 * one after another under the root. It constructs the object only when all sixteen are found;
 * otherwise it throws, naming the first id that failed. Instances share no state, and each object
 * just holds the references it was built with.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListDivider;
import com.renvivex.sports.fantasy.view.ListSpacer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Its type is fixed by the cast in bind, so the
   * layout's root element must be a CoordinatorLayout, or bind fails with a ClassCastException
   * after all lookups pass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so
   * setting visibility on this one field can affect several views at once.
   */
  @NonNull
  public final Group commissionFooterGroup;

  @NonNull
  public final TextView commissionerDescription;

  @NonNull
  public final ImageView commissionerIcon;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ListDivider footerTopDivider;

  @NonNull
  public final LinearLayout forMovesContainer;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final TextView largeTeamName;

  @NonNull
  public final TextView largeTeamOwner;

  @NonNull
  public final ShapeableImageView largeTeamPhoto;

  @NonNull
  public final LinearLayout largeTeamProfile;

  @NonNull
  public final LinearLayout movesContainer;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ListSpacer spacer;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentTransactionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Group commissionFooterGroup,
      @NonNull TextView commissionerDescription, @NonNull ImageView commissionerIcon,
      @NonNull ScrollView content, @NonNull ListDivider footerTopDivider,
      @NonNull LinearLayout forMovesContainer, @NonNull LinearLayout informationContainer,
      @NonNull TextView largeTeamName, @NonNull TextView largeTeamOwner,
      @NonNull ShapeableImageView largeTeamPhoto, @NonNull LinearLayout largeTeamProfile,
      @NonNull LinearLayout movesContainer, @NonNull CircularProgressIndicator progress,
      @NonNull ListSpacer spacer, @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commissionFooterGroup = commissionFooterGroup;
    this.commissionerDescription = commissionerDescription;
    this.commissionerIcon = commissionerIcon;
    this.content = content;
    this.footerTopDivider = footerTopDivider;
    this.forMovesContainer = forMovesContainer;
    this.informationContainer = informationContainer;
    this.largeTeamName = largeTeamName;
    this.largeTeamOwner = largeTeamOwner;
    this.largeTeamPhoto = largeTeamPhoto;
    this.largeTeamProfile = largeTeamProfile;
    this.movesContainer = movesContainer;
    this.progress = progress;
    this.spacer = spacer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root element's layout_ attributes, so the
   * root gets no layout params from the XML until something adds it to a parent.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attachment is
    // false here so that addView below is the single place the view joins the parent.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if appbar is
      // found but commission_footer_group is absent, the break leaves id equal to
      // R.id.commission_footer_group and the later ids are never tried.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.commission_footer_group;
      Group commissionFooterGroup = ViewBindings.findChildViewById(rootView, id);
      if (commissionFooterGroup == null) {
        break missingId;
      }

      id = R.id.commissioner_description;
      TextView commissionerDescription = ViewBindings.findChildViewById(rootView, id);
      if (commissionerDescription == null) {
        break missingId;
      }

      id = R.id.commissioner_icon;
      ImageView commissionerIcon = ViewBindings.findChildViewById(rootView, id);
      if (commissionerIcon == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer_top_divider;
      ListDivider footerTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerTopDivider == null) {
        break missingId;
      }

      id = R.id.for_moves_container;
      LinearLayout forMovesContainer = ViewBindings.findChildViewById(rootView, id);
      if (forMovesContainer == null) {
        break missingId;
      }

      id = R.id.information_container;
      LinearLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.large_team_name;
      TextView largeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (largeTeamName == null) {
        break missingId;
      }

      id = R.id.large_team_owner;
      TextView largeTeamOwner = ViewBindings.findChildViewById(rootView, id);
      if (largeTeamOwner == null) {
        break missingId;
      }

      id = R.id.large_team_photo;
      ShapeableImageView largeTeamPhoto = ViewBindings.findChildViewById(rootView, id);
      if (largeTeamPhoto == null) {
        break missingId;
      }

      id = R.id.large_team_profile;
      LinearLayout largeTeamProfile = ViewBindings.findChildViewById(rootView, id);
      if (largeTeamProfile == null) {
        break missingId;
      }

      id = R.id.moves_container;
      LinearLayout movesContainer = ViewBindings.findChildViewById(rootView, id);
      if (movesContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spacer;
      ListSpacer spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every argument is non-null.
      return new FragmentTransactionDetailsBinding((CoordinatorLayout) rootView, appbar,
          commissionFooterGroup, commissionerDescription, commissionerIcon, content,
          footerTopDivider, forMovesContainer, informationContainer, largeTeamName, largeTeamOwner,
          largeTeamPhoto, largeTeamProfile, movesContainer, progress, spacer, toolbar);
    }
    // getResourceName gives the full name, such as "com.renvivex.sports.fantasy:id/appbar", so the
    // message names exactly which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
