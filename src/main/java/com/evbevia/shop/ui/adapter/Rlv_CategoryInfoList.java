/*
 * Renders category rows for a single-choice list and keeps the choice as the isSelect flag on each
 * CategoryInfo bean. setData appends rows and stores two preset ids. onBindViewHolder turns those
 * ids, or the bind counter type, into flags and then paints each row from its flag. A tap clears
 * the presets, reports to the listener, moves the flag to the tapped row and redraws everything.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.AddressList;
import com.evbevia.shop.bean.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rlv_CategoryInfoList
 * 分类
 */
public class Rlv_CategoryInfoList extends RecyclerView.Adapter {
    private Context context;
    ArrayList<CategoryInfo>data =new ArrayList<>();
    private OnItemClickListener chatItemListener;
    /**
     * Counts binds and is never reset by setData or clearData, so the no-preset default can only
     * go to whichever row is bound first, normally position 0.
     */
    private int type =0;
    /**
     * Preset ids from setData. The first tap zeroes both, so later rebinds stop forcing the preset
     * row back on.
     */
    private int productId =0 ;
    private int CategoryId =0 ;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_categorylist, null);
        return new Rlv_CategoryInfoList.OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Rlv_CategoryInfoList.OneViewHolder oneViewHolder = (Rlv_CategoryInfoList.OneViewHolder) holder;
        CategoryInfo recordsBean = data.get(position);

        oneViewHolder.categoryName.setText(recordsBean.getCategoryName());

        // Preselection rule: a non-zero productId matching the row wins, then a CategoryId match,
        // then the first bind ever when both ids are 0. Binding only sets flags to true; clearing
        // happens in the click handler.
        if (productId!=0 && productId ==recordsBean.getCategoryId()  ){

            recordsBean.setSelect(true);

        }else if (CategoryId == recordsBean.getCategoryId()){
            recordsBean.setSelect(true);

        }else if (type==0&&CategoryId==0&&productId==0){
            recordsBean.setSelect(true);
        }


        type++;

        // Both branches set all three views because holders are recycled; without the else, a
        // reused holder would stay painted as selected. INVISIBLE keeps the indicator's space so
        // the text does not shift.
        if ( recordsBean.isSelect()){
            oneViewHolder.categoryName.setTextColor(context.getColor(R.color.red));
            oneViewHolder.rl.setBackgroundColor(context.getColor(R.color.white));
            oneViewHolder.view.setVisibility(View.VISIBLE);
        }else {
            oneViewHolder.categoryName.setTextColor(context.getColor(R.color.black));
            oneViewHolder.rl.setBackgroundColor(context.getColor(R.color.windowBackground));
            oneViewHolder.view.setVisibility(View.INVISIBLE);
        }


        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Zeroing the presets first stops the rebind below from re-selecting the preset
                // row alongside the tapped one.
                productId=0;
                CategoryId=0;

                // The listener runs before the flags change, so its list still carries the
                // previous selection; position is the value captured when this row was bound.
                if (chatItemListener != null) {
                    chatItemListener.click(v, position,data);
                }
                for (CategoryInfo recordsBeanList : data) {
                    recordsBeanList.setSelect(false);
                }

                recordsBean.setSelect(true);
                // A full refresh is needed because the previously selected row, wherever it is,
                // must repaint as unselected.
                notifyDataSetChanged();
            }
        });
    }


    public List<CategoryInfo> getData() {
        return data;
    }

    /**
     * Appends rather than replaces, so call clearData first to swap the list; the ids take effect
     * on the next bind.
     */
    public void setData(List<CategoryInfo> data,int productId,int CategoryId) {
        this.data.addAll(data);
        this.productId=productId;
        this.CategoryId=CategoryId;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data!=null&&data.size()>0){
            data.clear();
            notifyDataSetChanged();

        }
    }

    public void remove(AddressList commodityList) {
        if (data!=null&&data.size()>0){
            data.remove(commodityList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void click(View v, int position,List<CategoryInfo> list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        chatItemListener = onItemClickListener;
    }


    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView categoryName;
        private final RelativeLayout rl;
        private final View view;


        public OneViewHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
            rl = view.findViewById(R.id.rl);
            categoryName = view.findViewById(R.id.categoryName);

        }

    }

}
