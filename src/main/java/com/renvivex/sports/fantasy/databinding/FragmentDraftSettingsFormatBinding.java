/*
 * Binds the draft-format settings layout to typed references, mixing plain views with bindings for
 * included rows. inflate builds the tree from R.layout.fragment_draft_settings_format. bind
 * resolves the app bar, scroll container, progress indicator and toolbar directly; it passes five
 * rows found by id to ListItemDraftFormatBinding.bind and one to
 * ListItemDraftFormatLearnMoreBinding.bind. The resulting nested bindings are stored as fields, so
 * callers reach a row's own views through a field such as auto. A missing required id ends bind
 * with a NullPointerException naming that id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftSettingsFormatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * auto, extended, offline, online and salaryCap are separate bindings of the same row type, each
   * wrapping the view with that id; learnMore uses a different row binding.
   */
  @NonNull
  public final ListItemDraftFormatBinding auto;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ListItemDraftFormatBinding extended;

  @NonNull
  public final ListItemDraftFormatLearnMoreBinding learnMore;

  @NonNull
  public final ListItemDraftFormatBinding offline;

  @NonNull
  public final ListItemDraftFormatBinding online;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ListItemDraftFormatBinding salaryCap;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  private FragmentDraftSettingsFormatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ListItemDraftFormatBinding auto,
      @NonNull ScrollView content, @NonNull ListItemDraftFormatBinding extended,
      @NonNull ListItemDraftFormatLearnMoreBinding learnMore,
      @NonNull ListItemDraftFormatBinding offline, @NonNull ListItemDraftFormatBinding online,
      @NonNull CircularProgressIndicator progress, @NonNull ListItemDraftFormatBinding salaryCap,
      @NonNull FantasyCollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.auto = auto;
    this.content = content;
    this.extended = extended;
    this.learnMore = learnMore;
    this.offline = offline;
    this.online = online;
    this.progress = progress;
    this.salaryCap = salaryCap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftSettingsFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftSettingsFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind requires.
    // Attaching, when asked, happens afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_draft_settings_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below fixes which id the exception names: if both auto and salary_cap are
   * missing, auto is checked first and is the one reported.
   */
  @NonNull
  public static FragmentDraftSettingsFormatBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auto;
      // Fetched as a plain View because only its id is checked here. Its inner views are resolved
      // by the nested bind call that follows, which runs before any later id is checked.
      View auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }
      ListItemDraftFormatBinding binding_auto = ListItemDraftFormatBinding.bind(auto);

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.extended;
      View extended = ViewBindings.findChildViewById(rootView, id);
      if (extended == null) {
        break missingId;
      }
      ListItemDraftFormatBinding binding_extended = ListItemDraftFormatBinding.bind(extended);

      id = R.id.learn_more;
      View learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }
      ListItemDraftFormatLearnMoreBinding binding_learnMore = ListItemDraftFormatLearnMoreBinding.bind(learnMore);

      id = R.id.offline;
      View offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }
      ListItemDraftFormatBinding binding_offline = ListItemDraftFormatBinding.bind(offline);

      id = R.id.online;
      View online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }
      ListItemDraftFormatBinding binding_online = ListItemDraftFormatBinding.bind(online);

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.salary_cap;
      View salaryCap = ViewBindings.findChildViewById(rootView, id);
      if (salaryCap == null) {
        break missingId;
      }
      ListItemDraftFormatBinding binding_salaryCap = ListItemDraftFormatBinding.bind(salaryCap);

      id = R.id.toolbar;
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with any other root type fails here
      // with ClassCastException, after all lookups have passed.
      return new FragmentDraftSettingsFormatBinding((CoordinatorLayout) rootView, appbar,
          binding_auto, content, binding_extended, binding_learnMore, binding_offline, binding_online,
          progress, binding_salaryCap, toolbar);
    }
    // Reached only when a lookup failed, since the labeled block ends in a return and cannot fall
    // through.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
