/*
 * Shows balance withdrawal records, each row with the withdrawn amount and platform fee shown as
 * negative values, the creation time and a status label. The label is looked up in
 * TypeMapUtlis.typestatus. Rows are appended through setData and emptied through clearData, and
 * both trigger a full rebind.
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
import com.evbevia.shop.bean.WithdrawPageBalance;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_WithdrawPageBalance extends RecyclerView.Adapter {
    private ArrayList<WithdrawPageBalance.RecordsBean> data = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_withdrawpagebalance, null);
        return new OneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder itemHolder = (OneViewHolder) holder;
        WithdrawPageBalance.RecordsBean rrecordPage = data.get(position);
        // Amount and fee get a leading minus sign as plain text, so 50 shows as -50. The sign is
        // added to whatever string form the getter returns.
        itemHolder.withdrawAmount.setText("-" + rrecordPage.getWithdrawAmount());
        itemHolder.createTime.setText(rrecordPage.getCreateTime());
        itemHolder.platformFee.setText("-" + rrecordPage.getPlatformFee());
        // The status code is turned into its string form before the lookup, so status 1 is looked
        // up by the key "1".
        itemHolder.withdrawStatus.setText(TypeMapUtlis.typestatus.get(String.valueOf(rrecordPage.getWithdrawStatus())));
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<WithdrawPageBalance.RecordsBean> getData() {
        return data;
    }

    /**
     * Appends to the existing rows; call clearData first to replace them.
     */
    public void setData(List<WithdrawPageBalance.RecordsBean> data) {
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
        private final TextView platformFee;
        private final TextView withdrawAmount;
        private final TextView withdrawStatus;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            createTime = itemView.findViewById(R.id.createTime);
            platformFee = itemView.findViewById(R.id.platformFee);
            withdrawAmount = itemView.findViewById(R.id.withdrawAmount);
            withdrawStatus = itemView.findViewById(R.id.withdrawStatus);
        }
    }
}
