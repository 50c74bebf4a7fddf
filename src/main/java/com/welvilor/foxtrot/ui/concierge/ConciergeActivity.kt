/*
 * Hosts the concierge request form. The user types a name and notes, picks a region and a gift
 * quantity from bottom-sheet dialogs, and a valid form is posted as a JSON object through
 * ConciergeViewModel. The returned LiveData is observed by a ResourceObserver that disables the
 * save button while loading. On success it shows a centered custom toast and closes the screen; on
 * error it logs and shows a snackbar. conciergeviewmodel must be initialized by the time
 * setupViews runs, since it reads regionName to prefill the region field.
 */
package com.welvilor.foxtrot.ui.concierge

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.welvilor.foxtrot.api.ApiException
import com.welvilor.foxtrot.api.ResourceObserver
import com.welvilor.foxtrot.base.BaseBindingActivity
import com.welvilor.foxtrot.binding.FormBinding
import com.welvilor.foxtrot.model.ConciergeModel
import com.welvilor.foxtrot.util.getTrimmedText
import com.welvilor.foxtrot.util.hideKeyboard
import com.welvilor.foxtrot.util.setErrorWithFocus
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.welvilor.foxtrot.util.showSnackbar
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject

class ConciergeActivity : BaseBindingActivity<FormBinding>() {

    /**
     * Both behaviors are attached to layouts inside the form binding with a peek height of 0, so
     * those sheets have no visible height when collapsed. The pickers themselves open separate
     * BottomSheetDialog instances.
     */
    private lateinit var bottomSheetBehaviorCity: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetBehaviorQty: BottomSheetBehavior<LinearLayout>

    lateinit var conciergeviewmodel: ConciergeViewModel

    override fun getLayoutResId(): Int = R.layout.activity_concierge

    override fun setupBinding(binding: FormBinding) = Unit

    /**
     * A fresh observer is built for each submit, so every tap that passes validation attaches its
     * own observer to the LiveData returned for that request.
     */
    private fun createCallback(): ResourceObserver<ConciergeModel> {
        return object : ResourceObserver<ConciergeModel>() {
            override fun onLoading() {
                binding.btnSaveCA.isEnabled = false
            }

            override fun onSuccess(value: ConciergeModel?, message: String?) {
                binding.btnSaveCA.isEnabled = true
                val layout = layoutInflater.inflate(R.layout.cust_toast_layout, null)
                // applicationContext is used because the toast outlives this activity, which
                // finish() closes right after it is shown.
                val toast = Toast(applicationContext)
                toast.duration = Toast.LENGTH_LONG
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                toast.view = layout
                toast.show()
                finish()
            }

            override fun onUnauthorized() {
                showSessionExpiredDialog()
            }

            override fun onError(exception: ApiException) {
                timber.log.Timber.e(exception)
                showSnackbar(exception.apiMessage, binding.btnSaveCA)
                // Re-enabling after the snackbar lets the user retry with the same form contents.
                binding.btnSaveCA.isEnabled = true
            }

        }
    }

    private fun setupBottomSheets() {
        setupCityBottomSheet()
        setupQuantityBottomSheet()
    }

    private fun setupCityBottomSheet() {
        bottomSheetBehaviorCity = BottomSheetBehavior.from(binding.layoutCityList.root)
        bottomSheetBehaviorCity.peekHeight = 0
    }

    private fun setupViews() {
        setupBottomSheets()
        // regionName is always Dallas or Chicago, so the region field starts non-empty.
        binding.edtRegionCA.setText(conciergeviewmodel.regionName)
    }

