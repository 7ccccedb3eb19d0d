/*
 * Author record that derives one display name.
 */
package com.renvivex.sports.fantasy.data.hub

data class HubAuthor(
    val firstName: String?,
    val lastName: String?,
    val cmsDisplayName: String?,
) {
    /**
     * A nonempty CMS name wins; otherwise the trimmed first and last names, so null and "Lee" give
     * "Lee".
     */
    val name: String
        get() = cmsDisplayName?.takeIf { it.isNotEmpty() } ?: "${firstName.orEmpty()} ${lastName.orEmpty()}".trim().ifEmpty { "" }
}
