/*
 * Shows a bottom sheet for picking a product variant. setData collects each attribute key with its
 * distinct values, render draws one row of chips per key, and a chip tap edits the selected map
 * and redraws. A SKU counts as chosen once every key has a pick and some SKU carries all those
 * pairs; its price, stock and image then fill the header. Call setData before showing the dialog,
 * and setSkutype after setData, since setSkutype reads tagId. Confirming hands the SKU (or null)
 * and the clamped quantity to the callback.
 */
package com.evbevia.shop.sku;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.sku.bean.Product;
import com.evbevia.shop.sku.bean.Sku;
import com.evbevia.shop.sku.bean.SkuAttribute;
import com.evbevia.shop.view.AutoLinefeedLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品规格选择弹窗：逐项选择属性值，显示所选 SKU 的价格与库存，选择数量后回调
 * skutype：1 加入购物车，2 立即购买/兑换，0 两者皆可
 */
public class ProductSkuDialog extends Dialog {

    /**
     * sku is null when the pick is incomplete or out of stock; type is 1 for the cart button and 2
     * for the buy button.
     */
    public interface Callback {
        void onAdded(Sku sku, int quantity, int type);
    }

    private final Context context;
    private Product product;
    private String pic;
    private int tagId;
    private Callback callback;
    private int skutype;

    /** 属性名 → 该属性的全部取值（按出现顺序） */
    private final Map<String, List<String>> attributes = new LinkedHashMap<>();
    /** 属性名 → 已选的值 */
    private final Map<String, String> selected = new LinkedHashMap<>();
    /**
     * Starts at 1 and survives later setData calls; setQuantity keeps it at least 1 and, once a
     * SKU is chosen, at most its stock.
     */
    private int quantity = 1;

    private ImageView ivPic;
    private TextView tvPrice;
    private TextView tvStock;
    private TextView tvSelected;
    private LinearLayout llAttributes;
    private TextView tvQuantity;
    private TextView btnCart;
    private TextView btnBuy;

