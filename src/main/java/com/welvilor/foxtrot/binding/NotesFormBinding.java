/*
 * Abstract holder for a notes form: a save button, a LineHeightEditText for the notes and its
 * TextInputLayout. All three are stored exactly as the subclass constructor passes them, for
 * callers to reach directly.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.welvilor.foxtrot.util.LineHeightEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NotesFormBinding extends ViewDataBinding {

    public final AppCompatButton saveButton;

    public final LineHeightEditText notesEdit;

    public final TextInputLayout notesLayout;

    protected NotesFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton saveButton, LineHeightEditText notesEdit, TextInputLayout notesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.notesEdit = notesEdit;
        this.notesLayout = notesLayout;
    }

}
