/*
 * Shows a points ledger, where each row has a signed amount, a creation time and a label for where
 * the points came from. Rows have no click handling. setData appends and redraws, clearData
 * empties the list, and getData returns the live list. The context saved on creation is never read
 * during binding.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.PointFlowPageList;

import java.util.ArrayList;
import java.util.List;

public class Rlv_PointFlowPageList  extends RecyclerView.Adapter {


    private ArrayList<PointFlowPageList.RecordsBean> data = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rlvitem_pointfiowpagelist, null);
        Rlv_PointFlowPageList.OneViewHolder oneViewHolder = new Rlv_PointFlowPageList.OneViewHolder(view);
        return oneViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        Rlv_PointFlowPageList.OneViewHolder  oneViewHolder = (Rlv_PointFlowPageList.OneViewHolder) viewHolder;

        final  PointFlowPageList.RecordsBean  recordsBean = data.get(position);

        // This starts empty on every bind, so a recycled row never keeps the sign from its
        // previous item.
        String sign ="";
        // flowType 0 shows a minus and 1 shows a plus, and any other value shows no sign. For
        // example, flowType 0 with amount 50 shows "-50", and flowType 2 with amount 50 shows
        // "50".
        if  (recordsBean.getFlowType() == 0){
            sign="-";
        }else  if (recordsBean.getFlowType() == 1){
            sign="+";
        }
        oneViewHolder.amount.setText(sign +recordsBean. getAmount());

        oneViewHolder.createTime.setText(recordsBean. getCreateTime());

        // The empty default clears a reused row's old label when the source is neither 1 nor 2.
        String sourceName = "";

        // Source 1 is labelled 看视频 and source 2 is labelled 购买商品, and any other value leaves the
        // label blank.
        if  ( recordsBean. getAmountSource() == 1 ){
            sourceName = "看视频";
        } else if  ( recordsBean. getAmountSource() == 2 ) {
            sourceName = "购买商品";
        }
        oneViewHolder.amountSource.setText(sourceName);




    }

    public List<PointFlowPageList.RecordsBean> getData(){
        return  data;
    }

    public void setData(List<PointFlowPageList.RecordsBean> recordsBeans){

        // Adds the new page after the rows already shown, so paging extends the ledger and a
        // refresh calls clearData first.
        data.addAll(recordsBeans);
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

    static  class OneViewHolder extends RecyclerView.ViewHolder{
        private final TextView  createTime;
        private final TextView  amount;
        private final TextView  amountSource;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            createTime = itemView.findViewById(R.id.createTime);
            amount = itemView.findViewById(R.id.amount);
            amountSource = itemView.findViewById(R.id.amountSource);


        }
    }

}
