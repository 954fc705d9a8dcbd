/*
 * Builds webviewRender from an intent that carries a link, then checks the screen loads it in the
 * WebView with JavaScript on and a plain WebViewClient, and uses the toolbar as its action bar.
 */
package briredor.briredor;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web-app screen. */
@RunWith(RobolectricTestRunner.class)
public class webviewRenderTest {

    @Test
    public void loadsGivenLinkUnderItsToolbar() {
        // The extra's key must match the one the activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webviewRender.class)
                .putExtra("linkWebApp", "https://webapp.example/demo/");
        // setup() runs the activity through create, start and resume before anything is checked.
        webviewRender activity = Robolectric.buildActivity(webviewRender.class, intent).setup().get();

        // As the action bar, the toolbar shows the screen's title.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("briredor", toolbar.getTitle().toString());
        WebView web = activity.findViewById(R.id.webviewMain);
        assertEquals("https://webapp.example/demo/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // An exact class check, so a WebViewClient subclass would fail the test.
        assertEquals(WebViewClient.class, shadowOf(web).getWebViewClient().getClass());
    }
}
