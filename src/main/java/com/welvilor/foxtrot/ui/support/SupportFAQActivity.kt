package com.welvilor.foxtrot.ui.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranebex.core.models.KusWidgetType
import com.dranebex.ui.Dranebex
import kotlin.jvm.JvmStatic

class SupportFAQActivity : AppCompatActivity() {

    /**
     * No layout is set because it only opens the Dranebex knowledge-base widget and finishes at
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dranebex = Dranebex.getInstance()
        dranebex.open(KusWidgetType.KB_ONLY)
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, isFrom: String) =
            Intent(context, SupportFAQActivity::class.java).putExtra("is_from", isFrom)
    }
    }
