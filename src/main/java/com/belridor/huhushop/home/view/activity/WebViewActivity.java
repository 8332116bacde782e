/*
 * Builds a new bundle for AgreementActivity that holds only the caller's "url" value, stored under
 * "jb". Any other extras the caller sent are not passed on.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;

import com.belridor.huhushop.mycenter.view.activity.AgreementActivity;

/**
 * A plain web page for the "url" its callers pass; AgreementActivity shows any page it gets under
 * "jb".
 */
public class WebViewActivity extends AgreementActivity {

    @Override
    protected void parseIntent(Bundle bundle) {
        Bundle page = new Bundle();
        page.putString("jb", bundle.getString("url"));
        super.parseIntent(page);
    }
}
