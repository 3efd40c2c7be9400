/*
 * Groups new products by day. Each row shows a month and day label and a four-column grid of that
 * day's products, drawn by a new Rlv_HomeHistoryList2 created on every bind. Rows are appended
 * through setData and dropped through clearData or remove, each followed by a full refresh.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.HistoryList;
import com.evbevia.shop.bean.ProdListByTagId;

import java.util.ArrayList;
import java.util.List;

/*每日上新*/
@SuppressLint("NotifyDataSetChanged")
public class Rlv_HomeHistoryList extends RecyclerView.Adapter {
    private ArrayList<HistoryList> data = new ArrayList<>();
    private int select;
    private OnItemClickListenerselect mListenerselect;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homehistorylist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = (OneViewHolder) holder;
        HistoryList recordsBean = data.get(position);
        String createTime = recordsBean.getCreateTime();
        String monthTime = recordsBean.getMonthTime();
        String dayTime = recordsBean.getDayTime();
        // A month string m and a day string d give "m月d日". A null month or day throws here, since
        // concat does not accept null.
        viewHolder.time.setText(monthTime.concat("月").concat(dayTime).concat("日"));

        // A grid of four spans, vertical (orientation 1), not reversed.
        viewHolder.rlv.setLayoutManager(new GridLayoutManager(context,4,1,false));
        // A new child adapter on each bind drops whatever the previous one held, so the grid
        // always shows exactly this day's products.
        Rlv_HomeHistoryList2 rlvHomeHistoryList2 = new Rlv_HomeHistoryList2();
        viewHolder.rlv.setAdapter(rlvHomeHistoryList2);
        rlvHomeHistoryList2.setData(recordsBean.getZkyxNewProdHistoryEntityList());
    }

    /**
     * Appends, so clearData must come first for a full reload.
     */
    public void setData(List<HistoryList> records) {
        data.addAll(records);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public List<HistoryList> getData() {
        return data;
    }

    /**
     * Removal matches by equals against the list's elements. When nothing matches, the list stays
     * as it is but still refreshes.
     */
    public void remove(ProdListByTagId.RecordsBean records) {
        if (data != null && data.size() > 0) {
            data.remove(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the value and rebinds every row.
     */
    public void setSelect(int i) {
        this.select = i;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;
        private final TextView time;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }

    /*item点击*/
    public void setOnItemClickListener(OnItemClickListenerselect onmlitemClickListener) {
        this.mListenerselect = onmlitemClickListener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int postion, ArrayList<HistoryList> data);
    }
}
