/*
 * Declares an empty class that has no members or behavior.
 */
package com.renvivex.sports.fantasy.ui.search

class SearchViewModelKt
