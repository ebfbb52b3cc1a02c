/*
 * Shows a partner QR code with its display code, partner name and promotion title, taken either
 * straight from the fragment arguments or from a scan result. When the arguments say the scan is
 * not yet in history, the fragment asks ScanViewModel to record it and waits for resultScan to
 * fill the same views. initObserver handles each resultScan value and then resets it to null, and
 * a scan failure opens a dialog whose dismissal leaves the screen. encodeAsBitmap turns a string
 * into a 500x500 QR bitmap. Clicks lead to back navigation, a debounced assistance bottom sheet,
 * and contact intents built from StorePreferences.
 */
package com.galtavia.ui.fragments.scan

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.galtavia.R
import com.galtavia.databinding.FragmentScanResultBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.ScanResult
import com.galtavia.models.StorePreferences
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultFailureScan
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.fragments.AssistanceBottomSheet
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.ScanViewModel
import java.text.SimpleDateFormat

class ScanResultFragment: BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentScanResultBinding
    lateinit var viewModel: ScanViewModel
    /**
     * While true, the assistance sheet may be opened. Opening one sets it false, and it goes back
     * to true 1000 ms later, so a quick double tap on aideBtn shows a single sheet.
     */
    private var assistanceBottomSheet = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScanResultBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the ScanViewModel to this fragment, so resultScan belongs
        // to this fragment instance.
        viewModel = ViewModelProvider(this).get(ScanViewModel::class.java)
        val QRCode : String?
        val displayCode : String?
        val partner_name = requireArguments().getString("partner_name") ?: ""
        val promotion_title = requireArguments().getString("promotion_title") ?: ""
        val date_end = requireArguments().getString("date_end") ?: ""
        // The scan is sent only when all three keys are present and addedToHistory is false. In
        // that branch the views stay unfilled until the observer gets a result. Any other case,
        // such as addedToHistory being true or promotion_id being absent, fills the views at once
        // from the QRCode, displayCode and other arguments.
        if (requireArguments().containsKey("addedToHistory") && requireArguments().containsKey("QRCodePartner") && requireArguments().containsKey("promotion_id") && !requireArguments().getBoolean("addedToHistory")){
            Log.e("addedToHistory","false => add")
            viewModel.scanPromotion(UserPreferences.token,requireArguments().getString("QRCodePartner")!!,requireArguments().getInt("promotion_id"))
            Log.e("scanPromo","5 promoId=${requireArguments().getInt("promotion_id")}")
        }else{
            QRCode = requireArguments().getString("QRCode") ?: ""
            displayCode = requireArguments().getString("displayCode") ?: ""
            (requireActivity() as MyActivity).setScreenAnalytics("Accueil - qr code partenaire $partner_name")
            // encodeAsBitmap returns null when the writer rejects the input with
            // IllegalArgumentException, and setImageBitmap(null) then leaves the image empty.
            val bitmap: Bitmap? = encodeAsBitmap(QRCode)
            binding.qrCodeImg.setImageBitmap(bitmap)
            binding.txtResto.text = partner_name
            binding.qrcodeTxt.text = displayCode
            binding.remise.text = promotion_title
            // A promotion with no end date has none to read. Otherwise date_end must contain a
            // space: the part before the first space is taken as the yyyy-MM-dd date and the time
            // after it is dropped.
            if (date_end.isNotEmpty()) {
                val expire: String = date_end.substring(0, date_end.indexOf(" "))
                val date = SimpleDateFormat("yyyy-MM-dd").parse(expire)
                SimpleDateFormat("dd/MM/yyyy").format(date)
            }
        }


        binding.purpleMask.visibility = View.GONE
        /**************************************************** initObservers *******************************************************/
        initObserver()

        // The help text and button are hidden only when all three contact fields are null or
        // empty. Any one of them being filled keeps both visible.
        if(!StorePreferences.info_whatsup.isNullOrEmpty() || !StorePreferences.info_tel.isNullOrEmpty() || !StorePreferences.info_facebook_id.isNullOrEmpty())
        { }else{ // whatsup & call & messenger all empty
            binding.aideTxt.visibility = View.GONE
            binding.aideBtn.visibility = View.GONE
        }
        /**************************************************** initOnClickListeners *******************************************************/
        binding.btnRetour.setOnClickListener(this)
        binding.aideBtn.setOnClickListener(this)
    }

    /**************************************************** initDialogBottomSheet *******************************************************/
    private fun initAssistanceBottomSheet(){
        if (assistanceBottomSheet){
            assistanceBottomSheet = false
            AssistanceBottomSheet.newInstance().show(childFragmentManager,"AssistanceBottomSheet")
            // The delay only limits how soon another sheet can be opened. The sheet already shown
            // stays open until it is closed.
            Handler(Looper.getMainLooper()).postDelayed({assistanceBottomSheet = true}, 1000)
        }
    }
    /**
     * ZXing fills a BitMatrix at the requested 500x500 size with no hints. Set modules become
     * black and unset ones light_grey, and the result is an ARGB_8888 bitmap. The declared
     * WriterException is the one initObserver catches.
     */
    @Throws(WriterException::class)
    fun encodeAsBitmap(str: String?): Bitmap? {
        val result: BitMatrix = try {
            MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 500, 500, null)
        } catch (iae: IllegalArgumentException) {
            return null
        }
        val w = result.width
        val h = result.height
        // Pixels are stored row by row at index y*w+x. For example, with w=500 the module at x=3,
        // y=2 lands at index 1003.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                // The colour is read from resources for each unset module, so the fragment must be
                // attached while this runs.
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else ResourcesCompat.getColor(
                    resources,
                    R.color.light_grey,
                    null
                )
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The stride is the matrix width, so the rows line up whatever size is passed to encode.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
    fun initObserver(){
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while a view exists.
        viewModel.resultScan.observe(viewLifecycleOwner, Observer { result: WebServiceResult? ->
            if (result != null) {

                // A general failure is only logged, and the screen stays as it was.
                if (result is WebServiceResultFailure) {
                    Log.e("added_to_history","Failure ${result.msg}")

                } else if (result is WebServiceResultFailureScan) {
                    Log.e("hhhh","ok ${result.msg}")
                    // The message is used as the dialog title, and closing the dialog navigates
                    // back.
                    showDialog(result.msg!!)
                }else if (result is LoadListSuccess<*>) {
                    Log.e("added_to_history","${result.list}")
                    try {
                        // The list is expected to hold at least one ScanResult, and only its first
                        // element is read.
                        val resultScan = result.list as ArrayList<ScanResult>
                        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - qr code partenaire ${resultScan[0].partner_name}")
                        val bitmap: Bitmap? = encodeAsBitmap(resultScan[0].qrCode)
                        binding.qrCodeImg.setImageBitmap(bitmap)
                        binding.txtResto.text = resultScan[0].partner_name
                        binding.qrcodeTxt.text = resultScan[0].displayCode
                        binding.remise.text = resultScan[0].promotion_title
                        // When promotion_date_end is null, expire stays null and no date is read.
                        // When it is set, it follows the same rule and must contain a space.
                        val expire: String? = resultScan[0].promotion_date_end?.substring(0, resultScan[0].promotion_date_end!!.indexOf(" "))
                        if (expire != null) {
                            val date = SimpleDateFormat("yyyy-MM-dd").parse(expire)
                            SimpleDateFormat("dd/MM/yyyy").format(date)
                        }

                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                }
                // Resetting to null keeps a handled result from being processed again when an
                // observer re-attaches, for example after the view is recreated. The null value
                // itself passes the outer check without doing anything.
                viewModel.resultScan.setValue(null)
            }
        })
    }

    /**
     * The dismiss listener runs whether the dialog closes through OK, the back key or a touch
     * outside, since it is cancelable. So every way of closing it leaves this screen.
     */
    private fun showDialog(txt :String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(txt)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()

        }
        builder.setOnDismissListener {
            requireActivity().onBackPressed()
        }
        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()
    }
    override fun onClick(view: View) {
        // The messenger, WhatsApp and phone branches act only for views that have this fragment as
        // their click listener.
        when (view.id) {
            R.id.btnRetour -> {
                requireActivity().onBackPressed()
            }
            R.id.aideBtn ->{
                initAssistanceBottomSheet()
            }

            R.id.messenger_button -> {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse("fb://messaging/" + StorePreferences.info_facebook_id)
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    //if facebook is not installed
                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/messages/t/" + StorePreferences.info_facebook_id)
                    )
                    startActivity(i)
                    e.printStackTrace()
                }
            }
            R.id.whats_up_button -> {
                val url = "https://api.whatsapp.com/send?phone=" + StorePreferences.info_whatsup
                try {
                    val pm: PackageManager = requireContext().packageManager
                    // getPackageInfo throws NameNotFoundException when WhatsApp is not installed.
                    // Both branches then launch ACTION_VIEW on the same api.whatsapp.com URL.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    requireContext().startActivity(i)
                } catch (e: Exception) {
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            R.id.phone_button -> {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent = Intent(
                    Intent.ACTION_DIAL, Uri.parse(
                        "tel:" + StorePreferences.info_tel
                    )
                )
                startActivity(intent)
            }
            R.id.bottomSheetAssistance ->{
            }
        }
    }
}
