/*
 * Shows withdrawal requests, each row with the creation time, a status label and the withdrawn
 * amount. An audit remark block is shown only for status 2, a failed review. Status codes are
 * turned into labels through the static liveStatus map. Rows come from a backing list that setData
 * appends to and clearData empties.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.WithdrawPage;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Rlv_obviouswithdrawal extends RecyclerView.Adapter {
    /**
     * Static, public and mutable map from status code to label: 0 pending, 1 approved, 2 review
     * failed. Every instance shares it, and other classes can change it.
     */
    public static Map<Integer, String> liveStatus = new HashMap<>();
    static {
        liveStatus.put(0, "申请中");
        liveStatus.put(1, "审核通过");
        liveStatus.put(2, "审核失败");
    }
    private ArrayList<WithdrawPage.RecordsBean> data = new ArrayList<>();
    private Context context;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_expeditedpagelist, null);
        return new OneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder itemHolder = (OneViewHolder) holder;
        WithdrawPage.RecordsBean rrecordPage = data.get(position);
        int withdrawStatus = rrecordPage.getWithdrawStatus();
        // Both branches set the visibility, and holders are recycled, so a holder last bound to a
        // status-2 row must hide the block again for a status-0 row.
        if (withdrawStatus == 2){
            itemHolder.rl.setVisibility(View.VISIBLE);
            //审核备注
            itemHolder.auditRemark.setText(rrecordPage.getAuditRemark());
        }else {
            itemHolder.rl.setVisibility(View.GONE);
        }
        itemHolder.settleTime.setText(rrecordPage.getCreateTime());
        // The status label goes into the view with id orderNumber; a code missing from liveStatus
        // gives a null label.
        itemHolder.orderNumber.setText(liveStatus.get(withdrawStatus));
        // The amount is formatted by TypeMapUtlis.BigDecimalstr.
        itemHolder.realAmount.setText(TypeMapUtlis.BigDecimalstr(rrecordPage.getWithdrawAmount()));

    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<WithdrawPage.RecordsBean>  getData() {
        return data;
    }

    /**
     * Appends to the existing rows; call clearData first to replace them.
     */
    public void setData(List<WithdrawPage.RecordsBean>  data) {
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
        private final TextView settleTime;
        private final TextView orderNumber;
        private final TextView realAmount;
        private final TextView auditRemark;
        private final RelativeLayout rl;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            settleTime = itemView.findViewById(R.id.settleTime);
            orderNumber = itemView.findViewById(R.id.orderNumber);
            realAmount = itemView.findViewById(R.id.realAmount);
            auditRemark = itemView.findViewById(R.id.auditRemark);
            rl = itemView.findViewById(R.id.rl);
        }
    }
}
