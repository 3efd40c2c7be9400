/*
 * Shows one row per SkuListBean with its name. Entries are added by setData and removed by
 * clearData or remove, and each change redraws every row. setSelect stores a position and also
 * redraws all rows.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.SkuListBean;
import com.evbevia.shop.view.AutoLinefeedLayout;

import java.util.ArrayList;
import java.util.List;

public class Rlv_SkuProdList extends RecyclerView.Adapter {
    private ArrayList<SkuListBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;
    private int select;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context taken from the parent each time a row view is inflated.
        context = parent.getContext();
        View view = View.inflate(context, R.layout.rlvitem_skuprodlist, null);
        return new OneViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneHolder = (OneViewHolder) holder;
        SkuListBean recordsBean = data.get(position);
        // Only the name is bound from the bean; the layout view found in the holder is not filled
        // here.
        oneHolder.name.setText(recordsBean.getName());
        oneHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Appends entries after those already present, so replacing the list needs clearData first.
     */
    public void setData(List<SkuListBean> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by equals; if the item is absent the list is unchanged but a redraw still happens.
     */
    public void remove(SkuListBean items) {
        if (data != null && data.size() > 0) {
            data.remove(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the position and redraws all rows.
     */
    public void setSelect(int pos) {
        select = pos;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListenerselect listenerselect) {
        this.mListenerselect = listenerselect;
    }

    public interface OnItemClickListenerselect {
        void click(View v, int p, ArrayList<SkuListBean> shopCartinfoBeanList);
    }

    /**
     * Looks up the name text view and the AutoLinefeedLayout child once per row view.
     */
    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final AutoLinefeedLayout layout;

        public OneViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            layout = itemView.findViewById(R.id.layout);
        }
    }

}
