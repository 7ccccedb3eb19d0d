/*
 * Gives typed access to the sixteen required views of the activity_draft_room layout under its
 * CoordinatorLayout root: app bar with toolbar and divider, tabs and pager, the chat, settings and
 * draft-order containers with their view switchers, an advertisement slot, and loading view, text
 * and progress indicator. inflate builds the view tree and hands it to bind. bind looks up each id
 * in a fixed order and either returns a fully populated holder or throws, so a caller never
 * receives a holder with an absent view. The root stays private and is exposed only through
 * getRoot.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDraftRoomBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout advertisement;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView chatContainer;

  @NonNull
  public final ViewSwitcher chatViewSwitcher;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FragmentContainerView draftOrderFragmentContainer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FragmentContainerView settingsContainer;

  @NonNull
  public final ViewSwitcher settingsViewSwitcher;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout viewPagerTabs;

  /**
   * Private, so a holder only comes from bind, which has already checked every argument for null.
   */
  private ActivityDraftRoomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout advertisement, @NonNull AppBarLayout appbar,
      @NonNull FragmentContainerView chatContainer, @NonNull ViewSwitcher chatViewSwitcher,
      @NonNull LinearLayout contentContainer,
      @NonNull FragmentContainerView draftOrderFragmentContainer, @NonNull TextView loadingText,
      @NonNull FrameLayout loadingView, @NonNull FrameLayout mainContent,
      @NonNull CircularProgressIndicator progressBar, @NonNull FragmentContainerView settingsContainer,
      @NonNull ViewSwitcher settingsViewSwitcher, @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull View toolbarDivider, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout viewPagerTabs) {
    this.rootView = rootView;
    this.advertisement = advertisement;
    this.appbar = appbar;
    this.chatContainer = chatContainer;
    this.chatViewSwitcher = chatViewSwitcher;
    this.contentContainer = contentContainer;
    this.draftOrderFragmentContainer = draftOrderFragmentContainer;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.settingsContainer = settingsContainer;
    this.settingsViewSwitcher = settingsViewSwitcher;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.viewPager = viewPager;
    this.viewPagerTabs = viewPagerTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_draft_room, parent, false);
    if (attachToParent) {
      // Adds the root after inflation as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast at the first absent view: if advertisement is found but appbar is not, id still
   * holds R.id.appbar when the block is left, so the message names appbar and the later ids are
   * never checked.
   */
  @NonNull
  public static ActivityDraftRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A null result leaves the block with id set to the lookup just tried.
      id = R.id.advertisement;
      LinearLayout advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chat_container;
      FragmentContainerView chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chat_view_switcher;
      ViewSwitcher chatViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (chatViewSwitcher == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.draft_order_fragment_container;
      FragmentContainerView draftOrderFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftOrderFragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Unlike the commissioner settings binding, mainContent here is a child found by id, not the
      // root itself.
      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FragmentContainerView settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_view_switcher;
      ViewSwitcher settingsViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (settingsViewSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id must resolve to a FantasyCollapsibleToolbar; a view of another type fails
      // with ClassCastException here rather than with the missing-view error.
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      // Held as a plain View, so any view type with this id is accepted.
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_tabs;
      TabLayout viewPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabs == null) {
        break missingId;
      }

      // All sixteen children are non-null by this point, but the root cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityDraftRoomBinding((CoordinatorLayout) rootView, advertisement, appbar,
          chatContainer, chatViewSwitcher, contentContainer, draftOrderFragmentContainer,
          loadingText, loadingView, mainContent, progressBar, settingsContainer,
          settingsViewSwitcher, toolbar, toolbarDivider, viewPager, viewPagerTabs);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
