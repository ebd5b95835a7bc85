/*
 * Checks that WebViewActivity puts the heading extra in its heading view and loads the link extra
 * in its WebView.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheHeadingAndLoadsTheLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("heading", "Bank Linking Status")
                .putExtra("link", "https://resident.uidai.gov.in/bank-mapper");

        // setup runs the whole creation, so onCreate has read both extras before the checks.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Bank Linking Status", ((TextView) page.findViewById(R.id.heading)).getText().toString());
        // The WebView's shadow records the URL last passed to loadUrl, which must equal the link
        // extra unchanged.
        assertEquals("https://resident.uidai.gov.in/bank-mapper",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
