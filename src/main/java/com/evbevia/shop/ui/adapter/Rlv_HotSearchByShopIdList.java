/*
 * Lists hot-search titles as text rows. Tapping a row does not navigate; it reports the tapped
 * view, position and whole list to an optional listener. Titles are appended by setData and
 * cleared by clearData, and each change redraws every row.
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
import com.evbevia.shop.bean.HotSearch;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HotSearchByShopIdList extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-private, so classes in this package can reach the list directly as well as through
     * getData.
     */
    ArrayList<HotSearch> data = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_hotsearchbyshoplist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;
        final HotSearch recordsBean = data.get(position);
        // Only the title is shown. The category name view is reused to display it.
        holder1.categoryName.setText(recordsBean.getTitle());

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list be shown before a listener is set. Taps are then
                // ignored.
                if (chatItemListener != null) {
                    // Passes the live list and the bind-time position, which stay in step because
                    // every change in this adapter rebinds all rows.
                    chatItemListener.click(v, position, data);
                }
            }
        });


    }

    /**
     * Returns the live backing list and not a copy.
     */
    public List<HotSearch> getData() {
        return data;
    }

    /**
     * Appends and redraws every row. A null list throws from addAll.
     */
    public void setData(List<HotSearch> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Skips the redraw when the list is already empty.
     */
    public void clearData() {
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One row per stored title, with no cap.
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final TextView categoryName;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
        }
    }

    private OnItemClickListener chatItemListener;  // 提供给外部使用的监听器

    public void setOnItemClickListener(OnItemClickListener myItemListener) {  // 外部调用方式
        this.chatItemListener = myItemListener;
    }

    public interface OnItemClickListener {  // 声明接口类型
        void click(View view, int position, List<HotSearch> data);
    }
}
