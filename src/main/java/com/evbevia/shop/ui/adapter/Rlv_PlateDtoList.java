/*
 * Shows home-page tiles from IndexImgs plate entries, each with a name and an image. On a tap, the
 * tile's sortNum picks an action: 1 and 4 start an Activity, 3 and 2 send a mini-program launch
 * request through the WeChat Open SDK, and any other value starts nothing itself. The optional
 * listener is called after that in every case. setData appends and redraws, and getData returns
 * the live list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.AddressList;
import com.evbevia.shop.bean.IndexImgs;
import com.evbevia.shop.ui.activity.home.Activity_AuthorizationSite;
import com.evbevia.shop.ui.activity.home.Activity_PieceInheritance;

import java.util.ArrayList;
import java.util.List;

public class Rlv_PlateDtoList extends RecyclerView.Adapter {


    private Context context;
    ArrayList<IndexImgs.PlateDtoBean> data = new ArrayList<>();
    private int type = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlvitem_platedtolist, null);
        Rlv_PlateDtoList.OneViewHolder oneViewHolder = new Rlv_PlateDtoList.OneViewHolder(view);
        return oneViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Rlv_PlateDtoList.OneViewHolder  oneViewHolder = (Rlv_PlateDtoList.OneViewHolder) viewHolder;

        final IndexImgs.PlateDtoBean recordsBean = data.get(position);

        oneViewHolder.itemName.setText(recordsBean.getItemName());


        // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image on disk, not the
        // downloaded source, so the same tile shown at the same size is served from the disk
        // cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(recordsBean.getItemImg()).apply(options).into( oneViewHolder.itemImg);

        oneViewHolder. itemView. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are separate ifs, but sortNum holds one value, so at most one branch runs
                // before the listener call below. For example, sortNum 4 opens
                // Activity_AuthorizationSite and then calls the listener, while sortNum 5 only
                // calls the listener.
                int sortNum = recordsBean.getSortNum();

                if(sortNum == 1){
                    Intent intent = new Intent(context, Activity_PieceInheritance.class);
                    context.startActivity(intent);
                }
                if(sortNum == 4){
                    Intent intent = new Intent(context, Activity_AuthorizationSite.class);
                    context.startActivity(intent);
                }
                //直播
                if(sortNum == 3){

                    // A new IWXAPI is created on each tap, and sendReq hands the request to the
                    // WeChat app; room_id is added to the page path as the fixed text "3".
                    IWXAPI iWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_LIVE_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "plugin-private://wx2b03c6e691cd7370/pages/live-player-plugin" + "?room_id=" + "3"; // 填小程序页面路径
                    req.miniprogramType = 0;
                    iWXAPI.sendReq(req);

                }
                //云店
                if(sortNum == 2){

                    // As in the live branch, a new IWXAPI is created for each tap.
                    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_SHOP_MINI_PROGRAM_ID";//云店原始id
                    // The shoptoken query parameter is built by plain string concatenation onto
                    // the mini-program page path.
                    req.path = "/pages/home/home?shoptoken=" + "YOUR_SHOP_TOKEN" ;
                    req.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    iwxapi.sendReq(req);

                }

                if(chatItemListener != null){
                    // Runs after whichever branch matched, with the position the row had when it
                    // was bound.
                    chatItemListener.click(v,position,data);
                }
            }
        });

    }

    public List<IndexImgs.PlateDtoBean> getData(){
        // Returns the adapter's own list, so changes made by a caller appear only after a notify
        // call.
        return  data;
    }

    public void setData(List<IndexImgs.PlateDtoBean> recordsBeans){

        // Appends after the current tiles, so a caller that reloads the tiles clears them first to
        // avoid duplicates.
        data.addAll(recordsBeans);
        notifyDataSetChanged();

    }

    public void clearData() {


        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public  void remove(AddressList recordsBeans) {
        if (data != null && data.size() > 0) {
            data.remove(recordsBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static  class OneViewHolder extends RecyclerView.ViewHolder{
        private final ImageView itemImg;
        private final TextView itemName;


        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.itemName);
            itemImg = itemView.findViewById(R.id.itemImg);


        }
    }

    private OnItemClickListener chatItemListener;

    public void setOnItemClickListener(OnItemClickListener chatItemListener) {
        this.chatItemListener = chatItemListener;
    }

    public interface OnItemClickListener {
        void click(View view, int position, List<IndexImgs.PlateDtoBean> data);
    }


}
