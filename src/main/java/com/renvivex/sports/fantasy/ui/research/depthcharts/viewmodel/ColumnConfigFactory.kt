/*
 * Builds a new column layout for one position chart, choosing the column count and localized
 * titles from the sport and, for hockey and baseball, from the position abbreviation. Every
 * ColumnConfig is constructed with MAX_ITEMS_IN_COLUMN as its second argument. Each call returns a
 * newly created object, so the binder can resize one chart's columns without touching any other
 * chart.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel

import android.content.Context

import com.renvivex.sports.fantasy.R

object ColumnConfigFactory {
    private const val MAX_ITEMS_IN_COLUMN = 4

    /**
     * Sport names are compared exactly, so null, an unknown string or a differently cased name
     * falls through to the football layout. Every branch dereferences context with !!, so a null
     * context throws here whenever a layout is built.
     */
    fun createConfig(context: Context?, sport: String?, position: String): PositionChart.ColumnConfig {
        return if ("baseball" == sport) {
            configForBaseball(context!!, position)
        } else if ("hockey" == sport) {
            configForHockey(context!!, position)
        } else if ("basketball" == sport) {
            configForBasketball(context!!)
        } else {
            configForFootball(context!!)
        }
    }

    private fun configForBasketball(context: Context): PositionChart.ColumnConfig {
        val columnConfig = PositionChart.ColumnConfig(3, MAX_ITEMS_IN_COLUMN)

        columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_starters))
        columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_backups))
        columnConfig.setTitle(2, context.getString(R.string.depth_chart_column_title_reserves))

        return columnConfig
    }

    private fun configForHockey(context: Context, position: String?): PositionChart.ColumnConfig {
        // Goalies get two columns, starter and backups. Every other hockey position, including
        // null, gets three lines plus reserves.
        if ("G" == position) {
            val columnConfig = PositionChart.ColumnConfig(2, MAX_ITEMS_IN_COLUMN)

            columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_starter))
            columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_backups))

            return columnConfig
        } else {
            val columnConfig = PositionChart.ColumnConfig(4, MAX_ITEMS_IN_COLUMN)

            columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_first_line))
            columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_second_line))
            columnConfig.setTitle(2, context.getString(R.string.depth_chart_column_title_third_line))
            columnConfig.setTitle(3, context.getString(R.string.depth_chart_column_title_reserves))

            return columnConfig
        }
    }

    private fun configForBaseball(context: Context, position: String?): PositionChart.ColumnConfig {
        // Starting pitchers get one column per rotation slot, titled from one format string with
        // the slot numbers 1 to 5. Relievers get closer, setup and bullpen columns. Every other
        // position uses the starters, backups and reserves layout shared with basketball and
        // football.
        when (position) {
            "SP" -> {
                val columnConfig = PositionChart.ColumnConfig(5, MAX_ITEMS_IN_COLUMN)

                columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_starting_pitcher, 1))
                columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_starting_pitcher, 2))
                columnConfig.setTitle(2, context.getString(R.string.depth_chart_column_title_starting_pitcher, 3))
                columnConfig.setTitle(3, context.getString(R.string.depth_chart_column_title_starting_pitcher, 4))
                columnConfig.setTitle(4, context.getString(R.string.depth_chart_column_title_starting_pitcher, 5))

                return columnConfig
            }
            "RP" -> {
                val columnConfig = PositionChart.ColumnConfig(3, MAX_ITEMS_IN_COLUMN)

                columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_closer))
                columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_setup_man))
                columnConfig.setTitle(2, context.getString(R.string.depth_chart_column_title_bullpen))

                return columnConfig
            }
            else -> {
                val columnConfig = PositionChart.ColumnConfig(3, MAX_ITEMS_IN_COLUMN)

                columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_starters))
                columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_backups))
                columnConfig.setTitle(2, context.getString(R.string.depth_chart_column_title_reserves))

                return columnConfig
            }
        }
    }

    private fun configForFootball(context: Context): PositionChart.ColumnConfig {
        // Identical to the basketball layout, and also the fallback for any unrecognized sport.
        val columnConfig = PositionChart.ColumnConfig(3, MAX_ITEMS_IN_COLUMN)

        columnConfig.setTitle(0, context.getString(R.string.depth_chart_column_title_starters))
        columnConfig.setTitle(1, context.getString(R.string.depth_chart_column_title_backups))
        columnConfig.setTitle(2, context.getString(R.string.depth_chart_column_title_reserves))

        return columnConfig
    }
}
