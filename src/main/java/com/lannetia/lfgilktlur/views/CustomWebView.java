package com.lannetia.lfgilktlur.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.NonNull3;
import unnamed.Nullable2;

/** The app's web view: loads the page at the address it is given. */
public final class CustomWebView extends WebView {
    public CustomWebView(@NonNull3 Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadPage(@NonNull3 String url) {
        loadUrl(url);
    }
}
