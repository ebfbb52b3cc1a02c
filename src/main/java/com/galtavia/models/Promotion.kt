/*
 * A promotion in the list, a page of them, and the Pagination they share. Comparing current_page
 * with last_page tells whether more pages remain.
 */
package com.galtavia.models

class Promotion(
    val promotion_id: Int,
    val partner_id: Int,
    val partner_name: String?,
    val partner_logo: String?,
    val discount: Int?,
    val discount_type: Int?,
    val distance: Double?
)

class PromotionBody(val promotion: ArrayList<Promotion>? = null, val pagination: Pagination? = null)

class Pagination(val current_page: Int, val last_page: Int, val total: Int)
