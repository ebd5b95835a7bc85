/*
 * Home screen with six tiles. Each tile asks UtilsAds to show an interstitial and then opens
 * WebViewActivity with a fixed heading and link passed as extras. A banner ad loads when the
 * screen is created. Back does not leave the app; it starts FinishExitActivity, which handles the
 * exit.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
     LinearLayout linearLayoutBtn1;
     LinearLayout linearLayoutBtn2;
     LinearLayout linearLayoutBtn3;
     LinearLayout linearLayoutBtn4;
     LinearLayout linearLayoutBtn5;
     LinearLayout linearLayoutBtn6;

     /**
      * The six listeners differ only in the strings passed under the extra keys heading and link.
      */
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_main);

          // Must run after setContentView, because it looks up adView0 in activity_main.
          requestForBannerAd();

          linearLayoutBtn1 = findViewById(R.id.linearLayoutbtn1);
          linearLayoutBtn2 = findViewById(R.id.linearLayoutbtn2);
          linearLayoutBtn3 = findViewById(R.id.linearLayoutbtn3);
          linearLayoutBtn4 = findViewById(R.id.linearLayoutbtn4);
          linearLayoutBtn5 = findViewById(R.id.linearLayoutbtn5);
          linearLayoutBtn6 = findViewById(R.id.linearLayoutbtn6);

          linearLayoutBtn1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // In every tile, the ad call comes before startActivity.
                    UtilsAds.showInterstitialAds(MainActivity.this);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("heading", "Download Aadhar");
                    intent.putExtra("link", "https://eaadhaar.uidai.gov.in/#/popup");
                    startActivity(intent);
               }
          });

          linearLayoutBtn2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Same pattern as the first tile; only the heading and link change.
                    UtilsAds.showInterstitialAds(MainActivity.this);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("heading", "Update Aadhaar Details");
                    intent.putExtra("link", "https://ssup.uidai.gov.in/web/guest/update");
                    startActivity(intent);
               }
          });

          linearLayoutBtn3.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    UtilsAds.showInterstitialAds(MainActivity.this);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("heading", "Check Aadhaar Status");
                    intent.putExtra("link", "https://resident.uidai.gov.in/check-aadhaar-status");
                    startActivity(intent);
               }
          });

          linearLayoutBtn4.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    UtilsAds.showInterstitialAds(MainActivity.this);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("heading", "Verify Aadhaar Number");
                    intent.putExtra("link", "https://resident.uidai.gov.in/aadhaarverification");
                    startActivity(intent);
               }
          });

          linearLayoutBtn5.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    UtilsAds.showInterstitialAds(MainActivity.this);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("heading", "Bank Linking Status");
                    intent.putExtra("link", "https://resident.uidai.gov.in/bank-mapper");
                    startActivity(intent);
               }
          });

          linearLayoutBtn6.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    UtilsAds.showInterstitialAds(MainActivity.this);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("heading", "Locate Enroll Center");
                    intent.putExtra("link", "https://appointments.uidai.gov.in/easearch.aspx");
                    startActivity(intent);
               }
          });

     }

     private void requestForBannerAd() {
          // Initializes the ads SDK, using an id read from the BANNER_TYPE string resource, before
          // the banner's first load.
          MobileAds.initialize(this, getResources().getString(R.string.BANNER_TYPE));
          AdView mAdView = findViewById(R.id.adView0);
          // A plain request with no test devices, unlike the interstitial requests in the other
          // two activities.
          AdRequest adRequest = new AdRequest.Builder()
                  .build();
          mAdView.loadAd(adRequest);
     }

     @Override
     public void onBackPressed() {
          // super.onBackPressed is not called, so this screen stays open and a FinishExitActivity
          // is started on top of it.
          startActivity(new Intent(MainActivity.this, FinishExitActivity.class));
     }
}
