package com.galtavia.ui.fragments.accueil

import com.galtavia.ui.fragments.BaseFragment

class MapGoogleFragment : BaseFragment() {
    fun removeCallbacks() {
    }

    companion object {
        val selectedCategories = ArrayList<Int>()
        fun isSelected(id: Int) = selectedCategories.contains(id)
        fun selectCategorie(id: Int) = selectedCategories.add(id)
        fun unselectCategorie(id: Int) = selectedCategories.remove(id)
    }
}
