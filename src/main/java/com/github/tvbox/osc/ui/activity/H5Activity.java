package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lorretec.ActivityStatusBar;
import com.lorretec.BackClickListener;
import com.lorretec.StringDecoder;
import com.mwh.th.live.R;

public final class H5Activity extends FragmentActivity {

    
    public static final String EXTRA_URL = StringDecoder.decode("", "");

    
    public ImageView backButton;
    public WebView webView;

    public H5Activity() {
        super(R.layout.h5_activity);


    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //全屏
        int uiOptions =  getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        backButton = (ImageView)findViewById(R.id.image_back);
        if (backButton != null) {

            backButton.setOnClickListener(new BackClickListener(this));
        }
        webView = (WebView)findViewById(R.id.webView);
        WebSettings settings = webView == null ? null : webView.getSettings();
        if (settings != null) {

            settings.setJavaScriptEnabled(true);
        }
        WebView webView2 = webView;
        if (webView2 != null) {
            webView2.setWebChromeClient(new WebChromeClient());
        }
        WebView webView3 = webView;
        if (webView3 != null) {
            String queryParameter = getIntent().getStringExtra(EXTRA_URL);
            if (queryParameter == null) {
                return;
            }
            webView3.loadUrl(queryParameter);
        }
        ActivityStatusBar.setTransparent(this,true);
    }

}
