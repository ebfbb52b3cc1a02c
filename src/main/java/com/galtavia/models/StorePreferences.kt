package com.galtavia.models

import android.content.Context
import android.content.SharedPreferences
import com.galtavia.R

/** The store's session and contacts. baseUrl is the server's address, kept in memory only. */
object StorePreferences {
    private lateinit var prefs: SharedPreferences

    /** Empty until init reads the default from the resources, unless Client.setBaseUrl set it first. */
    var baseUrl: String = ""

    fun init(context: Context) {
        prefs = context.getSharedPreferences("store", Context.MODE_PRIVATE)
        if (baseUrl.isEmpty()) baseUrl = context.getString(R.string.base_url)
    }

    var token by Preference({ prefs }, "")
    var info_whatsup by Preference({ prefs }, "")
    var info_tel by Preference({ prefs }, "")
    var info_facebook_id by Preference({ prefs }, "")
}
