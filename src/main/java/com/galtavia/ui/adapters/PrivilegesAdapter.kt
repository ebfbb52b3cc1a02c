/*
 * Binds each entry of a PromotionBody's promotion list to a row showing the partner logo, name,
 * discount label and distance, and forwards row taps to the listener. While binding position 0 it
 * also copies that row's shown texts and logo into companion fields, which can be read without the
 * adapter. The promotion list is dereferenced with !! throughout, so it must be non-null before
 * the RecyclerView asks for a count.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.R
import com.galtavia.databinding.ItemPrivilegesBinding
import com.galtavia.models.Promotion
import com.galtavia.models.PromotionBody
import com.squareup.picasso.Picasso

class PrivilegesAdapter(
    val context: Context,
    val promotions: PromotionBody,
    val privilegesAdapterListener: PrivilegesAdapterListener
) : RecyclerView.Adapter<PrivilegesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPrivilegesBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface PrivilegesAdapterListener {
        fun onPrivilegesClickListener(promotion: Promotion)
    }

    /**
     * These fields are shared by all instances. They are filled from row 0 only while the name is
     * empty, so a later adapter does not overwrite them.
     */
    companion object {

        var firstPromotionName = ""

        var  firstPromotionDistance = ""

        var  firstPromotionRemise = ""

        var  firstPromotionImage=""
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrivilegesAdapter.ViewHolder {
        val binding =
            ItemPrivilegesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {

            Picasso.get().load(promotions.promotion!![position].partner_logo).into(holder.binding.img)
            holder.binding.name.text = promotions.promotion!![position].partner_name

            // A null discount becomes the string "null" and selects the empty label. A
            // discount_type of 0 means free; any other type, or null, shows the percentage, for
            // example "15% de remise".
            if (promotions.promotion!![position].discount.toString() != "null"){
                if (promotions.promotion!![position].discount_type != null && promotions.promotion!![position].discount_type==0){
                    holder.binding.remise.text = context.getString(R.string.gratuitee)
                }else{
                    holder.binding.remise.text =
                        "${promotions.promotion!![position].discount}% de remise"
                }

            }else{
                holder.binding.remise.text = ""
            }

            if (promotions.promotion!![position].distance != null){
                // The distance is divided by 1000 for the km label, and rows with no distance hide
                // the view.
                val distancePartner = promotions.promotion!![position].distance!!/1000
                holder.binding.distance.text = "à $distancePartner km de votre position"
                holder.binding.distance.visibility = View.VISIBLE
            }else{
                holder.binding.distance.visibility = View.GONE
            }

            // Remember the first displayed promotion
            if (firstPromotionName.isEmpty() && position == 0){
                firstPromotionName = holder.binding.name.text.toString()
                firstPromotionDistance = holder.binding.distance.text.toString()
                firstPromotionRemise = holder.binding.remise.text.toString()
                firstPromotionImage = promotions.promotion!![position].partner_logo ?: ""
            }




            holder.binding.root.setOnClickListener {
                privilegesAdapterListener.onPrivilegesClickListener(promotions.promotion!![position])
            }
        }
    }

    override fun getItemCount(): Int {
        return promotions.promotion!!.size
    }
}
