/*
 * Shows at most three home picture entries as image rows. Tapping a row passes its entry, with the
 * context from onCreateViewHolder, to TypeMapUtlis.homeskip. setData appends entries and clearData
 * empties them, and both redraw every row.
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
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_Home_PrefectureList
        extends RecyclerView.Adapter {
    private Context context;
    /**
     * May hold more than three entries, but getItemCount exposes only the first three.
     */
    private ArrayList<IndexHome.HomeDetailDtoListBean> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_sonhome_prefecturelist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;

        final IndexHome.HomeDetailDtoListBean recordsBean = data.get(position);
        // Glide loads the entry's getPic value into the rounded image view.
        Glide.with(context).load(recordsBean.getPic()).into(holder1.pic);
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry captured at bind time is handed over, so a recycled row always acts on
                // its current entry.
                TypeMapUtlis.homeskip(context, recordsBean);

            }
        });
    }

    /**
     * Appends and redraws every row. Entries beyond the third stay stored but are not shown.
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
     * Because the count is capped, removing one of the first three entries moves the fourth into
     * view.
     */
    public void remove(IndexHome.HomeDetailDtoListBean data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.remove(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three. With five entries only positions 0 to 2 are bound, and with two
        // entries both show.
        if (data.size() > 2) {
            return 3;
        } else {
            return data.size();
        }
    }


    /**
     * Holds the single image view looked up once per inflated row.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final RadiuImageView pic;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.pic);

        }
    }

    private Rlv_Home_PrefectureList.OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(Rlv_Home_PrefectureList.OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int positiong, ArrayList<ProdListByTagId.RecordsBean> data);
    }
}
