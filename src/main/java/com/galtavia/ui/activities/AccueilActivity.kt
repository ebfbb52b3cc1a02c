/*
 * Runs the home screen as a five-tab bottom bar on top of FragNavController, which keeps one
 * fragment stack per tab and builds each stack's root through getRootFragment. Tab changes go
 * through switchTab, which keeps the bar icons in step. It hides the header and bar for tab 2, the
 * scan tab, and shows a subscription dialog instead when the client is not subscribed. Choosing
 * tab 3, the map, starts a chain: getLocationPermission, then the permission result, then
 * enableGps and its settings check, and only then switchTab(3). When that chain runs without the
 * map, it requests one network location fix and loads cartouches near it. Subscription results and
 * client refreshes arrive through LiveData observers registered in initObserver, and onBackPressed
 * walks the current stack first and then the tab history.
 */
package com.galtavia.ui.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.galtavia.R
import com.galtavia.databinding.ActivityAccueilBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.UserAbonnementBody
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceAnuthorized
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultSuccess
import com.galtavia.ui.fragments.AssistanceBottomSheet
import com.galtavia.ui.fragments.BackPressedFragment
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.ui.fragments.accueil.CompteFragment
import com.galtavia.ui.fragments.accueil.MapGoogleFragment
import com.galtavia.ui.fragments.accueil.NouveauxFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesFragment
import com.galtavia.ui.fragments.bottom_tab_conf.FragNavController
import com.galtavia.ui.fragments.bottom_tab_conf.FragmentHistory
import com.galtavia.ui.fragments.scan.ScanFragment
import com.galtavia.viewmodels.AccueilViewModel
import com.galtavia.viewmodels.StoreViewModel

/**
 * Child fragments reach navigation through pushFragment, and the controller calls back into
 * onTabTransaction, onFragmentTransaction and getRootFragment.
 */
