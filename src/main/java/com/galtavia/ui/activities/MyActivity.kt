/*
 * Serves as the base activity: at creation it sets up the preference stores, a UserViewModel and a
 * left-to-right layout, and it subscribes to a process-wide LiveData. When that LiveData carries
 * WebServiceAnuthorized, the user's stored session is wiped and another activity is started.
 * Subclasses can hand a WebView to initRunnable to build a runnable that polls the page's
 * localStorage once a second for a payment status. The companion holds static state shared by
 * every activity instance, plus helpers for saving a User into UserPreferences, checking Play
 * services and matching email addresses.
 */
package com.galtavia.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.galtavia.models.DynamicLinkActions
import com.galtavia.models.StorePreferences
import com.galtavia.models.User
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceAnuthorized
import com.galtavia.models.WebServiceResult
import com.galtavia.viewmodels.UserViewModel

import java.util.Locale
import java.util.regex.Pattern

open class MyActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Assigned in initRunnable, which onCreate calls with null, so it is set before any subclass
     * code can post it.
     */
    lateinit var runnable:Runnable
    var handler = Handler()
    var payment_status = ""


    lateinit var userViewModel: UserViewModel
    var mLocationPermissionGranted : Boolean = false
    /**
     * Request codes, kept distinct so permission results can tell the two requests apart.
     */
    val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 123
    val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_1 = 124

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StorePreferences.init(applicationContext)
        UserPreferences.init(applicationContext)
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val conf = resources.configuration
            // French is a left-to-right locale, so this forces LTR layout whatever the device
            // language is.
            conf.setLayoutDirection(Locale.FRENCH)
            resources.updateConfiguration(conf, resources.displayMetrics)
        }
        this.initObserver()
        this.initRunnable(null)
    }

    fun setScreenAnalytics(screenName: String) {
     }




    fun initRunnable(mWebView: WebView?){
        if(mWebView!==null){
            Log.e("initRunnable","ok")
        }else
            Log.e("initRunnable","ok nulll")

        payment_status = ""

        // Reschedules itself every 1000 ms until payment_status is non-empty, then stops. With a
        // null WebView it does nothing and does not reschedule.
        runnable = Runnable {
            if (mWebView != null) { //Execute javascript

                // evaluateJavascript returns its result as a JSON string, so a missing key comes
                // back as the text "null". That is why the callback filters it out.
                mWebView.evaluateJavascript(
                    "javascript:window.localStorage.getItem('payment_status')"
                ) {
                    //callback method - called when the execution is finished.
                    Log.e("payment_status",it) //contains the final output
                    if(it!=null && it.length>0 && it!="null")
                        payment_status=it
                }

                Log.e("on receive", "payment_status=$payment_status ")
                // The callback runs asynchronously, so this check reads the value left by an
                // earlier poll, not the one just requested. The first run therefore always
                // reschedules.
                if(payment_status.length==0){
                    Log.e("payment_status","waiting")
                    handler.postDelayed(runnable, 1000)
                }else{
                    Log.e("callback_payment","finished")
                    handler.removeCallbacks(runnable)
                }
            }

        }
    }


    private fun initObserver() {

        // unauthorizedObserver lives in the companion, so one event reaches every activity
        // observing it while that activity is started.
        unauthorizedObserver.observe(this, Observer {
            if (it is WebServiceAnuthorized) {
                deconnect()
                // LiveData redelivers its last value to new observers. Resetting it to null keeps
                // a later activity from logging out again on the same event.
                unauthorizedObserver.value = null
            }
        })

    }

    override fun onClick(view: View) {


    }

    /**
     * hide keyboard
     */
    fun hideKeyboard() {
        try {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // If no view has focus, the !! throws, and the catch below swallows it, so the call
            // then does nothing.
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun isConnected(): Boolean {
        // A client_id of -1 marks a logged-out user. deconnect writes this same sentinel.
        return UserPreferences.client_id != -1
    }


    companion object {

       val unauthorizedObserver = MediatorLiveData<WebServiceResult>()

        /**
         * These companion vars are static, so any activity can read or overwrite them.
         */
        var wsName: String ="nothing"
        var fireBaseToken: String = ""
        var dynamicLinkAction: DynamicLinkActions = DynamicLinkActions.NONE
        var dynamicLinkEntityId: String = ""

        fun checkPlayServices(context: Context): Boolean {
            try {
                val gApi = GoogleApiAvailability.getInstance()
                val resultCode = gApi.isGooglePlayServicesAvailable(context)
                if (resultCode == ConnectionResult.SUCCESS) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        fun phoneOS(context: Context): String {
            // Returns "2" when Play services report SUCCESS. It returns "3" otherwise, including
            // when the check throws.
            var os = "3"

            if (checkPlayServices(context)) {
                os = "2"
            }

            return os
        }

        /**
         * Null fields are stored as "" or 0, so the preference fields this method sets never
         * receive null. Token, client_id and telephone are copied as given.
         */
        fun saveUserToPreferences(token: String, user: User) {
            UserPreferences.token = token
            UserPreferences.client_id = user.client_id
            UserPreferences.client_telephone  = user.client_telephone
            if (user.client_prenom != null)
                UserPreferences.client_prenom = user.client_prenom
            else
                UserPreferences.client_prenom = ""
            if (user.client_nom != null)
                UserPreferences.client_nom = user.client_nom
            else
                UserPreferences.client_nom = ""
            if (user.client_store != null)
                UserPreferences.client_store = user.client_store
            else
                UserPreferences.client_store = 0
            if (user.client_gender != null)
                UserPreferences.client_gender = user.client_gender
            else
                UserPreferences.client_gender = ""
            if (user.client_age != null)
                UserPreferences.client_age = user.client_age
            else
                UserPreferences.client_age = 0
            if (user.client_subscribed != null)
                UserPreferences.client_subscribed = user.client_subscribed
            else
                UserPreferences.client_subscribed = 0
            if (user.client_operator != null)
                UserPreferences.client_operator = user.client_operator
            else
                UserPreferences.client_operator = ""
            if (user.client_active != null)
                UserPreferences.client_active = user.client_active
            else
                UserPreferences.client_active = 0
            if (user.country_id != null)
                UserPreferences.country_id = user.country_id
            else
                UserPreferences.country_id = 0
            if (user.email != null)
                UserPreferences.email = user.email
            else
                UserPreferences.email = ""
            if (user.ville != null)
                UserPreferences.ville = user.ville
            else
                UserPreferences.ville = 0

        }

        val EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
        )
    }

    fun deconnect() {
        // The guard makes repeated calls harmless: once client_id is -1, nothing is cleared again
        // and no new activity is started.
        if (isConnected()) {
            Log.e("deconnect","deconnect")
            UserPreferences.token = ""
            UserPreferences.client_id = -1
            UserPreferences.client_active = 0
            UserPreferences.client_nom= ""
            UserPreferences.client_prenom= ""
            UserPreferences.client_operator=""
            UserPreferences.client_telephone=""
            UserPreferences.client_store=0
            UserPreferences.client_operator=""
            UserPreferences.distance= 0
            UserPreferences.abonnement_id = 0
            UserPreferences.tarif_id = 0
            UserPreferences.abonnement_methode = ""

            // Starting the next activity and then finishing this one removes this activity from
            // the back stack.
            startActivity(Intent(this, MainOoredooActivity::class.java))
            finish()
        }
    }
}
