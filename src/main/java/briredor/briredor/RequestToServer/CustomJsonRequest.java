/*
 * A Volley request for a JSON object that sends the same Basic Authorization header as the array
 * request and also defines a two-entry parameter map.
 */
package briredor.briredor.RequestToServer;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomJsonRequest extends JsonObjectRequest {


    private Map<String, String> headers = new HashMap<String, String>();
    /**
     * Fills the header map at construction, so the Authorization entry is there before Volley
     * first asks for headers.
     */
    public CustomJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        String credentials = "USERNAME:PASSWORD";
        String auth = "Basic "
                + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        headers.put("Authorization", auth);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Rebuilds the same value and puts it under the same key, replacing the entry set in the
        // constructor rather than adding a second one.
        String auth = "Basic "
                + Base64.encodeToString(("USERNAME:PASSWORD").getBytes(), Base64.NO_WRAP);
        headers.put("Authorization", auth);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A new map is built on each call, holding the User and Pass fields taken from fixed
        // strings.
        Map<String, String> params = new HashMap<>();
        params.put("User",  "USERNAME");
        params.put("Pass",  "PASSWORD");
        return params;
    }

}
