/*
 * Abstract binding base holding a progress bar and a web view, stored from the constructor's
 * progressbar and webTerms arguments for a subclass to supply.
 */
package com.welvilor.foxtrot.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final WebView webView;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressbar, WebView webTerms) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressbar;
        this.webView = webTerms;
    }

}