class AccueilActivity : MyActivity(), BaseFragment.FragmentNavigation,
    FragNavController.TransactionListener, FragNavController.RootFragmentListener {

    /**
     * Tab titles, read by position in getTabView; the two icon arrays below hold the unselected
     * and selected icons at the same indices 0..4, and updateTabSelection swaps between them.
     */
    lateinit var barTitles: TypedArray
    lateinit var mTabIcons: TypedArray
    lateinit var mTabIconsEnabled: TypedArray
    /**
     * Order of tabs the user picked, used by onBackPressed to return to earlier tabs;
     * onTabSelected pushes to it for every tab except 3.
     */
    lateinit var fragmentHistory: FragmentHistory
    lateinit var mNavController: FragNavController
    lateinit var viewModel: AccueilViewModel
    private lateinit var locationManager: LocationManager
    /**
     * Starts as a placeholder at latitude 0.0 and longitude 0.0; locationListener replaces it with
     * the first real fix while the latitude is still 0.0.
     */
    lateinit var userLocation: Location
    /**
     * True while the location flow was started by a tap on the map tab; it picks the permission
     * request code and whether a successful settings check opens the map or only starts location
     * updates.
     */
    var permissionRequired: Boolean = false
    /**
     * When true, switchTab opens the scan tab even for a client whose client_subscribed is 0.
     */
    var introEnCours: Boolean = false
    /**
     * Makes the deep-link handling in onResume run once per activity instance, not on every
     * resume.
     */
    var first: Boolean = true
    /**
     * Holds the dialog most recently built by showDialog or showDialogDesabonnement; the
     * subscription result observers dismiss whichever one this field holds.
     */
    lateinit var dialogActivationAbonnement: Dialog
    /**
     * While true, back on a PrivilegesFragment asks that fragment to search again instead of
     * navigating.
     */
    var isSearchResult: Boolean = false
    lateinit var binding: ActivityAccueilBinding

    companion object {
        /**
         * Shared by all instances; onResume resets it to null, and the getClient observer sets it
         * to true after each response, including failures.
         */
        var clientUpdated = MutableLiveData<Boolean>()
    }

    @SuppressLint("Recycle")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAccueilBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The three arrays must be read before initTab, because getTabView reads icons and titles
        // from them by tab index.
        barTitles = resources.obtainTypedArray(R.array.titles_bar)
        mTabIcons = resources.obtainTypedArray(R.array.icon_bar)
        mTabIconsEnabled = resources.obtainTypedArray(R.array.icon_bar_enabled)
        viewModel = ViewModelProvider(this).get(AccueilViewModel::class.java)

        // The tabs and their custom views must exist before switchTab runs, since
        // updateTabSelection looks them up by index.
        initTab()

        fragmentHistory = FragmentHistory()

        // The count 5 matches the indices 0..4 that getRootFragment handles; passing
        // savedInstanceState lets the controller restore its stacks after recreation.
        mNavController =
            FragNavController.newBuilder(savedInstanceState, supportFragmentManager, R.id.main_content)
                .transactionListener(this)
                .rootFragmentListener(this, 5)
                .build()

        // The tab listener is not attached yet, so showing the first tab (or, in a recreated
        // activity, the tab it had shown) here does not add an entry to fragmentHistory.
        switchTab(mNavController.currentStackIndex.coerceAtLeast(0))

        // Registered after the first switchTab, so later user selections are the only ones
        // recorded in fragmentHistory.
        binding.bottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e("onTabSelected", "onTabSelected=" + tab.position)
                // Tab 3 is not shown here: the permission and settings chain calls switchTab(3)
                // once location is usable, so a refused permission leaves the previous tab on
                // screen.
                if (tab.position == 3) {
                    permissionRequired = true
                    getLocationPermission(permissionRequired)
                } else {
                    fragmentHistory.push(tab.position)
                    switchTab(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Reselecting a tab clears its stack back to the root before showing it; reselecting
            // the map runs the location chain again.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 3) {
                    permissionRequired = true
                    getLocationPermission(permissionRequired)
                } else {
                    mNavController.clearStack()
                    switchTab(tab.position)
                }
            }
        })

        // The placeholder location is published right away so the view model holds a value before
        // any fix arrives.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        userLocation = Location("dummyprovider")
        userLocation.longitude = 0.0
        userLocation.latitude = 0.0
        viewModel.userLocation.value = userLocation

        // At this point permissionRequired is false, so a grant here leads only to location
        // updates, not to the map tab.
        showBackgroundLocationDialog()
        initObserver()

        binding.headerContainer.casqueContainer.visibility = View.VISIBLE
        // Both header views route to onClick, which tells them apart by view id.
        binding.headerContainer.menuBtn.setOnClickListener(this)
        binding.headerContainer.casqueContainer.setOnClickListener(this)
        binding.purpleMask.visibility = View.GONE
    }

    /**
     * Cleared while an assistance sheet is being opened and set again one second later, so the
     * header button can open a sheet at most once per 1000 ms.
     */
    private var assistanceBottomSheet: Boolean = true

    /**
     * Double taps within a second therefore open a single sheet, because the second tap finds the
     * flag false and does nothing.
     */
    private fun initAssistanceBottomSheet() {
        if (assistanceBottomSheet) {
            assistanceBottomSheet = false
            val infoBottomSheet = AssistanceBottomSheet.newInstance()
            infoBottomSheet.show(supportFragmentManager, "AssistanceBottomSheet")
            Handler(Looper.getMainLooper()).postDelayed({
                assistanceBottomSheet = true
            }, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        setScreenAnalytics("Accueil")
        // Reads the launch intent once; a later resume of the same activity instance skips this
        // block even if the intent still carries data.
        if (first) {
            first = false
            val intentData = intent.data
            if (intentData != null) {
                if (intentData.toString().isNotEmpty()) {
                    // deep link: the code follows the last "redirect/"
                    val uri = intentData.toString()
                    // substringAfterLast keeps what follows the last delimiter, so
                    // "x/redirect/AB12" gives "AB12"; with no "redirect/" at all, the whole string
                    // is kept.
                    val codeApp: String = uri.substringAfterLast("redirect/")
                    // Without a connected user the activity closes instead of handling the link;
                    // an unsubscribed user only sees the activation dialog.
                    if (isConnected()) {
                        if (UserPreferences.client_subscribed == 0) {
                            showDialog(getString(R.string.msg_activer_abonnement))
                        } else {
                            // The code is stored in the view model before the scan tab opens; the
                            // controller is called directly, bypassing switchTab, and the header
                            // and bar are hidden the way switchTab hides them for tab 2.
                            viewModel.setDeepLinkCode(codeApp)
                            mNavController.switchTab(2)
                            updateTabSelection(2)

                            binding.headerContainer.root.visibility = View.GONE
                            binding.bottomTabLayout.visibility = View.GONE
                        }
                    } else {
                        finish()
                    }
                }
            }
        }
        // The client is refetched 1000 ms after every resume; the observer in initObserver turns
        // clientUpdated back to true when the response arrives.
        clientUpdated.value = null
        Handler().postDelayed({
            viewModel.getClient(UserPreferences.token)
        }, 1000)
    }

    fun switchTab(position: Int) {
        // Callbacks of the map fragment are cleared before leaving it, so they stop running while
        // another tab is shown. Showing the map again keeps them.
        val currentFragment = mNavController.currentFrag
        if (currentFragment is MapGoogleFragment && position != 3) {
            currentFragment.removeCallbacks()
        }
        binding.headerContainer.menuBtn.tag = "1"
        // Tab 2 is skipped here and handled below after the subscription check, so an unsubscribed
        // client stays on the current tab and only sees the dialog.
        if (position != 2) {
            mNavController.switchTab(position)
            updateTabSelection(position)
        }
        // Header and bar are restored on every switch, because the scan tab and the deep link hide
        // them.
        if (binding.headerContainer.root.isGone) {
            binding.headerContainer.root.visibility = View.VISIBLE
        }
        if (binding.bottomTabLayout.isGone) {
            binding.bottomTabLayout.visibility = View.VISIBLE
        }
        // The scan tab opens full screen; with client_subscribed at 0 and introEnCours false, the
        // activation dialog is shown instead.
        if (position == 2) {
            if (UserPreferences.client_subscribed == 0 && !introEnCours) {
                showDialog(getString(R.string.abonnement_desactivated))
            } else {
                mNavController.switchTab(position)
                updateTabSelection(position)

                binding.headerContainer.root.visibility = View.GONE
                binding.bottomTabLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A new dialog is built on every call and replaces dialogActivationAbonnement; the dialog is
     * dismissed by the resultSubscribeConfirm observer when the request ends, or by the No button.
     */
    fun showDialog(title: String) {
        dialogActivationAbonnement = Dialog(this)
        dialogActivationAbonnement.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogActivationAbonnement.setContentView(R.layout.dialog_unsubsribed)
        val body = dialogActivationAbonnement.findViewById<TextView>(R.id.txtTitre)
        body.text = title
        val btnOui = dialogActivationAbonnement.findViewById<Button>(R.id.btnOui)
        val btnNon = dialogActivationAbonnement.findViewById<Button>(R.id.btnNon)
        val progressAbonnement =
            dialogActivationAbonnement.findViewById<ProgressBar>(R.id.progressAbonnement)
        btnOui.setOnClickListener {
            // The progress bar replaces the Yes button, which stays invisible but keeps its space,
            // so it cannot be pressed again while the request runs.
            progressAbonnement.visibility = View.VISIBLE
            btnOui.visibility = View.INVISIBLE
            // Subscribes to the first offer and its first tariff; StoreViewModel.subscriptions and
            // that first tarifs list must both be non-empty, or the index access throws.
            userViewModel.subscribeConfirm(
                UserPreferences.token,
                StoreViewModel.subscriptions[0].abonnement_id,
                StoreViewModel.subscriptions[0].tarifs[0].abonnement_tarifs_id
            )
        }
        btnNon.setOnClickListener { dialogActivationAbonnement.dismiss() }
        dialogActivationAbonnement.show()
    }

    /**
     * Same layout and flow as showDialog, but Yes cancels the subscription, and
     * resultUnsubscribeConfirm closes the dialog.
     */
    fun showDialogDesabonnement(title: String) {
        dialogActivationAbonnement = Dialog(this)
        dialogActivationAbonnement.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogActivationAbonnement.setContentView(R.layout.dialog_unsubsribed)
        val body = dialogActivationAbonnement.findViewById<TextView>(R.id.txtTitre)
        body.text = title
        val btnOui = dialogActivationAbonnement.findViewById<Button>(R.id.btnOui)
        val btnNon = dialogActivationAbonnement.findViewById<Button>(R.id.btnNon)

        val progressAbonnement =
            dialogActivationAbonnement.findViewById<ProgressBar>(R.id.progressAbonnement)
        btnOui.setOnClickListener {
            progressAbonnement.visibility = View.VISIBLE
            btnOui.visibility = View.INVISIBLE

            userViewModel.unsubscribeConfirm(UserPreferences.token)
        }
        btnNon.setOnClickListener { dialogActivationAbonnement.dismiss() }
        dialogActivationAbonnement.show()
    }

    /**
     * When fine location is already granted, the chain continues at once; otherwise an explanation
     * dialog comes first, and Refuse only closes it without asking for the permission.
     */
    fun showBackgroundLocationDialog() {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Also reached after a grant from the map tab, because onRequestPermissionsResult
            // calls this method again once the permission is held.
            getLocationPermission(permissionRequired)
        } else {
            try {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_background_location)
                val window = dialog.window
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.card_background)
                }
                val btnAccepter = dialog.findViewById<Button>(R.id.btnAccepter)
                val btnRefuser = dialog.findViewById<Button>(R.id.btnRefuser)


                btnAccepter.setOnClickListener {
                    dialog.dismiss()
                    getLocationPermission(permissionRequired)
                }
                btnRefuser.setOnClickListener { dialog.dismiss() }
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    ///////////////-load tabs-/////////////////
    private fun initTab() {
        // Runs before the selection listener exists; TabLayout selects the first tab added, and
        // that automatic selection reaches no listener.
        if (binding.bottomTabLayout != null) {
            for (i in 0..4) {
                binding.bottomTabLayout.addTab(binding.bottomTabLayout.newTab())
                val currentTab = binding.bottomTabLayout.getTabAt(i)
                if (currentTab != null) {
                    currentTab.customView = getTabView(i)

                }
            }
        }
    }

    /**
     * Inflated without a parent; the view starts with the unselected icon for its index, and
     * updateTabSelection later swaps in the selected one.
     */
    private fun getTabView(position: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
        val icon = view.findViewById<ImageView>(R.id.tab_icon)
        icon.setImageDrawable(mTabIcons.getDrawable(position))
        val title = view.findViewById<TextView>(R.id.tab_txt)
        title.text = barTitles.getText(position)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the controller's stacks so that FragNavController.newBuilder in onCreate can
        // rebuild them from savedInstanceState.
        mNavController.onSaveInstanceState(outState)
        outState.putInt("position", binding.bottomTabLayout.selectedTabPosition)
    }

    fun initObserver() {
        viewModel.resultGetClient.observe(this, Observer {
            // Failures skip the preference updates but still reach the clientUpdated line below.
            if (it !is WebServiceResultFailure) {
                if (it is LoadListSuccess<*>) {
                    saveUserToPreferences(UserPreferences.token, (it.list as UserAbonnementBody).client)
                    val abonmentClient = (it.list as UserAbonnementBody).abonnement_client
                    // The subscription ids and payment module are stored only when the tarif and
                    // the payment are both present; otherwise the values already in
                    // UserPreferences stay.
                    if (abonmentClient != null) {
                        if (abonmentClient.tarif != null) {
                            if (abonmentClient.payment != null) {
                                val tarif = abonmentClient.tarif
                                UserPreferences.abonnement_id = tarif?.abonnement_id ?: 0
                                UserPreferences.tarif_id = tarif?.abonnement_tarifs_id ?: 0
                                val payment = abonmentClient.payment
                                UserPreferences.abonnement_methode = payment?.country_payments_methods_module ?: ""
                            }
                        }
                    }
                    val ft = supportFragmentManager
                    // The last fragment in the manager's list is treated as the visible one; an
                    // empty list makes the index -1 and throws.
                    val f: Fragment = ft.fragments[ft.fragments.size - 1]
                    if (f is CompteFragment) {
                        // Setting the adapter again makes the account pager rebuild its pages from
                        // the refreshed client.
                        f.binding.pager.adapter = f.adapter
                    }
                }
            }
            clientUpdated.value = true
        })

        // Unauthorized sends the user to DemarrageActivity; failure and success both refresh the
        // client, close the dialog and show a snackbar with the matching text.
        userViewModel.resultSubscribeConfirm.observe(this, Observer {
            if (it != null) {
                if (it is WebServiceAnuthorized) {
                    startActivity(Intent(this, DemarrageActivity::class.java))
                    finish()
                } else if (it is WebServiceResultFailure) {
                    viewModel.getClient(UserPreferences.token)
                    dialogActivationAbonnement.dismiss()
                    Snackbar.make(
                        binding.motionLayout,
                        getString(R.string.abonnement_activer_error),
                        Snackbar.LENGTH_LONG
                    ).show()
                } else if (it is WebServiceResultSuccess<*>) {
                    viewModel.getClient(UserPreferences.token)
                    dialogActivationAbonnement.dismiss()
                    Snackbar.make(
                        binding.motionLayout,
                        getString(R.string.abonnement_activer_success),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                // Resetting to null stops LiveData from replaying this result to a later observer;
                // the null check above ignores the reset value.
                userViewModel.resultSubscribeConfirm.value = null
            }
        })

        // Same handling as the subscribe result, with the cancellation messages.
        userViewModel.resultUnsubscribeConfirm.observe(this, Observer {
            if (it != null) {
                if (it is WebServiceAnuthorized) {
                    startActivity(Intent(this, DemarrageActivity::class.java))
                    finish()
                } else if (it is WebServiceResultFailure) {
                    viewModel.getClient(UserPreferences.token)
                    dialogActivationAbonnement.dismiss()
                    Snackbar.make(
                        binding.motionLayout,
                        getString(R.string.abonnement_desactiver_error),
                        Snackbar.LENGTH_LONG
                    ).show()
                } else if (it is WebServiceResultSuccess<*>) {
                    viewModel.getClient(UserPreferences.token)
                    dialogActivationAbonnement.dismiss()
                    Snackbar.make(
                        binding.motionLayout,
                        getString(R.string.abonnement_desactiver_success),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                userViewModel.resultUnsubscribeConfirm.value = null
            }
        })
    }

    /**
     * Marks every tab that has a custom view: the tab at currentTab gets isSelected true and its
     * icon from mTabIconsEnabled, the rest the plain icons; for currentTab 2, tab 2 is highlighted
     * and tabs 0, 1, 3 and 4 are plain.
     */
    private fun updateTabSelection(currentTab: Int) {
        Log.e("position", "" + currentTab)
        for (i in 0..4) {
            val selectedTab = binding.bottomTabLayout.getTabAt(i)
            if (selectedTab != null && selectedTab.customView != null) {
                Log.e("ici", "okkkk")
                if (currentTab != i) {
                    selectedTab.customView?.isSelected = false
                    selectedTab.customView?.let {
                        it.findViewById<ImageView>(R.id.tab_icon)
                            ?.setImageDrawable(mTabIcons.getDrawable(i))
                    }
                } else {
                    selectedTab.customView?.isSelected = true
                    selectedTab.customView?.let {
                        it.findViewById<ImageView>(R.id.tab_icon)
                            ?.setImageDrawable(mTabIconsEnabled.getDrawable(i))
                    }
                }
            }
        }
    }

    ///FRAGMENT NAVIGATION INTERFACE//
    override fun pushFragment(fragment: Fragment?) {
        // Fragments push through here onto the current tab's stack.
        mNavController.pushFragment(fragment)
    }

    /////LOCATION PREMISSION allow device location ///////
    private fun getLocationPermission(required: Boolean) {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mLocationPermissionGranted = true
            enableGps(required)
        } else if (permissionRequired) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_1
            )
        }
    }

    /*
   Handles the result of the request for location
   */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Cleared first, so a denial or a cancelled request, which has an empty grantResults,
        // leaves the flag false.
        mLocationPermissionGranted = false
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // If request is cancelled, the result array= empty.
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                mLocationPermissionGranted = true
                enableGps(true)
                // With the permission now held, this reruns getLocationPermission with the current
                // value of permissionRequired.
                showBackgroundLocationDialog()
            }
        } else if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION_1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true
                enableGps(false)
            }
        }
    }

    /**
     * Both branches check that the device settings allow a high-accuracy request. With required
     * true, success clears permissionRequired and opens the map; with required false, success
     * starts network-provider updates.
     */
    private fun enableGps(required: Boolean) {
        Log.e("enableGps", "enableGps")
        if (required) {
            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            val task = LocationServices.getSettingsClient(
                this
            )
                .checkLocationSettings(builder.build())
            task.addOnCompleteListener { task ->
                try {
                    // getResult rethrows the task's ApiException, which is how unmet settings
                    // reach the catch below.
                    task.getResult(ApiException::class.java)
                    permissionRequired = false
                    Log.e("enableGps", "req = true")
                    switchTab(3)
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        // A resolvable failure opens the system settings dialog under request code
                        // 100, answered in onActivityResult; a failure to launch it is ignored.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                val resolvable =
                                    exception as ResolvableApiException
                                resolvable.startResolutionForResult(
                                    this,
                                    100
                                )
                            } catch (e: IntentSender.SendIntentException) {
                            } catch (e: ClassCastException) {
                            }
                        // When the settings cannot be changed, nothing happens, and the
                        // placeholder location stays in place.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        }
                    }
                }
            }
        } else {
            val locationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            val task = LocationServices.getSettingsClient(
                this
            )
                .checkLocationSettings(builder.build())
            task.addOnCompleteListener { task ->
                try {
                    task.getResult(ApiException::class.java)
                    try {
                        // A minimum time of 0 and distance of 0 deliver fixes as soon as the
                        // provider has them; the listener keeps only the first one and then
                        // removes itself.
                        locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0,
                            0f,
                            locationListener
                        )
                        Log.e("ok", "requestLocationUpdates")
                    } catch (ex: SecurityException) {
                        Log.d("myTag", "Security Exception, no location available")
                    }
                } catch (exception: ApiException) {
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                            try {
                                val resolvable =
                                    exception as ResolvableApiException
                                resolvable.startResolutionForResult(
                                    this,
                                    100
                                )
                            } catch (e: IntentSender.SendIntentException) {
                            } catch (e: ClassCastException) {
                            }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        }
                    }
                }
            }
        }
    }

    /*
   Activity result from GPS promtp
    */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 comes only from the settings dialogs started in enableGps.
        if (requestCode == 100) {
            when (resultCode) {
                // Accepting the dialog opens the map when a map tap started the flow; otherwise it
                // starts the same network updates that enableGps(false) would.
                RESULT_OK -> if (permissionRequired) {
                    switchTab(3)
                    permissionRequired = false
                } else {
                    Log.e("tagggggg", "onActivityResult: GPS Enabled by user")
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0,
                        0f,
                        locationListener
                    )
                }
                // Refusing outside the map flow still loads the home cartouches, with null
                // coordinates in place of a location; refusing after a map tap does nothing.
                RESULT_CANCELED -> if (!permissionRequired) {
                    Log.e("tag", "onActivityResult: User rejected GPS request")
                    viewModel.loadCartouches(
                        UserPreferences.token,
                        "partner",
                        "home",
                        null,
                        null
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only the first fix is used, while userLocation still has its placeholder latitude of 0.0: it
     * is published, cartouches are loaded around it, and updates stop.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Log.e("zzzzzz", "zzzzz")
            if (userLocation.latitude == 0.0) {
                Log.e("okkkkkkkkkk", "lat=" + location.latitude + " lng=" + location.longitude)
                userLocation = location
                viewModel.userLocation.value = userLocation
                viewModel.loadCartouches(
                    UserPreferences.token,
                    "partner",
                    "home",
                    location.latitude,
                    location.longitude
                )
                locationManager.removeUpdates(this)
            }
        }

        override fun onStatusChanged(s: String?, i: Int, bundle: Bundle?) {
            Log.e("ok", "onStatusChanged")
        }

        override fun onProviderEnabled(s: String) {
            Log.e("ok", "onProviderEnabled")
        }

        override fun onProviderDisabled(s: String) {
            Log.e("ok", "onProviderDisabled")
        }
    }

    override fun onDestroy() {
        // Updates still running when no fix came before the activity ended stop with it.
        locationManager.removeUpdates(locationListener)
        super.onDestroy()
    }

    /**
     * Both transaction callbacks are required by FragNavController.TransactionListener and do
     * nothing here.
     */
    override fun onTabTransaction(fragment: Fragment?, index: Int) {
    }

    override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType?) {
    }

    /**
     * The headset area opens the assistance sheet, and the menu button behaves like the system
     * back button.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.casque_container -> {
                initAssistanceBottomSheet()
            }
            R.id.menu_btn ->{
                onBackPressed()
            }
        }
    }


    /**
     * Returns null for an unsupported format; a WriterException from the encoder reaches the
     * caller.
     */
    @Throws(WriterException::class)
    fun encodeAsBitmap(str: String?): Bitmap? {
        var result: BitMatrix
        try {
            // Encodes the string as a QR code sized 500 by 500; the bitmap below takes its width
            // and height from the returned matrix.
            result = MultiFormatWriter().encode(
                str,
                BarcodeFormat.QR_CODE, 500, 500, null
            )
        } catch (iae: IllegalArgumentException) { // Unsupported format
            return null
        }
        val w = result.width
        val h = result.height
        // Pixels are stored row by row at index y * w + x; with w = 500, the module at x = 3, y =
        // 2 lands at index 1003.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                // Set modules become black and all others the light_grey color.
                pixels[offset + x] =
                    if (result[x, y]) Color.BLACK else ResourcesCompat.getColor(resources, R.color.light_grey, null)
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The row stride is the matrix width, so each row of the array starts exactly one image
        // row later.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * Pushes onto the current tab's stack, the same as pushFragment.
     */
    fun openDrawersFragments(fragment: Fragment) {
        mNavController.pushFragment(fragment)
    }

    /**
     * Each call creates a fresh root; the indices match the tab positions, so 2 is the scan tab
     * and 3 the map, and any other index throws.
     */
    override fun getRootFragment(index: Int): Fragment? {
        when (index) {
            0 -> return NouveauxFragment()
            1 -> return PrivilegesFragment()
            2 -> return ScanFragment()
            3 -> return MapGoogleFragment()
            4 -> return CompteFragment()
        }
        throw IllegalStateException("Need to send an index that we know")
    }

    override fun onBackPressed() {
        if (isSearchResult) {
            // Compares the class by its full name, so moving or renaming PrivilegesFragment makes
            // this check false.
            if (mNavController.currentFrag!!.javaClass.name
                == "com.galtavia.ui.fragments.accueil.detail.PrivilegesFragment"
            ) {
                // The search fragment takes over the back press here, and navigation stops.
                Log.e("resultSearch", "okkk")
                (mNavController.currentFrag as PrivilegesFragment).performSearch(true)
                return
            }
        }
        val ft = supportFragmentManager
        val f: Fragment = ft.fragments[ft.fragments.size - 1]
        // If we have a backstack, show and go to the fragment in the backstack
        //Check if the fragment wants to handle the back button
        if (f !is BackPressedFragment || !f.onBackPressed()) {
            // Map callbacks are removed before leaving the map through back, as switchTab does for
            // tab switches.
            if (f is MapGoogleFragment) {
                f.removeCallbacks()
            }
            if (!mNavController.isRootFragment) {
                mNavController.popFragment()
                // Header and bar come back once popping reaches the tab's root.
                if (mNavController.isRootFragment) {
                    binding.headerContainer.root.visibility = View.VISIBLE
                    binding.bottomTabLayout.visibility = View.VISIBLE
                }
            } else {

                // If we are at root
                // Check if we have history
                if (fragmentHistory.isEmpty) {
                    // Pop activity
                    if (mNavController.currentStackIndex == 0) {
                        // Leaves the activity only from tab 0 with no history; any other root
                        // first returns to tab 0.
                        super.onBackPressed()
                    } else {
                        switchTab(0)
                        // So next time we hit back button we will finish the activity
                        fragmentHistory.emptyStack()
                    }
                } else {
                    // With more than one entry, the tab returned by popPrevious is shown, and the
                    // !! requires it to be non-null; with a single entry, the screen goes back to
                    // tab 0 and the history is cleared, so a further back press from tab 0 leaves
                    // the activity.
                    if (fragmentHistory.stackSize > 1) {
                        // Get position of previous tab
                        val position = fragmentHistory.popPrevious()!!

                        // Switch to that tab
                        switchTab(position)
                    } else {
                        // Otherwise, we are back from the main tab,
                        switchTab(0)

                        // Reset history
                        fragmentHistory.emptyStack()
                    }
                }
            }
        }
    }
}
