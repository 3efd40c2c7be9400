package com.evbevia.shop.view;

import android.view.View;

import com.evbevia.shop.bean.ShopCartinfo;

import java.util.ArrayList;

/**
 * The cart list's tap listeners: a shop's check mark, an item's row, and an item's minus and plus
 * buttons. Each gets the tapped view, the positions and the whole cart.
 */
public class Click {

    public interface OnGroupItemClickListener {
        void click(View view, int groupPosition, ArrayList<ShopCartinfo> shopCartinfo);
    }

    public interface OnChildItemClickListenerselect {
        void click(View view, int childPosition, ArrayList<ShopCartinfo> shopCartinfo, int groupPosition);
    }

    public interface OnItemClickListenerIncrease {
        void click(View view, int childPosition, ArrayList<ShopCartinfo> shopCartinfo, int position);
    }

    public interface OnItemClickListenerDecrease {
        void click(View view, int childPosition, ArrayList<ShopCartinfo> shopCartinfo, int position);
    }
}
