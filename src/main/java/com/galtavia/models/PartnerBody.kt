/*
 * Shapes of partner answers: the detail page from loadPartner with its images, promotions and
 * points of sale, and the map points from loadPartnerLocation. Positions are non-null Doubles
 * while most texts are nullable, so callers must check texts before use.
 */
package com.galtavia.models

/** One partner's detail page. */
class PartnerBody(
    val partner_id: Int,
    val partner_name: String?,
    val partner_logo: String?,
    val partner_category_name: String?,
    val partner_qrcode: String?,
    val partner_tel: String?,
    val partner_website: String?,
    val partner_facebook: String?,
    val distance: Double?,
    val partner_images: ArrayList<String>?,
    val promotions: ArrayList<PartnerPromotions>?,
    val locations: ArrayList<Location>?
)

/**
 * A promotion listed on a partner's page. Its end date and web_scan are nullable and may be absent
 * from the answer.
 */
class PartnerPromotions(
    val promotion_id: Int,
    val promotion_title: String?,
    val promotion_desc: String?,
    val promotion_date_end: String?,
    val web_scan: Int?
)

/** A point of sale. */
class Location(
    val partner_location_id: Int,
    val partner_location_nom: String?,
    val partner_location_addr: String?,
    val partner_location_state: Int?,
    val partner_location_lat: Double,
    val partner_location_lng: Double
)

/** A point of sale on the map. */
class PartnerLocalisation(
    val partner_id: Int,
    val partner_name: String?,
    val partner_category_id: Int,
    val partner_location_lat: Double,
    val partner_location_lng: Double,
    val distance: Double?
)
