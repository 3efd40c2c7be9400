/*
 * Shopping-cart adapter on SectionedRecyclerViewAdapter. Each ShopCartinfo in cartinfoArrayList
 * becomes one section: its header shows the shop name and a select image, and its rows are the
 * ShopCartItems of that shop's first discount group. Item rows show picture, name, SKU, price,
 * count and selection, and pass row, decrease and increase taps to the Click listeners with the
 * section index, item index and the whole shop list. The adapter only renders selection flags kept
 * on the beans; setChildIsSelectAll and setChildItemSelect write them, and rows redraw only after
 * a notify call.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ShopCartinfo;
import com.evbevia.shop.utils.ShapedImageView;
import com.evbevia.shop.view.Click;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 购物车 adapter
 */
public class Rlv_NewShoppAdaptertest extends SectionedRecyclerViewAdapter {

    private ArrayList<ShopCartinfo> cartinfoArrayList;
    private Context context;
    /**
     * Scratch list for the loops in setChildIsSelectAll; after a call it holds the last shop's
     * first-group item list, and no other shown code reads it.
     */
    List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> child;
    /**
     * This is reassigned on every item bind, so it holds the item list of whichever section was
     * bound last.
     */
    private List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> childinfo;
    //单选结果回调
    private Click.OnChildItemClickListenerselect mListenerselect;
    /**
     * Each listener stays null until its setter runs, and a tap on a button whose listener is null
     * is ignored.
     */
    private Click.OnItemClickListenerDecrease mListenerselectDecrease;
    private Click.OnItemClickListenerIncrease mListenerselectIncrease;
    private Click.OnGroupItemClickListener mGroupListener;

    public Rlv_NewShoppAdaptertest(Context mContext) {
        this.cartinfoArrayList = new ArrayList<>();
        this.childinfo = new ArrayList<>();
        this.context = mContext;
    }


