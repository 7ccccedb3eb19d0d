/*
 * Dagger module giving a singleton-scoped component one TradeData and one AddDropData, each built
 * with its defaults, so every injection site shares their mutable state.
 */
package com.renvivex.sports.fantasy.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@Deprecated("move to use of ViewModels instead")
class DataModule {

    @Provides
    @Singleton
    fun providesTradeData(): TradeData {
        return TradeData()
    }

    @Provides
    @Singleton
    fun providesAddDropData(): AddDropData {
        return AddDropData()
    }
}
