/*
 * Adapter showing at most ten category cells from a list of home detail beans, each built from the
 * single rlvitem_12lineagelist layout. Cells before index 9 load the bean's picture with Glide and
 * show its name, and a tap hands the bean to TypeMapUtlis.homeskip. The cell at index 9 has a
 * fixed icon and label, and a tap posts an OpenidEventBus message instead. setData appends and
 * refreshes, and clearData and remove shrink the list; getItemCount caps what is shown at ten.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.bean.OpenidEventBus;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Rlv_12LineageList extends RecyclerView.Adapter {
    private OnItemClickListenerselect mListenerselect;

    /**
     * Grows through setData and may hold more beans than are displayed.
     */
    private ArrayList<IndexHome.HomeDetailDtoListBean> data = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because onBindViewHolder's Glide call and click handlers need it.
        context = parent.getContext();
        // With a null root, the item layout's own layout_* attributes are not applied to the
        // inflated view.
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_12lineagelist, null);
        OneViewHolder oneViewHolder = new OneViewHolder(view);
        return oneViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OneViewHolder holders = (OneViewHolder) holder;

        // Read even at index 9, so the tenth bean must exist; getItemCount only reaches index 9
        // once data has ten or more entries.
        final IndexHome.HomeDetailDtoListBean recordsBean = data.get(position);
        // The tenth cell is always the "more categories" entry
        if (position==9){
            holders.pic.setImageResource(R.mipmap.morecategories_icon);
            holders.text.setText("更多分类");
        }else {
            Glide.with(context).load(recordsBean.getPic()).into(holders.pic);
            holders.text.setText(recordsBean.getName());
        }

        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position==9){
                    LogUili.getInstance().e("更多分类");
                    // Any subscriber registered on the default bus for OpenidEventBus handles this
                    // tap; the adapter does no navigation itself here.
                    EventBus.getDefault().post(new OpenidEventBus("分类"));
                }else {
                    // The bean captured at bind time decides where TypeMapUtlis.homeskip
                    // navigates.
                    TypeMapUtlis.homeskip(context,recordsBean);
                    LogUili.getInstance().e("分类跳转");

                }

            }
        });

    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows duplicates;
     * clearData must run first for a fresh load.
     */
    public void setData(List<IndexHome.HomeDetailDtoListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when something was actually cleared.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void remove(IndexHome.HomeDetailDtoListBean bean) {
        if (data != null && data.size() > 0) {
            // Matches by equals; the refresh happens whenever the list was non-empty, even if no
            // bean was removed.
            data.remove(bean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 15 beans give 10 cells, with the last one the fixed entry. Exactly 10 give the
        // same. 9 beans give 9 normal cells and no fixed entry.
        if (data.size()>9){
            return 10;
        }
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final ImageView pic;
        private final TextView text;

        public OneViewHolder(View view) {
            super(view);

            pic = (ImageView) view.findViewById(R.id.pic);
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    public interface OnItemClickListenerselect {
        void click(View view, int position, ArrayList<ProdListByTagId.RecordsBean> mRecordsBeans);
    }

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        this.mListenerselect = listener;
    }
}
