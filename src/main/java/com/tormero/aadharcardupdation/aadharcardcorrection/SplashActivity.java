/*
 * Launch screen that prepares shared data and hands off to MainActivity after 1.5 seconds. In
 * onCreate it decrypts the key and salt, uses them to unwrap the service base URL, and sends POST
 * requests to that URL. One request fills the static promoted-app list that FinishExitActivity
 * shows. The other runs only while the firstRun preference is true, and clears it on a success
 * reply. serviceUrl must be built before loadAllApps and updateInstallCount run, because both
 * requests read it when they are constructed. MainActivity is started without finishing this
 * activity.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.simbio.encryption.Encryption;

public class SplashActivity extends Activity {
    private ProgressBar progressBar;

    /**
     * Milliseconds before MainActivity starts. The timer does not wait for either network reply.
     */
    int SPLASH_TIME_OUT = 1500;
    /**
     * JSON keys in the server reply: an int success flag, a response array, and for each app the
     * keys img_url, title and package.
     */
    String SUCCESS = "success";
    String APPIMG = "img_url";
    String APPNAME = "title";
    String PKG = "package";
    String RESPONSE = "response";

    /**
     * Static so that FinishExitActivity can read it. Each onCreate here replaces it with a new
     * empty list, which the reply appends to.
     */
    static ArrayList<InterAdModel> interAdModelArrayList;
    public  InterstitialAd mInterstitialAd;
    String appImg;
    String appName;
    String appPackages;
    String serviceUrl;

    String encryptionkey;
    String encryptionsalt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // A fresh list on every onCreate, so a second run does not append duplicates to an earlier
        // list.
        interAdModelArrayList = new ArrayList<>();

        // key and salt are stored encrypted twice
        try {
            // Both rounds use the same password string. The once-decrypted values serve only as
            // input to the second round.
            String keyOnce = AESCrypt.decrypt("A1298R",EncryptionUtils.key);
            String saltOnce = AESCrypt.decrypt("A1298R",EncryptionUtils.salt);
            encryptionkey=AESCrypt.decrypt("A1298R",keyOnce);
            encryptionsalt=AESCrypt.decrypt("A1298R",saltOnce);
        }catch (GeneralSecurityException e){}


        // encryption and encryption3 are built the same way, while encryption2 swaps key and salt.
        // Each one gets its own new 16-byte IV array.
        encryption = Encryption.getDefault(encryptionkey, encryptionsalt, new byte[16]);
        encryption2 = Encryption.getDefault(encryptionsalt, encryptionkey, new byte[16]);
        encryption3 = Encryption.getDefault(encryptionkey, encryptionsalt, new byte[16]);
        // the base URL is encrypted in three layers
        String enc1 = encryption3.decryptOrNull(UrlEndPoints.dec1+UrlEndPoints.dec2);
        // decryptOrNull returns null rather than throwing when a layer fails. The layers are
        // undone in the order encryption3, encryption2, encryption.
        String enc2 = encryption2.decryptOrNull(enc1);
        String enc3 = encryption.decryptOrNull(enc2);
        // Joined with the urll string resource to form the POST target that both requests use.
        serviceUrl = enc3+ getResources().getString(R.string.urll);

        progressBar = findViewById(R.id.progressBar2);

        // Both requests are queued before the splash timer starts, and neither one blocks it.
        loadAllApps();
        updateInstallCount();

        requestFullScreenAd();

        // Created on the UI thread, so run executes there after SPLASH_TIME_OUT.
        new Handler().postDelayed(new Runnable() {

            @Override

            public void run() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);


            }

        }, SPLASH_TIME_OUT);
    }


    /**
     * Built in onCreate and used only there.
     */
    Encryption encryption;
    Encryption encryption2;
    Encryption encryption3;

    /**
     * Sends the count request only while firstRun is missing or true. The flag becomes false only
     * after a reply whose success equals 1, so a failed attempt repeats on the next launch.
     */
    private void updateInstallCount() {

        final SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean firstrun = preferences.getBoolean("firstRun", true);
        if (firstrun) {

            appInstallCount();

        }
    }

    /**
     * Same setup as in FinishExitActivity: one load now and a reload after each close.
     */
    public void requestFullScreenAd() {


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.INTRESTITIAL_AD_PUB_ID));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void loadAllApps() {

        // Volley delivers both listeners on the main thread, so appending to the static list here
        // needs no locking.
        StringRequest postRequest = new StringRequest(Request.Method.POST, serviceUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("Response::", response);


                        try {

                            JSONObject jObj = new JSONObject(response);
                            Log.e("jObj_AppURL", String.valueOf(jObj));
                            // getInt throws JSONException if success is missing. Any value other
                            // than 1 leaves the list unchanged.
                            int successValue = jObj.getInt(SUCCESS);
                            if (successValue == 1) {
                                JSONArray appsArray = jObj.getJSONArray(RESPONSE);
                                // A malformed entry throws out of the loop, but entries added
                                // before it are kept.
                                for (int i = 0; i < appsArray.length(); i++) {

                                    JSONObject appJObj = appsArray.getJSONObject(i);
                                    appImg = appJObj.getString(APPIMG);
                                    appName = appJObj.getString(APPNAME);
                                    appPackages = appJObj.getString(PKG);

                                    InterAdModel interAdModel = new InterAdModel();
                                    interAdModel.setAppImg(appImg);
                                    interAdModel.setAppName(appName);
                                    interAdModel.setAppPackages(appPackages);
                                    interAdModelArrayList.add(interAdModel);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("erorr::", error.toString());
                        // Shows the VolleyError text in a toast. The splash still moves on to
                        // MainActivity on its timer.
                        Toast.makeText(SplashActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        );

        // 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each call makes a new request queue, stopped once its request has finished.
        RequestQueue queue = Volley.newRequestQueue(SplashActivity.this);
        // queue is effectively final, which lets the anonymous listener capture it.
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {
                queue.stop();
            }
        });
        queue.add(postRequest);

    }

    /**
     * Same POST as loadAllApps. A success reply marks first run done.
     */
    private void appInstallCount() {


        // The reply is handled differently from loadAllApps: only the success flag is read, and
        // the response array is ignored.
        StringRequest postRequest = new StringRequest(Request.Method.POST, serviceUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("Response::", response);


                        try {

                            JSONObject jObj = new JSONObject(response);
                            Log.e("jObj_AppURL", String.valueOf(jObj));
                            int successValue = jObj.getInt(SUCCESS);
                            if (successValue == 1) {
                                // apply writes in the background. On the next launch,
                                // updateInstallCount reads false and skips the request.
                                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                                editor.putBoolean("firstRun", false);
                                editor.apply();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("erorr::", error.toString());
                        Toast.makeText(SplashActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        );

        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A separate queue from the one in loadAllApps, stopped by its own finished listener.
        RequestQueue queue = Volley.newRequestQueue(SplashActivity.this);
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {
                queue.stop();
            }
        });
        queue.add(postRequest);

    }


}
