/*
 * Shows balance change records, each row with its remark, settlement time and changed amount. The
 * amount is formatted by TypeMapUtlis.BigDecimalstr. The backing list only grows through setData
 * and empties through clearData, and each call triggers a full rebind.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.RrecordPage;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_getRecordlList extends RecyclerView.Adapter {
    private ArrayList<RrecordPage.RecordsBean> data = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_getrecordllist, null);
        return new OneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder itemHolder = (OneViewHolder) holder;
        RrecordPage.RecordsBean rrecordPage = data.get(position);
        // The remark goes into the view with id withdrawStatus and the settle time into
        // createTime, so the view ids don't name the values shown in them.
        itemHolder.withdrawStatus.setText(rrecordPage.getRemark());
        itemHolder.createTime.setText(rrecordPage.getSettleTime());
        // The amount text comes from TypeMapUtlis.BigDecimalstr, not from string concatenation, so
        // its display format is set there.
        itemHolder.withdrawAmount.setText(TypeMapUtlis.BigDecimalstr(rrecordPage.getChangeAmout()));

    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<RrecordPage.RecordsBean> getData() {
        return data;
    }

    /**
     * Appends to the existing rows; call clearData first to replace them.
     */
    public void setData(List<RrecordPage.RecordsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Returns early when the list is already empty, so nothing is redrawn.
     */
    public void clearData() {
        if (data == null || data.size() <= 0) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView createTime;
        private final TextView withdrawStatus;
        private final TextView withdrawAmount;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            createTime = itemView.findViewById(R.id.createTime);
            withdrawStatus = itemView.findViewById(R.id.withdrawStatus);
            withdrawAmount = itemView.findViewById(R.id.withdrawAmount);
        }
    }
}
