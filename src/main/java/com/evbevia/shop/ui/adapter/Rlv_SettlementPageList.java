/*
 * Lists settlement records, each showing a change amount with a leading plus sign, the creation
 * time and a status name. Rows have no click handling; records are appended with setData and
 * cleared with clearData.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.SettlementPage;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_SettlementPageList extends RecyclerView.Adapter {
    private ArrayList<SettlementPage.RecordsBean> data = new ArrayList<>();
    private Context context;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context kept from the parent when each row view is inflated.
        context = parent.getContext();
        View view = View.inflate(context, R.layout.rlvitem_settlementpage, null);
        return new OneViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneHolder = (OneViewHolder) holder;
        SettlementPage.RecordsBean recordsBean = data.get(position);
        // The plus sign is added in front of whatever TypeMapUtlis.BigDecimalstr returns for the
        // amount.
        oneHolder.changeAmout.setText("+"+ TypeMapUtlis.BigDecimalstr(recordsBean.getChangeAmout()));
        oneHolder.createTime.setText(recordsBean.getCreateTime());
        // The changeType view shows the record's status name.
        oneHolder.changeType.setText(recordsBean.getStatusName());
    }
    public List<SettlementPage.RecordsBean> getData() {
        return data;
    }
    /**
     * Adds records after the existing ones and redraws, so loading more pages keeps earlier
     * records.
     */
    public void setData(List<SettlementPage.RecordsBean> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Clears and refreshes only when there is something to remove.
     */
    public void clearData() {
        if (data != null&& data.size()>0) {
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

        public OneViewHolder(View itemView) {
            super(itemView);
            createTime = itemView.findViewById(R.id.createTime);
            changeAmout = itemView.findViewById(R.id.changeAmout);
            changeType = itemView.findViewById(R.id.changeType);
        }
    }

}
