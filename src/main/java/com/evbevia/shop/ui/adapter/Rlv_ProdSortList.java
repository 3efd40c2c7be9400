/*
 * Renders product categories as selectable rows whose text color and background follow each
 * ProdSort's select flag. A category id given to the constructor is marked selected the first time
 * its row is bound. After that, a tap clears every flag, sets the tapped one, redraws all rows and
 * then hands the position and backing list to the registered listener. getDataselectlist collects
 * whichever entries are flagged, setData appends entries and clearData empties the list.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdSort;

import java.util.ArrayList;
import java.util.List;

public class Rlv_ProdSortList extends RecyclerView.Adapter {
    /**
     * Backing list, returned as is by getData; changes made to it from outside only show after a
     * notify call.
     */
    ArrayList<ProdSort> data = new ArrayList<>();
    private OnItemClickListener chatItemListener;
    private Context context;
    private int type=0;
    /**
     * Id to preselect; reset to 0 once matched so a later rebind does not select that row again.
     * Example: built with 5, the row with id 5 binds, its flag becomes true and this becomes 0;
     * after the user taps row 2, row 5 stays cleared when redrawn.
     */
    private int categoryId=0;




    public Rlv_ProdSortList(int categoryId){
        this.categoryId=categoryId;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is stored here and used by onBindViewHolder for colors and drawables.
        context = parent.getContext();
        View view = View.inflate(context, R.layout.rlvitem_prodsortlist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneHolder = (OneViewHolder) holder;
        ProdSort recordsBean = data.get(position);
        oneHolder.categoryName.setText(recordsBean.getCategoryName());

        // Preselect the initially requested category once
        if(categoryId>0&&categoryId==recordsBean.getCategoryId()){
            recordsBean.setSelect(true);
            categoryId=0;
        }
        // Both branches set color and background because holders are recycled; otherwise a reused
        // row could keep the previous item's highlight.
        if (recordsBean.isSelect()){
            oneHolder.categoryName.setTextColor(context.getResources().getColor(R.color.FE5E10));
            oneHolder.categoryName.setBackground(context.getResources().getDrawable(R.drawable.bg_button_f6642c));
        }else {
            oneHolder.categoryName.setTextColor(context.getResources().getColor(R.color.bar_grey));
            oneHolder.categoryName.setBackground(context.getResources().getDrawable(R.drawable.bg_button_gray_dp5));
        }
        oneHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves the tapped entry as the only selected one after
                // the click.
                for (int i = 0; i <data.size() ; i++) {
                    data.get(i).setSelect(false);
                }
                recordsBean.setSelect(true);
                // A full refresh is needed because the previously selected row, wherever it is,
                // must lose its highlight.
                notifyDataSetChanged();
                if (chatItemListener != null) {
                    // The listener sees the flags already updated; position is the one captured
                    // when this row was bound.
                    chatItemListener.click(v, position,data);
                }
            }
        });
    }
    public List<ProdSort> getData() {
        return data;
    }
    /**
     * Returns a new list holding the flagged entries in list order, or an empty list when none are
     * flagged.
     */
    public List<ProdSort> getDataselectlist() {
        ArrayList<ProdSort> selectpd=new ArrayList<>();
        if (data!=null&&data.size()>0){
            for (int i = 0; i < data.size(); i++) {
                ProdSort prodSort=data.get(i);
                if(data.get(i).isSelect()){
                    selectpd.add(prodSort);
                }
            }
        }
        return selectpd;
    }

    /**
     * Appends rather than replaces and does not skip duplicates, so callers clear first to show a
     * fresh set.
     */
    public void setData(List<ProdSort> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        // The refresh is skipped when the list is already empty.
        if (data != null&& data.size()>0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.chatItemListener = listener;
    }

    public interface OnItemClickListener {
        void click(View view, int position,List<ProdSort> data);
    }
    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryName;
        public OneViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
        }
    }
}
