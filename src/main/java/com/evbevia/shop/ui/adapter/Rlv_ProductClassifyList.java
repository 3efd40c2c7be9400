/*
 * Shows paged product records with image, name, price and sold count. Tapping a row passes that
 * record's product id, as a string, to TypeMapUtlis.skipparticulars. The price prefix depends on
 * the exchange id stored by setTagId, and that value is read during binding, so it has to be set
 * before rows bind or be followed by a refresh. setData appends pages of records and clearData
 * empties the list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.CategoryList;
import com.evbevia.shop.bean.PageProd;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_ProductClassifyList extends RecyclerView.Adapter {
    private ArrayList<PageProd.RecordsBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;
    private int select;
    /**
     * Read on every bind; setTagId does not notify, so rows already on screen keep the old prefix
     * until they are rebound.
     */
    private int exchangeId;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(context, R.layout.rlvitem_productclassiflist, null);
        return new OneViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneHolder = (OneViewHolder) holder;
        PageProd.RecordsBean recordsBean = data.get(position);
        // Copied into a local so the click handler uses the id of the record bound to this row.
        int prodId = recordsBean.getProdId();
        oneHolder.prodName.setText(recordsBean.getProdName());
        // Exchange id 8 shows the price in points instead of currency
        String priceName="";
        if (exchangeId==8){
            priceName="积分";
        }else {
            priceName="￥";
        }
        // The price is shown as the chosen prefix followed directly by the value from getPrice.
        oneHolder.price.setText(priceName+ recordsBean.getPrice());
        // Glide loads the image into the row using the context stored in onCreateViewHolder.
        Glide.with(context).load(recordsBean.getPic()).into(oneHolder.pic);
        // The text is set even when the label is then hidden; the count passes through
        // NumDataUtil.formatNumberWithUnit.
        oneHolder.soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));
        // A sold count of exactly "-1" hides the label. Both branches set visibility so a recycled
        // row that last showed a "-1" record becomes visible again.
        if(!"-1".equals(recordsBean.getSoldNumBase())){
            oneHolder.soldNumBase.setVisibility(View.VISIBLE);
        }else{
            oneHolder.soldNumBase.setVisibility(View.GONE);
        }
        oneHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeMapUtlis.skipparticulars(context,String.valueOf(prodId));
            }
        });
    }

    /**
     * Appends to the current records and redraws all rows; earlier pages stay in place.
     */
    public void setData(List<PageProd.RecordsBean> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, doing nothing when it is already empty.
     */
    public void clearData() {
        if (data != null&& data.size()>0) {
            data.clear();
            notifyDataSetChanged();
        }
    }
    public List<PageProd.RecordsBean> getData() {
        return data;
    }
    public void remove(CategoryList.RecordsBean items) {
        if (data != null&& data.size()>0) {
            data.remove(items);
            notifyDataSetChanged();
        }
    }



    public void setSelect(int pos) {
        select = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Only stores the id; visible rows update the next time they are bound.
     */
    public void setTagId(int Id) {
        exchangeId = Id;
    }
    public void setOnItemClickListener(OnItemClickListenerselect listenerselect) {
        this.mListenerselect = listenerselect;
    }

    public interface OnItemClickListenerselect {
         void click(View v, int p, ArrayList<PageProd.RecordsBean> shopCartinfoBeanList);
    }
    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView prodName;
        private final TextView price;
        private final RadiuImageView pic;
        private final TextView soldNumBase;

        public OneViewHolder(View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prodName);
            price = itemView.findViewById(R.id.price);
            soldNumBase = itemView.findViewById(R.id.soldNumBase);
            pic = itemView.findViewById(R.id.pic);
        }
    }

}
