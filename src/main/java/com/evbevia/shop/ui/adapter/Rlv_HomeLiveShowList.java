/*
 * Inflates a live-show item layout but fills nothing into it, since onBindViewHolder only casts
 * the holder. getItemCount always reports three rows, so the list shows three copies of the
 * layout's default content whatever setData receives. The data list is still kept and can be
 * appended to, cleared or trimmed, and each change triggers a refresh of the same three rows.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.IndexImgs;
import com.evbevia.shop.bean.ProdListByTagId;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Rlv_HomeLiveShowList extends RecyclerView.Adapter {
    /**
     * Banner groups appended by setData. The bind step never reads them.
     */
    private ArrayList<IndexImgs.BannerGroupDtoListBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_liveshowlist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = (OneViewHolder) holder;
    }

    /**
     * Appends and notifies, but the item count stays at 3.
     */
    public void setData(List<IndexImgs.BannerGroupDtoListBean> records) {
        data.addAll(records);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void remove(IndexImgs.BannerGroupDtoListBean records) {
        if (data != null && data.size() > 0) {
            data.remove(records);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // Fixed at 3, even when the data list is empty.
        return 3;
    }

    /**
     * Looks up pic and text, which onBindViewHolder leaves as they were inflated.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView text;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            text = itemView.findViewById(R.id.text);
        }
    }

    /*item点击*/
    public void setOnItemClickListener(OnItemClickListenerselect onmlitemClickListener) {
        this.mListenerselect = onmlitemClickListener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int postion, ArrayList<ProdListByTagId.RecordsBean> data);
    }
}
