/*
 * Shows the web address passed in the linkWebApp extra inside a WebView with JavaScript enabled,
 * below the layout's toolbar.
 */
package briredor.briredor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class webviewRender extends AppCompatActivity {
    private WebView wView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_render);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        String linkWebApp=getIntent().getStringExtra("linkWebApp");

        wView=findViewById(R.id.webviewMain);
        wView.getSettings().setJavaScriptEnabled(true);
        wView.loadUrl(linkWebApp);
        // With a WebViewClient set, links followed inside the page load in this WebView rather
        // than in an outside browser.
        wView.setWebViewClient(new WebViewClient());
    }

}