    public ProductSkuDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_sku, null);
        setContentView(view);
        ivPic = view.findViewById(R.id.sku_pic);
        tvPrice = view.findViewById(R.id.sku_price);
        tvStock = view.findViewById(R.id.sku_stock);
        tvSelected = view.findViewById(R.id.sku_selected);
        llAttributes = view.findViewById(R.id.sku_attributes);
        tvQuantity = view.findViewById(R.id.sku_quantity);
        btnCart = view.findViewById(R.id.sku_cart);
        btnBuy = view.findViewById(R.id.sku_buy);
        view.findViewById(R.id.sku_close).setOnClickListener(v -> dismiss());
        // Both buttons go through setQuantity, so taps past either bound are clamped, not
        // rejected.
        view.findViewById(R.id.sku_minus).setOnClickListener(v -> setQuantity(quantity - 1));
        view.findViewById(R.id.sku_plus).setOnClickListener(v -> setQuantity(quantity + 1));
        btnCart.setOnClickListener(v -> confirm(1));
        btnBuy.setOnClickListener(v -> confirm(2));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setData(Product product, String pic, int tagId, Callback callback) {
        this.product = product;
        this.pic = pic;
        this.tagId = tagId;
        this.callback = callback;
        // Clearing both maps makes a reused dialog forget the previous product's keys and picks.
        attributes.clear();
        selected.clear();
        for (Sku sku : product.getSkus()) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> values = attributes.get(attribute.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    attributes.put(attribute.getKey(), values);
                }
                // Values are deduplicated per key, in first-seen order: SKUs [red,S], [red,M],
                // [blue,S] give color→[red,blue] and size→[S,M].
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        // 只有一个 SKU 时直接选中
        if (product.getSkus().size() == 1) {
            // Preselecting every pair lets selectedSku match at once, so price and stock show
            // without a tap.
            for (SkuAttribute attribute : product.getSkus().get(0).getAttributes()) {
                selected.put(attribute.getKey(), attribute.getValue());
            }
        }
        // A null or empty pic leaves the image unchanged; a chosen SKU's mainImage later overrides
        // it.
        if (pic != null && !"".equals(pic)) {
            Glide.with(context).load(pic).into(ivPic);
        }
        render();
    }

    public void setSkutype(int skutype) {
        this.skutype = skutype;
        // For tagId 8, only the redeem button shows, whatever skutype is.
        if (tagId == 8) {
            btnCart.setVisibility(View.GONE);
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText("立即兑换");
        } else {
            // skutype 1 shows only the cart button, 2 only the buy button, and any other value
            // both; a lone button is labelled as a plain confirm.
            btnCart.setVisibility(skutype == 2 ? View.GONE : View.VISIBLE);
            btnBuy.setVisibility(skutype == 1 ? View.GONE : View.VISIBLE);
            btnCart.setText(skutype == 1 ? "确定" : "加入购物车");
            btnBuy.setText(skutype == 2 ? "确定" : "立即购买");
        }
    }

    /** 已选属性完全匹配的 SKU；未选全时为 null */
    private Sku selectedSku() {
        if (selected.size() < attributes.size()) {
            return null;
        }
        // Returns the first SKU carrying every pick, even with stock 0; confirm filters that case
        // out.
        for (Sku sku : product.getSkus()) {
            if (matches(sku, null, null)) {
                return sku;
            }
        }
        return null;
    }

    /** sku 是否符合已选属性，其中 key 的取值换成 value（key 为 null 时只看已选） */
    private boolean matches(Sku sku, String key, String value) {
        // The copy keeps a trial value from changing the real selection; put replaces that key's
        // current pick.
        Map<String, String> wanted = new LinkedHashMap<>(selected);
        if (key != null) {
            wanted.put(key, value);
        }
        // Every wanted pair must appear in the SKU's attributes, extra SKU attributes are ignored,
        // and an empty wanted map matches any SKU.
        for (Map.Entry<String, String> entry : wanted.entrySet()) {
            boolean found = false;
            for (SkuAttribute attribute : sku.getAttributes()) {
                if (attribute.getKey().equals(entry.getKey()) && attribute.getValue().equals(entry.getValue())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** 该取值与其它已选属性组合后是否还有库存 */
    private boolean available(String key, String value) {
        // Example: red picked, testing size M; if every red-M SKU has stock 0, chip M is disabled.
        // The chip's own key has its pick swapped out, so sibling values are judged only against
        // the other keys.
        for (Sku sku : product.getSkus()) {
            if (sku.getStockQuantity() > 0 && matches(sku, key, value)) {
                return true;
            }
        }
        return false;
    }

    private void render() {
        // Each render rebuilds every row, so chip states follow selected and stock; the cost grows
        // with keys × values × SKUs.
        llAttributes.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final Map.Entry<String, List<String>> entry : attributes.entrySet()) {
            TextView title = new TextView(context);
            title.setText(entry.getKey());
            title.setTextColor(0xFF333333);
            title.setPadding(0, 16, 0, 8);
            llAttributes.addView(title);
            AutoLinefeedLayout values = new AutoLinefeedLayout(context);
            for (final String value : entry.getValue()) {
                TextView chip = (TextView) inflater.inflate(R.layout.item_sku_value, values, false);
                chip.setText(value);
                // A chip can show as selected yet disabled when another key's change left its pick
                // with no stock.
                chip.setSelected(value.equals(selected.get(entry.getKey())));
                chip.setEnabled(available(entry.getKey(), value));
                chip.setOnClickListener(v -> {
                    // Tapping the picked value clears it, and tapping another value replaces it.
                    if (value.equals(selected.get(entry.getKey()))) {
                        selected.remove(entry.getKey());
                    } else {
                        selected.put(entry.getKey(), value);
                    }
                    render();
                });
                values.addView(chip);
            }
            llAttributes.addView(values, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        Sku sku = selectedSku();
        String prefix = tagId == 8 ? "积分" : "￥";
        if (sku != null) {
            // Cents become text: 1990 → 19.90 → "19.9"; 2000 → 20.00 → 2E+1 → "20" through
            // toPlainString.
            tvPrice.setText(prefix + BigDecimal.valueOf(sku.getSellingPrice(), 2).stripTrailingZeros().toPlainString());
            tvStock.setText("库存" + sku.getStockQuantity() + "件");
            StringBuilder text = new StringBuilder("已选：");
            for (SkuAttribute attribute : sku.getAttributes()) {
                text.append(attribute.getValue()).append(" ");
            }
            tvSelected.setText(text.toString().trim());
            if (sku.getMainImage() != null && !"".equals(sku.getMainImage())) {
                Glide.with(context).load(sku.getMainImage()).into(ivPic);
            }
        } else {
            tvPrice.setText("");
            tvStock.setText("");
            StringBuilder text = new StringBuilder("请选择：");
            for (String key : attributes.keySet()) {
                if (!selected.containsKey(key)) {
                    text.append(key).append(" ");
                }
            }
            tvSelected.setText(text.toString().trim());
        }
        // Re-clamps the quantity, since a newly matched SKU may have less stock.
        setQuantity(quantity);
    }

    private void setQuantity(int value) {
        Sku sku = selectedSku();
        // With no chosen SKU there is no upper bound, and stock 0 still allows 1. Stock 3 with
        // value 5 gives 3, and value 0 gives 1.
        int max = sku == null ? Integer.MAX_VALUE : Math.max(1, sku.getStockQuantity());
        quantity = Math.max(1, Math.min(value, max));
        tvQuantity.setText(String.valueOf(quantity));
    }

    private void confirm(int type) {
        Sku sku = selectedSku();
        // An out-of-stock match counts as no choice.
        if (sku != null && sku.getStockQuantity() <= 0) {
            sku = null;
        }
        // The dialog closes only on a valid choice, but the callback runs either way, with null
        // otherwise.
        if (sku != null) {
            dismiss();
        }
        callback.onAdded(sku, quantity, type);
    }
}
