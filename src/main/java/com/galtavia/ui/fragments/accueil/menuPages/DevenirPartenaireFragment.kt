/*
 * Shows a form for asking to become a partner: a store name, a last name, a first name, an
 * 8-character phone number and a city chosen in a spinner. On view creation it asks the
 * activity-scoped AccueilViewModel for the cities and observes two LiveData results, one for the
 * cities and one for the submission. The city result fills listCitys and the spinner in the same
 * order, so a spinner position indexes into listCitys. The save button, or Done on the phone
 * field, runs verifChamps. Only when every check passes does it send the request. Success shows a
 * toast and goes back; failure shows a snackbar and keeps the form open.
 */
package com.galtavia.ui.fragments.accueil.menuPages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.FragmentDevenirPartenaireBinding
import com.galtavia.models.City
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.StorePreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultSuccess
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.AccueilViewModel

/**
 * The fragment is its own click listener, so the save button's clicks go through onClick.
 */
class DevenirPartenaireFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentDevenirPartenaireBinding
    lateinit var viewModel: AccueilViewModel
    /**
     * Holds the loaded City objects in spinner order; it stays empty until the city request
     * succeeds.
     */
    var listCitys: ArrayList<City> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDevenirPartenaireBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Devenir partenaire")

        // The ViewModel is scoped to the activity, so its LiveData values outlive this fragment's
        // view; this is why each observer clears the value it has used.
        viewModel = ViewModelProvider(requireActivity()).get(AccueilViewModel::class.java)

        // The request is sent before the observers are attached; LiveData keeps its latest value
        // and hands it to an observer once it is attached and active.
        viewModel.getCities(StorePreferences.token)

        initObserver()

        // "Done" on the keyboard submits the form
        binding.telephoneEdt.setOnEditorActionListener { _, actionId, _ ->
            var isHandled = false
            // Only the Done action is consumed; returning false for any other action leaves it to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick goes through onClick, so Done runs the same checks as tapping the
                // button.
                binding.btnEnregistrer.performClick()
                isHandled = true
            }
            isHandled
        }

        binding.btnEnregistrer.setOnClickListener(this)


    }

    fun initObserver() {
        // Bound to viewLifecycleOwner, the observer is removed when the view is destroyed, and a
        // rebuilt view does not add a second one.
        viewModel.resultCities.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    is WebServiceResultFailure -> {
                        // On failure the spinner stays empty, so verifChamps stops before sending
                        // anything.
                        Log.e("citieeeeees", it.msg.toString())
                    }
                    is LoadListSuccess<*> -> {
                        Log.e("citieeeeees", it.list.toString())
                        val villes = ArrayAdapter<String>(requireContext(), R.layout.item_spinner)
                        // The spinner adapter is filled in the same order as listCitys, so a
                        // spinner position indexes straight into listCitys. A rebuilt view loads
                        // the cities again, so they replace the ones kept.
                        listCitys.clear()
                        listCitys.addAll(it.list as List<City>)
                        listCitys.forEach {
                            villes.add(it.city_name)
                        }
                        binding.spVille.adapter = villes
                    }
                    else -> {

                    }
                }
                // Clearing the result stops the last answer from being added again when the form reopens.
                viewModel.resultCities.value = null
            }

        })

        // Handles the answer to the partner request sent from verifChamps.
        viewModel.resultdevenirPartenair.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is WebServiceResultFailure -> {
                        Snackbar.make(
                            binding.content,
                            it.msg!!,
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    is WebServiceResultSuccess<*> -> {
                        Toast.makeText(requireContext(), it.msg!!, Toast.LENGTH_LONG).show()

                        // Success closes the form by going back to the previous screen.
                        requireActivity().onBackPressed()


                    }
                    else -> {

                    }
                }
                // Clearing the result stops a reopened form from showing the toast and closing
                // again.
                viewModel.resultdevenirPartenair.value = null
            }
        })
    }

    /**
     * The fields are checked in screen order, and the first failure sets its error, takes focus
     * and returns, so only one error shows at a time. For example, with the store name filled and
     * the last name empty, only nomEdt gets an error.
     */
    fun verifChamps() {
        (requireActivity() as MyActivity).hideKeyboard()

        val storeName = binding.nomCommercialEdt.text.toString()
        val nom = binding.nomEdt.text.toString()
        val prenom = binding.prenomEdt.text.toString()
        val telephone = binding.telephoneEdt.text.toString()

        /** **
         * Nom commercial
         * */
        if (storeName.isEmpty()) {
            binding.nomCommercialEdt.error = getString(R.string.msg_saisir_nom_commercial)
            binding.nomCommercialEdt.requestFocus()
            return
        }


        /** **
         * Nom
         * */
        if (nom.isEmpty()) {
            binding.nomEdt.error = getString(R.string.msg_saisir_nom)
            binding.nomEdt.requestFocus()
            return
        }


        /** **
         * Prénom
         * */
        if (prenom.isEmpty()) {
            binding.prenomEdt.error = getString(R.string.msg_saisir_prenom)
            binding.prenomEdt.requestFocus()
            return
        }


        /** **
         * Téléphone
         * */
        if (telephone.isEmpty()) {
            binding.telephoneEdt.error = getString(R.string.msg_saisir_tel)
            binding.telephoneEdt.requestFocus()
            return
        }
        // Only the length is checked here: "1234567" (7 characters) is rejected and "12345678"
        // passes.
        if (telephone.length != 8) {
            binding.telephoneEdt.error = getString(R.string.msg_verif_tel)
            binding.telephoneEdt.requestFocus()
            return
        }
        // The selected spinner position is used as the index into listCitys. Before the cities
        // load, or after they failed, nothing is selected and nothing is sent.
        val villeId = listCitys.getOrNull(binding.spVille.selectedItemPosition)?.city_id ?: return

        // The first name is passed before the last name.
        viewModel.devenirPartenaire(StorePreferences.token, storeName, prenom, nom, villeId, telephone)


    }

    override fun onClick(view: View) {
        // BaseFragment's handling runs before the button is matched by id.
        super.onClick(view)
        when (view.id) {
            R.id.btnEnregistrer -> {
                verifChamps()

            }
        }
    }

}
