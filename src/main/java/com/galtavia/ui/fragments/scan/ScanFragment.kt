/*
 * Scans a QR code with the device camera, or takes a code handed over by a deep link, and sends it
 * to ScanViewModel.scanPromotion with the user token and a promotion id. The scanner is built in
 * onViewCreated, but only when no deep link is pending, and its preview starts once the camera
 * permission is granted. A decoded code is first trimmed and, if the fragment was opened for a
 * given partner, checked against that partner's code. initObserver then reads the resultScan
 * answer: a failure shows a Snackbar and restarts the preview, and a result list opens either
 * ScanResultFragment or PrivilegesDetailFragment.
 */
package com.galtavia.ui.fragments.scan

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.FragmentScanBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.ScanResult
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultFailureScan
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesDetailFragment
import com.galtavia.viewmodels.ScanViewModel

/**
 * The fragment is its own click listener for btnRetour and btnScan, and routes both through
 * onClick.
 */
class ScanFragment : BaseFragment() {
    lateinit var viewModel: ScanViewModel

    //region CameraPermissions
    private val myCameraRequest = 100
    /**
     * Set to true once the camera permission is known to be held. onRequestPermissionsResult sets
     * it back to false before it reads the answer.
     */
    var mCameraPermissionGranted = false

    //endregion
    var code = ""

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: FragmentScanBinding

    /**
     * Has to run after viewModel is assigned. It observes with viewLifecycleOwner, so the observer
     * is removed when the view is destroyed.
     */
    fun initObserver() {
        viewModel.resultScan.observe(viewLifecycleOwner) { ev: WebServiceResult? ->
            if (ev != null) {
                if (ev is WebServiceResultFailure) {
                    Log.e("resultFailure", "message=${ev.msg}")
                    // On the deep-link path the scanner is never built, so the lateinit field is
                    // checked before use.
                    if (::codeScanner.isInitialized)
                        // Single scan mode halts the preview after one decode, so restarting it
                        // lets the user try again after an error.
                        codeScanner.startPreview()
                    Snackbar.make(binding.content, ev.msg!!, Snackbar.LENGTH_LONG).show()
                } else if (ev is WebServiceResultFailureScan) {
                    Log.e("resultFailure", "message=" + ev.msg)
                    if (::codeScanner.isInitialized)
                        codeScanner.startPreview()
                    Snackbar.make(binding.content, ev.msg!!, Snackbar.LENGTH_LONG).show()
                } else if (ev is LoadListSuccess<*>) {

                    Log.e("resultScannnnn", "" + ev.list.toString())
                    // The list is used as ScanResult entries, and copied into remises before it is
                    // read.
                    val scanResult = ev.list as ArrayList<ScanResult>

                    val remises = ArrayList<ScanResult>()
                    remises.addAll(scanResult)


                    // Exactly one result opens ScanResultFragment with that result's fields. Any
                    // other count goes to the privileges detail screen with every qrCode found.
                    if (remises.size == 1) {
                        (requireActivity() as AccueilActivity).pushFragment(ScanResultFragment().apply {
                            // A freshly built fragment has no arguments, so a Bundle is created
                            // before the values are put into it.
                            if (this.arguments == null) {
                                this.arguments = Bundle()
                            }
                            this.arguments?.run {
                                putString("QRCode", remises[0].qrCode)
                                putString("displayCode", remises[0].displayCode)
                                putString("partner_name", remises[0].partner_name)
                                putString("promotion_title", remises[0].promotion_title)
                                putString("date_end", remises[0].promotion_date_end)
                            }
                            Log.e("lllllllll", this.arguments.toString())
                        })

                    } else {
                        var QRcodes = ArrayList<String>()
                        var endDate = ArrayList<String>()


                        // Entries without a qrCode are skipped. QRcodes and endDate are filled
                        // together, so index i of one matches index i of the other. A promotion
                        // with no end date gets "", as ScanResultFragment reads a missing one.
                        for (scan in remises) {
                            scan.qrCode?.let {
                                QRcodes.add(it)
                                endDate.add(scan.promotion_date_end ?: "")
                            }
                        }
                        (requireActivity() as AccueilActivity).viewModel.partnerId.value =
                            remises[0].partner_id

                        // The bundle holds "from", and then receives the scan flag and the two
                        // parallel lists before the fragment opens.
                        val bundle = Bundle()
                        bundle.putString("from", "QRCode Scan")
                        (requireActivity() as AccueilActivity).openDrawersFragments(
                            PrivilegesDetailFragment().apply {
                                this.arguments = bundle
                                this.arguments?.run {
                                    putBoolean("fromScan", true)
                                    putStringArrayList("QRCodes", QRcodes)
                                    putStringArrayList("endDates", endDate)
                                }
                            }

                        )
                    }

                }

                // LiveData hands its latest value to any new observer, for example after the view
                // is recreated. Clearing the value here stops the same result from being handled
                // twice.
                viewModel.resultScan.value = null
            }
        }
    }

