package com.galtavia.models

/** A client with its subscription; token is set when the answer signs the client in. */
class UserAbonnementBody(val client: User, val abonnement_client: AbonnementClient?, val token: String?)

class AbonnementClient(val tarif: Tarif?, val payment: Payment?)

class Tarif(val abonnement_id: Int, val abonnement_tarifs_id: Int)

class Payment(val country_payments_methods_module: String?)
