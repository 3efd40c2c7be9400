/*
 * Fills a home-page list in which each record becomes either a live-broadcast card or a product
 * card, chosen by its isLive flag. A live card shows the first broadcast's name, image and mapped
 * status text and starts the MusicPlayView. A product card stops that view and shows the name,
 * price, image and sold count. The price prefix comes from the tag id given to setTagId, not from
 * the record's own tag. Tapping a product opens its detail page through TypeMapUtlis, and tapping
 * any other record sends a WeChat mini-program launch request.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.MusicPlayView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Rlv_HomeBestSellerList extends RecyclerView.Adapter {
    private ArrayList<ProdListByTagId.RecordsBean> data = new ArrayList<>();
    private int select;
    private OnItemClickListenerselect mListenerselect;
    private Context context;
    /**
     * Tag id from setTagId. A value of 8 switches every product row's price prefix to "积分".
     */
    private int exchangeId;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homebestsellerlist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = (OneViewHolder) holder;
        ProdListByTagId.RecordsBean recordsBean = data.get(position);
        int tagId = recordsBean.getTagId();
        int isLive = recordsBean.getIsLive();
        List<ProdListByTagId.RecordsBean.LiveBroadcastDtoListBean> liveBroadcastDtoList = recordsBean.getLiveBroadcastDtoList();

        // An isLive of 1 with a null or empty broadcast list, or any value other than 0 and 1,
        // changes no views, so a recycled holder keeps what its previous row set.
        if (isLive == 1) {
            if (liveBroadcastDtoList != null && liveBroadcastDtoList.size() > 0) {
                viewHolder.rl.setVisibility(View.VISIBLE);
                viewHolder.ll.setVisibility(View.GONE);
                // Only the first broadcast is shown, even when the list has several.
                ProdListByTagId.RecordsBean.LiveBroadcastDtoListBean liveBroadcastDtoListBeans = liveBroadcastDtoList.get(0);
                viewHolder.liveName.setText(liveBroadcastDtoListBeans.getLiveName());
                Glide.with(context).load(liveBroadcastDtoListBeans.getLiveImg()).into(viewHolder.liveImg);
                int liveStatus = liveBroadcastDtoListBeans.getLiveStatus();
                viewHolder.music_play.start();
                // The status code is looked up in TypeMapUtlis.liveStatus. A null or empty result
                // leaves the earlier text in place.
                String statusNmae = TypeMapUtlis.liveStatus.get(liveStatus);
                if (statusNmae != null && !"".equals(statusNmae)) {
                    viewHolder.liveStatus.setText(statusNmae);
                }
            }
        } else if (isLive == 0) {
            // Holders are reused, so a holder that last showed a live row must have its
            // MusicPlayView stopped here.
            viewHolder.music_play.stop();
            viewHolder.rl.setVisibility(View.GONE);
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.prodName.setText(recordsBean.getProdName());
            String ne = "￥";
            // For example, a price of 99 reads "积分99" when the tag is 8 and "￥99" otherwise.
            if (exchangeId == 8) {
                ne = "积分";
            }
            viewHolder.price.setText(ne + recordsBean.getPrice());
            Glide.with(context).load(recordsBean.getPic()).into(viewHolder.pic);

            // Only a value other than "-1" makes the count visible. A value of "-1" hides it,
            // while the text is still set below.
            if (!"-1".equals(recordsBean.getSoldNumBase())) {
                viewHolder.soldNumBase.setVisibility(View.VISIBLE);
            } else {
                viewHolder.soldNumBase.setVisibility(View.GONE);
            }
            // NumDataUtil.formatNumberWithUnit formats the raw string value, including when the
            // view is hidden.
            viewHolder.soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));
        }

        // Reads isLive again at click time from the captured record. Only 0 opens the product, and
        // every other value takes the mini-program branch.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordsBean.getIsLive() == 0) {
                    TypeMapUtlis.skipparticulars(context, String.valueOf(recordsBean.getProdId()));
                } else {
                    // Builds a request for the release build of the mini program with a fixed room
                    // path, which is the same whichever record was tapped. The result of sendReq
                    // is not checked.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    String path = "plugin-private://YOUR_PLUGIN_APP_ID/pages/live-player-plugin?room_id=3";
                    req.path = path;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            }
        });
    }

    /**
     * Appends to the rows already present.
     */
    public void setData(List<ProdListByTagId.RecordsBean> records) {
        data.addAll(records);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<ProdListByTagId.RecordsBean> getData() {
        return data;
    }

    public void remove(ProdListByTagId.RecordsBean records) {
        if (data != null && data.size() > 0) {
            data.remove(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the value and rebinds every row.
     */
    public void setSelect(int i) {
        this.select = i;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView prodName;
        private final TextView price;
        private final TextView liveName;
        private final ShapedImageView liveImg;
        private final TextView liveStatus;
        private final RelativeLayout rl;
        private final TextView soldNumBase;
        private final LinearLayout ll;
        private final ShapedImageView pic;
        private final MusicPlayView music_play;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prodName);
            price = itemView.findViewById(R.id.price);
            liveName = itemView.findViewById(R.id.liveName);
            liveStatus = itemView.findViewById(R.id.liveStatus);
            soldNumBase = itemView.findViewById(R.id.soldNumBase);
            pic = itemView.findViewById(R.id.pic);
            liveImg = itemView.findViewById(R.id.liveImg);
            rl = itemView.findViewById(R.id.rl);
            music_play = itemView.findViewById(R.id.music_play);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Call this before data is bound so the first bind uses the right prefix. This setter does not
     * refresh, so a later change only shows on the next rebind.
     */
    public void setTagId(int tagId) {
        this.exchangeId = tagId;
    }

    /*item点击*/
    public void setOnItemClickListener(OnItemClickListenerselect onmlitemClickListener) {
        this.mListenerselect = onmlitemClickListener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int postion, ArrayList<ProdListByTagId.RecordsBean> data);
    }
}
