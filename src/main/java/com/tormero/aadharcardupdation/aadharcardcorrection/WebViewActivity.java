package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows the "heading" extra above a WebView that loads the "link" extra.
 */
public class WebViewActivity extends AppCompatActivity {
     TextView heading;
     WebView webView;

     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_web_view);

          heading = findViewById(R.id.heading);
          webView = findViewById(R.id.webView);

          // A missing "heading" extra gives null, which TextView shows as empty text.
          heading.setText(getIntent().getStringExtra("heading"));
          // Pages opened from the link stay inside this WebView.
          webView.setWebViewClient(new WebViewClient());
          // The client is set before the first load so that load's redirects also stay in this
          // view.
          webView.loadUrl(getIntent().getStringExtra("link"));
     }
}
