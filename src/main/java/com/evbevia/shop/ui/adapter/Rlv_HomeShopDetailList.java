/*
 * Lists a shop's products with name, prefixed price, image and sold count. Tapping a product opens
 * its page through TypeMapUtlis.skipparticulars with the product id. The price prefix depends on
 * the value given to setTagId and is read each time a row is bound. So setTagId should be called
 * before data arrives, or followed by a notify call, for visible rows to show the right prefix.
 * Data is appended by setData and emptied by clearData.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.CategoryList;
import com.evbevia.shop.bean.HomeShopDetailList;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeShopDetailList
        extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<HomeShopDetailList.RecordsBean> data = new ArrayList<>();
    /**
     * Position stored by setSelect, 0 by default.
     */
    private int select;
    /**
     * Set by setTagId. The default 0 gives the currency prefix.
     */
    private int exchangeId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_productclassiflist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;

        final HomeShopDetailList.RecordsBean recordsBean = data.get(position);
        // Copied into a final int so the click listener captures only the id and not the bean.
        final int prodId = recordsBean.getProdId();
        holder1.prodName.setText(recordsBean.getProdName());
        String pri = "￥";
        // Only the value 8 switches the prefix to the other literal. For example, with exchangeId
        // 8 and price 100 the row shows that literal followed by 100, and any other id shows
        // "￥100".
        if (exchangeId == 8) {
            pri = "积分";
        }
        holder1.price.setText(pri + recordsBean.getPrice());
        Glide.with(context).load(recordsBean.getPic()).into(holder1.pic);

        // The label is filled before the visibility check, so the count is formatted even when the
        // label is then hidden.
        holder1.soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));
        // Only a count equal to the string "-1" hides the label. A null count keeps it visible
        // because equals is called on the literal.
        if (!"-1".equals(recordsBean.getSoldNumBase())) {
            holder1.soldNumBase.setVisibility(View.VISIBLE);

        } else {
            holder1.soldNumBase.setVisibility(View.GONE);

        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the int id into text for the product-page call.
                TypeMapUtlis.skipparticulars(context, String.valueOf(prodId));

            }
        });
    }

    /**
     * Appends and redraws every row. A null list throws from addAll.
     */
    public void setData(List<HomeShopDetailList.RecordsBean> data) {
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Skips the redraw when nothing is stored.
     */
    public void clearData() {
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so edits by the caller show only after a notify call.
     */
    public List<HomeShopDetailList.RecordsBean> getData() {
        return data;
    }

    /**
     * ArrayList.remove(Object) removes the first stored element equal to the argument, then the
     * list is redrawn.
     */
    public void remove(CategoryList.RecordsBean data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.remove(data);
            this.notifyDataSetChanged();
        }
    }

    //选中
    public void setSelect(int position) {
        // Accepts any position without a range check, then rebinds every row.
        select = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the four child views looked up once per inflated row.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final TextView prodName;
        private final TextView price;
        private final TextView soldNumBase;
        private final RadiuImageView pic;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            prodName = itemView.findViewById(R.id.prodName);
            price = itemView.findViewById(R.id.price);
            soldNumBase = itemView.findViewById(R.id.soldNumBase);
            pic = itemView.findViewById(R.id.pic);
        }
    }

    /**
     * Stores the id without notifying, so rows already on screen keep their old prefix until they
     * are rebound.
     */
    public void setTagId(int exchangeId) {
        this.exchangeId = exchangeId;
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int positiong, ArrayList<HomeShopDetailList.RecordsBean> data);
    }
}
