package com.renvivex.sports.fantasy.ui.navmenu.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewParent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.app.ApiTypedMsgDialog
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.DialogMessageMenuAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.EventBusAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.MenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.SimpleMessageMenuAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.RememberLeagueChoice
import com.renvivex.sports.fantasy.util.FantasySharedPref

import org.greenrobot.eventbus.EventBus

/**
 * Routes a clicked menu action to the handling for its subtype. Intent actions wait for the nav
 * drawer to close. Messages, dialogs and events run at once.
 */
class MenuActionClickHandler {
        var mSharedPrefs: FantasySharedPref? = null

        /**
         * Sets the [FantasySharedPref] field on this instance.
         */
        fun setFantasySharedPrefs(prefs: FantasySharedPref?) {
            mSharedPrefs = prefs
        }

        /**
         * Inside each branch the action is smart-cast, so the call goes to the more specific
         * private overload rather than back here. A null action, or a subtype not listed, does
         * nothing.
         */
        fun onClick(action: MenuEntry.MenuAction?, view: View) {
            when (action) {
                is MenuIntentAction -> onClick(action, view)
                is SimpleMessageMenuAction -> onClick(action, view)
                is DialogMessageMenuAction -> onClick(action, view)
                is EventBusAction -> onClick(action, view)
            }
        }

        /**
         * Executes the runnable after closing the nav drawer (if there is one). If there's no drawer,
         * the runnable is posted as-is.
         *
         * @param anyVisibleViewInHierarchy Any view that can be reached via the parent chain, used to
         * locate the DrawerLayout and to post the runnable when there is no drawer.
         * @param runIntentTask The task to run once the drawer is closed.
         */
        private fun runAfterClosedNavDrawer(anyVisibleViewInHierarchy: View, runIntentTask: Runnable) {
            // The search starts at the parent, so the given view is never itself taken as the
            // drawer. The first DrawerLayout ancestor wins.
            var currentViewToCheck: ViewParent? = anyVisibleViewInHierarchy.parent
            while (currentViewToCheck != null) {
                if (currentViewToCheck is DrawerLayout) {
                    val drawerLayout = currentViewToCheck // workaround for smart cast
                    // The listener removes itself on its first close, so the task runs once and
                    // later closes do not repeat it. Posting the task lets it run after the close
                    // callback returns.
                    drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                        override fun onDrawerClosed(drawerView: View) {
                            drawerLayout.removeDrawerListener(this)
                            drawerView.post(runIntentTask)
                        }
                    })
                    drawerLayout.closeDrawers()
                    return
                }

                currentViewToCheck = currentViewToCheck.parent
            }

            // Without a drawer the task is still posted, not run inline, so timing matches the
            // drawer path.
            anyVisibleViewInHierarchy.post(runIntentTask)
        }

        private fun onClick(action: MenuIntentAction, view: View) {
            if (action is RememberLeagueChoice) {
                // The league key is saved now, before the deferred navigation. A null team or
                // missing prefs leaves the stored key unchanged.
                action.myFantasyTeamToSave?.let { mSharedPrefs?.currentLeagueKey = it.leagueKey }
            }

            runAfterClosedNavDrawer(view, object : Runnable {
                override fun run() {
                    view.context.startActivity(action.intent)

                    // Fade between activities when the whole task is replaced.
                    val context = view.context
                    // The fade applies only to an Activity context. It is set right after
                    // startActivity. isRootIntent computes (flags and (CLEAR_TASK + NEW_TASK)) ==
                    // that sum, because + binds tighter than `and`, which binds tighter than ==.
                    // For example, flags with NEW_TASK alone fail, while both flags plus any
                    // others pass.
                    if (isRootIntent(action.intent) && context is Activity) {
                        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }

                /**
                 * Returns true if the intent will replace the whole activity stack.
                 * True if the intent has FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK.
                 */
                private fun isRootIntent(intent: Intent): Boolean
                        = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        private fun onClick(action: SimpleMessageMenuAction, view: View) {
            Toast.makeText(view.context, action.message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Only an AppCompatActivity context can show the dialog. Any other context ignores the
         * click.
         */
        private fun onClick(action: DialogMessageMenuAction, view: View) {
            val context: Context? = view.context

            if (context is AppCompatActivity) {
                val manager = context.supportFragmentManager

                // Any dialog already under this tag is removed first, so at most one nav menu
                // dialog is attached.
                val deprecatedDialog = manager.findFragmentByTag("NavMenuDialog")
                if (deprecatedDialog != null) {
                     manager.beginTransaction().run {
                         remove(deprecatedDialog)
                         commit()
                     }
                }

                val dialog = ApiTypedMsgDialog.Builder()
                        .title(action.title?.toString())
                        .defaultMsg(action.message?.toString())
                        .build()

                dialog.show(manager, "NavMenuDialog")
            }
        }

        private fun onClick(action: EventBusAction, view: View) {
            // Unlike intent actions, the event is posted at once without waiting for the drawer to
            // close.
            EventBus.getDefault().post(action.event)
        }

    }
