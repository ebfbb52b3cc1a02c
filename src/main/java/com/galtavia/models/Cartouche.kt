package com.galtavia.models

/** A row of partners on the home tab; orientation "h" shows wide cards. */
class Cartouche(val cartouche_id: Int, val cartouche_nom: String?, val orientation: String, val partners: ArrayList<PartnerCartouche>)

class PartnerCartouche(
    val partner_id: Int,
    val partner_name: String?,
    val partner_logo: String?,
    val partner_category_name: String?,
    val partner_location_images: List<String>?,
    val discount: Int?,
    val discount_type: Int?,
    val distance: Double?
)
