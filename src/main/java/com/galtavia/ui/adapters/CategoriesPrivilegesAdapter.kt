/*
 * Binds a list of partner categories to RecyclerView rows, each showing a name, an icon loaded by
 * Picasso and an optional tint. The row whose category id equals selectedId gets a red border and
 * every other row a grey one. A tap on a row's button reports that category and its position to
 * the listener. selectedId is only read here, so the caller sets it and then rebinds the rows for
 * the border to move.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.R
import com.galtavia.databinding.ItemCategoriesBinding
import com.galtavia.models.PartnerCategories
import com.squareup.picasso.Picasso

class CategoriesPrivilegesAdapter(
    val context: Context,
    val categeries: ArrayList<PartnerCategories>,
    val categoriesPrivilegesAdapterListener: CategoriesPrivilegesAdapterListener
) : RecyclerView.Adapter<CategoriesPrivilegesAdapter.ViewHolder>() {
    /**
     * Category id of the highlighted row, compared against partner_category_id on each bind; it
     * starts at 0.
     */
    var selectedId: Int = 0

    inner class ViewHolder(val binding: ItemCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.categoryName.text = categeries[position].partner_category_name
        Picasso
            .get()
            .load(categeries[position].partner_category_icon)
            .into(holder.binding.categoryIcn);

        // An empty color string leaves the icon untinted. Otherwise the string goes to
        // Color.parseColor, and SRC_IN keeps the icon's shape but fills it with that color.
        if ((categeries[position].partner_category_color!!).length > 0) {
            holder.binding.categoryIcn.setColorFilter(
                Color.parseColor(categeries[position].partner_category_color!!),
                PorterDuff.Mode.SRC_IN
            );

        }
        if (selectedId == categeries[position].partner_category_id)
            holder.binding.foodContainer.borderColor = ResourcesCompat.getColor(
                context.resources,
                R.color.red5,
                null
            )
        else
            holder.binding.foodContainer.borderColor = ResourcesCompat.getColor(
                context.resources,
                R.color.grey5,
                null
            )
        holder.binding.foodBtn.setOnClickListener {
            categoriesPrivilegesAdapterListener.onCategoriesPrivilegesAdapterListener(
                categeries[position],
                position
            )
        }
    }


    override fun getItemCount(): Int = categeries.size


    interface CategoriesPrivilegesAdapterListener {
        fun onCategoriesPrivilegesAdapterListener(categorie: PartnerCategories, position: Int)
    }
}
