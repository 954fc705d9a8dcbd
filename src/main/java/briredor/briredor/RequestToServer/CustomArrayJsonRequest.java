/*
 * A Volley request for a JSON array that sends an HTTP Basic Authorization header, keeping the
 * parent's parsing and listeners unchanged.
 */
package briredor.briredor.RequestToServer;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class CustomArrayJsonRequest extends JsonArrayRequest{



    /**
     * Reused across getHeaders calls; the single key written there is overwritten each time, so
     * the map holds one entry.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    public CustomArrayJsonRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public CustomArrayJsonRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Builds the header value from the fixed credential string as Base64 with NO_WRAP, which
        // keeps the encoded value on one line as a header needs.
        String auth = "Basic "
                + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(), Base64.NO_WRAP);
        headers.put("Authorization", auth);
        return headers;
    }
}
