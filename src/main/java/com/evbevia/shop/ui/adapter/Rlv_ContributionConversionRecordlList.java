/*
 * Displays read-only conversion records, one ExchangePage.RecordsBean per row. Each row shows the
 * creation time and three amounts (price, contribute amount and money), each turned into text by
 * TypeMapUtlis.BigDecimalstr. Binding sets no click handlers, and the list only grows through
 * setData and empties through clearData.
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
 * Rlv_ContributionConversionRecordlList
 * 传承劵转换记录
 */
public class Rlv_ContributionConversionRecordlList extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ExchangePage.RecordsBean> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_ontributionrecordllist2, null);
        return new Rlv_ContributionConversionRecordlList.OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Rlv_ContributionConversionRecordlList.OneViewHolder oneViewHolder = (Rlv_ContributionConversionRecordlList.OneViewHolder) holder;
        ExchangePage.RecordsBean recordsBean = data.get(position);

        oneViewHolder.createTime.setText(recordsBean.getCreateTime());
        // Each bind overwrites all four fields, so a recycled holder never keeps text from an
        // earlier row.
        oneViewHolder.price.setText(TypeMapUtlis.BigDecimalstr(recordsBean.getPrice()));
        oneViewHolder.contributeAmount.setText(TypeMapUtlis.BigDecimalstr(recordsBean.getContributeAmount()));
        oneViewHolder.money.setText(TypeMapUtlis.BigDecimalstr(recordsBean.getMoney()));

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ExchangePage.RecordsBean> getData() {
        return data;
    }

    /**
     * Adds to the existing rows instead of replacing them, so successive loads accumulate; call
     * clearData before loading from scratch.
     */
    public void setData(List<ExchangePage.RecordsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Skips the redraw when the list is already empty.
     */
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
        private final TextView price;
        private final TextView contributeAmount;
        private final TextView money;

        public OneViewHolder(View view) {
            super(view);
            createTime = view.findViewById(R.id.createTime);
            contributeAmount = view.findViewById(R.id.contributeAmount);
            price = view.findViewById(R.id.price);
            money = view.findViewById(R.id.money);
        }
    }

}
