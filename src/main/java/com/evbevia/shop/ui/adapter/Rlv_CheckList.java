/*
 * Lists time-stamped text entries, one Check.DataBean per row. The first row is painted red and
 * the others grey. setData appends entries, and clearData and remove shrink the list; each change
 * triggers a full redraw.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.Check;
import com.evbevia.shop.bean.HistoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Rlv_CheckList
 * 快递查询
 */
public class Rlv_CheckList extends RecyclerView.Adapter {
    /**
     * Taken from the parent when a holder is created and reused during binding for colour lookups.
     */
    private Context context;
    private ArrayList<Check.DataBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private int select;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_checklist, null);
        return new Rlv_CheckList.OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Rlv_CheckList.OneViewHolder oneViewHolder = (Rlv_CheckList.OneViewHolder) holder;
        Check.DataBean recordsBean = data.get(position);
        // Both colours are set on every bind because holders are recycled: a holder that last
        // showed row 0 would otherwise stay red when reused further down.
        if (position == 0) {
            oneViewHolder.time.setTextColor(context.getColor(R.color.red));
            oneViewHolder.context.setTextColor(context.getColor(R.color.red));
        } else {
            oneViewHolder.time.setTextColor(context.getColor(R.color.bar_grey));
            oneViewHolder.context.setTextColor(context.getColor(R.color.bar_grey));
        }
        oneViewHolder.time.setText(recordsBean.getTime());
        oneViewHolder.context.setText(recordsBean.getContext());
    }


    /**
     * Adds to the current entries; clear first to replace them.
     */
    public void setData(List<Check.DataBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();

        }
    }

    /**
     * Returns the live backing list, so changes made through it are not shown until the adapter is
     * notified.
     */
    public List<Check.DataBean> getData() {
        return data;
    }

    /**
     * Removes the first entry that the bean's equals matches. Nothing happens on an empty list,
     * and any call on a non-empty list redraws even if nothing matched.
     */
    public void remove(Check.DataBean commodityList) {
        if (data != null && data.size() > 0) {
            data.remove(commodityList);
            notifyDataSetChanged();
        }
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    public interface OnItemClickListenerselect {
        void click(View v, int position, ArrayList<HistoryList> data);
    }

    public void setOnItemClickListener(OnItemClickListenerselect onItemClickListener) {
        this.mListenerselect = onItemClickListener;
    }


    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView time;
        private final TextView context;

        public OneViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            context = view.findViewById(R.id.context);
        }
    }

}
