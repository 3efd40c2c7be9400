/*
 * Shows favourited products with name, brief, price, picture and sold count, in either a browse
 * mode or a selection mode set through setSelect. In mode 0 a row tap opens the detail screen for
 * a result via the owning activity, and the selection icon is hidden. In mode 1 the icon shows and
 * forwards its taps to the listener. The adapter never changes isSelect itself; the listener must
 * update the beans and redraw for the icon to change.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ProdsBean;
import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.my.Activity_CommodityCollection;
import com.evbevia.shop.utils.NumDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏列表
 */
public class Rlv_CommodityCollectionList extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ProdsBean.RecordsBean> data = new ArrayList<>();
    private OnItemClickListenerselect mListenerselect;
    private int intselect;
    /**
     * Used for startActivityForResult, so the detail screen's result comes back to this activity
     * under request code 1000.
     */
    private Activity_CommodityCollection activity_commodityCollection;

    public Rlv_CommodityCollectionList(Activity_CommodityCollection activity_commodityCollection) {
        this.activity_commodityCollection = activity_commodityCollection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_commoditycollectionlist, null);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        ProdsBean.RecordsBean recordsBean = data.get(position);
        oneViewHolder.prodName.setText(recordsBean.getProdName());
        oneViewHolder.brief.setText(recordsBean.getBrief());
        // The price is shown as stored after a ￥ prefix, with no formatting here.
        oneViewHolder.price.setText("￥" + recordsBean.getPrice());
        Glide.with(context).load(recordsBean.getPic()).into(oneViewHolder.pic);
        oneViewHolder.soldNumBase.setText("已售 " + NumDataUtil.formatNumberWithUnit(recordsBean.getSoldNumBase()));

        // The text is set first and then hidden only when the sold count is the string "-1"; any
        // other value, null included, keeps the label visible.
        if ("-1".equals(recordsBean.getSoldNumBase())) {
            oneViewHolder.soldNumBase.setVisibility(View.GONE);
        } else {
            oneViewHolder.soldNumBase.setVisibility(View.VISIBLE);
        }

        boolean isSelect = recordsBean.isSelect();
        // The icon's selected state mirrors the bean flag, so it changes only after the flags
        // change and the rows are rebound.
        oneViewHolder.select.setSelected(isSelect);
        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at tap time, not bind time, so switching away from 0 stops
                // detail launches at once.
                if (intselect == 0) {
                    Intent intent = new Intent(context, Activity_PartiCulars.class);
                    // The id travels as a String next to a fixed "collect" extra, so the receiving
                    // screen must read prodId as a String.
                    intent.putExtra("prodId", String.valueOf(recordsBean.getProdId()));
                    intent.putExtra("collect", "collect");
                    activity_commodityCollection.startActivityForResult(intent, 1000);
                }
            }
        });

        oneViewHolder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselect != null) {
                    // Only reports the tap, with the bind-time position and the live list; no flag
                    // is toggled here.
                    mListenerselect.click(v, position, data);
                }
            }
        });

        // Values other than 0 and 1 leave the icon's visibility as the recycled holder last had
        // it.
        if (intselect == 0) {
            oneViewHolder.select.setVisibility(View.GONE);
        } else if (intselect == 1) {
            oneViewHolder.select.setVisibility(View.VISIBLE);
        }

    }

    public List<ProdsBean.RecordsBean> getData() {
        return data;
    }

    /**
     * Appends; clear first to replace the list.
     */
    public void setData(List<ProdsBean.RecordsBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Matches by the bean's equals; on an empty list the call does nothing.
     */
    public void remove(ProdsBean.RecordsBean recordsBean) {
        if (data != null && data.size() > 0) {
            data.remove(recordsBean);
            notifyDataSetChanged();
        }
    }

    public void setSelect(int intselect) {
        this.intselect = intselect;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListenerselect {
        void click(View v, int position, ArrayList<ProdsBean.RecordsBean> data);

    }

    public void setOnItemClickListener(OnItemClickListenerselect onItemClickListener) {
        mListenerselect = onItemClickListener;
    }

    static class OneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pic;
        private final TextView prodName;
        private final TextView brief;
        private final TextView price;
        private final TextView soldNumBase;
        private final ImageView select;

        public OneViewHolder(View view) {
            super(view);
            prodName = view.findViewById(R.id.prodName);
            brief = view.findViewById(R.id.brief);
            price = view.findViewById(R.id.price);
            soldNumBase = view.findViewById(R.id.soldNumBase);
            select = view.findViewById(R.id.select);
            pic = view.findViewById(R.id.pic);
        }
    }

}
