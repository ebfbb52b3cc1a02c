/*
 * Lists a partner's promotions. Each row shows the title, the HTML description rendered as styled
 * text and a button whose label depends on web_scan. A button tap hands the promotion and its
 * adapter position to the listener, which decides what the tap does.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.R
import com.galtavia.databinding.ItemRemiseBinding
import com.galtavia.models.PartnerPromotions

class RemiseAdapter(
    val context: Context,
    val promotions: ArrayList<PartnerPromotions>,
    val remiseAdapterListener: RemiseAdapterListener
) : RecyclerView.Adapter<RemiseAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemRemiseBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface RemiseAdapterListener {
        fun onRemiseClickListener(partnerPromotions: PartnerPromotions, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RemiseAdapter.ViewHolder {
        val binding =
            ItemRemiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RemiseAdapter.ViewHolder, position: Int) {
        holder.binding.apply {
            remiseNom.text = promotions[position].promotion_title
            remiseConditions.text = Html.fromHtml(promotions[position].promotion_desc)

            // Only a web_scan equal to 1 shows the promo-code label; null, 0 or any other value
            // shows the scan-QR-code label.
            val web_scan = promotions[position].web_scan
            if (web_scan == null || web_scan != 1){
                btnScan.text = context.getString(R.string.scann_qrcode)
            }else{
                btnScan.text = context.getString(R.string.affiche_code_promo)
            }

            // The position captured at bind time is passed back together with the item.
            holder.binding.btnScan.setOnClickListener {
                remiseAdapterListener.onRemiseClickListener(promotions[position],position)
            }
        }
    }


    override fun getItemCount(): Int {
        return promotions.size
    }
}
