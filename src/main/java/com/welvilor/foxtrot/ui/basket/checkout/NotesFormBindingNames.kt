package com.welvilor.foxtrot.ui.basket.checkout

import com.welvilor.foxtrot.binding.NotesFormBinding

// The instructions screen names the views of fragment_delivery_instruction by their roles; the
// binding names them generically. These are the same views under the screen's names.
internal val NotesFormBinding.btnSaveInstructions get() = saveButton
internal val NotesFormBinding.etDeliveryInstruction get() = notesEdit
internal val NotesFormBinding.tentInputDeliveryInstruction get() = notesLayout
