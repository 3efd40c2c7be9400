/*
 * Shows the line items of an order being confirmed, one row per item with picture, product name,
 * SKU name, price and count. The rows come from ConfirmBean's nested shop cart item beans. Callers
 * append items with setData and empty the list with clearData or remove, and each of these calls
 * notifyDataSetChanged so every visible row is rebound from the backing list. onBindViewHolder
 * reads that list by adapter position, so the list must not shrink without a notify call.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ConfirmBean;
import com.evbevia.shop.utils.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_SubmitdetailsList extends RecyclerView.Adapter {
    /**
     * Backing list for all rows; getItemCount and onBindViewHolder read it directly, so its order
     * is the display order.
     */
    private ArrayList<ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean> data = new ArrayList<>();
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached here and reused by Glide in onBindViewHolder; RecyclerView creates
        // a holder before it binds one, so the field is set by then. The row is inflated with a
        // null root, and RecyclerView attaches it.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_orderformdetailslist, null);
        return new OneViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OneViewHolder itemHolder = (OneViewHolder) holder;
        ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean rrecordPage = data.get(position);
        // Items with tag id 8 are priced in points (积分); every other tag uses the yuan sign. For
        // example, tag 8 with price 100 shows 积分100, and tag 3 with price 100 shows ￥100.
        String str = rrecordPage.getTagId()==8?"积分":"￥";
        itemHolder.prodName.setText(rrecordPage.getProdName());
        itemHolder.specification.setText(rrecordPage.getSkuName());
        itemHolder.price.setText(str+rrecordPage.getPrice() );
        // The count is prefixed with x, so a count of 2 shows as x2.
        itemHolder.read.setText("x" + rrecordPage.getProdCount());
        Glide.with(context).load(rrecordPage.getPic()).into(itemHolder.pic);

    }

    /**
     * Appends rather than replaces: calling setData twice with the same 3 items gives 6 rows, so
     * call clearData first when refreshing.
     */
    public void setData(List<ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns early when the list is already empty, so an empty list triggers no redraw.
     */
    public void clearData() {
        if (data == null || data.size() <= 0) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the argument, per List.remove(Object); if none matches,
     * the list is unchanged but notifyDataSetChanged still runs.
     */
    public void remove(ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean homeJobList) {
        if (data == null || data.size() <= 0) {
            return;
        }
        data.remove(homeJobList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the adapter's own backing list, not a copy; changes made through it appear only
     * after a notify call.
     */
    public ArrayList<ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean> getData() {
        return data;
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ShapedImageView pic;
        private final TextView prodName;
        private final TextView price;
        private final TextView specification;
        private final TextView read;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            prodName = itemView.findViewById(R.id.prodName);
            specification = itemView.findViewById(R.id.specification);
            price = itemView.findViewById(R.id.price);
            read = itemView.findViewById(R.id.read);
        }
    }

    private OnItemClickListenerselect mListenerselect;

    public void setOnItemClickListener(OnItemClickListenerselect listener) {
        this.mListenerselect = listener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int pos, ArrayList<ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean> data);
    }


}
