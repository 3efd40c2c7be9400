/*
 * Shows one row per shop in a submitted order: the shop name, a delivery fee with a "￥" or "积分"
 * prefix, an editable remark field, and a nested list of that shop's cart items drawn by a fresh
 * Rlv_SubmitdetailsList on each bind. Rows are appended through setData. Remarks typed by the user
 * go into the public contents map, keyed by shop id, so the text survives view recycling and the
 * caller can read it back. Each bind detaches the holder's previous watcher, restores the saved
 * text, and then attaches a new watcher for the current shop.
 */
package com.evbevia.shop.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevia.shop.R;
import com.evbevia.shop.bean.ConfirmBean;
import com.evbevia.shop.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//货跑订单提交详情数据
@SuppressLint("NotifyDataSetChanged")
public class Rlv_HeadSubmitdetailsList extends RecyclerView.Adapter {
    /**
     * Backing list. getData returns this same instance, so changes made to it from outside only
     * show after a notify call.
     */
    private ArrayList<ConfirmBean.ShopCartOrdersBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;
    /**
     * Remark text per shop id, written by MyTextChangedListener and read back on bind. A shop with
     * no entry gets null set as its text.
     */
    public HashMap<Integer, String> contents = new HashMap();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_headorderformdetailslist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OneViewHolder viewHolder = (OneViewHolder) holder;
        ConfirmBean.ShopCartOrdersBean shopCartOrdersBean = data.get(position);

        viewHolder.shopName.setText(shopCartOrdersBean.getShopName());
        // The prefix depends only on the first item of the first discount group, and an empty list
        // at either level throws here. Tag 8 selects "积分" and any other tag "￥", so a fee of 10
        // with tag 8 reads "积分10".
        int tagId = shopCartOrdersBean.getShopCartItemDiscounts().get(0).getShopCartItems().get(0).getTagId();
        String nd = "￥";
        if (tagId == 8) {
            nd = "积分";
        }
        viewHolder.transfee.setText(nd + shopCartOrdersBean.getTransfee());
        // The old watcher must come off first. Otherwise the setText below would fire it and store
        // this row's text under the shop id that the recycled holder showed before, and watchers
        // would pile up on reused holders.
        if (viewHolder.remarksWatcher != null) {
            viewHolder.remarks.removeTextChangedListener(viewHolder.remarksWatcher);
        }
        viewHolder.remarks.setText(contents.get(shopCartOrdersBean.getShopId()));
        // The watcher captures this row's shop id at bind time, so later edits land under the
        // right key even after the holder is reused.
        viewHolder.remarksWatcher = new MyTextChangedListener(viewHolder, contents, shopCartOrdersBean.getShopId());
        viewHolder.remarks.addTextChangedListener(viewHolder.remarksWatcher);

        // Only the first discount group's items reach the nested list.
        viewHolder.rlv.setLayoutManager(new LinearLayoutManager(context));
        Rlv_SubmitdetailsList rlvSubmitdetailsList = new Rlv_SubmitdetailsList();
        viewHolder.rlv.setAdapter(rlvSubmitdetailsList);
        rlvSubmitdetailsList.setData(shopCartOrdersBean.getShopCartItemDiscounts().get(0).getShopCartItems());
    }

    /**
     * Appends rather than replaces, so call clearData first to reload.
     */
    public void setData(List<ConfirmBean.ShopCartOrdersBean> records) {
        data.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when there was something to clear.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Matches the bean by equals. A bean that is not in the list leaves it unchanged but still
     * triggers a full refresh.
     */
    public void remove(ConfirmBean.ShopCartOrdersBean records) {
        if (data != null && data.size() > 0) {
            data.remove(records);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public ArrayList<ConfirmBean.ShopCartOrdersBean> getData() {
        return data;
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView shopName;
        private final TextView transfee;
        private final ClearEditText remarks;
        private final RecyclerView rlv;
        /**
         * The watcher currently on remarks, kept so the next bind can detach it.
         */
        private TextWatcher remarksWatcher;

        public OneViewHolder(@NonNull View itemView) {
            super(itemView);
            shopName = itemView.findViewById(R.id.shopName);
            transfee = itemView.findViewById(R.id.transfee);
            remarks = itemView.findViewById(R.id.remarks);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }

    /*item点击*/
    public void setOnItemClickListener(OnItemClickListenerselect onmlitemClickListener) {
        this.mListenerselect = onmlitemClickListener;
    }

    public interface OnItemClickListenerselect {
        void click(View view, int postion, ArrayList<ConfirmBean.ShopCartOrdersBean.ShopCartItemDiscountsBean.ShopCartItemsBean> data);
    }

    public class MyTextChangedListener implements TextWatcher {
        public int ShopId;
        public OneViewHolder holder;
        public HashMap<Integer, String> contents;

        public MyTextChangedListener(OneViewHolder holder, HashMap<Integer, String> contents, int shopId) {
            this.holder = holder;
            this.contents = contents;
            ShopId = shopId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit overwrites the entry for ShopId with the whole current text. The restore
            // in onBindViewHolder runs before the watcher is attached, so it is not written back.
            if (holder != null && contents != null) {
                int adapterPosition = holder.getAdapterPosition();
                contents.put(ShopId, s.toString());
            }
        }
    }
}
