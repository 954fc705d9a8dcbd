/*
 * Shows one mixed list of bots, web apps and category menus in a RecyclerView. It picks a layout
 * and a binding routine for each entry from the entry's runtime class and, for botObject entries,
 * from the id of its first platform. getItemViewType decides the type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder dispatches on the holder's type to a configure method
 * that casts the entry at that position. A category-list row holds a nested horizontal adapter
 * over the category data, and taps on its items go back through InterfaceMainActivity. The list is
 * kept by reference, so its owner changes it and then notifies this adapter.
 */
package briredor.briredor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import briredor.briredor.DataBase.DataBaseCategory;
import briredor.briredor.Interfaces.InterfaceMainActivity;
import briredor.briredor.Models.BotId;
import briredor.briredor.Models.botObject;
import briredor.briredor.Models.categoriesItem;
import briredor.briredor.Models.categoriesList;
import briredor.briredor.Models.pwaId;
import briredor.briredor.ViewHolders.ViewHolderBotApp;
import briredor.briredor.ViewHolders.ViewHolderCategoryItem;
import briredor.briredor.ViewHolders.ViewHolderCategoryList;
import briredor.briredor.ViewHolders.ViewHolderPWAApp;
import briredor.briredor.ViewHolders.ViewHolderSlackApp;

