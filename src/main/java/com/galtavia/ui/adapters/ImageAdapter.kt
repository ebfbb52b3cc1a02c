/*
 * Feeds a ViewPager with pages that each hold one image, loaded by Picasso from a URL string in
 * list. instantiateItem inflates a page, inserts its root into the pager and returns that root as
 * the page key. isViewFromObject matches the key by identity, and destroyItem removes it from the
 * pager.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galtavia.databinding.ItemImagePagerBinding
import com.squareup.picasso.Picasso

class ImageAdapter(
    var context: Context,
    var list: ArrayList<String>
) : PagerAdapter() {
    var mLayoutInflater: LayoutInflater
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(collection: View, position: Int): Any {
        val binding = ItemImagePagerBinding.inflate(
            LayoutInflater.from(context),
            collection as ViewGroup,
            false
        )

        // If loading or adding the view throws, the stack trace is printed and the root is still
        // returned as the page key.
        try {
            Picasso
                .get()
                .load(list[position])
                .into(binding.imgPager)
            (collection as ViewPager).addView(binding.root, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding.root

    }

    override fun destroyItem(collection: View, position: Int, `object`: Any) {
        (collection as ViewPager).removeView(`object` as View)
    }
    init {
        mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
}
