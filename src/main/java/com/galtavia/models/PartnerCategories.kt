/*
 * One partner category as loadCategories lists it; the map filter keys on partner_category_id.
 */
package com.galtavia.models

class PartnerCategories(
    val partner_category_id: Int,
    val partner_category_name: String,
    val partner_category_icon: String?,
    val partner_category_color: String?
)
