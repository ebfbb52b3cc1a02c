/*
 * A partner as one search hit, and one page of hits with Pagination for loadPartnerSearch.
 */
package com.galtavia.models

class Partner(
    val partner_id: Int,
    val partner_name: String?,
    val partner_logo: String?,
    val discount: Int?,
    val discountType: Int?,
    val distance: Double?
)

class SearchResult(val partners: ArrayList<Partner>, val pagination: Pagination?)
