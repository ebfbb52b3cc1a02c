/*
 * Builds one banner page per Banner for a ViewPager, each showing the banner image and a button
 * that reports the tapped Banner through BannerPagerAdapterListener. Pages are made on demand in
 * instantiateItem, keyed by their root view, and removed by that same view in destroyItem.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galtavia.databinding.ItemBannerBinding
import com.galtavia.models.Banner
import com.squareup.picasso.Picasso

class BannerPagerAdapter(
    context: Context,
    list: ArrayList<Banner>,
    bannerPagerAdapterListener: BannerPagerAdapterListener
) :
    PagerAdapter() {

    var context: Context

    var list: ArrayList<Banner>
    var mLayoutInflater: LayoutInflater
    val bannerPagerAdapterListener : BannerPagerAdapterListener = bannerPagerAdapterListener

    init {
        this.context = context
        mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.list = list
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(collection: View, position: Int): Any {
        // The lambda is invoked at once, so view holds the inflated root view, not a function.
        var view = {

            val currentItem = ItemBannerBinding.inflate(
                LayoutInflater.from(context), collection as ViewGroup,
                false
            )

            val banner = list[position]

            if(!banner.image.isNullOrEmpty()){
                // Skipped when image is null or empty, leaving the layout's default background.
                // Title and description are then filled but hidden.
                Picasso.get().load(banner.image.toString()).into(currentItem.backBanner);
            }
            currentItem.titleBanner.text = banner.title;
            currentItem.descBanner.text = banner.description;

            currentItem.titleBanner.visibility = View.GONE
            currentItem.descBanner.visibility = View.GONE

            currentItem.btnBanner .setOnClickListener(View.OnClickListener {
                // The button is hidden when the banner has neither a link nor a nonzero partnerId.
                // If either is present, the button is shown, and a tap passes the whole Banner to
                // the listener.
                bannerPagerAdapterListener.onBannerClickLitener(banner);
            })

            if(banner.link.isNullOrEmpty() && banner.partnerId == 0)
                currentItem.btnBanner.visibility = View.GONE
            else
                currentItem.btnBanner.visibility = View.VISIBLE

            currentItem.root
        }.invoke()

        (collection as ViewPager).addView(view, 0)

        // The root was added at child index 0 of the pager before being returned as the page key,
        // which isViewFromObject compares by identity.
        return view
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(collection: View, position: Int, obj: Any) {
        (collection as ViewPager).removeView(obj as View)
    }


    interface BannerPagerAdapterListener {
        fun onBannerClickLitener(banner: Banner)
    }

}
