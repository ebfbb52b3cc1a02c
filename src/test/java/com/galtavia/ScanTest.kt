/*
 * Tests the scan tab, the deep link, the scan result page and the assistance sheet.
 * RecordingShadowCamera replaces Camera.open so the test keeps the camera the scanner opened, and
 * showCode can then feed that camera a preview frame holding a QR code. setUp registers a back
 * camera. Tests sign in with or without a subscription and reach scanning through the tab or a
 * pushed fragment. Deep-link tests call launchAccueil again after changing the stored subscription
 * and client id. selfScan builds the arguments a ScanResultFragment needs for a promotion scanned
 * by itself.
 */
package com.galtavia

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galtavia.models.UserPreferences
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.fragments.AssistanceBottomSheet
import com.galtavia.ui.fragments.accueil.detail.PrivilegesDetailFragment
import com.galtavia.ui.fragments.scan.ScanFragment
import com.galtavia.ui.fragments.scan.ScanResultFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

/** Keeps the camera the scanner opened, so that a test can hand it a frame. */
@Implements(Camera::class)
class RecordingShadowCamera : ShadowCamera() {
    companion object {
        /**
         * Kept in the companion and overwritten by every open, so it holds the last camera opened
         * in the whole run.
         */
        var lastOpened: Camera? = null

        /**
         * Intercepts the static Camera.open(int), delegates to ShadowCamera.open and records the
         * camera it returns.
         */
        @JvmStatic
        @Implementation(methodName = "open")
        fun openAndRecord(cameraId: Int): Camera = ShadowCamera.open(cameraId).also { lastOpened = it }
    }
}

