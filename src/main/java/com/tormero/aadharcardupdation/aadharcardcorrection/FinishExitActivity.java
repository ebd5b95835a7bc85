/*
 * Exit screen that MainActivity's back press opens. It shows a three-column grid of promoted apps
 * from the static list that SplashActivity fills, along with rate, yes and no buttons. An
 * interstitial is created and loaded in onCreate and reloaded each time one closes. Yes shows the
 * ad if it has loaded and then calls finishAffinity. No returns to a fresh MainActivity. Back
 * shows a continue/quit/rate dialog, after the ad closes if one was loaded, or after 10 ms if not.
 * requestFullScreenAd must run before any handler fires, because every handler reads
 * mInterstitialAd directly.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FinishExitActivity extends AppCompatActivity {
    /**
     * Refers to the same list object that SplashActivity fills, not a copy, so it may still be
     * empty if the server reply has not arrived or has failed.
     */
    ArrayList<InterAdModel> interAdModelArrayList;
    InterAdAppAdapter interAdAppAdapter;
    ConnectionDetector cd;
    TextView exitheading;
    TextView areyousuretext;
    private RecyclerView trendingAppRecyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set in requestFullScreenAd and read by the yes button and by onBackPressed. onBackPressed
     * also replaces its listener.
     */
    InterstitialAd mInterstitialAd;
    ImageView btnRate;
    ImageView btnyes;
    ImageView btnno;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, because requestWindowFeature has to be
        // called before any content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit_finish);

        // Called before the listeners are set, so mInterstitialAd exists by the time any of them
        // can run.
        requestFullScreenAd();

        cd = new ConnectionDetector(FinishExitActivity.this);
        exitheading = findViewById(R.id.exitheading);
        areyousuretext = findViewById(R.id.textView3);
        interAdModelArrayList = SplashActivity.interAdModelArrayList;

        trendingAppRecyclerView = findViewById(R.id.rectrenapps);
        interAdAppAdapter = new InterAdAppAdapter(FinishExitActivity.this, interAdModelArrayList);
        // Three columns. The adapter inflates one custom_row_app cell for each promoted app.
        gridLayoutManager = new GridLayoutManager(FinishExitActivity.this, 3);
        trendingAppRecyclerView.setLayoutManager(gridLayoutManager);
        trendingAppRecyclerView.setItemAnimator(new DefaultItemAnimator());
        trendingAppRecyclerView.setAdapter(interAdAppAdapter);

        btnRate = findViewById(R.id.btnrate);
        btnyes = findViewById(R.id.btnyes);
        btnno = findViewById(R.id.btnno);

        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new MainActivity and finishes this screen, instead of returning to
                // whatever is beneath it in the back stack.
                Intent i = new Intent(FinishExitActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        btnyes.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The ad is shown only if it has already loaded. finishAffinity runs straight
                // after in both cases, not from the ad's close callback.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                // Finishes this activity and every activity below it in the task that shares its
                // affinity. The call needs API 16, hence the annotation.
                FinishExitActivity.this.finishAffinity();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store listing URL from this app's own package name and wraps it in a
                // chooser titled Share via, so the user picks the app that opens it.
                Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                Intent i = Intent.createChooser(send,"Share via");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Creates the interstitial, starts its first load, and installs a listener that loads the next
     * ad after each close, because a shown interstitial cannot be shown again.
     */
    public void requestFullScreenAd() {


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.INTRESTITIAL_AD_PUB_ID));
        requestNewInterstitial();
        // Set after loadAd has been called. onBackPressed swaps in its own listener when it shows
        // an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


    }

    /**
     * Builds a request with test devices registered and starts the load. The result is checked
     * later, only through isLoaded.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Created on the UI thread, so it posts to the main looper. The rate buttons clear its
        // pending posts.
        Handler handler = new Handler();

        // Two paths. With an ad loaded, the dialog waits for the ad to close. Without one, the
        // same dialog is posted after 10 ms.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // Replaces the listener from requestFullScreenAd, so this listener must call
            // requestNewInterstitial itself to keep the reload-after-close behaviour.
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    // AdListener's own onAdClosed does nothing. The next line is what starts the
                    // next load.
                    super.onAdClosed();
                    requestNewInterstitial();

                    // The dialog is posted 10 ms after the close instead of being shown inside the
                    // callback. This listener stays set, so an ad shown by quit also ends here, on
                    // a finished screen that takes no dialog.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Returns before any dialog is built once quit or finishAffinity has
                            // already run.
                            if (isFinishing()) {
                                return;
                            }

                            // The custom layout has three buttons: continue, cancel (which quits)
                            // and ok (which rates).
                            final Dialog dialog = new Dialog(FinishExitActivity.this);
                            dialog.setContentView(R.layout.custom);
                            dialog.setTitle(R.string.app_name);
                            TextView btnContinue = dialog.findViewById(R.id.dialogButtoncontinue);
                            btnContinue.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Continue starts a new MainActivity without finishing this
                                    // screen, which stays in the back stack beneath it.
                                    Intent i = new Intent(FinishExitActivity.this, MainActivity.class);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            });

                            TextView btnCancel = dialog.findViewById(R.id.dialogbtncancel);
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onClick(View v) {

                                    // Quit closes the task's activities that share this affinity,
                                    // then dismisses the dialog.
                                    FinishExitActivity.this.finishAffinity();
                                    dialog.dismiss();
                                }
                            });

                            TextView btnok = dialog.findViewById(R.id.dialogbtnok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                    Intent i = Intent.createChooser(send, "Share via");
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Drops any dialog still queued on this handler, such as one
                                    // from a second back press, before the chooser opens.
                                    handler.removeCallbacksAndMessages(null);
                                    startActivity(i);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }, 10);
                }


            });

        } else {
            // Same dialog as the ad path, but posted without an ad being shown first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(FinishExitActivity.this);
                    dialog.setContentView(R.layout.custom);
                    dialog.setTitle(R.string.app_name);
                    TextView btnContinue = dialog.findViewById(R.id.dialogButtoncontinue);
                    btnContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(FinishExitActivity.this, MainActivity.class);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    });

                    TextView btnCancel = dialog.findViewById(R.id.dialogbtncancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        // Stands in for the RequiresApi annotation used on the ad path.
                        // finishAffinity still needs API 16.
                        @SuppressLint("NewApi")
                        @Override
                        public void onClick(View v) {

                            FinishExitActivity.this.finishAffinity();
                            dialog.dismiss();
                        }
                    });

                    // Same rate handler as the ad path, which also clears the handler's queue
                    // before opening the chooser.
                    dialog.findViewById(R.id.dialogbtnok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            Intent i = Intent.createChooser(send, "Share via");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            handler.removeCallbacksAndMessages(null);
                            startActivity(i);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }, 10);
        }
    }
}
