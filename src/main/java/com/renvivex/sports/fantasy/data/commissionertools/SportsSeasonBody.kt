/*
 * Models a season inventory of sports, each offering products, and picks out the commissioner
 * product for each sport. The flat products view walks inventory.ordered_sports in order and asks
 * each Sport for its first product named exactly Commissioner, so the result lines up index by
 * index with ordered_sports. Each Product can tell whether today falls inside its registration
 * window by parsing two basic ISO dates. The JsonClass annotation asks Moshi to use a generated
 * adapter for the top-level body.
 */
package com.renvivex.sports.fantasy.data.commissionertools

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

@JsonClass(generateAdapter = true)
class SportsSeasonBody : ApiResponseBody() {
    var inventory: Inventory? = null

    override fun toString(): String {
        return "SportsSeasonBody{" + "inventory=" + inventory + '}'
    }

    /**
     * Returns an empty list rather than null when inventory is absent; otherwise it forwards to
     * Inventory.products, which builds a new list on each read.
     */
    val products: List<Product?>
        get() = if (inventory == null) ArrayList() else inventory!!.products
    /**
     * Uses the same empty-list fallback as products when inventory is missing.
     */
    val descriptions: List<Description>
        get() = if (inventory == null) ArrayList() else inventory!!.descriptions

    class Description {
        var product_abbr: String? = null
        var id: String? = null
        var description: String? = null
        var product_name: String? = null
        override fun toString(): String {
            return "Description{" + "product_abbr='" + product_abbr + '\'' + ", id='" + id + '\'' + ", description='" + description + '\'' + ", product_name='" + product_name + '\'' + '}'
        }
    }

    class Inventory {
        var sports: Sports? = null
        var descriptions: List<Description> = ArrayList()
        /**
         * Only this list feeds the products view; the named fields in Sports are never consulted
         * there.
         */
        var ordered_sports: List<Sport> = ArrayList()
        override fun toString(): String {
            return "Inventory{" + "sports=" + sports + ", descriptions=" + descriptions + ", ordered_sports=" + ordered_sports + '}'
        }

        class Sports {
            var football: Sport? = null
            var baseball: Sport? = null
            var basketball: Sport? = null
            var hockey: Sport? = null
            override fun toString(): String {
                return "Sports{" + "football=" + football + ", baseball=" + baseball + ", basketball=" + basketball + ", hockey=" + hockey + '}'
            }
        }

        class Sport {
            var products: List<Product> = ArrayList()
            override fun toString(): String {
                return "Sport{" + "products=" + products + '}'
            }

            /**
             * Scans in list order and returns the first match, so later duplicates are ignored; it
             * is null when the list is empty or nothing matches.
             */
            val commissionerProduct: Product?
                get() {
                    for (product in products) if (product.isCommissionerProduct) return product
                    return null
                }
        }

        /** The commissioner product of each ordered sport, null where a sport has none. */
        val products: List<Product?>
            get() {
                // Sports without a commissioner product add null rather than being skipped; e.g.
                // three ordered sports where the second lacks one give [p1, null, p3].
                val products = ArrayList<Product?>()
                for (sport in ordered_sports) products.add(sport.commissionerProduct)
                return products
            }
    }

    class Product {
        var discount_price: String? = null
        var full_price: String? = null
        var product_name: String? = null
        var product_year: String? = null
        var registration_closed_date: String? = null
        var registration_open_date: String? = null
        var scoring_types: List<String>? = null
        var season_end: String? = null
        var season_start: String? = null
        var service_level: String? = null
        /**
         * Reads back as an empty string when unset or set to null, so callers never see null
         * despite the nullable type.
         */
        var sport: String? = null
            get() = field ?: ""
        var type: String? = null
        var uses_express: String? = null

        /**
         * Both dates must be in the compact yyyyMMdd form of BASIC_ISO_DATE. A missing date
         * returns false through the elvis return, and an unparseable one is caught below as false.
         * The window is inclusive at both ends, so the check is true on the open day and on the
         * close day. LocalDate.now() uses the system default time zone, so the answer can differ
         * near midnight between devices.
         */
        fun isRegistrationOpen(): Boolean {
            return try {
                val now = LocalDate.now()
                val openDate = LocalDate.parse(registration_open_date ?: return false, DateTimeFormatter.BASIC_ISO_DATE)
                val closeDate = LocalDate.parse(registration_closed_date ?: return false, DateTimeFormatter.BASIC_ISO_DATE)
                !now.isBefore(openDate) && !now.isAfter(closeDate)
            } catch (e: DateTimeParseException) {
                false
            }
        }

        /**
         * Exact, case-sensitive match on the product name; a null name gives false.
         */
        val isCommissionerProduct: Boolean
            get() = "Commissioner" == product_name

        /**
         * Calls isRegistrationOpen, so the text changes with the current date.
         */
        override fun toString(): String {
            return "[Product] sport: $sport / product name: $product_name / reg open: $registration_open_date / reg close: $registration_closed_date / is open: ${isRegistrationOpen()}"
        }
    }
}
