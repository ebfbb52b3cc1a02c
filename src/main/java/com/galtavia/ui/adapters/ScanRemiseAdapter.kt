/*
 * Lists scan results by promotion title and keeps the promotion_id of the chosen one in
 * selectedId. Tapping the title reports the item, stores its id and refreshes both the previous
 * and the new row. Tapping elsewhere on the row only reports the item.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.databinding.ItemScan2Binding
import com.galtavia.models.ScanResult

class ScanRemiseAdapter(
    val context: Context,
    val remises: ArrayList<ScanResult>,
    val scanRemiseAdapterListener: ScanRemiseAdapterListener
) : RecyclerView.Adapter<ScanRemiseAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemScan2Binding) :
        RecyclerView.ViewHolder(binding.root)

    interface ScanRemiseAdapterListener {
        fun onScanRemiseClickListener(scanResult: ScanResult)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScanRemiseAdapter.ViewHolder {
        val binding =
            ItemScan2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Zero means nothing has been chosen yet. The first bind then sets it to the first item's
     * promotion_id, which must be non-null.
     */
    var selectedId : Int = 0

    /**
     * This starts at 0, so the first tap also refreshes row 0.
     */
    var lastTappedPosition : Int = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            remise.text = remises[position].promotion_title
            if (selectedId == 0){
                selectedId = remises[0].promotion_id!!
            }
            holder.binding.remise.setOnClickListener {
                scanRemiseAdapterListener.onScanRemiseClickListener(
                    remises[position]
                )
                selectedId = remises[position].promotion_id!!
                // For example, with row 0 tapped last, tapping row 3 refreshes row 0, then stores
                // 3 and refreshes row 3.
                notifyItemChanged(lastTappedPosition)
                lastTappedPosition = position
                notifyItemChanged(lastTappedPosition)
            }

            holder.binding.root.setOnClickListener {
                scanRemiseAdapterListener.onScanRemiseClickListener(
                    remises[position]
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return remises.size
    }
}
