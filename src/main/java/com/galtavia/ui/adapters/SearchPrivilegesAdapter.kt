/*
 * Binds search-result partners into the same row layout as the promotion list: logo, name,
 * discount label and distance, with row taps forwarded to the listener. Unlike that list, it keeps
 * no shared state and always fills the distance text.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.R
import com.galtavia.databinding.ItemPrivilegesBinding
import com.galtavia.models.Partner
import com.squareup.picasso.Picasso

class SearchPrivilegesAdapter(
    val context: Context,
    val partners: ArrayList<Partner>,
    val searchPrivilegesAdapterListener: SearchPrivilegesAdapterListener
) : RecyclerView.Adapter<SearchPrivilegesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPrivilegesBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface SearchPrivilegesAdapterListener {
        fun onSearchPrivilegesClickListener(partner: Partner)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchPrivilegesAdapter.ViewHolder {
        val binding =
            ItemPrivilegesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            Picasso.get().load(partners[position].partner_logo).into(holder.binding.img)
            holder.binding.name.text = partners[position].partner_name
            // A null discount prints as "null" and clears the label. Only a discountType of 0
            // shows the free string; any other value gives, for example, "20% de remise".
            if (partners[position].discount.toString() != "null"){
                if (partners[position].discountType!=0){
                    holder.binding.remise.text = "${partners[position].discount}% de remise"
                }else{
                    holder.binding.remise.text = context.getString(R.string.gratuitee)
                }

            }else{
                holder.binding.remise.text = ""
            }

            // The distance is unwrapped with !!, so every partner given to this adapter needs one.
            // It is divided by 1000 for the km label.
            val distancePartner = partners[position].distance!!/1000
            holder.binding.distance.text = "à $distancePartner km de votre position"

            // The click passes the partner at the position captured when the row was bound.
            holder.binding.root.setOnClickListener {
                searchPrivilegesAdapterListener.onSearchPrivilegesClickListener(partners[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return partners.size
    }
}
