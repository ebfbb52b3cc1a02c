/*
 * First-run screen shown to a client who is not subscribed. It shows three bundled slides with a
 * page indicator, a button to skip to home, and one to subscribe to the store's first subscription
 * at its first tarif. The subscribe call goes through the shared userViewModel, whose result this
 * screen observes. Success opens home and closes this screen; failure brings the button back and
 * shows the message.
 */
package com.galtavia.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.ActivityDemarrageBinding
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultSuccess
import com.galtavia.ui.adapters.ImageAdapter
import com.galtavia.viewmodels.StoreViewModel

class DemarrageActivity : MyActivity() {

    lateinit var binding: ActivityDemarrageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDemarrageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Builds android.resource URIs for drawables demarrage_1 to demarrage_3 of this package,
        // e.g. ".../drawable/demarrage_2" for the second slide.
        val slides = (1..3).mapTo(ArrayList()) { "android.resource://$packageName/drawable/demarrage_$it" }
        binding.demarrageViewPager.adapter = ImageAdapter(this, slides)
        binding.indicator.setViewPager(binding.demarrageViewPager)

        // The activity itself listens, and onClick sorts the clicks by view id.
        binding.btnNext.setOnClickListener(this)
        binding.btnIgnore.setOnClickListener(this)
        binding.btnActivate.setOnClickListener(this)
        initObserver()
    }

    private fun initObserver() {
        userViewModel.resultSubscribeConfirm.observe(this, Observer {
            if (it != null) {
                if (it is WebServiceResultSuccess<*>) {
                    openAccueil()
                } else if (it is WebServiceResultFailure) {
                    binding.progress.visibility = View.GONE
                    binding.btnActivate.visibility = View.VISIBLE
                    // The failure message is asserted non-null, so a failure without a message
                    // throws here.
                    Snackbar.make(binding.content, it.msg!!, Snackbar.LENGTH_LONG).show()
                }
                // Reset to null after handling, so the last result is not handled again when the
                // observer re-attaches.
                userViewModel.resultSubscribeConfirm.value = null
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Moves to the next slide; on the last slide, the ViewPager clamps the index and
            // stays.
            R.id.btn_next -> binding.demarrageViewPager.currentItem = binding.demarrageViewPager.currentItem + 1
            R.id.btn_ignore -> openAccueil()
            R.id.btn_activate -> {
                binding.progress.visibility = View.VISIBLE
                binding.btnActivate.visibility = View.INVISIBLE
                // The button is hidden while the call runs so it cannot be sent twice.
                // StoreViewModel.subscriptions must hold at least one subscription with one tarif,
                // or the indexing throws.
                userViewModel.subscribeConfirm(
                    UserPreferences.token,
                    StoreViewModel.subscriptions[0].abonnement_id,
                    StoreViewModel.subscriptions[0].tarifs[0].abonnement_tarifs_id
                )
            }
        }
    }

    private fun openAccueil() {
        startActivity(Intent(this, AccueilActivity::class.java))
        // finish removes this screen so back does not return to it.
        finish()
    }
}
