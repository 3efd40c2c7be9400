/*
 * Shows cart items with name, SKU name, price, quantity, image and a selection mark taken from
 * each bean's select flag. Three listeners handle row taps, decrease taps and increase taps. Each
 * gets the position bound to the row and the backing list. The adapter itself never changes
 * quantities or selection, so a listener has to update the beans and trigger a refresh for the row
 * to change. The three setOnItemClickListener overloads are told apart only by the listener
 * interface type.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ShopCartinfo;
import com.evbevia.shop.utils.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_ShoppingList extends RecyclerView.Adapter {
    /**
     * Backing list of cart items, handed directly to every listener and returned by getData.
     */
    private ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private Context context;
    /**
     * Called when the minus control of a row is tapped.
     */
    private OnItemClickListenerDecrease mListenerselectDecrease;
    /**
     * Called when the plus control of a row is tapped.
     */
    private OnItemClickListenerIncrease mListenerselectIncrease;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = View.inflate(context, R.layout.rlvitem_shoppinglist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneHolder = (OneViewHolder) holder;
        ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean recordsBean = data.get(position);
        oneHolder.prodName.setText(recordsBean.getProdName());
        oneHolder.brief.setText(recordsBean.getSkuName());
        oneHolder.price.setText("￥" + recordsBean.getPrice());
        // Joining with an empty string turns the count into text, so a numeric count is not passed
        // to setText as a resource id.
        oneHolder.Amount.setText("" + recordsBean.getProdCount());
        Glide.with(context).load(recordsBean.getPic()).into(oneHolder.pic);
        boolean select = recordsBean.isSelect();
        // The mark follows the view's selected state; it is set on every bind so a recycled row
        // does not keep the previous item's state.
        oneHolder.select.setSelected(select);
        // A row tap only notifies the listener; toggling select on the bean is left to the caller.
        oneHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselect != null) {
                    mListenerselect.click(v, position, data);
                }
            }
        });
        // The quantity shown does not change here; Amount only updates after the bean changes and
        // the row is bound again.
        oneHolder.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselectDecrease != null) {
                    mListenerselectDecrease.click(v, position, data);
                }
            }
        });
        oneHolder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselectIncrease != null) {
                    mListenerselectIncrease.click(v, position, data);
                }
            }
        });
    }


    public List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> getData() {
        return data;
    }

    /**
     * Appends items and redraws all rows; it does not check for duplicates.
     */
    public void setData(List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the cart list and refreshes, doing nothing when it is already empty.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by equals, then redraws every row even if the item was not found.
     */
    public void remove(ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean items) {
        if (data != null&& data.size()>0) {
            data.remove(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * All three interfaces have the same method shape, so a lambda passed to these overloads is
     * ambiguous and needs a cast or an explicit anonymous class.
     */
    public void setOnItemClickListener(OnItemClickListenerselect listenerselect) {
        this.mListenerselect = listenerselect;
    }
    public void setOnItemClickListener(OnItemClickListenerDecrease listenerselect) {
        this.mListenerselectDecrease = listenerselect;
    }
    public void setOnItemClickListener(OnItemClickListenerIncrease listenerselect) {
        this.mListenerselectIncrease = listenerselect;
    }

    public interface OnItemClickListenerselect {
        void click(View v, int p, ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartinfoBeanList);
    }
    public interface OnItemClickListenerDecrease {
        void click(View v, int p, ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartinfoBeanList);
    }
    public interface OnItemClickListenerIncrease {
        void click(View v, int p, ArrayList<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> shopCartinfoBeanList);
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final TextView prodName;
        private final TextView brief;
        private final TextView price;
        private final ShapedImageView pic;
        private final TextView btnDecrease;
        private final TextView btnIncrease;
        private final TextView Amount;
        private final ImageView select;


        /**
         * Looks up each child view once so binding does not search the layout again.
         */
        public OneViewHolder(View itemView) {
            super(itemView);
            prodName = itemView.findViewById(R.id.prodName);
            brief = itemView.findViewById(R.id.brief);
            price = itemView.findViewById(R.id.price);
            btnDecrease = itemView.findViewById(R.id.btnDecrease);
            Amount = itemView.findViewById(R.id.Amount);
            btnIncrease = itemView.findViewById(R.id.btnIncrease);
            select = itemView.findViewById(R.id.select);
            pic = itemView.findViewById(R.id.pic);
        }
    }

}