    /**
     * Called from btnScan. If the permission is already held, the logo is swapped for the live
     * scanner and the preview starts. Otherwise the answer comes back through
     * onRequestPermissionsResult under myCameraRequest. codeScanner must already be built, and it
     * is, because btnScan only gets its listener on the branch that builds it.
     */
    private fun getCameraPermission() {

        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            mCameraPermissionGranted = true
            binding.scanLogo.visibility = View.GONE
            binding.scannerView.visibility = View.VISIBLE
            binding.btnScan.visibility = View.INVISIBLE
            codeScanner.startPreview()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), myCameraRequest)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and the root becomes the fragment's view.
        binding = FragmentScanBinding.inflate(inflater);
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Scan");


        // The ViewModel is scoped to this fragment, so it is rebuilt when the fragment itself is.
        viewModel = ViewModelProvider(this)[ScanViewModel::class.java]
        initObserver()
        // Deeplink gestion

        val deepLinkCode = (requireActivity() as AccueilActivity).viewModel.deepLinkCode
        // A pending deep-link code is sent at once with promotion id 0 and then cleared, so it is
        // not sent again. No camera scanner is set up on this path.
        if (deepLinkCode != null) {

            Log.e("deeplink", "deeplink scan -> redirect")
            viewModel.scanPromotion(
                UserPreferences.token, deepLinkCode,
                0
            )
            (requireActivity() as AccueilActivity).viewModel.deepLinkCode = null


        } else {

            val scannerView = view.findViewById<CodeScannerView>(R.id.scanner_view)
            // Back camera, every barcode format, autofocus on and flash off, with one decode per
            // preview run.
            codeScanner = CodeScanner(requireContext(), scannerView)
            codeScanner.run {
                camera = CodeScanner.CAMERA_BACK
                formats = CodeScanner.ALL_FORMATS
                autoFocusMode = AutoFocusMode.SAFE
                scanMode = ScanMode.SINGLE
                isAutoFocusEnabled = true
                isFlashEnabled = false
            }
            // The decode callback may arrive off the main thread, so its work is posted to the UI
            // thread.
            codeScanner.decodeCallback = DecodeCallback { result ->
                requireActivity().runOnUiThread {
                    var qrCode: String = result.text
                    Log.e("qrCode", "qrCode scanned =${qrCode}")

                    // Only the text after the last "redirect/" is kept. For example
                    // "a/redirect/XYZ" becomes "XYZ", and text without that marker stays as it
                    // was.
                    qrCode = qrCode.substringAfterLast("redirect/")
                    Log.e("qrCode", "qrCode scanned 2 =${qrCode}")

                    // When the fragment was opened with partner_qrcode, the scanned code must
                    // match it exactly. A mismatch shows an alert, and closing the alert goes
                    // back.
                    if (arguments != null && requireArguments().containsKey("partner_qrcode")) {
                        if (requireArguments().getString("partner_qrcode") == qrCode) {
                            code = qrCode;
                            // get promotionId
                            var promoId: Int? = null
                            if (arguments != null && requireArguments().containsKey("promotion_id")) {
                                // The promotion id from the arguments is sent along with the scan.
                                // Without one, 0 is sent.
                                promoId = requireArguments().getInt("promotion_id")
                                viewModel.scanPromotion(UserPreferences.token, qrCode, promoId)
                                Log.e("scanPromo", "1 promoId=$promoId")

                            } else {
                                viewModel.scanPromotion(UserPreferences.token, qrCode, 0)
                                Log.e("scanPromo", "2 promoId=0")
                            }
                        } else {
                            AlertDialog.Builder(context).setTitle("QRcode Invalide")
                                .setPositiveButton(
                                    "OK"
                                ) { dialog, which -> dialog!!.cancel() }
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setOnDismissListener(DialogInterface.OnDismissListener {
                                    (requireActivity() as AccueilActivity).onBackPressed()
                                }).show()

                        }
                    } else {
                        // With no partner to check against, any scanned code is accepted.
                        code = qrCode;
                        // get promotionId
                        var promoId: Int? = null
                        if (arguments != null && requireArguments().containsKey("promotion_id")) {
                            promoId = requireArguments().getInt("promotion_id")
                            viewModel.scanPromotion(UserPreferences.token, qrCode, promoId)
                            Log.e("scanPromo", "3 promoId=$promoId")

                        } else {
                            viewModel.scanPromotion(UserPreferences.token, qrCode, 0)
                            Log.e("scanPromo", "4 promoId=0 qrCode= $qrCode")
                        }
                    }
                }
            }
            // Camera errors can also come in off the main thread, so the message is shown on the
            // UI thread.
            codeScanner.errorCallback = ErrorCallback {
                requireActivity().runOnUiThread {
                    Toast.makeText(
                        requireContext(), "Camera initialization error: ${it.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            binding.btnRetour.setOnClickListener(this)
            binding.btnScan.setOnClickListener(this)

            // The labels show the promotion title and resto_name only when a promotion_id was
            // passed. Otherwise they are hidden with INVISIBLE, so they still take up their space
            // in the layout.
            if (arguments != null && requireArguments().containsKey("promotion_id")) {
                binding.txtRemise.text = requireArguments().getString("promotion_title")
                binding.txtResto.text = requireArguments().getString("resto_name")
            } else {
                binding.txtResto.visibility = View.INVISIBLE
                binding.txtRemise.visibility = View.INVISIBLE
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Cleared first, so a denied or empty answer leaves the flag false.
        mCameraPermissionGranted = false
        when (requestCode) {
            myCameraRequest -> {
                // grantResults can be empty if the request was interrupted, so its size is checked
                // before reading the first entry.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCameraPermissionGranted = true
                    binding.scanLogo.visibility = View.GONE
                    binding.scannerView.visibility = View.VISIBLE
                    binding.btnScan.visibility = View.INVISIBLE
                    // Same view swap as the already-granted branch of getCameraPermission.
                    codeScanner.startPreview()
                }
            }

        }
    }


    // Code Scanner
    private lateinit var codeScanner: CodeScanner;


    /**
     * The preview restarts each time the fragment comes back to the foreground. It is skipped on
     * the deep-link path, where no scanner exists.
     */
    override fun onResume() {
        super.onResume()
        if (::codeScanner.isInitialized)
            codeScanner.startPreview()
    }

    /**
     * The camera is freed before the fragment pauses, and onResume starts it again.
     */
    override fun onPause() {
        if (::codeScanner.isInitialized)
            codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * btnRetour goes back. btnScan asks for the camera and starts the preview.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetour -> {
                requireActivity().onBackPressed()
            }
            R.id.btnScan -> {
                getCameraPermission()
            }
            else -> {}
        }
    }
}
