/*
 * Hosts the main list screen. It fills a shared list from the local DataBase, shows it through
 * ComplexRecyclerViewAdapter, and calls RequestToServer for the feed, a text search or one
 * category, passing it that same list, the adapter and this activity as the interface. The
 * selected category is kept in SharedPreferences under contextId, where 0 means the full feed.
 * Category taps set it through callback, and Back resets it and reloads the feed before Back can
 * leave. refresh and the request methods turn on the progress bar, and updatedStatesViews turns it
 * off again.
 */
package briredor.briredor;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import briredor.briredor.DataBase.DataBase;
import briredor.briredor.Interfaces.InterfaceMainActivity;
import briredor.briredor.Models.BotId;
import briredor.briredor.Models.categoriesList;
import briredor.briredor.Models.pwaId;
import briredor.briredor.RequestToServer.RequestToServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements InterfaceMainActivity{
    /**
     * Shared with the adapter and with every RequestToServer call. It is changed in place and
     * never reassigned after onCreate, so all of them keep seeing the same list.
     */
    ArrayList<Object> botList;
    RequestToServer requestToServer;
    ImageView searchButton;
    InterfaceMainActivity _interfaceMainActivity;
    EditText editText;
    ComplexRecyclerViewAdapter adapter;
    /**
     * Holds contextId: 0 for the full feed, otherwise the category id last tapped.
     */
    SharedPreferences contextVariablesStore;
    SharedPreferences.Editor editor;
    private ProgressBar progressBar;
    private TextView textView;
    private int progressStatus = 0;
    private Handler handler = new Handler();

    // permisos solicitados al iniciar
    private static final int PERMISSION_ALL = 1;
    private String[] permissions = {Manifest.permission.INTERNET,
                                    Manifest.permission.ACCESS_NETWORK_STATE};

    /**
     * Set only when the PERMISSION_ALL result arrives, and false until then.
     */
    private boolean permissionsAccepted = false;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout);
        setContentView(R.layout.activity_main);

        progressBar=findViewById(R.id.progressBarRequest);

        contextVariablesStore=getSharedPreferences("contextVariablesStore",MODE_PRIVATE);

            editor=contextVariablesStore.edit();
            // Reset on every create, so a category chosen in an earlier run does not change what
            // Back does now.
            editor.putInt("contextId",0);
            editor.commit();

        //inicializando variable _interfaceMainActivity
        _interfaceMainActivity=MainActivity.this;

        //inicializando los objetos del layaout
        editText=findViewById(R.id.searchBox);
        searchButton=findViewById(R.id.SearchButton);

        requestToServer=new RequestToServer(this);
        botList=new DataBase().getBotsData();//carga todos los datos
        ArrayList<Object> categoryThreeBots=new ArrayList<>();
        //filtro por categoria 3 (el resultado no se usa)
        for (final Object o : botList) {

            if (o instanceof BotId) {
                if (((BotId) o).getCategory()==3){categoryThreeBots.add(o);}
            } else {
                if (o instanceof pwaId) {
                    if (((pwaId) o).getCategory()==3){categoryThreeBots.add(o);}
                }
            }
        }

        Log.d("Variables","INICIANDO ONcreate : " );

        //obteniendo el recyclerview
        RecyclerView myrv=findViewById(R.id.recyclerviewMain);
        // The three-argument constructor is needed because category items call back into this
        // activity.
        adapter=new ComplexRecyclerViewAdapter(MainActivity.this,botList,MainActivity.this);

        myrv.setAdapter(adapter);
        //agregandole el LauoutManager
       myrv.setLayoutManager(new LinearLayoutManager(this));
       // Called only after adapter is created, since firstResquest hands adapter to the request.
       firstResquest();


        //agregando un evento click para el botonera de busqueda........
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("errores","EVENTO CLICK EN BOTON DE BUSQUEDA  ...........................");
                try {

                    progressBar.setVisibility(View.VISIBLE);
                    JSONArray parm=new JSONArray();
                    JSONObject object=new JSONObject();
                    object.put("data",editText.getText());
                    Log.d("errores","MI JSON A ENVIAR ES  ..........................."+object);
                    parm.put(object);
                    // The progress bar shown above stays visible until updatedStatesViews hides
                    // it.
                    requestToServer.requestSearch(parm,adapter,botList,_interfaceMainActivity);
                }
                catch (JSONException ex){ex.printStackTrace();}
            }
        });
        //pedir permiso en tiempo de ejecucion
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_ALL);
        swipeRefreshLayout.setEnabled(true);


        //programando la imagen para actualizar
        swipeRefreshLayout =findViewById(R.id.swipeRefreshLayout);
         swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pulling down calls refresh, which disables the swipe until updatedStatesViews turns it
        // back on, so a second pull cannot start another load before then.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.d("pruebas","Agregando el evento al  onRefresh  ...........................");

                        refresh();
                    }
                }
        );
    }

    public void refresh(){
        Log.d("Pruebas","REFRESH.......");
        progressBar.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setEnabled(false);
        // setRefreshing(false) drops the pull spinner at once; progressBar shows progress instead.
        swipeRefreshLayout.setRefreshing(false);

        rechargeNewsFeed();

    }

    private void firstResquest(){
        //realizando la primera request al servidor
        requestToServer.getListBots(adapter,botList,_interfaceMainActivity);
    }





    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first requested permission's result is checked, and an empty grantResults
        // counts as refused. The activity then closes unless that permission was granted.
        if (requestCode == PERMISSION_ALL){ permissionsAccepted=(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED); }

        if (!permissionsAccepted){
        finish();   // si el permiso no fue otorgado se manda cerrar
        }
    }

    @Override
    public void updateArrayWithSearch() {
    }

    @Override
    public void callback(int categoryId) {

        // Example: tapping category 3 stores contextId 3, so the next Back reloads the full feed
        // instead of leaving.
        editor=contextVariablesStore.edit();
        editor.putInt("contextId",categoryId);
        editor.commit();

        progressBar.setVisibility(View.VISIBLE);
            requestCategories(categoryId);
    }

    private void requestCategories(int categoryId){
        progressBar.setVisibility(View.VISIBLE);
        try {

            progressBar.setVisibility(View.VISIBLE);
            JSONArray parm=new JSONArray();
            JSONObject object=new JSONObject();
            // The category id is sent as the data field of a one-element JSON array, the same
            // shape the search button uses for its text.
            object.put("data",categoryId);
            Log.d("errores","MI JSON A ENVIAR ES  ..........................."+object);
            parm.put(object);
            requestToServer.requestCategory(parm,adapter,botList,_interfaceMainActivity);
        }
        catch (JSONException ex){ex.printStackTrace();}


    }

    @Override
    public void updatedStatesViews() {
        // Undoes what refresh and the request methods set: the swipe is enabled again and the
        // progress bar is gone.
        swipeRefreshLayout.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }


    private void filterCategorys(int categoryId){
        DataBase dataBase=new DataBase();
        ArrayList<Object> botsData=dataBase.getBotsData();
        Log.d("Variable","activar filterCategorys...............................");

        ArrayList<Object> botArrayCategory=new ArrayList<>();
        for (final Object o : botsData) {

            if (o instanceof BotId) {
                    if (((BotId) o).getCategory()==categoryId){botArrayCategory.add(o);}
            } else {
                if (o instanceof pwaId) {
                    if (((pwaId) o).getCategory()==categoryId){botArrayCategory.add(o);}
                }
            }
        }

       //actualizar el arreglo para los cambios por click categoria
        botList.clear();
        botList.addAll(botArrayCategory);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {

        contextVariablesStore=getSharedPreferences("contextVariablesStore",MODE_PRIVATE);
         int contextId=contextVariablesStore.getInt("contextId",0);
       // 0 means the full feed is already shown, so Back behaves normally. A category id of 0
       // would be handled the same way.
       if (contextId==0){

           //no se necesita actualizar la lista
           super.onBackPressed();
             }
        else {

            //actualizar la lista ya que esta en modo categoria
            rechargeNewsFeed();

            // contextId goes back to 0 after the reload starts, so the following Back leaves the
            // screen.
            editor=contextVariablesStore.edit();
            editor.putInt("contextId",0);
            editor.commit();

        }
    }

    private void sohwAllCategories(){
        DataBase dataBase=new DataBase();
        botList.clear();
        botList.add(new categoriesList());//agrego el menu ed categorias
        botList.addAll(dataBase.getBotsData());
        adapter.notifyDataSetChanged();
    }

    private void rechargeNewsFeed(){
        // The list is reset to the category strip first so the request refills it from scratch
        // instead of appending to the results shown.
        botList.clear();
        // The local data is shown right away, before getListBots is asked for server data with the
        // same list and adapter.
        botList.addAll(new DataBase().getBotsData());
        // Required after the in-place change; otherwise the RecyclerView would still count the old
        // items.
        adapter.notifyDataSetChanged();
        requestToServer.getListBots(adapter,botList,_interfaceMainActivity);
    }




}
