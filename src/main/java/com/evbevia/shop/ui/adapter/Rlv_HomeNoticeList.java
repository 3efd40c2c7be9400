/*
 * Shows notice records as rows with a thumbnail, title, publish time and browse count, and opens a
 * detail screen when a row is tapped. Records pile up in an internal list through setData and are
 * dropped by clearData, and each call redraws the whole list. The context used to load images and
 * start the detail activity is taken from the parent in onCreateViewHolder, so binding depends on
 * a holder having been created first.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.NoticeList;
import com.evbevia.shop.bean.NoticeListBean;
import com.evbevia.shop.ui.activity.home.Activity_HeandAnnouncementDetails;
import com.evbevia.shop.utils.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeNoticeList
        extends RecyclerView.Adapter {
    /**
     * Reassigned from the parent view each time a holder is created, and null until then.
     */
    private Context context;
    /**
     * setData appends to this list instead of replacing it, so a refresh needs clearData first or
     * rows appear twice.
     */
    private ArrayList<NoticeListBean.RecordsBean> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Inflated with a null root, so the RecyclerView parent does not resolve the root
        // element's layout_ attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_homenoticelist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;

        final NoticeListBean.RecordsBean recordsBean = data.get(position);
        Glide.with(context).load(recordsBean.getThumbnail()).into(holder1.pic);
        holder1.title.setText(recordsBean.getTitle());
        holder1.time.setText(recordsBean.getPublishTime());
        holder1.read.setText(recordsBean.getBrowseNum());

        // The listener captures this bind's record, so a recycled holder gets a new listener
        // pointing at its new record each time it is bound.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives only the content and title as extras under the keys
                // "Content" and "Title", and no record id.
                Intent ii = new Intent(context, Activity_HeandAnnouncementDetails.class);
                ii.putExtra("Content",recordsBean.getContent());
                ii.putExtra("Title",recordsBean.getTitle());
                context.startActivity(ii);
            }
        });
    }

    /**
     * Appends the given records and redraws every row. A null argument makes ArrayList.addAll
     * throw.
     */
    public void setData(List<NoticeListBean.RecordsBean> data) {
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Does nothing when the list is already empty, so no redraw is triggered.
     */
    public void clearData() {
        if (this.data != null && this.data.size() > 0) {
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * ArrayList.remove(Object) drops the first stored element that equals the argument. The list
     * is redrawn even if nothing matched.
     */
    public void remove(NoticeList data) {

        if (this.data != null && this.data.size() > 0) {
            this.data.remove(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Returns the live backing list and not a copy, so a caller's edits change what is shown only
     * after a notify call.
     */
    public ArrayList<NoticeListBean.RecordsBean> getData() {
        return data;
    }

    /**
     * Looks up the four child views once per inflated row so binding does not search the view tree
     * again.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final ShapedImageView pic;
        private final TextView title;
        private final TextView time;
        private final TextView read;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.pic);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            read = itemView.findViewById(R.id.read);
        }
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int positiong, ArrayList<NoticeList> data);
    }
}
