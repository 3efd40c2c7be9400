/*
 * Binds product tiles inside one day's grid: a name, a price that always carries "￥", and an image
 * loaded with Glide. Tapping a tile opens the product detail page via TypeMapUtlis, passing the
 * product id as a string. Rlv_HomeHistoryList creates a fresh instance on each of its binds and
 * calls setData once with that day's products. Because setData appends, reusing an instance
 * without clearData would add rows to what it already holds.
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

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.HistoryList;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

/*每日上新*/
@SuppressLint("NotifyDataSetChanged")
public class Rlv_HomeHistoryList2 extends RecyclerView.Adapter {
    private ArrayList<HistoryList.ZkyxNewProdHistoryEntityListBean> data = new ArrayList<>();
    private int select;
    private OnItemClickListenerselect mListenerselect;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent RecyclerView and used later by Glide and by the click handler.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homehistorylist2, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = (OneViewHolder) holder;
        HistoryList.ZkyxNewProdHistoryEntityListBean recordsBean = data.get(position);
        viewHolder.prodName.setText(recordsBean.getProdName());
        // Always the yuan sign. There is no points prefix here, unlike the best-seller list.
        viewHolder.price.setText("￥"+recordsBean.getPrice());
        Glide.with(context).load(recordsBean.getPic()).into(viewHolder.pic);

        // A new listener on each bind captures this row's bean, so a reused holder opens the
        // product it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeMapUtlis.skipparticulars(context,String.valueOf(recordsBean.getProdId()));
            }
        });
    }

    /**
     * Appends to the existing tiles.
     */
    public void setData(List<HistoryList.ZkyxNewProdHistoryEntityListBean> records) {
        data.addAll(records);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public List<HistoryList.ZkyxNewProdHistoryEntityListBean> getData() {
        return data;
    }

    /**
     * Matches by equals and refreshes whenever the list is non-empty, even if nothing was removed.
     */
    public void remove(HistoryList.ZkyxNewProdHistoryEntityListBean records) {
        if (data != null && data.size() > 0) {
            data.remove(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the value and rebinds every tile.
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
        private final TextView prodName;
        private final TextView price;
        private final ShapedImageView pic;
        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prodName);
            price = itemView.findViewById(R.id.price);
            pic = itemView.findViewById(R.id.pic);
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
