/*
 * Start screen that signs in without a form. It first logs in the store with the email and
 * password from resources, then logs in the client with the store's token and the phone's OS. The
 * client's token and profile are saved, and the client is sent home if subscribed, or else to the
 * first-run screen. Either failure hides the progress and shows the server's message.
 */
package com.galtavia.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.ActivityMainOoredooBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.StorePreferences
import com.galtavia.models.UserAbonnementBody
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.viewmodels.StoreViewModel

class MainOoredooActivity : MyActivity() {

    lateinit var binding: ActivityMainOoredooBinding
    lateinit var storeViewModel: StoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainOoredooBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity, so it lives for this screen only.
        storeViewModel = ViewModelProvider(this).get(StoreViewModel::class.java)
        initObserver()

        // The progress stays until a failure hides it; on success the activity finishes instead.
        binding.progress.visibility = View.VISIBLE
        storeViewModel.storeLogin(getString(R.string.store_email), getString(R.string.store_password))
    }

    private fun initObserver() {
        // The store signs in first; its token then signs in the subscriber the network names.
        storeViewModel.resultStoreLogin.observe(this, Observer {
            if (it != null) {
                if (it is LoadListSuccess<*>) {
                    // Relies on StorePreferences.token being set by the time the store login posts
                    // success.
                    userViewModel.login(StorePreferences.token, phoneOS(this))
                } else if (it is WebServiceResultFailure) {
                    // The message is asserted non-null; a failure without one throws.
                    showError(it.msg!!)
                }
                // Reset to null so a re-attached observer does not start the client login again.
                storeViewModel.resultStoreLogin.value = null
            }
        })

        userViewModel.resultLogin.observe(this, Observer {
            if (it != null) {
                if (it is LoadListSuccess<*>) {
                    val body = it.list as UserAbonnementBody
                    // token is asserted non-null, so a login answer without a token throws here.
                    saveUserToPreferences(body.token!!, body.client)
                    // Read back from preferences, so saveUserToPreferences must store
                    // client_subscribed first. Here 0 means not subscribed.
                    if (UserPreferences.client_subscribed != 0)
                        startActivity(Intent(this, AccueilActivity::class.java))
                    else
                        startActivity(Intent(this, DemarrageActivity::class.java))
                    // finish drops this screen so back does not return to the sign-in step.
                    finish()
                } else if (it is WebServiceResultFailure) {
                    showError(it.msg!!)
                }
                userViewModel.resultLogin.value = null
            }
        })
    }

    private fun showError(msg: String) {
        binding.progress.visibility = View.GONE
        Snackbar.make(binding.content, msg, Snackbar.LENGTH_LONG).show()
    }
}
