/*
 * Models a menu of featured items plus titled groups that reuse the same Item type; both lists are
 * mutable and start empty.
 */
package com.renvivex.sports.fantasy.data.menu

data class DynamicMenu(
    val featured: MutableList<Item> = ArrayList(),
    val groups: MutableList<Group> = ArrayList()
) {
    data class Item(
        var id: String? = null,
        var type: String? = null,
        var title: String? = null,
        var imageIcon: String? = null,
        var imageUrl: String? = null,
        var description: String? = null,
        var imageRadius: Int? = 0
    ) {
        companion object {
            /**
             * Expected type values; type stays a plain String, so nothing here enforces them.
             */
            const val TYPE_APP = "app"
            const val TYPE_WEB = "web"
        }
    }

    data class Group(
        var title: String? = null,
        val items: MutableList<Item> = ArrayList()
    )
}
