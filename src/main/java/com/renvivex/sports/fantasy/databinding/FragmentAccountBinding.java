/*
 * Wraps the fragment_account layout in one object of final fields. The layout has a
 * CoordinatorLayout root holding an app bar, a collapsible toolbar, a content LinearLayout, a
 * footer TextView and twelve views of the ListItem row types. The inflate overloads build the view
 * tree and hand its root to bind. bind resolves all sixteen children in alphabetical id order and
 * throws a NullPointerException naming the first missing id, so every field is non-null once a
 * binding exists.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.renvivex.sports.fantasy.view.ListItemOneLineActionLink;
import com.renvivex.sports.fantasy.view.ListItemOneLineTitleNone16px;
import com.renvivex.sports.fantasy.view.ListItemOneLineWithEndIcon;
import com.renvivex.sports.fantasy.view.ListItemTwoLine;
import com.renvivex.sports.fantasy.view.ListItemTwoLineLargeIcon;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the CoordinatorLayout type so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ListItemOneLineWithEndIcon californiaPrivacy;

  @NonNull
  public final ListItemOneLineWithEndIcon childrensPrivacyPolicy;

  @NonNull
  public final LinearLayout content;

  /**
   * Required like every other row, so a layout variant that leaves out debug_settings makes bind
   * throw instead of producing a binding.
   */
  @NonNull
  public final ListItemOneLineTitleNone16px debugSettings;

  @NonNull
  public final ListItemTwoLine defaultHomepage;

  @NonNull
  public final ListItemOneLineTitleNone16px faq;

  @NonNull
  public final TextView footer;

  /**
   * Declared with the large-icon two-line row type, while defaultHomepage and theme use the plain
   * two-line type. The declared type decides the cast applied when bind assigns the lookup.
   */
  @NonNull
  public final ListItemTwoLineLargeIcon loggedInUser;

  @NonNull
  public final ListItemOneLineActionLink loginOrSignup;

  @NonNull
  public final ListItemOneLineTitleNone16px notifications;

  @NonNull
  public final ListItemOneLineWithEndIcon privacyPolicy;

  @NonNull
  public final ListItemOneLineWithEndIcon termsOfUse;

  @NonNull
  public final ListItemTwoLine theme;

  @NonNull
  public final FantasyCollapsibleToolbar toolbar;

  @NonNull
  public final ListItemOneLineWithEndIcon yourPrivacyChoices;

  /**
   * Parameters follow the alphabetical order of the layout ids, which is also the order bind
   * checks them in. Swapping two arguments of the same type, such as any of the five
   * ListItemOneLineWithEndIcon rows, would still compile but wire the wrong views.
   */
  private FragmentAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull ListItemOneLineWithEndIcon californiaPrivacy,
      @NonNull ListItemOneLineWithEndIcon childrensPrivacyPolicy,
      @NonNull LinearLayout content,
      @NonNull ListItemOneLineTitleNone16px debugSettings,
      @NonNull ListItemTwoLine defaultHomepage,
      @NonNull ListItemOneLineTitleNone16px faq,
      @NonNull TextView footer,
      @NonNull ListItemTwoLineLargeIcon loggedInUser,
      @NonNull ListItemOneLineActionLink loginOrSignup,
      @NonNull ListItemOneLineTitleNone16px notifications,
      @NonNull ListItemOneLineWithEndIcon privacyPolicy,
      @NonNull ListItemOneLineWithEndIcon termsOfUse,
      @NonNull ListItemTwoLine theme,
      @NonNull FantasyCollapsibleToolbar toolbar,
      @NonNull ListItemOneLineWithEndIcon yourPrivacyChoices) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.californiaPrivacy = californiaPrivacy;
    this.childrensPrivacyPolicy = childrensPrivacyPolicy;
    this.content = content;
    this.debugSettings = debugSettings;
    this.defaultHomepage = defaultHomepage;
    this.faq = faq;
    this.footer = footer;
    this.loggedInUser = loggedInUser;
    this.loginOrSignup = loginOrSignup;
    this.notifications = notifications;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
    this.theme = theme;
    this.toolbar = toolbar;
    this.yourPrivacyChoices = yourPrivacyChoices;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. Attaching is done separately so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a full pass reaches the return inside this block. Falling out of it always means a
    // lookup failed, so the code after it needs no flag.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the children of rootView, not rootView itself, so these ids
      // must sit on descendants of the CoordinatorLayout.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.california_privacy;
      ListItemOneLineWithEndIcon californiaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (californiaPrivacy == null) {
        break missingId;
      }

      id = R.id.childrens_privacy_policy;
      ListItemOneLineWithEndIcon childrensPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (childrensPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.debug_settings;
      ListItemOneLineTitleNone16px debugSettings = ViewBindings.findChildViewById(rootView, id);
      if (debugSettings == null) {
        break missingId;
      }

      id = R.id.default_homepage;
      ListItemTwoLine defaultHomepage = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomepage == null) {
        break missingId;
      }

      id = R.id.faq;
      ListItemOneLineTitleNone16px faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.logged_in_user;
      ListItemTwoLineLargeIcon loggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (loggedInUser == null) {
        break missingId;
      }

      id = R.id.login_or_signup;
      ListItemOneLineActionLink loginOrSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginOrSignup == null) {
        break missingId;
      }

      id = R.id.notifications;
      ListItemOneLineTitleNone16px notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      ListItemOneLineWithEndIcon privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      ListItemOneLineWithEndIcon termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.theme;
      ListItemTwoLine theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The XML element under this id must be a FantasyCollapsibleToolbar or a subclass. A plain
      // Toolbar here would fail the cast on assignment.
      FantasyCollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.your_privacy_choices;
      ListItemOneLineWithEndIcon yourPrivacyChoices = ViewBindings.findChildViewById(rootView, id);
      if (yourPrivacyChoices == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast requires the top element of
      // fragment_account to be a CoordinatorLayout.
      return new FragmentAccountBinding((CoordinatorLayout) rootView, appbar, californiaPrivacy,
          childrensPrivacyPolicy, content, debugSettings, defaultHomepage, faq, footer,
          loggedInUser, loginOrSignup, notifications, privacyPolicy, termsOfUse, theme, toolbar,
          yourPrivacyChoices);
    }
    // With fifteen views present and only your_privacy_choices absent, the message ends in
    // id/your_privacy_choices, the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
