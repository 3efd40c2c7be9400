/*
 * Shows a row of tag titles. Selected tags get larger black text and a visible indicator view, and
 * the others get smaller grey text with the indicator gone. Selection is kept in each
 * HomeTagList's select flag, not in the adapter. The first bind after creation or clearData marks
 * the first tag selected, tracked by the counter type. A tap toggles or moves the selection,
 * redraws, and calls the listener given to setOnItemClickListener without a null check, so that
 * listener must be set before the user can tap.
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
import com.evbevia.shop.bean.HomeTagList;

import java.util.ArrayList;
import java.util.List;

public class Rlv_HomeTabList
        extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<HomeTagList> data = new ArrayList<>();
    /**
     * Number of binds since creation or the last clearData. Zero means nothing has been bound yet,
     * which is when position 0 gets auto-selected.
     */
    private int type;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_hometablist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OneViewHolder holder1 = (OneViewHolder) holder;

        final HomeTagList recordsBean = data.get(position);
        holder1.textview1.setText(recordsBean.getTitle());

        // Auto-selection happens only on the very first bind. If that first bind is at a position
        // other than 0, no tag is auto-selected.
        if (type == 0) {
            if (position == 0) {
                recordsBean.setSelect(true);

            }
        }
        type++;
        // A snapshot of the flag at bind time, used by the click handler. It stays current because
        // every click triggers a full rebind.
        final boolean select = recordsBean.isSelect();

        if (select) {
            // setTextSize(float) uses sp, so the selected tag is 18sp and the others are 15sp.
            holder1.textview1.setTextSize(18);
            holder1.textview1.setTextColor(context.getResources().getColor(R.color.black));
            holder1.view1.setVisibility(View.VISIBLE);
        } else {
            holder1.textview1.setTextSize(15);
            holder1.textview1.setTextColor(context.getResources().getColor(R.color.backg535353));
            holder1.view1.setVisibility(View.GONE);
        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected tag clears its flag and leaves no tag selected. Tapping
                // another tag clears every flag first, so with A selected, tapping B leaves A
                // false and B true.
                if (select) {
                    recordsBean.setSelect(false);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        HomeTagList tagList = data.get(i);
                        tagList.setSelect(false);
                    }
                    recordsBean.setSelect(true);
                }
                // Redraws before calling the listener, so the listener sees the flags already
                // updated.
                notifyDataSetChanged();
                // The listener gets the live list, so it can scan the flags to find which tag is
                // now selected.
                mListenerselect.click(v, position, data);
            }
        });
    }

    /**
     * Appended tags keep whatever select flags they arrive with.
     */
    public void setData(List<HomeTagList> data) {
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        if (this.data != null && this.data.size() > 0) {
            // Resetting the counter makes the next bind auto-select position 0 again. This happens
            // only when the list was non-empty.
            type = 0;
            this.data.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first element equal to the argument and redraws. The remaining tags keep their
     * flags.
     */
    public void remove(HomeTagList data) {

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
     * Holds the title text and the indicator view whose visibility marks the selection.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final TextView textview1;
        private final View view1;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);

            textview1 = itemView.findViewById(R.id.textview1);
            view1 = itemView.findViewById(R.id.view1);

        }
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int positiong, ArrayList<HomeTagList> data);
    }
}