   /**
    * Appends rather than replaces: binding 2 shops and then 3 more gives 5 sections, so call
    * clearData first to show a fresh cart.
    */
   public void notifyAdapter(ArrayList<ShopCartinfo> data) {
        this.cartinfoArrayList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it show only after a
     * notify call.
     */
    public ArrayList<ShopCartinfo> getCartinfoArrayList() {
        if (cartinfoArrayList == null) {
            cartinfoArrayList = new ArrayList<>();
        }
        return cartinfoArrayList;
    }

    public void clearData() {
        // An already empty cart skips the redraw.
        if (cartinfoArrayList != null && cartinfoArrayList.size() > 0) {
            cartinfoArrayList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Walks every discount group of every shop and removes the item by equals, one occurrence per
     * group; a shop left with no items stays as a header-only section.
     */
    public void remove(ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean data) {


        if (cartinfoArrayList != null && cartinfoArrayList.size() > 0) {

            for (ShopCartinfo shop : cartinfoArrayList) {
                for (ShopCartinfo.ShopCartItemDiscountsBean discount : shop.getShopCartItemDiscounts()) {
                    discount.getShopCartItems().remove(data);
                }
            }
            notifyDataSetChanged();
        }

    }

    public void remove(ShopCartinfo data) {


        if (cartinfoArrayList != null && cartinfoArrayList.size() > 0) {

            // List.remove(Object) drops the first shop equal to data; if none matches, the list is
            // unchanged but the redraw still happens.
            cartinfoArrayList.remove(data);
            notifyDataSetChanged();
        }

    }

 public List<ShopCartinfo> getData() {
       return cartinfoArrayList;
    }


    @Override
    protected int getSectionCount() {
        // One section per shop, in list order.
        return cartinfoArrayList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<ShopCartinfo.ShopCartItemDiscountsBean> topBeans = cartinfoArrayList.get(section).getShopCartItemDiscounts();
        // Each shop must have at least one discount group, or get(0) throws; only the first group
        // is counted, so groups of 2 and 3 items give 2 rows.
        return topBeans.get(0).getShopCartItems().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, so the footer create and bind methods below do no work.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {

        // Inflating with parent and attachToRoot false gives the header the parent's layout params
        // without adding it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.shopp_head, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.rlvitem_shoppinglist, parent, false);
        return new ChildItemViewHolder(view);
    }


    //全选or单选对应得改变所有数据源下面得checkbox对应得选中状态
    public void setChildIsSelectAll(boolean isSelect) {
        if (isSelect) {
            for (int i = 0; i < cartinfoArrayList.size(); i++) {
                List<ShopCartinfo.ShopCartItemDiscountsBean> topBeans = cartinfoArrayList.get(i).getShopCartItemDiscounts();
                child = topBeans.get(0).getShopCartItems();
                for (int x = 0; x < child.size(); x++) {
                    child.get(x).setSelect(true);
                }
            }
        } else {
            for (int i = 0; i < cartinfoArrayList.size(); i++) {
                List<ShopCartinfo.ShopCartItemDiscountsBean> topBeans = cartinfoArrayList.get(i).getShopCartItemDiscounts();
                child = topBeans.get(0).getShopCartItems();
                for (int x = 0; x < child.size(); x++) {
                    child.get(x).setSelect(false);
                }
            }

        }
        notifyDataSetChanged();
    }


    //改变你下面子item的状态
    public void setChildItemSelect(int groupPosition, boolean isSelect) {
        List<ShopCartinfo.ShopCartItemDiscountsBean> topBeans = cartinfoArrayList.get(groupPosition).getShopCartItemDiscounts();
        List<ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean> childBeans = topBeans.get(0).getShopCartItems();

        if (isSelect) {
            for (int y = 0; y < childBeans.size(); y++) {
                childBeans.get(y).setSelect(true);

            }
        } else {
            for (int i = 0; i < childBeans.size(); i++) {
                childBeans.get(i).setSelect(false);

            }
        }
    }


    @Override
    protected void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, final int section) {
        // The cast holds because onCreateSectionHeaderViewHolder only ever builds HeadViewHolder.
        HeadViewHolder headhollderr = (HeadViewHolder) holder;

        final ShopCartinfo group = cartinfoArrayList.get(section);

        headhollderr.group_title_tv.setText(group.getShopName());
        final boolean isSelect = group.isSelect();
        // The image only mirrors group.isSelect(); a click changes no state here, so the new state
        // shows after the listener updates the bean and the list is redrawn.
        headhollderr.select_image.setSelected(isSelect);
        headhollderr.select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupListener != null) {
                    // The listener gets the section index and the live list, so it can read and
                    // change cartinfoArrayList.get(section).
                    mGroupListener.click(v, section, cartinfoArrayList);
                }
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition) {
        ChildItemViewHolder childItemViewHolder = (ChildItemViewHolder) holder;
        List<ShopCartinfo.ShopCartItemDiscountsBean> topBeans = cartinfoArrayList.get(groupPosition).getShopCartItemDiscounts();
        // Looks the item up the same way getItemCountForSection counts, through the first discount
        // group, so childPosition stays in range.
        ShopCartinfo.ShopCartItemDiscountsBean.ShopCartItemsBean bean = topBeans.get(0).getShopCartItems().get(childPosition);

        childinfo = cartinfoArrayList.get(groupPosition).getShopCartItemDiscounts().get(0).getShopCartItems();

        // Only the section's last row shows the view with id view; with 3 items only childPosition
        // 2 shows it, and the else branch hides it again on recycled holders.
        if (childPosition == cartinfoArrayList.get(groupPosition).getShopCartItemDiscounts().get(0).getShopCartItems().size() - 1) {
            childItemViewHolder.view.setVisibility(View.VISIBLE);
        } else {
            childItemViewHolder.view.setVisibility(View.GONE);
        }


        // The placeholder shows while Glide loads, and DiskCacheStrategy.ALL caches both the
        // source image and the resized image on disk.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.picture_icon);
        Glide.with(context).load(bean.getPic()).
                diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(childItemViewHolder.pic);
        childItemViewHolder.prodName.setText(bean.getProdName());
        childItemViewHolder.brief.setText(bean.getSkuName());
        childItemViewHolder.price.setText("￥"+ bean.getPrice());
        // Joining with "" turns the count into a String, so a numeric count never reaches the
        // setText(int) overload that treats it as a resource id.
        childItemViewHolder.Amount.setText("" + bean.getProdCount());

        final boolean isSelect = bean.isSelect();
        childItemViewHolder.select.setSelected(isSelect);

        childItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListenerselect != null) {
                    // groupPosition and childPosition are the positions at bind time; after a data
                    // change the rows are rebound, so the values are refreshed.
                    mListenerselect.click(v, childPosition, cartinfoArrayList, groupPosition);
                }
            }
        });

        childItemViewHolder.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListenerselectDecrease != null) {
                    mListenerselectDecrease.click(v, childPosition, cartinfoArrayList, groupPosition);
                }
            }
        });

       childItemViewHolder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListenerselectIncrease != null) {
                    mListenerselectIncrease.click(v, childPosition, cartinfoArrayList, groupPosition);
                }
            }
        });
    }


    /**
     * The three setOnItemClickListener overloads differ only by listener interface, so the
     * argument's type picks which slot it fills.
     */
    public void setOnItemClickListener(Click.OnChildItemClickListenerselect listener_select) {
        this.mListenerselect = listener_select;
    }

    public void setOnGroupItemClickListener(Click.OnGroupItemClickListener listener_Group) {
        this.mGroupListener = listener_Group;
    }

    public void setOnItemClickListener(Click.OnItemClickListenerDecrease listener) {
        this.mListenerselectDecrease = listener;
    }
    public void setOnItemClickListener(Click.OnItemClickListenerIncrease listener) {
        this.mListenerselectIncrease = listener;
    }

    class ChildItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView prodName;
        private final TextView brief;
        private final TextView price;
        private final TextView btnDecrease;
        private final TextView Amount;
        private final TextView btnIncrease;
        private final View view;
        private final ShapedImageView pic;
        private final ImageView select;


        public ChildItemViewHolder(View itemView) {
            super(itemView);
            prodName = (TextView) itemView.findViewById(R.id.prodName);
            brief = (TextView) itemView.findViewById(R.id.brief);
            price = (TextView) itemView.findViewById(R.id.price);
            btnDecrease = (TextView) itemView.findViewById(R.id.btnDecrease);
            Amount = (TextView) itemView.findViewById(R.id.Amount);
            btnIncrease = (TextView) itemView.findViewById(R.id.btnIncrease);
            // Gets the view that onBindItemViewHolder shows only under a section's last row.
            view = itemView.findViewById(R.id.view);
            select = itemView.findViewById(R.id.select);
            pic = itemView.findViewById(R.id.pic);

        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        private final TextView group_title_tv;
        private final ImageView select_image;


        public HeadViewHolder(View groupView) {
            super(groupView);
            group_title_tv = (TextView) groupView.findViewById(R.id.group_title_tv);
            select_image = (ImageView) groupView.findViewById(R.id.select_image);
        }
    }
}
