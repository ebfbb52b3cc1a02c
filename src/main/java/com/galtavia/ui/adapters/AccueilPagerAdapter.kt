/*
 * Shows partner cards as ViewPager pages in one of two layouts chosen by the orientation string:
 * "h" uses the this-week card at 320dp, any other value uses the popular card at 188dp. For each
 * position, instantiateItem inflates a fresh binding and fills it from that PartnerCartouche. It
 * then adds the root to the pager and returns it as the page key, which isViewFromObject matches
 * by identity and destroyItem removes. Card taps go back through AccueilPagerAdapterListener.
 */
package com.galtavia.ui.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galtavia.R
import com.galtavia.databinding.ItemCetteSemaineBinding
import com.galtavia.databinding.ItemPopulaireBinding
import com.galtavia.models.PartnerCartouche
import com.squareup.picasso.Picasso

class AccueilPagerAdapter(
    context: Context,
    list: ArrayList<PartnerCartouche>,
    orientation: String,
    accueilPagerAdapterListener: AccueilPagerAdapterListener
) :
    PagerAdapter() {

    var context: Context

    var list: ArrayList<PartnerCartouche>
    /**
     * Only "h" is tested, so every other string, unknown ones included, gets the popular layout
     * and the 188dp width.
     */
    var orientation: String
    var mLayoutInflater: LayoutInflater
    val accueilPagerAdapterListener : AccueilPagerAdapterListener = accueilPagerAdapterListener

    init {
        this.context = context
        mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.list = list
        this.orientation = orientation
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * The container must be a ViewPager, because it is cast to ViewGroup to inflate with
     * attachToRoot false and then to ViewPager to add the page; any other parent throws
     * ClassCastException.
     */
    override fun instantiateItem(collection: View, position: Int): Any {
        var view = when(orientation){
            "h" ->{
                val currentItem = ItemCetteSemaineBinding.inflate(
                    LayoutInflater.from(context), collection as ViewGroup,
                    false
                )

                val partnerLocation = list[position]

                // The image is loaded only when a first entry exists and is not an empty string;
                // otherwise the layout's own image stays. The logo below is loaded without such a
                // check.
                if(!partnerLocation.partner_location_images.isNullOrEmpty() && partnerLocation.partner_location_images.get(0).length > 0){
                    Picasso.get().load(partnerLocation.partner_location_images.get(0)).into(currentItem.partnerImgH);
                }
                Picasso.get().load(partnerLocation.partner_logo).into(currentItem.logoH);
                currentItem.name.text = partnerLocation.partner_name
                currentItem.category.text = partnerLocation.partner_category_name
                // A discount_type of 0 shows the gratuitee string, and any other type shows the
                // discount followed by "% de remise", e.g. 15 gives "15% de remise".
                currentItem.remise.text = if(partnerLocation.discount_type == 0)
                                            context.getString(R.string.gratuitee)
                                          else
                                            "${partnerLocation.discount}% de remise"

                // Every page gets a newly inflated binding, so hiding the distance here never
                // carries over to another partner's page.
                if(partnerLocation.distance != null){
                    val dis = (partnerLocation.distance / 1000)
                    currentItem.dis.text = "à $dis km"
                }else{
                    currentItem.dis.visibility = View.GONE
                }


                // The listener receives the partner captured for this page when it was built.
                currentItem.cardView.setOnClickListener(View.OnClickListener {
                    accueilPagerAdapterListener.onPageClickLitener(partnerLocation)
                })

                currentItem.root
            }else ->{
                    val currentItem = ItemPopulaireBinding.inflate(
                        LayoutInflater.from(context), collection as ViewGroup,
                        false
                    )

                    val partnerLocation = list[position]

                    if(!partnerLocation.partner_location_images.isNullOrEmpty() && partnerLocation.partner_location_images.get(0).length > 0){
                        Picasso.get().load(partnerLocation.partner_location_images.get(0)).into(currentItem.partnerImg);
                    }
                    Picasso.get().load(partnerLocation.partner_logo).into(currentItem.logo);
                    currentItem.name.text = partnerLocation.partner_name
                    currentItem.category.text = partnerLocation.partner_category_name
                    currentItem.remise.text = if(partnerLocation.discount_type == 0)
                                                context.getString(R.string.gratuitee)
                                              else
                                                 "${partnerLocation.discount}% de remise"

                    if(partnerLocation.distance != null){
                        val dis = (partnerLocation.distance / 1000)
                        currentItem.dis.text = "à $dis km"
                    }else{
                        currentItem.dis.visibility = View.GONE
                    }

                    currentItem.cardView.setOnClickListener(View.OnClickListener {
                        accueilPagerAdapterListener.onPageClickLitener(partnerLocation)
                    })

                    currentItem.root
            }
        }

        (collection as ViewPager).addView(view)

        return view
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(collection: View, position: Int, obj: Any) {
        (collection as ViewPager).removeView(obj as View)
    }

    /**
     * Returns page width as a fraction of screen width, capped at 1. With densityDpi 480 on a
     * 1080px screen, "h" gives 960/1080 ≈ 0.89 and the other layout 564/1080 ≈ 0.52. Both come
     * from system display metrics, not the context's.
     */
    override fun getPageWidth(position: Int): Float {
        val width = Resources.getSystem().displayMetrics.widthPixels.toDouble()
        val pageWidth = dpToPixel(if(orientation == "h") 320f else 188f).toDouble()
        return (pageWidth / width ).toFloat().coerceAtMost(1f)
    }

    /**
     * Scales dp by densityDpi/160, so at 480 dpi, 188dp becomes 564px.
     */
    private fun dpToPixel(dp: Float): Float {
        val r = Resources.getSystem()
        return dp * (r.displayMetrics.densityDpi / 160f)
    }

    interface AccueilPagerAdapterListener {
        fun onPageClickLitener(partnerCartouche: PartnerCartouche)
    }

}
