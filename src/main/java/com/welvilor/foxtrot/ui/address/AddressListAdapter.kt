/*
 * Binds a fixed AddressesModel to RecyclerView rows, one row for each entry of its addresses list,
 * and reports row taps and edit taps to the AddressClickListener passed in. onCreateViewHolder
 * inflates a row binding. onBindViewHolder looks up the address by position and hands it to the
 * holder, which fills the texts, sets visibility and wires both click handlers.
 */
package com.welvilor.foxtrot.ui.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.ItemAddressListBinding
import com.welvilor.foxtrot.model.AddressesModel
import com.welvilor.foxtrot.model.AddressesModel.Address
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show

class AddressListAdapter(
    private val addressList: AddressesModel,
    val addressClickListener: AddressClickListener
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * Row taps call onAddressSelected and edit-button taps call onAddressEdit, each with that
     * row's own address.
     */
    interface AddressClickListener {
        fun onAddressSelected(address: Address)
        fun onAddressEdit(address: Address)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addressList.addresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemAddressListBinding.inflate(inflater, parent, false)
        return AddressViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return addressList.addresses.size
    }

    /**
     * Declared inner so that bind can reach the adapter's addressClickListener.
     */
    inner class AddressViewHolder(
        private val itemBinding: ItemAddressListBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(address: Address) {
            itemBinding.tvTitle.text = address.address1
            if (address.id == -1) itemBinding.tvNickName.visibility = View.GONE
            else {
                itemBinding.tvNickName.visibility = View.VISIBLE
                itemBinding.tvNickName.text = if (address.nickname.isNullOrBlank()) address.deliveryName else address.nickname
            }
            // The elvis operator binds before !=, so a null default_ counts as 1 and shows the
            // label; only a stored 0 hides it.
            if (address.default_?:1 != 0) show(itemBinding.tvDefaultAddress) else hide(itemBinding.tvDefaultAddress)
            itemBinding.root.setOnClickListener { addressClickListener.onAddressSelected(address) }
            itemBinding.tvEdit.setOnClickListener {  addressClickListener.onAddressEdit(address) }
        }
    }
}
