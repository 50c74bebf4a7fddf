/*
 * Lists search results as rows with an icon, a title and a price line, and sends taps to the
 * search fragment's listener. An icon loads only when the aisle has a non-empty url. The price
 * line appears only when the blurb is non-empty. A tap either selects a group or opens an
 * element's detail, depending on isProduct.
 */
package com.welvilor.foxtrot.ui.home.shop.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.ItemShopSearchBinding
import com.welvilor.foxtrot.model.HomeResponse
import com.welvilor.foxtrot.model.ShopSearch
import com.welvilor.foxtrot.ui.home.shop.SearchFragment
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.setSingleOnClickListener
import java.text.DecimalFormat

class SearchResultAdapter(
    private val finalList: List<ShopSearch.Aisles>,
    private val listener: SearchFragment.OnSearchActionListener
) :
    RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {


    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(finalList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val inflate = ItemShopSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchResultViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return finalList.size
    }

    /**
     * Returning the position gives each row its own view type, so a recycled holder is only
     * rebound at the same position; for example, 20 results make 20 types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SearchResultViewHolder(private val itemBinding: ItemShopSearchBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(aisle: ShopSearch.Aisles) {
            aisle.url?.let {
                if (it.isNotEmpty()) {
                    itemBinding.productIcon.scaleType = ImageView.ScaleType.CENTER_CROP
                    itemBinding.productIcon.loadImageUrl(it)
                }
            }

            aisle.blurb?.let {
                if (it.isNotEmpty()) {
                    // Formats the unit price to two decimals, so 3.5 with blurb "Fresh" shows
                    // "$3.50 · Fresh".
                    val df = DecimalFormat("0.00")
                    val p = "$" + df.format(aisle.unitPrice)
                    itemBinding.description.text = p.plus(" \u00B7 ") + it
                }
            }
            itemBinding.title.text = aisle.title
            binding@ itemBinding.root.setSingleOnClickListener {

                // When isProduct is true, the id goes to onGroupSelected after toInt. Any other
                // value opens the element detail restricted to the product list.
                when (aisle.isProduct) {
                    // The !! throws a NullPointerException on tap if the aisle has no id.
                    true -> listener.onGroupSelected(aisle.id!!.toInt())
                    else -> listener.openElementDetail(HomeResponse.Element(id = aisle.id), onlyProductList = true )
                }


            }
        }
    }
}
