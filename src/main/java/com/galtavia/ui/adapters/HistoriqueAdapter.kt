/*
 * Shows a RecyclerView of history entries with partner name, discount and day. getItemCount and
 * onBindViewHolder both index into histories[0].history, so the row count follows that inner list,
 * and an empty outer list gives zero rows.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.R
import com.galtavia.databinding.ItemHistoriqueBinding
import com.galtavia.models.HistoryBody

class HistoriqueAdapter(
    val context: Context,
    val histories: ArrayList<HistoryBody>
) : RecyclerView.Adapter<HistoriqueAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemHistoriqueBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoriqueBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
        return ViewHolder(binding)

    }

    /**
     * Rows come from the first HistoryBody's history list, which must be non-null; the fragment
     * appends later pages' entries to it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.partenaireTxt.text = histories[0].history!![position].partner_name

        // A positive promotion_discount is shown as a percentage, e.g. 15 becomes "15%"; zero or
        // less shows the gratuitee string instead.
        if (histories[0].history!![position].promotion_discount > 0)
            holder.binding.remiseTxt.text = histories[0].history!![position].promotion_discount.toString() + "%"
            else
            holder.binding.remiseTxt.text = context.getString(R.string.gratuitee)

        val date = histories[0].history!![position].time
        // Keeps only the text before the first space of time, so time must contain a space; for
        // example "day hour" shows "day".
        val d = date.substring(0,date.indexOf(" "))

        holder.binding.dateTxt.text = d

    }

    override fun getItemCount(): Int {

        return if (histories.isEmpty())
            0
        else
            histories[0].history!!.size

    }
}
