/*
 * Displays home-page picture entries as image-only rows. Tapping a row passes that entry, with the
 * captured context, to TypeMapUtlis.homeskip. Entries are appended with setData and emptied with
 * clearData, and both redraw the entire list. The context comes from the parent in
 * onCreateViewHolder and is reused for Glide loads and the tap handler.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.bean.IndexImgs;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomePictureList
        extends RecyclerView.Adapter {
    /**
     * Taken from the parent when a holder is created, and read later by binding and by click
     * handling.
     */
    private Context context;
    /**
     * Backing list. setData adds to it, so call clearData first to replace its contents.
     */
    private ArrayList<IndexHome.HomeDetailDtoListBean> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homepicturelist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;

        final IndexHome.HomeDetailDtoListBean hdd = data.get(position);
        // Glide loads the entry's getPic value into the rounded poster view of this row.
        Glide.with(context).load(hdd.getPic()).into(holder1.poster);
        // A new listener is set on every bind, so a recycled row always acts on the entry it
        // currently shows.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeMapUtlis.homeskip(context,hdd);
            }
        });
    }

    /**
     * Appends the given entries and redraws every row. A null list makes addAll throw.
     */
    public void setData(List<IndexHome.HomeDetailDtoListBean> data) {
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Skips the redraw when nothing is stored.
     */
    public void clearData() {
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Removes by equals through ArrayList.remove(Object). A non-matching argument leaves the list
     * unchanged but still redraws.
     */
    public void remove(IndexImgs.BannerGroupDtoListBean data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.remove(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * One row per stored entry, with no cap.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }




    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final RadiuImageView poster;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            poster = itemView.findViewById(R.id.poster);
        }
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int positiong, ArrayList<ProdListByTagId.RecordsBean> data);
    }
}
