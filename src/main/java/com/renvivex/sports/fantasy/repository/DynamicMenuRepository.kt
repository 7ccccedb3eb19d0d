/*
 * Declares a suspending menu lookup whose result comes back wrapped in DataOrError.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.menu.DynamicMenu

interface DynamicMenuRepository {
    suspend fun getDynamicMenu(request: DynamicMenuRequest): DataOrError<DynamicMenu>
}
