/*
 * Adapter listing product records, each shown with its name, its price after a currency sign and a
 * Glide-loaded picture. A tap opens the product through TypeMapUtlis.skipparticulars using the
 * record's id. It then tells an optional listener the position and the whole backing list. setData
 * appends and refreshes, and getData exposes the same list the adapter draws from.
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
import com.evbevia.shop.bean.AddressList;
import com.evbevia.shop.bean.ProdListByTagId;
import com.evbevia.shop.utils.TypeMapUtlis;

import java.util.ArrayList;
import java.util.List;

public class Rlv_BannerList1 extends RecyclerView.Adapter {

    /**
     * Package-private and shared by reference with getData and the click listener.
     */
    ArrayList<ProdListByTagId.RecordsBean> data = new ArrayList<>();
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here for use by Glide and the click handler in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_mode1, null);
        OneViewHolder oneViewHolder = new OneViewHolder(view);
        return oneViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OneViewHolder holders = (OneViewHolder) holder;

        final ProdListByTagId.RecordsBean recordsBean = data.get(position);
        holders.name.setText(recordsBean.getProdName());
        // Concatenation uses the price's string form, e.g. a price of 12.5 shows as "￥12.5".
        holders.price.setText("￥"+recordsBean.getPrice());

        Glide.with(context).load(recordsBean.getPic()).into(holders.pic);
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id is passed as text, e.g. prodId 1024 becomes "1024".
                TypeMapUtlis.skipparticulars(context,String.valueOf(recordsBean.getProdId()));


                // Navigation above has already happened; the listener is optional and only adds a
                // notification.
                if (chatItemListener != null) {
                    // Hands over the live list, so the listener sees later setData or clearData
                    // changes.
                    chatItemListener.click(view, position, data);
                }

            }
        });

    }

    /**
     * Returns the backing list itself; edits made through it skip notifyDataSetChanged, so the
     * caller must refresh the adapter.
     */
    public List<ProdListByTagId.RecordsBean> getData(){
        return data;
    }

    public void setData(List<ProdListByTagId.RecordsBean> list) {
        // Appends to existing records; call clearData first to replace the contents.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void remove(AddressList iBean) {
        if (data != null && data.size() > 0) {
            data.remove(iBean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView price;
        private final ImageView pic;


        public OneViewHolder(View view) {
            super(view);

            pic = (ImageView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);

        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks still navigate while it is
     * null.
     */
    private OnItemClickListener chatItemListener;

    public interface OnItemClickListener {

        void click(View view, int position, List<ProdListByTagId.RecordsBean> mRecordsBeans);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.chatItemListener = listener;
    }
}