/** The scan tab, the deep link, the scan result and the assistance sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingShadowCamera::class])
class ScanTest {
    private val golfe = "GLT-GOLFE-01"

    @Before
    fun setUp() {
        TestApp.start()
        // Registers camera 0 as facing back, so the scanner has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    @After
    fun tearDown() = TestApp.server.stop()

    private fun AccueilActivity.top() = mNavController.currentFrag

    private fun scanTab(): AccueilActivity {
        val activity = TestApp.launchAccueil().get()
        // Tab index 2 is the scan tab.
        activity.binding.bottomTabLayout.getTabAt(2)!!.select()
        return activity
    }

    /** Shows a QR code of text to the camera the scanner opened. */
    private fun showCode(text: String) {
        val camera = RecordingShadowCamera.lastOpened!!
        // The frame is built at the camera's current preview size.
        val size = camera.parameters.previewSize
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Sized as a 4:2:0 frame: width*height bytes set to -1, then half that many set to -128.
        // For example, a 640x480 preview gives 307200 + 153600 = 460800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        for (y in 0 until matrix.height) for (x in 0 until matrix.width)
            // Each set module of the 300x300 code becomes a 0 byte, shifted 50 pixels right and
            // down. The preview must be at least 350 pixels each way, or the index runs past the
            // first plane.
            if (matrix[x, y]) frame[(y + 50) * size.width + x + 50] = 0
        shadowOf(camera).invokePreviewCallback(frame)
    }

    private fun startScanner(activity: AccueilActivity) {
        // The camera permission is granted just before the click, so the scanner may open the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        (activity.top() as ScanFragment).binding.btnScan.performClick()
    }

    @Test
    fun scanTabNeedsASubscriptionThatStaysUnpaid() {
        TestApp.signIn(subscribed = false)
        val activity = scanTab()
        // Without a subscription, the tab does not show ScanFragment. It shows a dialog titled
        // abonnement_desactivated instead.
        assertTrue(activity.top() !is ScanFragment)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.abonnement_desactivated), dialog.findViewById<TextView>(R.id.txtTitre).text)
        dialog.findViewById<View>(R.id.btnOui).performClick()
        TestApp.idleUntil { !dialog.isShowing }
        // Confirming the dialog still leaves client_subscribed at 0 after 1500 ms.
        TestApp.idleFor(1500)
        assertEquals(0, UserPreferences.client_subscribed)
    }

    /** A subscriber scans a partner's code with several promotions, which opens the partner's detail. */
    private fun scanToDetail(code: String): AccueilActivity {
        TestApp.signIn(subscribed = true)
        val activity = scanTab()
        startScanner(activity)
        showCode(code)
        TestApp.idleUntil { activity.top() is PrivilegesDetailFragment }
        return activity
    }

    @Test
    fun aScannedPartnerCodeWithSeveralPromotionsOpensTheDetailWithTheirCodes() {
        // A partner code with several promotions opens the detail with fromScan set, the 2 codes,
        // and partnerId 1.
        val activity = scanToDetail("https://club.galtavia.com/redirect/$golfe")
        val args = activity.top()!!.requireArguments()
        assertTrue(args.getBoolean("fromScan"))
        assertEquals(2, args.getStringArrayList("QRCodes")!!.size)
        assertEquals(1, activity.viewModel.partnerId.value)
    }

    @Test
    fun aRefusedScanShowsWhyAndAWrongPartnerCodeIsInvalid() {
        TestApp.signIn(subscribed = true)
        val activity = scanTab()
        startScanner(activity)
        showCode("UNKNOWN-CODE")
        TestApp.idleFor(1000)
        // An unknown code leaves the scanner on ScanFragment.
        assertTrue(activity.top() is ScanFragment)
        assertNotNull(RecordingShadowCamera.lastOpened)

        // A ScanFragment pushed with a partner code and promotion 101 expects that partner's code.
        // Another partner's code brings up the "QRcode Invalide" dialog.
        activity.pushFragment(ScanFragment().apply {
            arguments = Bundle().apply { putString("partner_qrcode", golfe); putInt("promotion_id", 101) }
        })
        startScanner(activity)
        showCode("GLT-DELICES-02")
        assertEquals("QRcode Invalide", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }

    @Test
    fun deepLinkScansForASubscriberAsksAnUnsubscribedOneAndClosesSignedOut() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://club.galtavia.com/redirect/$golfe"))
        TestApp.signIn(subscribed = true)
        val subscribed = TestApp.launchAccueil(link).get()
        TestApp.idleUntil { subscribed.top() is PrivilegesDetailFragment }

        // The flag is changed between launches, so the second launch reads it and asks for
        // activation instead of opening the detail.
        UserPreferences.client_subscribed = 0
        val unsubscribed = TestApp.launchAccueil(link).get()
        assertEquals(unsubscribed.getString(R.string.msg_activer_abonnement),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitre).text)

        // With client_id -1, the launch finishes the activity at once.
        UserPreferences.client_id = -1
        assertTrue(TestApp.launchAccueil(link).get().isFinishing)
    }

    @Test
    fun scanResultShowsTheCodeAndOffersHelp() {
        TestApp.signIn(subscribed = true)
        val activity = TestApp.launchAccueil().get()
        activity.pushFragment(selfScan(102))
        val result = activity.top() as ScanResultFragment
        TestApp.idleUntil { result.binding.txtResto.text.isNotEmpty() }
        assertEquals("Le Golfe", result.binding.txtResto.text)
        // The result page draws the promotion's code as an image.
        assertNotNull(result.binding.qrCodeImg.drawable)

        result.binding.aideBtn.performClick()
        TestApp.idleFor(100)
        // The sheet is shown from the result page's child fragment manager under this tag.
        val sheet = result.childFragmentManager.findFragmentByTag("AssistanceBottomSheet") as AssistanceBottomSheet
        sheet.binding.whatsUpButton.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().endsWith("21650100200"))
    }

    @Test
    fun aSelfScanTheServerRefusesShowsADialogThenGoesBack() {
        TestApp.signIn(subscribed = true)
        val activity = TestApp.launchAccueil().get()
        activity.pushFragment(selfScan(103))
        // The server refuses promotion 103. Dismissing its alert dialog goes back to the root
        // fragment.
        TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as Dialog).dismiss()
        TestApp.idleFor(100)
        assertTrue(activity.mNavController.isRootFragment)
    }

    /** Aqua Parc's promotion 111 has no end date: from a scan of the partner, or scanned by itself, it shows its code. */
    @Test
    fun aPromotionWithNoEndDateShowsItsCode() {
        val activity = scanToDetail("GLT-AQUA-08")
        val detail = activity.top() as PrivilegesDetailFragment
        TestApp.idleUntil { detail.binding.remiseRecyclerview.childCount > 0 }
        // Promotion 111 has no end date, yet it still opens a result page, and by itself it still
        // shows its code image.
        detail.binding.remiseRecyclerview.getChildAt(0).findViewById<View>(R.id.btn_scan).performClick()
        assertEquals("Aqua Parc Hammamet", (activity.top() as ScanResultFragment).binding.txtResto.text)

        activity.pushFragment(selfScan(111, "GLT-AQUA-08"))
        val result = activity.top() as ScanResultFragment
        TestApp.idleUntil { result.binding.remise.text == "15% sur l'entrée" }
        assertNotNull(result.binding.qrCodeImg.drawable)
    }

    /**
     * These are the arguments for a promotion not yet in history. The partner code defaults to
     * golfe.
     */
    private fun selfScan(promotion: Int, partner: String = golfe) = ScanResultFragment().apply {
        arguments = Bundle().apply {
            putBoolean("addedToHistory", false)
            putString("QRCodePartner", partner)
            putInt("promotion_id", promotion)
        }
    }

    @Test
    fun assistanceSheetFromTheHeaderCallsTheStore() {
        TestApp.signIn()
        val activity = TestApp.launchAccueil().get()
        activity.binding.headerContainer.casqueContainer.performClick()
        TestApp.idleFor(100)
        // Opened from the header, the sheet sits in the activity's supportFragmentManager, not in
        // a child manager.
        val sheet = activity.supportFragmentManager.findFragmentByTag("AssistanceBottomSheet") as AssistanceBottomSheet
        sheet.binding.phoneButton.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:71100200", dial.data.toString())
        sheet.binding.closeButton.performClick()
        TestApp.idleFor(100)
        // After close, the sheet counts as gone whether it is still being removed or already
        // detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }
}
