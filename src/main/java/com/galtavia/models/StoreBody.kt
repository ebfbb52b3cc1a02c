package com.galtavia.models

/** The store's session, its contacts and the subscriptions it sells. */
class StoreBody(
    val token: String,
    val info_whatsup: String?,
    val info_tel: String?,
    val info_facebook_id: String?,
    val subscriptions: ArrayList<Abonnement>?
)

class Abonnement(val abonnement_id: Int, val tarifs: ArrayList<Tarif>)
