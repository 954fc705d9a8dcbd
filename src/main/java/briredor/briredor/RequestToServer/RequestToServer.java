package briredor.briredor.RequestToServer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.List;

import briredor.briredor.Interfaces.InterfaceMainActivity;
import briredor.briredor.Models.botObject;
import briredor.briredor.Models.categoriesList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends the store requests through the shared Volley queue and loads the parsed bots into the
 * caller's list.
 */
public class RequestToServer {

    Context _context;

    // Address of the store backend; a run or a test points it at another server.
    public static String baseUrl = "https://store-backend.example/";

    public RequestToServer(Context home) {
        //aquí se define el constructor.
        Log.d("Debug", "Inicializando la funcion RequestToServer "  );
        _context=home; //a variable para saber cuál es el contexto desde el cual se está llamnado la clase.
    }

    /**
     * Appends every returned bot to the array without clearing it first, so a reload resets the
     * array before calling this. The request is asynchronous, and the return value is always 0.
     */
    public int getListBots(final RecyclerView.Adapter adapterMain, final List<Object> array, final InterfaceMainActivity listenerCallback){
        Log.d("Debug","function ..... getListBots");

        CustomArrayJsonRequest jsonArrayRequest = new CustomArrayJsonRequest(Request.Method.GET, baseUrl + "contributions/", null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Debug", "the response for /contributions is :  "  + response);

                        Gson gsonObj = new Gson();
                        try {
                            for (int i=0; i< response.length();i++){
                                // Each element is turned back into a string so Gson can map it
                                // onto botObject.
                                botObject botObj = gsonObj.fromJson(String.valueOf(response.getJSONObject(i)), botObject.class );
                                Log.d("Debug", "este es el valor de description para el BotObj :  "  + botObj.getDescription());
                                // A bot with an empty or missing platform list has nothing to open
                                // and would throw at get(0), here and in the adapter, so it is left out.
                                if (botObj.getPlataform() == null || botObj.getPlataform().isEmpty()) {
                                    continue;
                                }
                                Log.d("Debug", "este es el valor de id para el BotObj ....... :  "  + botObj.getPlataform().get(0).getLink());
                                array.add(botObj);
                                // The adapter is refreshed once per item; the views once after
                                // the loop, so an empty response refreshes them too.
                                adapterMain.notifyDataSetChanged();

                            }
                            listenerCallback.updatedStatesViews();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Debug", "ERROR in the FOR loop for /contributions is :  "   );
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Debug", "ERROR in the response for /contributions is :  "  + error);
                listenerCallback.updatedStatesViews();
            }
        });
        // Each try waits 3000 ms. Volley's default backoff multiplier, 1.0, keeps that timeout the
        // same on every retry, up to Volley's default number of retries.
        int socketTimeout = 3000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        SingletonVolley.getInstance(_context).getRequestQueue().add(jsonArrayRequest);
        return 0;

    }
    /*fuction that do a peticion to do a search
    * jbodyObject is the json objet to send to the server to akc specific information about
    * search word */
    public int requestSearch(JSONArray jbodyObject,final RecyclerView.Adapter adapterMain,final List<Object> array, final InterfaceMainActivity listenerCallback){
        Log.d("errores", "ESTOY EN requestSearch  ...........................");
        CustomArrayJsonRequest jsonArrayRequest = new CustomArrayJsonRequest(Request.Method.POST, baseUrl + "search/", jbodyObject,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.d("errores", "PETICION DE BUSQUEDA COMPLETADA ......"+ response.toString());

                        Gson gsonObj = new Gson();
                        //remove all the elements in the
                        // respective structure for do the search
                        array.clear();
                        array.add(new categoriesList());
                        adapterMain.notifyDataSetChanged();
                        try {
                            for (int i=0; i< response.length();i++){
                                botObject botObj = gsonObj.fromJson(String.valueOf(response.getJSONObject(i)), botObject.class );
                                Log.d("Debug", "este es el valor de description para el BotObj :  "  + botObj.getDescription());
                                // A bot without a platform is left out, as in getListBots.
                                if (botObj.getPlataform() == null || botObj.getPlataform().isEmpty()) {
                                    continue;
                                }
                                Log.d("Debug", "este es el valor de id para el BotObj ....... :  "  + botObj.getPlataform().get(0).getLink());
                                array.add(botObj);
                                adapterMain.notifyDataSetChanged();

                            }
                            listenerCallback.updatedStatesViews();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Debug", "ERROR in the FOR loop for /contributions is :  "   );
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("errores", "hubo un ERROR pidiendo la busqueda ........."  + error);
                listenerCallback.updatedStatesViews();
            }
        });
        int socketTimeout = 3000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        SingletonVolley.getInstance(_context).getRequestQueue().add(jsonArrayRequest);
        return 0;
    }

    /**fuction that do a peticion to filter by category
    * jbodyObject is the json objet to send to the server to akc the bots of a
    * specific category */
    public int requestCategory(JSONArray jbodyObject,final RecyclerView.Adapter adapterMain,final List<Object> array, final InterfaceMainActivity listenerCallback){

        Log.d("errores", "ESTOY EN PETICION DE CATEGORIA   ...........................");
        CustomArrayJsonRequest jsonArrayRequest = new CustomArrayJsonRequest(Request.Method.POST, baseUrl + "categoryFilter/", jbodyObject,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.d("errores", "PETICION DE CATEGORIA COMPLETADA ......"+ response.toString());
                        Gson gsonObj = new Gson();
                        // Clearing and then re-adding the card keeps it first; an empty response
                        // leaves only the card.
                        array.clear();
                        array.add(new categoriesList());
                        adapterMain.notifyDataSetChanged();
                        try {
                            for (int i=0; i< response.length();i++){
                                botObject botObj = gsonObj.fromJson(String.valueOf(response.getJSONObject(i)), botObject.class );
                                Log.d("Debug", "este es el valor de description para el BotObj :  "  + botObj.getDescription());
                                // A bot without a platform is left out, as in getListBots.
                                if (botObj.getPlataform() == null || botObj.getPlataform().isEmpty()) {
                                    continue;
                                }
                                Log.d("Debug", "este es el valor de id para el BotObj ....... :  "  + botObj.getPlataform().get(0).getLink());
                                array.add(botObj);
                                adapterMain.notifyDataSetChanged();

                            }
                            listenerCallback.updatedStatesViews();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Debug", "ERROR in the FOR loop for /contributions is :  "   );
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("errores", "hubo un ERROR pidiendo la busqueda ........."  + error);
                listenerCallback.updatedStatesViews();
            }
        });
        // The same timeout and retry settings as the other two requests.
        int socketTimeout = 3000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        SingletonVolley.getInstance(_context).getRequestQueue().add(jsonArrayRequest);
        return 0;
    }
}
