/*
 * Binds the views of the fragment_data_table_demo layout, mostly radio groups and radio buttons
 * plus a recycler view, to final typed fields. The inflate overloads inflate that layout and pass
 * its root to bind. bind checks each required id in turn, takes container from the root itself,
 * and only then calls the private constructor. The first missing id ends the search and is
 * reported by its resource name through a NullPointerException, so no instance is ever built with
 * a null field. The root must be a CoordinatorLayout, since container, rootView and getRoot all
 * come from casting it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances exist only through bind, so each one refers to a view tree whose required ids were all
 * present at bind time.
 */
public final class FragmentDataTableDemoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as ImageView; bind casts the view under R.id.button to that class, so a different widget
   * class there throws ClassCastException.
   */
  @NonNull
  public final ImageView button;

  /**
   * Filled from the root view itself rather than by id, so it is the same instance getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RadioButton nameDefault;

  @NonNull
  public final RadioButton nameRankings;

  @NonNull
  public final RadioButton nameStats;

  /**
   * The radio groups and the radio buttons are bound as separate fields; the binding records
   * neither which button belongs to which group nor any checked state.
   */
  @NonNull
  public final RadioGroup playerVariantRadioGroup;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Only bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup tableNameRadioGroup;

  @NonNull
  public final RadioGroup tableTitleRadioGroup;

  @NonNull
  public final RadioGroup tableTypeRadioGroup;

  @NonNull
  public final RadioButton titleDefault;

  @NonNull
  public final RadioButton titleExpert;

  @NonNull
  public final RadioButton titleIcon;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final RadioButton typeDefault;

  @NonNull
  public final RadioButton typeFade;

  @NonNull
  public final RadioButton typeFixed;

  @NonNull
  public final RadioButton typeSticky1;

  @NonNull
  public final RadioButton typeSticky2;

  @NonNull
  public final RadioButton variant1;

  @NonNull
  public final RadioButton variant2;

  @NonNull
  public final RadioButton variant3;

  @NonNull
  public final RadioButton variant4;

  @NonNull
  public final RadioButton variant5;

  @NonNull
  public final RadioButton variant6;

  @NonNull
  public final RadioButton variant7;

  @NonNull
  public final RadioButton variant8;

  @NonNull
  public final RadioButton variantDefault;

  /**
   * Private; bind invokes it once all lookups succeed, passing the views in the same order as the
   * field declarations.
   */
  private FragmentDataTableDemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView button, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout content, @NonNull RadioButton nameDefault,
      @NonNull RadioButton nameRankings, @NonNull RadioButton nameStats,
      @NonNull RadioGroup playerVariantRadioGroup, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup tableNameRadioGroup,
      @NonNull RadioGroup tableTitleRadioGroup, @NonNull RadioGroup tableTypeRadioGroup,
      @NonNull RadioButton titleDefault, @NonNull RadioButton titleExpert,
      @NonNull RadioButton titleIcon, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull RadioButton typeDefault, @NonNull RadioButton typeFade,
      @NonNull RadioButton typeFixed, @NonNull RadioButton typeSticky1,
      @NonNull RadioButton typeSticky2, @NonNull RadioButton variant1,
      @NonNull RadioButton variant2, @NonNull RadioButton variant3,
      @NonNull RadioButton variant4, @NonNull RadioButton variant5,
      @NonNull RadioButton variant6, @NonNull RadioButton variant7,
      @NonNull RadioButton variant8, @NonNull RadioButton variantDefault) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.container = container;
    this.content = content;
    this.nameDefault = nameDefault;
    this.nameRankings = nameRankings;
    this.nameStats = nameStats;
    this.playerVariantRadioGroup = playerVariantRadioGroup;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tableNameRadioGroup = tableNameRadioGroup;
    this.tableTitleRadioGroup = tableTitleRadioGroup;
    this.tableTypeRadioGroup = tableTypeRadioGroup;
    this.titleDefault = titleDefault;
    this.titleExpert = titleExpert;
    this.titleIcon = titleIcon;
    this.toolbar = toolbar;
    this.typeDefault = typeDefault;
    this.typeFade = typeFade;
    this.typeFixed = typeFixed;
    this.typeSticky1 = typeSticky1;
    this.typeSticky2 = typeSticky2;
    this.variant1 = variant1;
    this.variant2 = variant2;
    this.variant3 = variant3;
    this.variant4 = variant4;
    this.variant5 = variant5;
    this.variant6 = variant6;
    this.variant7 = variant7;
    this.variant8 = variant8;
    this.variantDefault = variantDefault;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object as container, since bind passes the root cast to CoordinatorLayout for both.
    return rootView;
  }

  @NonNull
  public static FragmentDataTableDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; without a parent, the root's
    // layout_ attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataTableDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate's result as the layout root even when attaching, while the
    // parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_data_table_demo, parent, false);
    if (attachToParent) {
      // Attaching after inflation requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Lookups and the missing-view check are left to bind, so both entry paths fail the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentDataTableDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with both appbar and variant8
      // absent, the exception names appbar, and variant8 is never looked up.
      id = R.id.appbar;
      // Returns null when no view with this id is found under rootView; the generic result is cast
      // to AppBarLayout on assignment, so a view of another class with this id fails with
      // ClassCastException before the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of any other class throws ClassCastException here, which
      // happens only after appbar and button were found.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name_default;
      RadioButton nameDefault = ViewBindings.findChildViewById(rootView, id);
      if (nameDefault == null) {
        break missingId;
      }

      id = R.id.name_rankings;
      RadioButton nameRankings = ViewBindings.findChildViewById(rootView, id);
      if (nameRankings == null) {
        break missingId;
      }

      id = R.id.name_stats;
      RadioButton nameStats = ViewBindings.findChildViewById(rootView, id);
      if (nameStats == null) {
        break missingId;
      }

      id = R.id.player_variant_radio_group;
      RadioGroup playerVariantRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (playerVariantRadioGroup == null) {
        break missingId;
      }

      // The column options binding also binds an id named progress; each binding searches only its
      // own rootView, so the two lookups do not clash.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.table_name_radio_group;
      RadioGroup tableNameRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableNameRadioGroup == null) {
        break missingId;
      }

      id = R.id.table_title_radio_group;
      RadioGroup tableTitleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleRadioGroup == null) {
        break missingId;
      }

      id = R.id.table_type_radio_group;
      RadioGroup tableTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.title_default;
      RadioButton titleDefault = ViewBindings.findChildViewById(rootView, id);
      if (titleDefault == null) {
        break missingId;
      }

      id = R.id.title_expert;
      RadioButton titleExpert = ViewBindings.findChildViewById(rootView, id);
      if (titleExpert == null) {
        break missingId;
      }

      id = R.id.title_icon;
      RadioButton titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_default;
      RadioButton typeDefault = ViewBindings.findChildViewById(rootView, id);
      if (typeDefault == null) {
        break missingId;
      }

      id = R.id.type_fade;
      RadioButton typeFade = ViewBindings.findChildViewById(rootView, id);
      if (typeFade == null) {
        break missingId;
      }

      id = R.id.type_fixed;
      RadioButton typeFixed = ViewBindings.findChildViewById(rootView, id);
      if (typeFixed == null) {
        break missingId;
      }

      id = R.id.type_sticky1;
      RadioButton typeSticky1 = ViewBindings.findChildViewById(rootView, id);
      if (typeSticky1 == null) {
        break missingId;
      }

      id = R.id.type_sticky2;
      RadioButton typeSticky2 = ViewBindings.findChildViewById(rootView, id);
      if (typeSticky2 == null) {
        break missingId;
      }

      // variant1 through variant8 and then variantDefault are checked in this order, so a layout
      // lacking variant3 reports variant3 even if later variants are also absent.
      id = R.id.variant1;
      RadioButton variant1 = ViewBindings.findChildViewById(rootView, id);
      if (variant1 == null) {
        break missingId;
      }

      id = R.id.variant2;
      RadioButton variant2 = ViewBindings.findChildViewById(rootView, id);
      if (variant2 == null) {
        break missingId;
      }

      id = R.id.variant3;
      RadioButton variant3 = ViewBindings.findChildViewById(rootView, id);
      if (variant3 == null) {
        break missingId;
      }

      id = R.id.variant4;
      RadioButton variant4 = ViewBindings.findChildViewById(rootView, id);
      if (variant4 == null) {
        break missingId;
      }

      id = R.id.variant5;
      RadioButton variant5 = ViewBindings.findChildViewById(rootView, id);
      if (variant5 == null) {
        break missingId;
      }

      id = R.id.variant6;
      RadioButton variant6 = ViewBindings.findChildViewById(rootView, id);
      if (variant6 == null) {
        break missingId;
      }

      id = R.id.variant7;
      RadioButton variant7 = ViewBindings.findChildViewById(rootView, id);
      if (variant7 == null) {
        break missingId;
      }

      id = R.id.variant8;
      RadioButton variant8 = ViewBindings.findChildViewById(rootView, id);
      if (variant8 == null) {
        break missingId;
      }

      id = R.id.variant_default;
      RadioButton variantDefault = ViewBindings.findChildViewById(rootView, id);
      if (variantDefault == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; many parameters share the RadioButton
      // type, so the argument order must match the constructor, or a swap would compile but bind
      // the wrong view.
      return new FragmentDataTableDemoBinding((CoordinatorLayout) rootView, appbar, button, container,
          content, nameDefault, nameRankings, nameStats, playerVariantRadioGroup, progress,
          recyclerView, tableNameRadioGroup, tableTitleRadioGroup, tableTypeRadioGroup,
          titleDefault, titleExpert, titleIcon, toolbar, typeDefault, typeFade, typeFixed,
          typeSticky1, typeSticky2, variant1, variant2, variant3, variant4, variant5, variant6,
          variant7, variant8, variantDefault);
    }
    // id still holds the failing step's value, because each step assigns it before its lookup;
    // getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The text reads Missing required view with ID: followed by that name, for example a name
    // ending in id/title_icon when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
