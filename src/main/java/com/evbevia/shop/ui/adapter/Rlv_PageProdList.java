/*
 * Shows product cards with name, brief, formatted price, picture and sold count. A tap opens the
 * product details through TypeMapUtlis.skipparticulars with the product id, rather than through
 * the listener field. setData appends and redraws, clearData and remove shrink the list, and
 * getData hands out the backing list. setSelect stores a value and rebinds every row.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.PageProd;
import com.evbevia.shop.utils.NumDataUtil;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_PageProdList extends RecyclerView.Adapter {


    private ArrayList<PageProd.RecordsBean> data = new ArrayList<>();
    private Context context;
    private int select;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // With a null parent, the root layout parameters from the row layout are not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlvitem_pageprodlist, null);
        Rlv_PageProdList.OneViewHolder oneViewHolder = new Rlv_PageProdList.OneViewHolder(view);
        return oneViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        Rlv_PageProdList.OneViewHolder  oneViewHolder = (Rlv_PageProdList.OneViewHolder) viewHolder;

        final  PageProd.RecordsBean  recordsBean = data.get(position);
        oneViewHolder.prodName.setText(recordsBean. getProdName());
        oneViewHolder.brief.setText(recordsBean. getBrief());
        // The price is formatted by TypeMapUtlis.BigDecimalstr first, and the yuan sign is then
        // placed in front of the result.
        oneViewHolder.price.setText("￥" + TypeMapUtlis.BigDecimalstr(recordsBean. getPrice()));
        Glide.with(context).load(recordsBean. getPic()).into( oneViewHolder. pic);
        // Any value other than "-1" makes the sold label visible. For "-1" the label is hidden,
        // while the text below is still set.
        if(!"-1".equals(recordsBean. getSoldNumBase())){
            oneViewHolder.soldNumBase.setVisibility(View.VISIBLE);
        } else {
            oneViewHolder.soldNumBase.setVisibility(View.GONE);
        }
        // The count string is passed through NumDataUtil.formatNumberWithUnit before the "已售 "
        // label is put in front of it.
        oneViewHolder.soldNumBase.setText("已售 "+ NumDataUtil.formatNumberWithUnit(recordsBean. getSoldNumBase()));

        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the bean captured at bind time, so the tap opens the product this row was
                // last bound to. The id is converted to text for the helper.
                TypeMapUtlis.skipparticulars(context, String.valueOf(recordsBean. getProdId()));


            }
        });

    }

    public List<PageProd.RecordsBean> getData(){
        // A non-empty list is returned as it is. An empty one is swapped for a new empty list, so
        // a list obtained earlier from getData no longer backs the adapter.
        if(data != null&&data.size() > 0){
            return data;
        }else{
            return data = new ArrayList<>();
        }
    }

    public void setData(List<PageProd.RecordsBean> recordsBeans){

        // Items are added after the current ones, so loading a further page extends the list
        // already shown.
        data.addAll(recordsBeans);
        notifyDataSetChanged();

    }

    public void clearData() {


        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public  void remove(PageProd.RecordsBean recordsBean) {
        if (data != null && data.size() > 0) {
            // When nothing equal to the argument is in the list, the call leaves it unchanged but
            // still redraws every row.
            data.remove(recordsBean);
            notifyDataSetChanged();
        }
    }

    public void  setSelect(int select){
        this.select = select;
        // Rebinds every row after the value changes, whatever the old value was.
        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static  class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView prodName;
        private final TextView brief;
        private final TextView price;
        private final TextView soldNumBase;


        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            prodName = itemView.findViewById(R.id.prodName);
            brief = itemView.findViewById(R.id.brief);
            price = itemView.findViewById(R.id.price);
            pic = itemView.findViewById(R.id.pic);
            soldNumBase = itemView.findViewById(R.id.soldNumBase);

        }
    }
        private Rlv_PageProdList.OnItemClickListenerselect mListenerselect;

        public void setOnItemClickListener(Rlv_PageProdList.OnItemClickListenerselect chatItemListeners) {
            this.mListenerselect = chatItemListeners;
        }

        public interface OnItemClickListenerselect {
            void click(View view, int position, ArrayList<PageProd.RecordsBean> data);
        }
}
