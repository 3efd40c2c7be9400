/*
 * Shows the lines of one order's detail: product name, SKU name, price with a currency or points
 * prefix, quantity and picture. setData appends and redraws, clearData and remove shrink the list,
 * and getData exposes the live list to callers. The context saved in onCreateViewHolder is what
 * Glide uses during binding. A tap reads the holder's position at the moment of the click and
 * skips the callback when the row has no position.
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
import com.evbevia.shop.bean.OrderDetail;
import com.evbevia.shop.utils.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_OrderformdetailsList extends RecyclerView.Adapter {


    private ArrayList<OrderDetail.OrderItemDtosBean> data = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlvitem_orderformdetailslist, null);
        Rlv_OrderformdetailsList.OneViewHolder oneViewHolder = new Rlv_OrderformdetailsList.OneViewHolder(view);
        return oneViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Rlv_OrderformdetailsList.OneViewHolder  oneViewHolder = (Rlv_OrderformdetailsList.OneViewHolder) viewHolder;

        // Reassigned on every bind, so a recycled row never keeps the prefix of the item it showed
        // before.
        String symbol = "";
        OrderDetail.OrderItemDtosBean orderItemDtosBean = data.get(position);
        // A tagId of 8 marks a points item and takes the word 积分 as prefix, and any other tagId
        // takes the yuan sign. For example, tagId 8 with price 100 shows "积分100", and tagId 3 with
        // price 100 shows "￥100".
        if  (orderItemDtosBean.getTagId() == 8 ){
            symbol = "积分";
        } else {
            symbol = "￥";
        }

        oneViewHolder. prodName.setText( orderItemDtosBean. getProdName());
        oneViewHolder.specification.setText( orderItemDtosBean. getSkuName());
        oneViewHolder.price.setText( symbol + orderItemDtosBean. getPrice());
        // The count is shown after an "x", so a count of 2 is displayed as "x2".
        oneViewHolder.read.setText( "x" + orderItemDtosBean. getProdCount());

        Glide.with(context).load( orderItemDtosBean. getPic()).into( oneViewHolder.pic);

        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time instead of using the bound position, so a row that has moved
                // since binding reports where it is now. NO_POSITION comes back while a row is
                // being removed or before layout follows a data change, and such clicks are
                // dropped.
                int pos = oneViewHolder.getAdapterPosition();
                if (mListenerselect != null && pos != RecyclerView.NO_POSITION) {
                    mListenerselect.click(v, pos, data);
                }
            }
        });


    }

    public void setData(List<OrderDetail.OrderItemDtosBean> orderItemDtosBean){

        // Appends rather than replaces; callers that want a fresh list call clearData first.
        data.addAll(orderItemDtosBean);
        notifyDataSetChanged();

    }

    public void clearData() {


        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }

    }

    public  void remove(OrderDetail.OrderItemDtosBean orderItemDtosBean) {
        if (data != null && data.size() > 0) {
            // Redraws all rows even when no element equals the argument and nothing was removed.
            data.remove(orderItemDtosBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static  class OneViewHolder extends RecyclerView.ViewHolder{
        private final ShapedImageView  pic;
        private final TextView  prodName;
        private final TextView  specification;
        private final TextView  price;
        private final TextView read;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.pic);
            prodName = itemView.findViewById(R.id.prodName);
            specification = itemView.findViewById(R.id.specification);
            price = itemView.findViewById(R.id.price);
            read = itemView.findViewById(R.id.read);

        }
    }
    private Rlv_OrderformdetailsList.OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(Rlv_OrderformdetailsList.OnItemClickListenerselect chatItemListeners) {
        this.mListenerselect = chatItemListeners;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int position, ArrayList<OrderDetail.OrderItemDtosBean> data);
    }

    /**
     * Returns the adapter's own list, so a caller's edits change what is shown, but they appear
     * only after a notify call.
     */
    public ArrayList<OrderDetail.OrderItemDtosBean> getData() {
        return data;
    }
}
