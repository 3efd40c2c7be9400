/*
 * Shows avatar pictures that the user picks from by tapping, keeping the choice as the isSelect
 * flag on each HeadSculpture bean and marking it with a per-row check view. setData appends
 * pictures and sets type, which decides whether row 0 is preselected. A tap clears every flag,
 * sets the tapped one and redraws all rows. No listener is called, so callers read the choice from
 * getData.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.HeadSculpture;
import com.evbevia.shop.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rlv_HeadList
 * 头像
 */
public class Rlv_HeadList extends RecyclerView.Adapter {
    private Context context;
    ArrayList<HeadSculpture>data =new ArrayList<>();
    /**
     * Set by setData and increased on every bind. Row 0 is preselected only when the first bind
     * after setData(list, 0) is for position 0. By contrast, setData(list, 3) skips preselection
     * and leaves the flags as the caller set them.
     */
    private int type ;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_headlist, null);
        return new Rlv_HeadList.OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Rlv_HeadList.OneViewHolder oneViewHolder = (Rlv_HeadList.OneViewHolder) holder;
         HeadSculpture recordsBean = data.get(position);

        String pic = recordsBean.getPic();
        // A null or empty picture skips loading and clears the image view.
        if (pic!=null&&!"".equals(pic)){
            Glide.with(context).load(pic).into(oneViewHolder.civhead);

        }else {
            // Clearing through Glide cancels any load still pending on this recycled holder, so an
            // earlier row's avatar cannot land here afterwards.
            Glide.with(context).clear(oneViewHolder.civhead);
            oneViewHolder.civhead.setImageDrawable(null);
        }

        if (type==0){
            if ( position == 0 ){
                recordsBean.setSelect(true);
            }
        }


        type++;

        // Both branches run on every bind so a recycled holder never keeps another row's check
        // mark; INVISIBLE keeps the mark's space.
        if (recordsBean.isSelect( )){
            oneViewHolder.select.setVisibility(View.VISIBLE);
        }else {
            oneViewHolder.select.setVisibility(View.INVISIBLE);
        }


        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before setting keeps one selection, and the full redraw repaints the
                // previously selected row wherever it is.
                for ( HeadSculpture headListBean : data ) {
                    headListBean.setSelect(false);
                }
                recordsBean.setSelect(true);
                notifyDataSetChanged();
            }
        });
    }


    public List<HeadSculpture> getData() {
        return data;
    }

    /**
     * Appends to existing pictures; the second argument resets the bind counter rather than
     * choosing a row by index.
     */
    public void setData(List<HeadSculpture> data,int position) {
        this.data.addAll(data);
        this.type=position;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data!=null&&data.size()>0){
            data.clear();
            notifyDataSetChanged();

        }
    }

    public void remove(HeadSculpture commodityList) {
        if (data!=null&&data.size()>0){
            data.remove(commodityList);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return data.size();

    }


    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView civhead;
        private final ImageView select;



        public OneViewHolder(View view) {
            super(view);
            civhead = view.findViewById(R.id.civhead);
            select = view.findViewById(R.id.select);

        }


    }

}
