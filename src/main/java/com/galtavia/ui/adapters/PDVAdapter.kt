/*
 * Binds sales locations to RecyclerView rows showing name, address and an open/closed indicator,
 * and reports the tapped row's Location through PDVAdapterListener. The indicator depends on
 * partner_location_state: null hides it, 1 shows it as open, and any other value shows it as
 * closed.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.R
import com.galtavia.databinding.ItemPointDeVenteBinding
import com.galtavia.models.Location

class PDVAdapter(
    val context: Context,
    val pdv: ArrayList<Location>,
    val pdvAdapterListener: PDVAdapterListener
) : RecyclerView.Adapter<PDVAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPointDeVenteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPointDeVenteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.remiseNom.text = pdv[position].partner_location_nom
        holder.binding.remiseConditions.text = pdv[position].partner_location_addr

        // Both branches set the visibility of txtStatus and icStatus explicitly because recycled
        // holders keep the state of the row they last showed. Without this, a row with a null
        // state bound after a row with a state would keep the old indicator.
        if (pdv[position].partner_location_state == null) {
            holder.binding.txtStatus.visibility = View.GONE
            holder.binding.icStatus.visibility = View.GONE
        } else {
            holder.binding.txtStatus.visibility = View.VISIBLE
            holder.binding.icStatus.visibility = View.VISIBLE
            // Only the value 1 counts as open, with green text and dot; 0, 2 or any other non-null
            // value falls to the else branch and shows the ferme string in grey.
            when (pdv[position].partner_location_state) {
                1 -> {
                    holder.binding.txtStatus.setText(context.getString(R.string.ouvert))
                    holder.binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green1))
                    holder.binding.icStatus.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green1
                        )
                    )
                }

                else -> {
                    holder.binding.txtStatus.setText(context.getString(R.string.ferme))
                    holder.binding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.grey2))
                    holder.binding.icStatus.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey2
                        )
                    )
                }

            }
        }
        // The listener is reset on every bind, so a recycled row reports the Location of the
        // position it was last bound to.
        holder.binding.root.setOnClickListener {

            pdvAdapterListener.onPDVAdapterLister(pdv[position])

        }

    }


    override fun getItemCount(): Int = pdv.size


    interface PDVAdapterListener {
        fun onPDVAdapterLister(location: Location)

    }

}
