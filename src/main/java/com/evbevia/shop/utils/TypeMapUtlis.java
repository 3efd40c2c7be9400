/*
 * Holds app-wide lookup tables that map server codes to Chinese display labels, plus helpers that
 * turn tapped home-page and banner items into Activity launches. The static block fills the tables
 * once, when the class is first loaded. All fields are mutable public statics shared across the
 * app. The dataBean field serves as a hand-off slot: Eventhandling stores a bean there before
 * posting an event, so the receiver can read it.
 */
package com.evbevia.shop.utils;

import android.content.Context;
import android.content.Intent;

import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.bean.OpenidEventBus;
import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.ui.activity.Activity_PartiCulars;
import com.evbevia.shop.ui.activity.home.Activity_HeandAnnouncementDetails;
import com.evbevia.shop.ui.activity.newhome.Activity_BrandRecommendation;
import com.evbevia.shop.ui.activity.newhome.Activity_Classify;
import com.evbevia.shop.ui.activity.newhome.Activity_NoticeInfoDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TypeMapUtlis {
    public static Map<String, String> getTRechargeListMap = new LinkedHashMap<String, String>();
    public static Map<Integer, String> type = new HashMap<>();
    public static Map<Integer, String> typelogType = new HashMap<>();
    public static String paytyes = "";
    /**
     * Set by the category branch of Eventhandling just before the event is posted.
     */
    public static DataBean dataBean;
    public static Map<String, String> behalfType = new HashMap<>();
    public static Map<Integer, String> orderformStatus = new HashMap<>();
    public static Map<String, String> typestatus = new HashMap<>();
    /**
     * A LinkedHashMap keeps insertion order, so iteration yields keys 0, 1, 2, 3, 5, with no key
     * "4".
     */
    public static Map<String, String> typeorderform = new LinkedHashMap<>();
    /**
     * Maps alignment names to integer values, in insertion order.
     */
    public static Map<String, Integer> textPos = new LinkedHashMap<>();
    /**
     * Maps font style names to integer values.
     */
    public static Map<String, Integer> textFontW = new LinkedHashMap<>();
    public static Map<Integer, String> changeType = new HashMap<>();
    public static Map<Integer, String> liveStatus = new HashMap<>();
    public static List<IndexHome> listdata = new ArrayList<>();
    public static String phone = "";
    public static String email = "";
    public static int code = 0;
    static {
        behalfType.put("3", "HI，推荐官");
        behalfType.put("4", "HI，执行推荐官");
        behalfType.put("5", "HI，首席推荐官");
        typeorderform.put("0", "全部");
        typeorderform.put("1", "待支付");
        typeorderform.put("2", "待发货");
        typeorderform.put("3", "待收货");
        typeorderform.put("5", "已完成");

        // Uses integer keys 1 to 8, while typeorderform and typestatus are keyed by strings.
        orderformStatus.put(1, "待付款");
        orderformStatus.put(2, "待发货");
        orderformStatus.put(3, "待收货");
        orderformStatus.put(4, "待评价");
        orderformStatus.put(5, "已完成");
        orderformStatus.put(6, "已取消");
        orderformStatus.put(7, "退款中");
        orderformStatus.put(8, "退款成功");

        typestatus.put("0", "待审核");
        typestatus.put("1", "审核通过");
        typestatus.put("2", "审核失败");
        typestatus.put("3", "交易成功");
        typestatus.put("4", "交易失败");

        // Live status codes run from 101 to 107.
        liveStatus.put(101, "直播中");
        liveStatus.put(102, "未开始");
        liveStatus.put(103, "已结束");
        liveStatus.put(104, "禁播");
        liveStatus.put(105, "暂停");
        liveStatus.put(106, "异常");
        liveStatus.put(107, "已过期");
        changeType.put(1, "孵化奖励");
        changeType.put(2, "辅导奖励");
        changeType.put(3, "首席传承官");
        changeType.put(4, "执行传承官");
        changeType.put(5, "传承官");
        changeType.put(6, "系统结算");
        changeType.put(7, "后台操作");


        textPos.put("center", 17);
        textPos.put("left", 3);
        textPos.put("right", 5);

        textFontW.put("bold", 1);
        textFontW.put("normal", 0);
        textFontW.put("italic", 2);
    }

    public static String ServerAPI() {
        String ServerAPI = "";
        return ServerAPI;
    }

    public static Map<String, String> getTRechargeListMap() {
        return getTRechargeListMap;
    }

    /**
     * stripTrailingZeros alone can give exponent form, which toPlainString avoids: 12.500 becomes
     * "12.5", and 100.00 becomes 1E+2, printed as "100". A null argument throws.
     */
    public static String BigDecimalstr(BigDecimal bd) {
        String stripTrailingZeros = bd.stripTrailingZeros().toPlainString();
        return stripTrailingZeros;
    }

    public static Map<String, String> typeorderform() {
        return typeorderform;
    }

    /**
     * Does nothing for null, empty or unrecognised action types. For the three recognised ones,
     * dataBeans must be non-null.
     */
    public static void Eventhandling(Context context, String actionType, DataBean dataBeans) {
        if (actionType == null || "".equals(actionType))
            return;
        if (actionType.equals("公告")) {
            Intent intent = new Intent(context, Activity_HeandAnnouncementDetails.class);
            intent.putExtra("Content", dataBeans.getContent());
            intent.putExtra("Title", dataBeans.getTitle());
            context.startActivity(intent);
        } else if (actionType.equals("类别")) {
            // Stored before posting so that a subscriber reading TypeMapUtlis.dataBean finds this
            // bean.
            TypeMapUtlis.dataBean = dataBeans;
            EventBus.getDefault().post(new OpenidEventBus("分类"));
        } else if (actionType.equals("商品")) {
            skipparticulars(context, String.valueOf(dataBeans.getProdId()));
        }
    }

    /**
     * Opens the product detail screen with the id as a String extra under "prodId".
     */
    public static void skipparticulars(Context context, String prodId) {
        Intent Intent = new Intent(context, Activity_PartiCulars.class);
        Intent.putExtra("prodId", prodId);
        context.startActivity(Intent);
    }

    /**
     * getType is read before the otherId check, so menuListBean must be non-null. Items without an
     * otherId, or of any type other than 1, 2, 3, 5, 6 or 7, are ignored.
     */
    public static void homeskip(Context context, IndexHome.HomeDetailDtoListBean menuListBean) {
        int type = menuListBean.getType();
        if (menuListBean.getOtherId() == null)
            return;
        if (type == 1) {
            Intent Intent = new Intent(context, Activity_PartiCulars.class);
            Intent.putExtra("prodId", menuListBean.getOtherId());
            context.startActivity(Intent);
        } else if (type == 2) {
            Intent Intent = new Intent(context, Activity_NoticeInfoDetails.class);
            Intent.putExtra("id", menuListBean.getOtherId());
            context.startActivity(Intent);
        } else if (type == 3) {
            Intent Intent = new Intent(context, Activity_BrandRecommendation.class);
            Intent.putExtra("id", menuListBean.getOtherId());
            context.startActivity(Intent);
        } else if (type == 5 || type == 6 || type == 7) {
            // Types 5, 6 and 7 share one screen, so the type is passed along with the name and id
            // to tell them apart.
            Intent Intent = new Intent(context, Activity_Classify.class);
            Intent.putExtra("type", type);
            Intent.putExtra("name", menuListBean.getName());
            Intent.putExtra("id", menuListBean.getOtherId());
            context.startActivity(Intent);

        }
    }

}
