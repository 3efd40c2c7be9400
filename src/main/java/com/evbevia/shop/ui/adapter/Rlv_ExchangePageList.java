/*
 * Shows exchange records from ExchangePage.RecordsBean in the settlement-row layout, reusing its
 * createTime, changeAmout and changeType views. Only money and createTime come from the record;
 * the type column holds a fixed label. setData appends, and clearData empties the list and
 * redraws.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.ExchangePage;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

/**
 * Rlv_ExchangePageList
 * 兑换记录列表
 */
public class Rlv_ExchangePageList extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ExchangePage.RecordsBean> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_settlementpage, null);
        return new Rlv_ExchangePageList.OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Rlv_ExchangePageList.OneViewHolder oneViewHolder = (Rlv_ExchangePageList.OneViewHolder) holder;
        ExchangePage.RecordsBean recordsBean = data.get(position);
        // Money is the amount shown here, not price or contributeAmount, and it always gets a "+"
        // prefix.
        oneViewHolder.changeAmout.setText("+" + TypeMapUtlis.BigDecimalstr(recordsBean.getMoney()));
        oneViewHolder.createTime.setText(recordsBean.getCreateTime());
        // A constant label, so every row shows the same type text regardless of the record.
        oneViewHolder.changeType.setText("传承劵兑换");
    }


    public List<ExchangePage.RecordsBean> getData() {
        return data;
    }

    /**
     * Appends to the current rows; clear first to replace them.
     */
    public void setData(List<ExchangePage.RecordsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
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
        private final TextView changeAmout;
        private final TextView changeType;

        public OneViewHolder(View view) {
            super(view);
            createTime = view.findViewById(R.id.createTime);
            changeAmout = view.findViewById(R.id.changeAmout);
            changeType = view.findViewById(R.id.changeType);
        }
    }

}
