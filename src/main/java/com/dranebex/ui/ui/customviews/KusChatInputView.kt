/*
 * A horizontal input bar inflated from its own layout and wired to KusChatViewModel by initView,
 * which has to run before the buttons do anything. Text changes report typing, send posts the
 * trimmed text and clears the box, and attach leaves the next step to the view model. The host
 * passes activity and permission results in here: a picked file is read into memory and sent as an
 * attachment with empty text, and a granted storage permission asks the view model to pick a file.
 */
package com.dranebex.ui.ui.customviews

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.KusChatViewModel

/**
 * The chat's text box with its send and attach buttons. Typing is reported to the view model;
 * attaching asks for the storage permission where the system still has it, then for a file.
 */
class KusChatInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val text: EditText
    private val send: Button
    private val attach: Button
    /**
     * Set by initView; until then both result callbacks do nothing.
     */
    private var viewModel: KusChatViewModel? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.kus_view_chat_input, this, true)
        text = findViewById(R.id.kus_input_text)
        send = findViewById(R.id.kus_input_send)
        attach = findViewById(R.id.kus_input_attach)
    }

    internal fun initView(viewModel: KusChatViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        // The default message fills only an empty box, so any text already in it is kept.
        viewModel.defaultMessage?.let { if (text.text.isEmpty()) text.setText(it) }
        // Reports true while the box holds non-blank text and false once it is cleared, including
        // when send clears it with setText.
        text.doAfterTextChanged { viewModel.onTyping(!it.isNullOrBlank()) }
        send.setOnClickListener {
            val message = text.text.toString().trim()
            // Blank input sends nothing and leaves the box as it was.
            if (message.isNotEmpty()) {
                viewModel.sendMessage(message)
                text.setText("")
            }
        }
        attach.setOnClickListener { viewModel.attachClicked() }
    }

    fun enableInputView() = setInputEnabled(true)

    fun disableInputView() = setInputEnabled(false)

    private fun setInputEnabled(enabled: Boolean) {
        text.isEnabled = enabled
        send.isEnabled = enabled
        attach.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val uri = intent?.data
        // Ignores other request codes, cancelled picks and results without a data URI.
        if (requestCode != PICK_FILE || resultCode != Activity.RESULT_OK || uri == null) return
        // Sends the file with empty text; if the file cannot be read, nothing is sent.
        readAttachment(uri)?.let { viewModel?.sendMessage("", listOf(it)) }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked; a denial or an empty result does nothing.
        if (requestCode == STORAGE_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            viewModel?.pickFile()
        }
    }

    /**
     * Reads the whole file into memory, so the size is the number of bytes read. The name comes
     * from the provider's display name, else the URI's last path segment, else attachment. The
     * type falls back to application/octet-stream.
     */
    private fun readAttachment(uri: Uri): KusUploadAttachment? {
        val resolver = context.contentResolver
        // A null stream from the resolver makes this return null, so no attachment is built.
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "attachment"
        return KusUploadAttachment(name, bytes.size.toLong(), resolver.getType(uri) ?: "application/octet-stream",
            uri.toString(), bytes)
    }

    companion object {
        /**
         * Request codes the host passes back unchanged to onActivityResult and
         * onRequestPermissionsResult.
         */
        const val PICK_FILE = 7301
        const val STORAGE_PERMISSION = 7302
        val STORAGE_PERMISSION_NAME = Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
