/*
 * Shows up to the first three notices, each with a thumbnail, title, publish time and two badges
 * switched by flags. Tapping a row starts Activity_HeandAnnouncementDetails with the notice's
 * content and title as the extras "Content" and "Title". Because setData appends, the rows shown
 * are the first three entries added since the last clearData.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.NoticeList;
import com.evbevia.shop.ui.activity.home.Activity_HeandAnnouncementDetails;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Rlv_HomeHotNewsList extends RecyclerView.Adapter {
    private ArrayList<NoticeList> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homehotnewslist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = (OneViewHolder) holder;
        NoticeList recordsBean = data.get(position);
        Glide.with(context).load(recordsBean.getThumbnail()).into(viewHolder.pic);
        viewHolder.title.setText(recordsBean.getTitle());
        viewHolder.time.setText(recordsBean.getPublishTime());

        // Both branches set visibility so a recycled holder never keeps a badge from an earlier
        // row. isTop 1 shows the badge and any other value hides it.
        if (recordsBean.getIsTop() == 1) {
            viewHolder.isTop.setVisibility(View.VISIBLE);
        }else {
            viewHolder.isTop.setVisibility(View.GONE);
        }

        // The same pattern for type: 1 shows the badge and other values hide it.
        if (recordsBean.getType() == 1) {
            viewHolder.type.setVisibility(View.VISIBLE);
        }else {
            viewHolder.type.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context captured in onCreateViewHolder. The receiving screen gets only
                // the content and title, not the whole notice.
                Intent intent = new Intent(context, Activity_HeandAnnouncementDetails.class);
                intent.putExtra("Content",recordsBean.getContent());
                intent.putExtra("Title",recordsBean.getTitle());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Appends. Entries after the third stay in data but are never bound.
     */
    public void setData(List<NoticeList> records) {
        data.addAll(records);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Matches by equals. Dropping one of the first three moves the fourth entry, if present, into
     * view.
     */
    public void remove(NoticeList records) {
        if (data != null && data.size() > 0) {
            data.remove(records);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // Caps the row count: five notices give 3 rows, two give 2, and none gives 0.
        if (data.size() >= 3) {
            return 3;
        }else {
            return data.size();
        }
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView title;
        private final TextView time;
        private final TextView isTop;
        private final TextView type;
        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            isTop = itemView.findViewById(R.id.isTop);
            type = itemView.findViewById(R.id.type);
        }
    }

    /*item点击*/
    public void setOnItemClickListener(OnItemClickListenerselect onmlitemClickListener) {
        this.mListenerselect = onmlitemClickListener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int postion, ArrayList<NoticeList> data);
    }
}
