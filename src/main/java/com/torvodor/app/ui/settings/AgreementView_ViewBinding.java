/*
 * Binds AgreementView's contentView to the WebView with id content in the given view tree, and
 * clears it again on unbind.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AgreementView_ViewBinding implements Unbinder {
    private AgreementView target;

    @UiThread
    public AgreementView_ViewBinding(AgreementView target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails if source holds no WebView with that id.
     */
    @UiThread
    public AgreementView_ViewBinding(AgreementView target, View source) {
        this.target = target;

        target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", WebView.class);
    }

    /**
     * Calling unbind a second time throws, because the first call sets target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AgreementView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
    }
}