    private fun setupListeners() {
        binding.backCA.setOnClickListener { finish() }

        // The body is built only when validateForm passes. All four values are trimmed strings, so
        // numOfGifts carries the text of the picked quantity row rather than a number.
        binding.btnSaveCA?.setSingleOnClickListener {
            if (validateForm()) {
                // The name field is sent under the "email" key
                val jsonObject = JsonObject()
                jsonObject.addProperty("email", binding.edtNameCA.getTrimmedText())
                jsonObject.addProperty("region", binding.edtRegionCA.getTrimmedText())
                jsonObject.addProperty("note", binding.edtNotesCA.getTrimmedText())
                jsonObject.addProperty("numOfGifts", binding.edtNumberofGiftCA.getTrimmedText())
                // Observing with this activity as lifecycle owner stops delivery once the activity
                // is destroyed.
                val resource = conciergeviewmodel.submitRequest(jsonObject)
                resource.observe(this, createCallback())
            }
        }

        // Returning true consumes every touch, so the field never handles the event itself. The
        // picker opens only on ACTION_UP, once per tap, rather than on each DOWN or MOVE event.
        binding.edtRegionCA.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showCityPicker()
            }
            true
        }

        // Same pattern as the region field: the quantity comes from the picker, not from typing.
        binding.edtNumberofGiftCA.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showQuantityPicker()
            }
            true
        }

    }

    private fun setupQuantityBottomSheet() {
        bottomSheetBehaviorQty = BottomSheetBehavior.from(binding.layoutNumberOfGift.root)
        bottomSheetBehaviorQty.peekHeight = 0
    }

    /**
     * Each call inflates a new layout and dialog. A tapped city row copies its own label into the
     * region field and dismisses the dialog.
     */
    private fun showCityPicker() {
        val layout = layoutInflater.inflate(R.layout.layout_city_list, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(layout)

        layout.findViewById<TextView>(R.id.tvDallasCity).setOnClickListener {
            binding.edtRegionCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        layout.findViewById<TextView>(R.id.tvChicagoCity).setOnClickListener {
            binding.edtRegionCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
        // Clears any validation error as soon as the picker opens, before a choice is made.
        binding.edtRegionCA.error = null
    }

    /**
     * Five fixed options, each copying its visible label into the quantity field. Dismissing
     * without a tap leaves the field text as it was, with its error already cleared.
     */
    private fun showQuantityPicker() {
        val layout = layoutInflater.inflate(R.layout.layout_number_of_gift, null)
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(layout)

        layout.findViewById<TextView>(R.id.tvFiveToTwentyFive).setOnClickListener {
            binding.edtNumberofGiftCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        layout.findViewById<TextView>(R.id.tvTwentyFiveToFifty).setOnClickListener {
            binding.edtNumberofGiftCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        layout.findViewById<TextView>(R.id.tvFiftyToHunder).setOnClickListener {
            binding.edtNumberofGiftCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        layout.findViewById<TextView>(R.id.tvHundredPlus).setOnClickListener {
            binding.edtNumberofGiftCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        layout.findViewById<TextView>(R.id.tvOtherInquiry).setOnClickListener {
            binding.edtNumberofGiftCA.setText((it as TextView).text.toString())
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
        binding.edtNumberofGiftCA.error = null
    }

    /**
     * Checks the fields in the order name, region, quantity, notes, and stops at the first empty
     * one, so only one error shows at a time. Text is trimmed, so "   " counts as empty. The
     * region and quantity checks also hide the keyboard, since those fields are filled from
     * pickers.
     */
    private fun validateForm(): Boolean {
        if (binding.edtNameCA.getTrimmedText().isEmpty()) {
            binding.edtNameCA.setErrorWithFocus("Please enter Your name")
            return false
        }

        if (binding.edtRegionCA.getTrimmedText().isEmpty()) {
            binding.edtRegionCA.setErrorWithFocus("Please select region")
            binding.edtRegionCA.hideKeyboard()
            return false
        }

        if (binding.edtNumberofGiftCA.getTrimmedText().isEmpty()) {
            binding.edtNumberofGiftCA?.setErrorWithFocus("Please enter number of gift")
            binding.edtNumberofGiftCA.hideKeyboard()
            return false
        }

        return if (binding.edtNotesCA.getTrimmedText().isEmpty()) {
            binding.edtNotesCA?.setErrorWithFocus("Please enter notes")
            false
        } else true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupListeners()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, ConciergeActivity::class.java)
    }
}
