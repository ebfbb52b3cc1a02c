/*
 * The client as the server sends it inside UserAbonnementBody. Only client_id and client_telephone
 * are non-null.
 */
package com.galtavia.models

class User(
    val client_id: Int,
    val client_telephone: String,
    val client_prenom: String?,
    val client_nom: String?,
    val client_store: Int?,
    val client_gender: String?,
    val client_age: Int?,
    val client_subscribed: Int?,
    val client_operator: String?,
    val client_active: Int?,
    val country_id: Int?,
    val email: String?,
    val ville: Int?
)
