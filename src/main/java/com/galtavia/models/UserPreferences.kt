/*
 * Holds the client's session and profile in the "user" SharedPreferences, one key per property
 * name, through the Preference delegate. init must run before any property is read or written,
 * since each access calls the prefs lambda and prefs is lateinit.
 */
package com.galtavia.models

import android.content.Context
import android.content.SharedPreferences

/** The signed-in client's session. A client_id of -1 means signed out. */
object UserPreferences {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    var token by Preference({ prefs }, "")
    /**
     * The default is -1, so a fresh install with nothing saved reads as signed out.
     */
    var client_id by Preference({ prefs }, -1)
    var client_telephone by Preference({ prefs }, "")
    var client_prenom by Preference({ prefs }, "")
    var client_nom by Preference({ prefs }, "")
    var client_store by Preference({ prefs }, 0)
    var client_gender by Preference({ prefs }, "")
    var client_age by Preference({ prefs }, 0)
    var client_subscribed by Preference({ prefs }, 0)
    var client_operator by Preference({ prefs }, "")
    var client_active by Preference({ prefs }, 0)
    var country_id by Preference({ prefs }, 0)
    var email by Preference({ prefs }, "")
    var ville by Preference({ prefs }, 0)
    /**
     * The map's search distance, written by MapGoogleFragment from its bar on each load. There, 0
     * counts as unset and the bar starts at 10.
     */
    var distance by Preference({ prefs }, 0)
    var abonnement_id by Preference({ prefs }, 0)
    var tarif_id by Preference({ prefs }, 0)
    var abonnement_methode by Preference({ prefs }, "")
}
