/*
 * Lists recommended products with name, price, image and sold count. Tapping a product passes its
 * id as a string to TypeMapUtlis.skipparticulars. Items are appended by setData and cleared by
 * clearData, and each change redraws the whole list. setSelect stores a position and forces a full
 * redraw. The context captured in onCreateViewHolder serves image loading and the tap handler.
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
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeRecommendList
        extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list, returned live by getData and appended to by setData.
     */
    private ArrayList<ProdListByTagId.RecordsBean> data = new ArrayList<>();
    /**
     * Position stored by setSelect, 0 by default.
     */
    private int select;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homerecommendlist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;

        final ProdListByTagId.RecordsBean recordsBean = data.get(position);
        holder1.prodName.setText(recordsBean.getProdName());
        // The price is the currency sign followed by getPrice's string form, with no rounding or
        // formatting, so 12.5 shows as "￥12.5".
        holder1.price.setText("￥"+recordsBean.getPrice());

        Glide.with(context).load(recordsBean.getPic()).into(holder1.pic);

        // The label text is set before the visibility check, so the count is formatted even when
        // the label ends up hidden.
        holder1.soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));
        // Only a value equal to the string "-1" hides the sold label. Calling equals on the
        // literal is null-safe, so a null count leaves the label visible.
        if (!"-1".equals(recordsBean.getSoldNumBase())) {
            holder1.soldNumBase.setVisibility(View.VISIBLE);

        } else {
            holder1.soldNumBase.setVisibility(View.GONE);

        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the product id into the string that skipparticulars
                // expects, whatever the id's type.
                TypeMapUtlis.skipparticulars(context,String.valueOf(recordsBean.getProdId()));
            }
        });
    }

    /**
     * Appends and redraws every row. A null list throws from addAll.
     */
    public void setData(List<ProdListByTagId.RecordsBean> data) {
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
     * Returns the live list and not a copy.
     */
    public List<ProdListByTagId.RecordsBean> getData() {
        return data;
    }

    /**
     * Removes the first element equal to the argument, then redraws.
     */
    public void remove(ProdListByTagId.RecordsBean data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.remove(data);
            this.notifyDataSetChanged();
        }
    }

    //选中
    public void setSelect(int position) {
        // Any integer is accepted with no range check, and every row is rebound.
        select = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }




    /**
     * Caches the row's name, price, sold-count and image views.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final TextView prodName;
        private final TextView price;
        private final TextView soldNumBase;
        private final ShapedImageView pic;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            prodName = itemView.findViewById(R.id.prodName);
            price = itemView.findViewById(R.id.price);
            soldNumBase = itemView.findViewById(R.id.soldNumBase);
            pic = itemView.findViewById(R.id.pic);
        }
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int positiong, ArrayList<ProdListByTagId.RecordsBean> data);
    }
}
