/*
 * Shows product records from a tag query as cards with picture, name and price; tapping a card
 * opens that product's detail page and tapping its add icon puts one unit in the cart. Rows live
 * in data, and setData appends to it, so a reload needs clearData first. The add path chains two
 * requests: prodInfo fetches the product to learn its first SKU and shop, then changeItem sends
 * the cart change and, on success, posts a NumMarkEventBus on the default EventBus. Both taps end
 * by telling the optional OnItemClickListener.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.bean.AddressList;
import com.evbevia.shop.bean.NumMarkEventBus;
import com.evbevia.shop.bean.ProdInfo;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.utils.http.UnifiedCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Rlv_BannerList2 extends RecyclerView.Adapter {
    /**
     * getData returns this same instance, not a copy, so the caller sees the rows and can change
     * them.
     */
    ArrayList<ProdListByTagId.RecordsBean>data=new ArrayList<>();
    private OnItemClickListener chatItemListener;
    /**
     * Set from the parent in onCreateViewHolder and used by Glide and both click handlers; this
     * works because RecyclerView always creates a holder before binding it.
     */
    private Context context;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_mode2, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder viewHolder=(OneViewHolder)holder;
        ProdListByTagId.RecordsBean recordsBean=data.get(position);
        viewHolder.name.setText(recordsBean.getProdName());
        // The price is appended to the currency sign as returned, so a price of 12.5 shows as
        // ￥12.5.
        viewHolder.price.setText("￥"+recordsBean.getPrice());
        Glide.with(context).load(recordsBean.getPic()).into(viewHolder.pic);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs first; the listener then gets the tapped view, the bind-time
                // position and the whole list.
                TypeMapUtlis.skipparticulars(context,String.valueOf(recordsBean.getProdId()));
                if (chatItemListener != null) {
                    chatItemListener.click(v, position, data);
                }
            }
        });
        viewHolder.jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUili.getInstance().e("加入购物车");
                // This only starts the lookup; the listener below is called at once, before either
                // request has answered.
                prodInfo(String.valueOf(recordsBean.getProdId()));
                if (chatItemListener != null) {
                    chatItemListener.click(v, position, data);
                }
            }
        });
    }
    public List<ProdListByTagId.RecordsBean> getData() {
        return data;
    }
    /**
     * Appends instead of replacing: passing the same 10 records twice gives 20 rows. A null
     * argument makes addAll throw.
     */
    public void setData(List<ProdListByTagId.RecordsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void remove(AddressList bean) {
        if (data != null && data.size() > 0) {
            data.remove(bean);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        chatItemListener = listener;
    }

    public interface OnItemClickListener {
        void  click (View view, int position, List<ProdListByTagId.RecordsBean> data);
    }
    /**
     * Looks up the four child views once per inflated row; each id must exist in
     * item_banner_mode2, or the matching field is null and binding throws.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder{
        private final ShapedImageView pic;
        private final TextView name;
        private final TextView price;
        private final ImageView jia;
        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            pic=itemView.findViewById(R.id.pic);
            name=itemView.findViewById(R.id.name);
            price=itemView.findViewById(R.id.price);
            jia=itemView.findViewById(R.id.jia);
        }
    }

    /**
     * Runs the lookup on the IO scheduler and delivers the answer on the main thread, so the toast
     * and the follow-up changeItem call start there.
     */
    public void prodInfo(String prodId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("prodId", prodId);
        LogUili.getInstance().e(params.toString());
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .prodInfo(DemoApplication.getToken(),params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {

                    @Override
                    public void _onSuccess(Object data) {
                        // The payload is parsed again from its string form. Only the first SKU is
                        // used, so a product whose SKU list is empty throws here and nothing
                        // reaches the cart.
                        ProdInfo prodInfo = JSONObject.parseObject(data.toString(), ProdInfo.class);
                        ProdInfo.SkuListBean skuListBean = prodInfo.getSkuList().get(0);
                        HashMap<String, Object> params = new HashMap<>();
                        // Only the SKU id and shop id come from the lookup; basketId and count are
                        // fixed strings, so every add for a given product sends the same request.
                        params.put("basketId", "0");
                        params.put("prodId", prodId);
                        params.put("skuId", skuListBean.getSkuId());
                        params.put("shopId", prodInfo.getShopId());
                        params.put("count","+1");
                        changeItem(params);
                    }

                    @Override
                    public void _onError(Object message) {
                        MyToast.showToast(message.toString());
                        LogUili.getInstance().d(message.toString());
                    }
                }));
    }

    /**
     * Sends the map through UnifiedCall; success shows a toast and posts NumMarkEventBus(0), while
     * failure only shows the message.
     */
    public void changeItem(HashMap<String, Object> map) {
        new UnifiedCall().changeItem(map, new ResponseInterface() {
            @Override
            public void _onSuccess(Object data) {
                MyToast.showToast("成功加入购物车");
                EventBus.getDefault().post(new NumMarkEventBus(0));
            }

            @Override
            public void _onError(Object message) {
                MyToast.showToast(message.toString());
            }
        });
    }

}
