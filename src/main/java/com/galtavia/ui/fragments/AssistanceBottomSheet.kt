/*
 * Bottom sheet of contact buttons whose targets come from the store's contacts in
 * StorePreferences. Close always dismisses the sheet. The other buttons go to the parent fragment
 * when it listens for clicks; otherwise they build a URI from the stored value and start an
 * intent.
 */
package com.galtavia.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galtavia.R
import com.galtavia.databinding.BottomSheetAssistanceBinding
import com.galtavia.models.StorePreferences

/**
 * The store's contacts: WhatsApp, Messenger and phone. A parent fragment that handles these ids
 * (ScanResultFragment) gets the clicks; otherwise the sheet opens them itself.
 */
class AssistanceBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: BottomSheetAssistanceBinding

    companion object {
        fun newInstance() = AssistanceBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetAssistanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.whatsUpButton.setOnClickListener(this)
        binding.messengerButton.setOnClickListener(this)
        binding.phoneButton.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Close is checked before the parent, so a parent never receives it.
        if (view.id == R.id.close_button) return dismiss()
        val parent = parentFragment
        // On this path the sheet leaves the action to the parent and does not dismiss itself.
        if (parent is View.OnClickListener) return parent.onClick(view)
        // The else branch covers the phone button. Each stored value is appended as it is to its
        // prefix.
        val uri = when (view.id) {
            R.id.whats_up_button -> "https://api.whatsapp.com/send?phone=" + StorePreferences.info_whatsup
            R.id.messenger_button -> "https://www.facebook.com/messages/t/" + StorePreferences.info_facebook_id
            else -> "tel:" + StorePreferences.info_tel
        }
        // ACTION_DIAL opens the dialer with the number filled in, which needs no call permission.
        // The two links open in whatever app handles them.
        startActivity(Intent(if (view.id == R.id.phone_button) Intent.ACTION_DIAL else Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
