/*
 * Builds the navigation menu from fixed sections (header, own leagues, dummy leagues,
 * create-league, gambling partner) plus a replaceable list of sponsored sections, and exposes them
 * as one Observable. Of the fixed sections, all except create-league forward their notifications
 * to this menu's observers. Between startUpdateTransaction and endUpdateTransaction, notifications
 * are dropped. Ending the transaction sends a single notification, so callers can batch several
 * section updates but must end every transaction they start.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu

import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.DummyLeagueSection
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.MyLeaguesSection
import java.util.ArrayList
import java.util.Collections
import java.util.Observable
import java.util.Observer

/**
 * Class representing a Navigation Menu.
 */
class NavMenu(sportOrder: Array<String>) : Observable() {

    private var mIsTransactionOpen = false

    val headerSection: MenuSection

    val myLeagues: MyLeaguesSection

    val dummyLeagues: DummyLeagueSection

    val createLeagueSection: MenuSection

    val gamblingPartnerSection: MenuSection

    private val mSponsoredSections: ArrayList<MenuSection>

    init {
        val sectionObserver = Observer { _, _ ->
            setChangedAndNotifyObservers()
        }

        headerSection = MenuSection()
        headerSection.addObserver(sectionObserver)

        myLeagues = MyLeaguesSection(null, sportOrder)
        myLeagues.addObserver(sectionObserver)

        dummyLeagues = DummyLeagueSection(sportOrder)
        dummyLeagues.addObserver(sectionObserver)

        // No observer is attached here, so changes to this section alone never reach the menu's
        // observers.
        this.createLeagueSection = MenuSection()

        gamblingPartnerSection = MenuSection()
        gamblingPartnerSection.addObserver(sectionObserver)

        this.mSponsoredSections = ArrayList<MenuSection>()
    }

    fun startUpdateTransaction() {
        mIsTransactionOpen = true
    }

    fun endUpdateTransaction() {
        mIsTransactionOpen = false
        setChangedAndNotifyObservers()
    }

    fun getSponsoredSections(): List<MenuSection> {
        return Collections.unmodifiableList(mSponsoredSections)
    }

    /**
     * Null just empties the list. Sponsored sections get no observer, so only this setter
     * notifies.
     */
    fun setSponsoredSections(sponsoredSections: List<MenuSection>?) {
        mSponsoredSections.clear()
        if (sponsoredSections == null) {
            setChangedAndNotifyObservers()
            return
        }
        mSponsoredSections.addAll(sponsoredSections)
        setChangedAndNotifyObservers()
    }

    fun setChangedAndNotifyObservers() {
        setChanged()
        notifyObservers()
    }

    /**
     * @inheritDoc
     *
     * Note: We override this method to allow Observables to ignore updates while a Transaction
     * is open.
     */
    @Deprecated("Deprecated in Java")
    override fun notifyObservers(arg: Any?) {
        // When skipped, the changed flag stays set, and endUpdateTransaction then sends one
        // notification.
        if (!mIsTransactionOpen) {
            super.notifyObservers(arg)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun notifyObservers() {
        notifyObservers(null)
    }
}
