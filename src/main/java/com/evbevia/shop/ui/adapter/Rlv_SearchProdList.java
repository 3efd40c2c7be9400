/*
 * Lists product search results with image, name, a currency price and a sold count. A row tap
 * first passes the product id to TypeMapUtlis.skipparticulars and then, if a listener is set,
 * reports the bound position and backing list. Results build up through setData and are cleared
 * with clearData or removed one at a time with remove.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.SearchProdPage;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_SearchProdList extends RecyclerView.Adapter {
    /**
     * Backing list, passed to click listeners and returned by getData as is.
     */
    private ArrayList<SearchProdPage.RecordsBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(context, R.layout.rlvitem_searchprodlist, null);
        return new OneViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneHolder = (OneViewHolder) holder;
        SearchProdPage.RecordsBean recordsBean = data.get(position);
        oneHolder.prodName.setText(recordsBean.getProdName());
        // The currency prefix is fixed here and does not depend on any exchange setting.
        oneHolder.price.setText("￥" + recordsBean.getPrice());
        Glide.with(context).load(recordsBean.getPic()).into(oneHolder.pic);
        oneHolder.soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));
        // "-1" hides the sold label. Setting visibility in both branches keeps recycled rows from
        // carrying over a hidden state.
        if(!"-1".equals(recordsBean.getSoldNumBase())){
            oneHolder.soldNumBase.setVisibility(View.VISIBLE);
        }else{
            oneHolder.soldNumBase.setVisibility(View.GONE);
        }
        oneHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is taken from the record bound here when the click happens, and
                // the call is made before the listener is notified.
                TypeMapUtlis.skipparticulars(context,String.valueOf(recordsBean.getProdId()));
                if (mListenerselect != null) {
                    // The position is the one captured at bind time, not looked up again when the
                    // click happens.
                    mListenerselect.click(v, position, data);
                }
            }
        });
    }
    public List<SearchProdPage.RecordsBean> getData() {
        return data;
    }
    /**
     * Appends results, so a new search needs clearData first or the old results remain.
     */
    public void setData(List<SearchProdPage.RecordsBean> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null&& data.size()>0) {
            data.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Removes by equals and redraws all rows; if the list is empty nothing happens.
     */
    public void remove(SearchProdPage.RecordsBean items) {
        if (data != null&& data.size()>0) {
            data.remove(items);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListenerselect listenerselect) {
        this.mListenerselect = listenerselect;
    }

    public interface OnItemClickListenerselect {
         void click(View v, int p, ArrayList<SearchProdPage.RecordsBean> shopCartinfoBeanList);
    }
    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView prodName;
        private final TextView brief;
        private final TextView price;
        private final ImageView pic;
        private final TextView soldNumBase;

        public OneViewHolder(View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prodName);
            brief = itemView.findViewById(R.id.brief);
            price = itemView.findViewById(R.id.price);
            soldNumBase = itemView.findViewById(R.id.soldNumBase);
            pic = itemView.findViewById(R.id.pic);
        }
    }

}
