/*
 * Shows the signed-in user's special-offer cards and lets them opt in. Offers are reloaded on
 * every resume through the view model, keyed by the stored user id. The observers swap the
 * progress bar and the offer container, show each offer not yet opted into, and show a no-offers
 * message when no card is visible. Types 3, 5 and 6 opt in directly and record the type in
 * offerType, so the success dialog shown on a 200 response can pick its colours and message. Types
 * 1 and 2 open their own screens instead.
 */
package com.obdevex.mpscoreboard.ui.specialoffers

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivitySpecialOffersBinding
import com.obdevex.mpscoreboard.databinding.DialogSpecialOfferSuccessBinding
import com.obdevex.mpscoreboard.utils.MpSharedPrefs

import javax.inject.Inject

class SpecialOffersActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySpecialOffersBinding
    private lateinit var viewModel: SpecialOffersViewModel
    private lateinit var specialOfferSuccessBinding : DialogSpecialOfferSuccessBinding
    /**
     * Set by a click handler just before the opt-in call and read later when the response arrives.
     * While it is 0, no branch of the when in showOptInSuccess matches, and the dialog keeps its
     * layout defaults.
     */
    private var offerType:Int = 0

    @Inject lateinit var mSharedPreferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onResume and the click handlers, which are the places that read
        // mSharedPreferences.
        ObdeVexApp.mAppComponent.inject(this)
        init()
        observeViewModel()
    }

    private fun init(){
        binding = ActivitySpecialOffersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(SpecialOffersViewModel::class.java)
        setOnClickListener()

    }

    /**
     * The user id is read from preferences on every call rather than cached.
     */
    private fun getSpecialOffers() = viewModel.getUserSpecialOffers(MpSharedPrefs.getUserId(mSharedPreferences))

    private fun observeViewModel(){
        // Exactly one of the progress bar and the offer container is visible at a time.
        viewModel.loading.observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
            binding.specialOffersContainer.visibility = if (isLoading) GONE else VISIBLE
        }
        viewModel.userSpecialOffersResponse.observe(this){
            // Every card is hidden first so that offers opted into since the last load disappear.
            // Unknown types such as 4 show nothing, and duplicate entries only set VISIBLE again.
            // A null list leaves all cards hidden. For example, the list [type 3 opted in, type 5
            // not] shows only the nmaa card.
            hideAllOffers()
            it?.forEach {
                if (it.specialOfferType == 1 && !it.hasOptedIn){
                    binding.athleteOffer.visibility = VISIBLE
                    binding.athleteClick.visibility = VISIBLE
                }
                if(it.specialOfferType == 2 && !it.hasOptedIn){
                    binding.parentOffer.visibility = VISIBLE
                    binding.parentClick.visibility = VISIBLE
                }
                if (it.specialOfferType == 3 && !it.hasOptedIn){
                    binding.thscaOffer.visibility= VISIBLE
                    binding.thscaClick.visibility = VISIBLE
                }
                if (it.specialOfferType == 5 && !it.hasOptedIn){
                    binding.nmaaOffer.visibility = VISIBLE
                    binding.nmaaClick.visibility = VISIBLE
                }
                if (it.specialOfferType == 6 && !it.hasOptedIn){
                    binding.aiaOffer.visibility = VISIBLE
                    binding.aiaClick.visibility = VISIBLE
                }
            }
            // This must run after the loop, because it decides by reading the cards' visibility.
            toggleNoSpecialOffer()
        }

        viewModel.specialOffersOptInResponse.observe(this){
            // Only a 200 status counts as success; other codes and null leave the form as it is.
            if (it == 200) showOptInSuccess()
        }
    }

    private fun hideAllOffers() {
        binding.aiaOffer.visibility = GONE
        binding.aiaClick.visibility = GONE
        binding.nmaaOffer.visibility = GONE
        binding.nmaaClick.visibility = GONE
        binding.thscaOffer.visibility = GONE
        binding.thscaClick.visibility = GONE
        binding.athleteOffer.visibility = GONE
        binding.athleteClick.visibility = GONE
        binding.parentOffer.visibility = GONE
        binding.parentClick.visibility = GONE

    }

    /**
     * The check looks only at the offer cards, not at the click buttons. If all five cards are
     * GONE, the no-offers message is shown.
     */
    private fun toggleNoSpecialOffer(){
        if((binding.aiaOffer.visibility == GONE
                    && binding.nmaaOffer.visibility == GONE
                    && binding.thscaOffer.visibility == GONE
                    && binding.athleteOffer.visibility == GONE
                    && binding.parentOffer.visibility == GONE)){
            binding.noSpecialOffers.visibility = VISIBLE
        }
        else{
            binding.noSpecialOffers.visibility = GONE
        }
    }

    private fun setOnClickListener() {
        binding.close.setOnClickListener { finish() }
        // The three direct opt-ins send an empty list. offerType is assigned before the request,
        // so the response observer sees the matching type.
        binding.thscaClick.setOnClickListener {
            offerType = 3
            viewModel.optInSpecialOffers(MpSharedPrefs.getUserId(mSharedPreferences),3,arrayListOf())
        }
        binding.nmaaClick.setOnClickListener {
            offerType = 5
            viewModel.optInSpecialOffers(MpSharedPrefs.getUserId(mSharedPreferences),5,arrayListOf())
        }
        binding.aiaClick.setOnClickListener {
            offerType = 6
            viewModel.optInSpecialOffers(MpSharedPrefs.getUserId(mSharedPreferences),6,arrayListOf())
        }

        // These two buttons leave offerType unchanged. Whatever happens on those screens is picked
        // up by the reload in onResume when the user returns.
        binding.athleteClick.setOnClickListener { startActivity(Intent(this,NcsaAthleteActivity::class.java)) }
        binding.parentClick.setOnClickListener { startActivity(Intent(this,NcsaParentActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        // Covers both the first launch and any return from another screen.
        getSpecialOffers()
    }

    private fun showOptInSuccess(){
        // The rectangle receives this window's visible frame, and its width sizes the dialog. For
        // example, a width of 1080 px times 0.82 gives 885.6, which toInt makes 885.
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        val dialog = Dialog(this,R.style.Dialog)
        // The dialog binding is inflated fresh each time, and the field holds the most recent one.
        specialOfferSuccessBinding = DialogSpecialOfferSuccessBinding.inflate(layoutInflater)

        when(offerType){
            3 ->{
                specialOfferSuccessBinding.gotIt.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.special_offer_thsca_text_color
                    ))
                specialOfferSuccessBinding.gotIt.backgroundTintList = ContextCompat.getColorStateList(this,R.color.special_offer_thsca)
                specialOfferSuccessBinding.successMsg.text = getString(R.string.special_offer_success_msg_thsca)
            }
            5 ->{
                specialOfferSuccessBinding.gotIt.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.obdevex_white
                    ))
                specialOfferSuccessBinding.gotIt.backgroundTintList = ContextCompat.getColorStateList(this,R.color.special_offer_nmaa)
                specialOfferSuccessBinding.successMsg.text = getString(R.string.special_offer_success_msg_nmaa)
            }
            6 ->{
                specialOfferSuccessBinding.gotIt.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.obdevex_white
                    ))
                specialOfferSuccessBinding.gotIt.backgroundTintList = ContextCompat.getColorStateList(this,R.color.special_offer_aia)
                specialOfferSuccessBinding.successMsg.text = getString(R.string.special_offer_success_msg_aia)
            }
        }
        // The dialog is not cancelable, so in this code the button is its only way to close. It
        // reloads the offers before dismissing, which hides the card just opted into.
        specialOfferSuccessBinding.gotIt.setOnClickListener {
            getSpecialOffers()
            dialog.dismiss()
        }
        dialog.setContentView(specialOfferSuccessBinding.container)
        dialog.window?.setLayout((r.width() * 0.82f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
    }
}
