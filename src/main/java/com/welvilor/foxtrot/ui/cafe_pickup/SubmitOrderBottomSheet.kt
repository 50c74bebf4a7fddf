/*
 * A bottom sheet that confirms a pickup order. It shows the store name, address and ready time
 * and, when the submit text is tapped, hands the host a JSON payload carrying card as the payment
 * method along with the token. newInstance stores the four strings in arguments, onAttach binds
 * the host listener, onCreate reads the strings back, and onViewCreated fills the views and wires
 * the tap.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject

class SubmitOrderBottomSheet : BottomSheetDialogFragment() {

    /**
     * Only onAttach assigns it; code outside can read it but not replace it.
     */
    var listener: SubmitOrderBottomSheetListener? = null
        private set
    lateinit var token: String
    lateinit var locationName: String
    lateinit var locationAddress: String
    lateinit var readyInTimes: String

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = if (context is SubmitOrderBottomSheetListener) {
            context
        } else {
            throw RuntimeException("$context must implement SubmitOrderBottomSheetListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key must have been put by newInstance; a missing one throws at the !!. Without
        // arguments the lateinit fields stay unset and onViewCreated throws.
        arguments?.let {
            token = it.getString("token")!!
            locationName = it.getString("location name")!!
            locationAddress = it.getString("location address")!!
            readyInTimes = it.getString("ready in times")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.dialog_cafe_pickup_submit_order, container, false)

        return v
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateLocationViews(view)

        // Every min becomes minutes, so 15 min shows as 15 minutes.
        view.findViewById<TextView>(R.id.readyInText).text = readyInTimes.replace("min", "minutes")

        view.findViewById<TextView>(R.id.submitOrderText).setOnClickListener {
            // The sheet also passes itself; it neither submits nor dismisses anything on its own.
            listener?.onSubmitOrder(JsonObject().apply { addProperty("paymentMethodType", "card"); addProperty("paymentToken", token)} , this)
        }
    }

    private fun populateLocationViews(view: View) {
        // A name of Main shows as Main Store.
        view.findViewById<TextView>(R.id.locationNameText).text = "$locationName Store"
        view.findViewById<TextView>(R.id.locationAddressText).text = locationAddress
    }

    companion object {
        @JvmStatic
        fun newInstance(token: String, locationName: String,
                        locationAddress: String, readyInTimes: String) =
            SubmitOrderBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("token", token)
                    putString("location name", locationName)
                    putString("location address", locationAddress)
                    putString("ready in times", readyInTimes)
                }
            }
    }

    /**
     * Despite its name, paymentToken receives the whole payload with both paymentMethodType and
     * paymentToken.
     */
    interface SubmitOrderBottomSheetListener {
        fun onSubmitOrder(paymentToken: JsonObject, bottomSheet: SubmitOrderBottomSheet)
    }
}
