/*
 * Shows a flat list of order records; each row gives the creation time, order number, and a total
 * formatted by TypeMapUtlis.BigDecimalstr. setData appends and redraws, clearData empties, and
 * getData returns the same list that is rendered.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.OrderPage;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_OrderPageList extends RecyclerView.Adapter {


    private Context context;
    /**
     * Created once in the constructor and never reassigned, so binding and getItemCount can read
     * it without null checks.
     */
    private ArrayList<OrderPage.RecordsBean> data;


    public Rlv_OrderPageList() {
        data = new ArrayList<>();


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor takes no arguments, so the context is taken from the parent each time a
        // holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_orderpage, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneholder = (OneViewHolder) holder;

        OrderPage.RecordsBean recordsBean = data.get(position);
        oneholder.createTime.setText(recordsBean.getCreateTime());
        oneholder.orderNumber.setText(recordsBean.getOrderNumber());
        oneholder.total.setText(TypeMapUtlis.BigDecimalstr(recordsBean.getTotal()));

    }

    public List<OrderPage.RecordsBean> getData() {
        return data;
    }

    /**
     * Appends rather than replaces: loading a second page of 10 after a first page of 10 shows 20
     * rows.
     */
    public void setData(List<OrderPage.RecordsBean> list) {


        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        // An already empty list skips the redraw.
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView createTime;
        private final TextView orderNumber;
        private final TextView total;

        public OneViewHolder(View itemView) {
            super(itemView);

            createTime = (TextView) itemView.findViewById(R.id.createTime);
            orderNumber = (TextView) itemView.findViewById(R.id.orderNumber);
            total = (TextView) itemView.findViewById(R.id.total);

        }
    }


}