public class ComplexRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //defino los tipos de viewHolder que voy a emparejar para mi RecyclerView
    private final int botViewId = 1;
    /**
     * Together with botViewId, these are the type codes that getItemViewType returns and both
     * switches match. They are final fields set from literals, so they count as constants and can
     * serve as case labels. botViewId and categoryBotId share a layout and holder class but bind
     * different model classes.
     */
    private final int pwaViewId =2;
    private final int categoriesListId=3;
    private final int categoryItemId=4;
    private final int categoryBotId=5;
    private final int categoryPwaId=6;
    private final int categorySlackId=7;



    /**
     * Entries this adapter renders, shared with the caller by reference. Every bind reads from it
     * by position, so its contents must match what the last notify call reported.
     */
    private List<Object> _bots_app_List;
    private Context _context;
    /**
     * Category entries are loaded once per adapter from DataBaseCategory. The nested category
     * adapter receives this list as its own item list.
     */
    private ArrayList<Object> categoryDataList;//utilizado por el viewHolder de lista de categorias


    /**
     * Receives the category id when a category item is tapped. The two-argument constructor leaves
     * it null, so that constructor suits only lists with no category items.
     */
    InterfaceMainActivity _interfaceMainActivity;

    //constructor para el adapdet sin interfaz de lo contrario hay que pasar por parametros la interfaz mainActivity
    public ComplexRecyclerViewAdapter(Context context, List<Object> bots_app_List) {
        this._bots_app_List = bots_app_List;
        this._context = context;
        Log.d("Variables","Voy en ComplexRecyclerview "+_bots_app_List.size());
        categoryDataList=new DataBaseCategory().getCategoriesData();
    }

    /**
     * Use this constructor wherever category rows may appear, since their click handlers call the
     * interface passed in here.
     */
    public ComplexRecyclerViewAdapter(Context context, List<Object> bots_app_List,InterfaceMainActivity interfaceMainActivity) {
        this._interfaceMainActivity=interfaceMainActivity;
        this._bots_app_List = bots_app_List;
        this._context = context;
        Log.d("Variables","Voy en ComplexRecyclerview "+_bots_app_List.size());
        categoryDataList=new DataBaseCategory().getCategoriesData();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("Variables","OncreateViewHolder ");

        RecyclerView.ViewHolder holder=null;

        View view;
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        LayoutInflater layoutInflater =LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case botViewId:
                view = layoutInflater.inflate(R.layout.botlayaout, parent, false);
                holder=new ViewHolderBotApp(view);
                break;
            case pwaViewId:
                view = layoutInflater.inflate(R.layout.pwa_layaout, parent, false);
                holder=new ViewHolderPWAApp(view);
                break;
            case categoriesListId:
                view = layoutInflater.inflate(R.layout.category_layaout, parent, false);
                holder=new ViewHolderCategoryList(view);
                break;
            case categoryItemId:
                view = layoutInflater.inflate(R.layout.category_item, parent, false);
                holder=new ViewHolderCategoryItem(view);
                break;
            case categoryBotId:
                view = layoutInflater.inflate(R.layout.botlayaout, parent, false);
                holder=new ViewHolderBotApp(view);
                break;
            case categoryPwaId:
                view = layoutInflater.inflate(R.layout.pwa_layaout, parent, false);
                holder=new ViewHolderPWAApp(view);
                break;
            case categorySlackId:
                view = layoutInflater.inflate(R.layout.slack_app_layaout, parent, false);
                holder=new ViewHolderSlackApp(view);
                break;
            // Reached for -1 from getItemViewType, that is, for an entry of none of the known
            // classes; it falls back to the bot layout.
            default:
                view = layoutInflater.inflate(R.layout.botlayaout, parent, false);
                holder=new ViewHolderBotApp(view);
        }

     return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("Variables","onBindViewHolder ");

        // Dispatches on the type stored in the holder, which is the value getItemViewType returned
        // for this position, so each cast below matches the holder that onCreateViewHolder
        // created.
        switch (holder.getItemViewType()) {
            case botViewId:
                configureViewHolderBotApp(   (ViewHolderBotApp)holder,position);
                break;
            case pwaViewId:
                configureViewHolderPWAApp(   (ViewHolderPWAApp)holder,position);
                break;
            case categoriesListId:
                configureViewHolderCategoryList((ViewHolderCategoryList)holder,position);
                Log.d("Variables","onBindViewHolder asignado a categoriesList");
                break;
            case categoryItemId:
                configureViewHolderCategoryItem((ViewHolderCategoryItem)holder,position);
                break;
            case categoryBotId:
                configureViewHolderBotList((ViewHolderBotApp)holder,position);
                break;
            case categoryPwaId:
                configureViewHolderPWAAppItem((ViewHolderPWAApp)holder,position);
                break;
            case categorySlackId:
                configureViewHolderSlackAppItem((ViewHolderSlackApp)holder,position);
                break;
            default:
                configureViewHolderBotApp(   (ViewHolderBotApp)holder,position);
        }
    }

    private void configureViewHolderSlackAppItem(ViewHolderSlackApp slackAppItemHolder, final int position) {

        // The Slack type is only chosen for botObject entries whose first platform id is "3", so
        // this cast holds for positions that getItemViewType typed that way.
        final botObject   botItemData=(botObject) _bots_app_List.get(position);
        slackAppItemHolder.getNameBot().setText(botItemData.getName());
        slackAppItemHolder.getDescriptionBot().setText(botItemData.getDescription());



        slackAppItemHolder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first platform's link is appended as the app parameter of Slack's redirect
                // URL. getItemViewType has already required at least one platform for this entry.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://slack.com/app_redirect?app="+
                        botItemData.getPlataform().get(0).getLink()));
                _context.startActivity(intent);
            }
        });

        // The image is requested at 200 by 150 pixels. It shows icon_app while loading and keeps
        // showing it if loading fails; Glide.with(_context) ties the request to that context's
        // lifecycle.
        ImageView imageViewBot=slackAppItemHolder.getImageViewBot();

        //Usando la libreria Glide para la asignacion de imagenes
        Glide.with(_context)
                .load(botItemData.getLinkImage())
                .apply(new RequestOptions().override(200, 150)
                        .placeholder(R.drawable.icon_app)
                        .error(R.drawable.icon_app))
                .into(imageViewBot);
        Log.d("Variables","el link de la imagen es ....@ ... :"+botItemData.getLinkImage());

    }

    private void configureViewHolderBotList(ViewHolderBotApp miBotHolder, final int position) {

        // Used for botObject entries on platform "1". Unlike configureViewHolderBotApp, it reads
        // the link from the platform list instead of from getBotPresence.
        final botObject   botItemData=(botObject) _bots_app_List.get(position);
        miBotHolder.getNameBot().setText(botItemData.getName());
        miBotHolder.getDescriptionBot().setText(botItemData.getDescription());



        miBotHolder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/"+
                        botItemData.getPlataform().get(0).getLink()));
                _context.startActivity(intent);
            }
        });

        ImageView imageViewBot=miBotHolder.getImageViewBot();

        //Usando la libreria Glide para la asignacion de imagenes
        Glide.with(_context)
                .load(botItemData.getLinkImage())
                .apply(new RequestOptions().override(200, 150)
                        .placeholder(R.drawable.icon_app)
                        .error(R.drawable.icon_app))
                .into(imageViewBot);
        Log.d("Variables","el link de la imagen es ....@ ... :"+botItemData.getLinkImage());


    }

    private void configureViewHolderCategoryItem(ViewHolderCategoryItem holderCategoryItem, int position) {
        TextView nameCategory=holderCategoryItem.getNameCategory();
        // Indexes categoryDataList rather than _bots_app_List. Inside the nested adapter built by
        // configureViewHolderCategoryList both are the same list, so the position refers to the
        // same entry.
        categoriesItem categoryItem=(categoriesItem) categoryDataList.get(position);
        nameCategory.setText(categoryItem.getNameCategory());

        //Agregando el evento onclick al categoryItem
        final int categoryTochange=categoryItem.getIdCategory();
        // The id was copied into a final local, so the listener keeps the value from this bind. A
        // recycled view gets a new listener on its next bind.
        nameCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the id to the activity, which loads that category. This needs the
                // interface from the three-argument constructor.
                _interfaceMainActivity.callback(categoryTochange);
            }
        });


    }

    private void configureViewHolderCategoryList(ViewHolderCategoryList holderCategoryList,int position) {
        RecyclerView recyclerViewCategory= holderCategoryList.getRecyclerViewCategory();
        // A new nested adapter is created on every bind, carrying the same context and interface
        // so that taps in the strip reach the activity. The strip scrolls sideways through a
        // non-reversed horizontal LinearLayoutManager.
        ComplexRecyclerViewAdapter adapter=new ComplexRecyclerViewAdapter(  _context,categoryDataList,_interfaceMainActivity);
        recyclerViewCategory.setAdapter(adapter);

        //agregando el LayoutManager
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(_context,LinearLayoutManager.HORIZONTAL,false));

    }

    private void configureViewHolderBotApp(ViewHolderBotApp miHolder,final int position) {
        // BotId entries are Telegram bots. A tap opens the first element of getBotPresence
        // appended to telegram.me, so that array needs at least one element.
        final BotId botItemData=(BotId)_bots_app_List.get(position);

        miHolder.getNameBot().setText(botItemData.getNameBot());
        miHolder.getDescriptionBot().setText(botItemData.getDescription());


        miHolder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/"+
                        botItemData.getBotPresence()[0]));
                _context.startActivity(intent);
            }
        });

        ImageView imageViewBot=miHolder.getImageViewBot();

        //Usando la libreria Glide para la asignacion de imagenes
        Glide.with(_context)
                .load(botItemData.getLinkImage())
                .apply(new RequestOptions().override(200, 150)
                        .placeholder(R.drawable.icon_app)
                        .error(R.drawable.icon_app))
                .into(imageViewBot);
        Log.d("Variables","EL BOT VA EN LA POSICION :"+position);
    }

    private void configureViewHolderPWAAppItem(ViewHolderPWAApp pwaItemHolder,int position) {

        // Used for botObject entries on platform "2". The first platform's link is opened as a web
        // address in a Custom Tab.
        final botObject botItemData=(botObject)_bots_app_List.get(position);
        pwaItemHolder.getNamePWA().setText(botItemData.getName());
        pwaItemHolder.getPwaDescription().setText(botItemData.getDescription());



        pwaItemHolder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intentChrome(botItemData.getPlataform().get(0).getLink());
            }
        });

        ImageView img_pwa=pwaItemHolder.getImg_pwa();

        //Usando la libreria Glide para la asignacion de imagenes
        Glide.with(_context)
                .load(botItemData.getLinkImage())
                .apply(new RequestOptions().override(200, 150)
                        .placeholder(R.drawable.icon_app)
                        .error(R.drawable.icon_app))
                .into(img_pwa);
        Log.d("Variables","EL BOT VA EN LA POSICION :"+position);
    }

    private void configureViewHolderPWAApp(ViewHolderPWAApp pwaHolder,final int position) {
        // pwaId entries carry their own link and open it in a Custom Tab when tapped.
        final pwaId pwaItemData=(pwaId)_bots_app_List.get(position);
        pwaHolder.getNamePWA().setText(pwaItemData.getNamePWA());
        pwaHolder.getPwaDescription().setText(pwaItemData.getDescription());



        pwaHolder.getLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                intentChrome(pwaItemData.getLinkPWA());
            }
        });

        ImageView img_pwa=pwaHolder.getImg_pwa();

        //Usando la libreria Glide para la asignacion de imagenes
        Glide.with(_context)
                .load(pwaItemData.getLinkImage())
                .apply(new RequestOptions().override(200, 150)
                        .placeholder(R.drawable.icon_app)
                        .error(R.drawable.icon_app))
                .into(img_pwa);
        Log.d("Variables","EL BOT VA EN LA POSICION :"+position);
    }


    private void intentWebView(){
        Intent intent=new Intent(_context,webviewRender.class);
        intent.putExtra("linkWebApp","https://webapp.example/demo/");
        _context.startActivity(intent);
    }

    /**
     * Builds a Custom Tabs intent with default settings and launches the link with it. The link is
     * parsed as given, with no scheme added.
     */
    private void intentChrome(String linkWebPWA) {
        CustomTabsIntent customTabsIntent=new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(_context, Uri.parse(linkWebPWA));
    }

    @Override
    public int getItemCount() {
        Log.d("Variables","voy en getItemCount"+  _bots_app_List.size());
        // Counts every entry of the shared list, so the category strip row, when present, is one
        // of the items.
        return   _bots_app_List.size();
    }

    @Override
    public int getItemViewType(int position) {
        Log.d("Variables","voy en getItemView"+position);

        // botObject entries are typed by their first platform id: "1" Telegram, "2" web app, "3"
        // Slack. Example: id "2" returns categoryPwaId (6), which onCreateViewHolder maps to
        // pwa_layaout and ViewHolderPWAApp.
        if (_bots_app_List.get(position) instanceof botObject){
          String id_plataform=((botObject)_bots_app_List.get(position)).getPlataform().get(0).getId_plataform();
          if (id_plataform.equals("1")) {
              Log.d("Variable", "detectando el tipo de botObject telegram");
              return categoryBotId;
          }else  if (id_plataform.equals("2")) {
              Log.d("Variable", "detectando el tipo de  botObject pwaid");
              return categoryPwaId;}
           else  if (id_plataform.equals("3")) {
              Log.d("Variable", "detectando el tipo de  botObject slackBot");
              return categorySlackId;
          }
        }
        // A botObject with any other platform id reaches this chain and, unless it is also an
        // instance of an earlier class, ends at the last branch, returning categoryBotId.
        if (_bots_app_List.get(position) instanceof BotId){
            Log.d("Variable","detectando el tipo de item BotId");
            return  botViewId;}
        else   if (_bots_app_List.get(position) instanceof pwaId) {
            Log.d("Variable", "detectando el tipo de pwaid");
            return pwaViewId;
        }else if (_bots_app_List.get(position) instanceof categoriesList){
            Log.d("Variable", "detectando el tipo de categoriesList");
                       return categoriesListId;
                        }
        else if (_bots_app_List.get(position) instanceof categoriesItem){
                                Log.d("Variable", "detectando el tipo de categoriesItem");
                                return categoryItemId;
                               }
        else if (_bots_app_List.get(position) instanceof botObject){
            Log.d("Variable", "detectando el tipo de botObject");
            return categoryBotId;
        }

        // Entries of no listed class return -1, which both switches send to their default bot
        // branch.
        return -1;
    }

}
