/*
 * Lists partner categories as checkboxes with icons for a filter. It reads and writes the selected
 * set kept in MapGoogleFragment's shared state, not in the adapter. Ticking a box toggles that
 * category there and keeps an optional "check all" box consistent. Tapping a row reports the
 * category to CategoriesFiltreAdapterListener and tracks it as the selected row.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.databinding.ItemCategoriesFiltreBinding
import com.galtavia.models.PartnerCategories
import com.galtavia.ui.fragments.accueil.MapGoogleFragment
import com.squareup.picasso.Picasso

class CategorieFiltreAdapter(
    context: Context,
    categories : ArrayList<PartnerCategories>,
    categoriesFiltreAdapterListener: CategoriesFiltreAdapterListener,
    checkAll: CheckBox?
) : RecyclerView.Adapter<CategorieFiltreAdapter.ViewHolder>() {

    val context : Context = context
    val categories : ArrayList<PartnerCategories> = categories
    val categoriesFiltreAdapterListener : CategoriesFiltreAdapterListener =
        categoriesFiltreAdapterListener

    /**
     * May be null, in which case every update to it is skipped.
     */
    var checkAll = checkAll
    var selectedId = 0;
    /**
     * Position of the last tapped row, starting at 0, kept so that row can be rebound when another
     * row is tapped.
     */
    var lastTappedPosition = 0;

    inner class ViewHolder(binding: ItemCategoriesFiltreBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCategoriesFiltreBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.check.text = categories[position].partner_category_name
        Picasso.get().load(categories[position].partner_category_icon).into(holder.binding.categoryIcn);
        // The checked state is read from the shared selection on every bind, so a rebind reflects
        // selections made elsewhere.
        holder.binding.check.isChecked = MapGoogleFragment.isSelected(categories[position].partner_category_id)

        // Toggles the category in the shared selection and keeps the "check all" box in sync
        holder.binding.check.setOnClickListener(View.OnClickListener {
            val id = categories[position].partner_category_id
            if( MapGoogleFragment.isSelected(id)) {
                MapGoogleFragment.unselectCategorie(id)
                if(checkAll != null)
                    checkAll!!.isChecked = false
            }else {
                MapGoogleFragment.selectCategorie(id)
                // "Check all" is set only when the selection size equals the category count. With
                // 5 categories and 4 selected, ticking the fifth sets it.
                if(checkAll != null && MapGoogleFragment.selectedCategories.size == categories.size)
                    checkAll!!.isChecked = true
            }
        })

        // Falls back to the first category's id. Binding only happens when there is at least one
        // item, so categories[0] exists here.
        if(selectedId == 0)
            selectedId = categories[0].partner_category_id

        holder.binding.root.setOnClickListener(View.OnClickListener {
            categoriesFiltreAdapterListener.onCategorieClickListener(categories[position])

            selectedId = categories[position].partner_category_id

            // Notifies both the old and the new tapped rows so both rebind. Tapping row 3 after
            // row 0 rebinds rows 0 and 3.
            notifyItemChanged(lastTappedPosition)
            lastTappedPosition = position
            notifyItemChanged(lastTappedPosition)
        })
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    interface CategoriesFiltreAdapterListener {
        fun onCategorieClickListener(categorie: PartnerCategories)
    }



}
