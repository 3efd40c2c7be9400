/*
 * Lists read-only settlement records, one SettlementPage.RecordsBean per row, showing order
 * number, amount, creation time and a status name. Rows get no click handlers. The list grows
 * through setData and resets through clearData, and each change redraws every row.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.SettlementPage;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

/**
 * Rlv_ContributionRecordlList
 * 结算记录列表
 */
public class Rlv_ContributionRecordlList extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<SettlementPage.RecordsBean> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_ontributionrecordllist, null);
        return new Rlv_ContributionRecordlList.OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Rlv_ContributionRecordlList.OneViewHolder oneViewHolder = (Rlv_ContributionRecordlList.OneViewHolder) holder;
        SettlementPage.RecordsBean recordsBean = data.get(position);
        oneViewHolder.orderNumber.setText(recordsBean.getOrderNumber());
        // The "+" is prepended on every row, whatever the value of the formatted amount.
        oneViewHolder.changeAmout.setText("+" + TypeMapUtlis.BigDecimalstr(recordsBean.getChangeAmout()));
        oneViewHolder.createTime.setText(recordsBean.getCreateTime());
        // The view called changeType shows the record's status name, not a type field.
        oneViewHolder.changeType.setText(recordsBean.getStatusName());
    }


    /**
     * Returns the live list, so edits through it are not shown until a notify.
     */
    public List<SettlementPage.RecordsBean> getData() {
        return data;
    }

    /**
     * Appends; call clearData first to replace the rows.
     */
    public void setData(List<SettlementPage.RecordsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * On an empty list this does nothing and skips the redraw.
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
        private final TextView orderNumber;
        private final TextView changeAmout;
        private final TextView changeType;

        public OneViewHolder(View view) {
            super(view);
            createTime = view.findViewById(R.id.createTime);
            orderNumber = view.findViewById(R.id.orderNumber);
            changeAmout = view.findViewById(R.id.changeAmout);
            changeType = view.findViewById(R.id.changeType);
        }
    }

}
