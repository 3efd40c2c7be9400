/*
 * Turns a list of page components, each tagged with a type string and carrying loosely typed
 * content, into RecyclerView rows for a configurable shop canvas. getItemViewType maps each type
 * string to a CanvasModel view-type constant; for "custom" components it uses the nested layout
 * code instead. onCreateViewHolder inflates the matching layout into one of the nested holder
 * classes. onBindViewHolder re-serializes the content with Gson, parses it with fastjson into a
 * typed bean, and then sets text, colors, sizes, margins, images and nested adapters. Image and
 * link taps build a DataBean and pass it to TypeMapUtlis.Eventhandling, and the Context captured
 * at holder creation is shared by binding and every click listener.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.canvasbean.BannerData;
import com.evbevia.shop.bean.canvasbean.CanvasModel;
import com.evbevia.shop.bean.canvasbean.Canvas_AssistDiv;
import com.evbevia.shop.bean.canvasbean.Canvas_BrandList;
import com.evbevia.shop.bean.canvasbean.Canvas_Custom;
import com.evbevia.shop.bean.canvasbean.Canvas_ImageText;
import com.evbevia.shop.bean.canvasbean.Canvas_ImageTextList;
import com.evbevia.shop.bean.canvasbean.Canvas_ImageTextNav;
import com.evbevia.shop.bean.canvasbean.Canvas_Text;
import com.evbevia.shop.bean.canvasbean.Canvas_VideoBox;
import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.bean.canvasbean.SpannableimageText;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared over the raw RecyclerView.Adapter type, so every holder arrives as a plain
 * RecyclerView.ViewHolder. onBindViewHolder tells the row kinds apart with instanceof checks on
 * the nested holder classes.
 */
public class Rlv_CanvasList extends RecyclerView.Adapter {
    /**
     * Taken from the parent in onCreateViewHolder. Binding, Glide loads, the screen-metrics read
     * and every click listener use it, so it is only set once RecyclerView has created a holder,
     * which it does before any bind.
     */
    private Context context;
    private int size = 0;
    /**
     * The empty list is replaced by the constructor, which stores the caller's list object itself.
     * getData, clearData and remove therefore act on that same list, and changes the caller makes
     * to it appear after the next notify call.
     */
    List<CanvasModel> data =new ArrayList<>();
    /**
     * The list must not be null, because getItemCount, getItemViewType and onBindViewHolder call
     * it without a check.
     */
    public Rlv_CanvasList(List<CanvasModel> data) {
        this.data = data;
    }

    /**
     * Chooses the row kind from CanvasModel.getType(): nine fixed type strings map straight to
     * constants, and "custom" needs its content parsed to read layoutType. Any other type, a null
     * or empty type, or an unknown layoutType returns -1. onCreateViewHolder turns -1 into a
     * notice row that onBindViewHolder leaves unbound.
     */
    @Override
    public int getItemViewType(int position) {
        CanvasModel dataBean = data.get(position);
        //轮播图
        if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("banner")) {
            return CanvasModel.Canvas_banner;
        }
        //文本
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("text")) {
            return CanvasModel.Canvas_text;
        }
        //品牌列表
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("brandList")) {
            return CanvasModel.Canvas_brandList;
        }
        //公告
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("notice")) {
            return CanvasModel.Canvas_notice;
        }
        //图文组件
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("imageText")) {
            return CanvasModel.Canvas_imageText;
        }
        //图文列表
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("imageTextList")) {
            return CanvasModel.Canvas_imageTextList;
        }
        //图文导航
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("imageTextNav")) {
            return CanvasModel.Canvas_imageTextNav;
        }
        //辅助空白
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("assistDiv")) {
            return CanvasModel.Canvas_assistDiv;
        }
        //视频组件
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("videoBox")) {
            return CanvasModel.Canvas_videoBox;
        }
        //自定义图片组件
        else if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("custom")) {
            // The component content is a loose object, so Gson turns it back into JSON text and
            // fastjson parses that into Canvas_Custom to read layoutType. onBindViewHolder repeats
            // the same conversion for this row later.
            Gson gson = new Gson();
            String json = gson.toJson(dataBean.getComponentContent());
            Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
            String layoutType = data.getLayoutType();
            // Nine layout codes are recognised; for example "L1R2" gives Canvas_custom_L1R2 and
            // "average" gives Canvas_custom_average. Matching is exact and case-sensitive.
            if (layoutType != null && layoutType.equals("L1")) {
                return CanvasModel.Canvas_custom_L1;
            }else if (layoutType != null && layoutType.equals("L2")) {
                return CanvasModel.Canvas_custom_L2;
            }else if (layoutType != null && layoutType.equals("L3")) {
                return CanvasModel.Canvas_custom_L3;
            }else if (layoutType != null && layoutType.equals("L4")) {
                return CanvasModel.Canvas_custom_L4;
            }else if (layoutType != null && layoutType.equals("T2B2")) {
                return CanvasModel.Canvas_custom_T2B2;
            }else if (layoutType != null && layoutType.equals("L1R2")) {
                return CanvasModel.Canvas_custom_L1R2;
            }else if (layoutType != null && layoutType.equals("T1B2")) {
                return CanvasModel.Canvas_custom_T1B2;
            }else if (layoutType != null && layoutType.equals("L1T1B2")) {
                return CanvasModel.Canvas_custom_L1T1B2;
            }else if (layoutType != null && layoutType.equals("average")) {
                return CanvasModel.Canvas_custom_average;
            }else {
                // An unlisted layout code also yields -1, so the row falls back to the notice
                // layout.
                return -1;
            }

        } else {
            return -1;
        }

    }

    /**
     * Inflates one layout per view type and wraps it in the holder whose fields findViewById
     * fills; the custom L1 type uses OneViewHolder_custom. The holder class picked here decides
     * which instanceof branch of onBindViewHolder runs for the row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every call overwrites the shared context with the current parent's context; binding and
        // click handlers read it later.
        context = parent.getContext();
        if (viewType == CanvasModel.Canvas_banner) {
            // Inflating with a null root means the XML layout_ attributes on the item's root view
            // are not turned into layout parameters for it.
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_banner, null);
            //Banner组件
            return new OneViewHolder_Banner(holder);
        } else if (viewType == CanvasModel.Canvas_text) {
            //文本组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_text, null);
            return new OneViewHolder_Text(holder);
        }else if (viewType == CanvasModel.Canvas_brandList) {
            //品牌列表
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_brandlist, null);
            return new OneViewHolder_brandList(holder);
        }else if (viewType == CanvasModel.Canvas_notice) {
            //公告组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_notice, null);
            return new OneViewHolder_notice(holder);
        }else if (viewType == CanvasModel.Canvas_imageText) {
            //图文组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_imagetext, null);
            return new OneViewHolder_imageText(holder);
        }else if (viewType == CanvasModel.Canvas_imageTextList) {
            //图文列表
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_imagetextlist, null);
            return new OneViewHolder_imagetextlist(holder);
        }else if (viewType == CanvasModel.Canvas_imageTextNav) {
            //图文导航
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_imagetextnav, null);
            return new OneViewHolder_imageTextNav(holder);
        }else if (viewType == CanvasModel.Canvas_assistDiv) {
            //辅助空白组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_assistdiv, null);
            return new OneViewHolder_assistDiv(holder);
        }else if (viewType == CanvasModel.Canvas_videoBox) {
            //视频组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_videobox, null);
            return new OneViewHolder_videobox(holder);
        }else if (viewType == CanvasModel.Canvas_custom_L1) {
            //一列图组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l1, null);
            return new OneViewHolder_custom(holder);
        }else if (viewType == CanvasModel.Canvas_custom_L2) {
            //两列图组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l2, null);
            return new OneViewHolder_custom_L2(holder);
        }else if (viewType == CanvasModel.Canvas_custom_L3) {
            //三列图组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l3, null);
            return new OneViewHolder_custom_L3(holder);
        }else if (viewType == CanvasModel.Canvas_custom_L4) {
            //四列图组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l4, null);
            return new OneViewHolder_custom_L4(holder);
        }else if (viewType == CanvasModel.Canvas_custom_T2B2) {
            //两行两列图组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_t2b2, null);
            return new OneViewHolder_custom_T2B2(holder);
        }else if (viewType == CanvasModel.Canvas_custom_L1R2) {
            //左一右二图组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l1r2, null);
            return new OneViewHolder_custom_L1R2(holder);
        }else if (viewType == CanvasModel.Canvas_custom_T1B2){
            //上一下二组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_t1b2, null);
            return new OneViewHolder_custom_T1B2(holder);
        }else if (viewType == CanvasModel.Canvas_custom_L1T1B2){
            //左一上下二组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_listcanvas_custom_l1t1b2, null);
            return new OneViewHolder_custom_L1T1B2(holder);
        }else if (viewType == CanvasModel.Canvas_custom_average){
            //自由均分组件
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_average, null);
            return new OneViewHolder_custom_average(holder);
        }else {
            // Fallback for -1 and any other unmatched value: a notice holder, which has no fields
            // and no bind branch, so the row shows its layout as inflated.
            View holder = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_notice, null);
            return new OneViewHolder_notice(holder);
        }

    }
    /**
     * Reads the row's model, then branches on the holder's class. Each branch skips binding when
     * the content is null or equals the empty string. Otherwise it converts the content to that
     * branch's bean with the Gson-then-fastjson round trip and writes the bean onto the holder's
     * views. Because holders are recycled, each property set here overrides whatever a previous
     * row left on the same views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CanvasModel viewdata = data.get(position);
        // Loosely typed component content; each branch serializes it with Gson and parses the JSON
        // with fastjson into the bean for that row kind.
        Object obj = viewdata.getComponentContent();
        if (holder instanceof OneViewHolder_Banner) {
            // A null or empty-string content skips the whole branch, leaving the recycled holder
            // with whatever the last bound row set on it.
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_Banner viewHolder = (OneViewHolder_Banner) holder;
                //json转实体类
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                // fastjson fills BannerData from the JSON; its getHeight() and getBannerData()
                // drive the banner size and images below.
                BannerData data = JSONObject.parseObject(json, BannerData.class);
                //获取图片轮播集合
                List<BannerData.BannerDataBean> bannerData = data.getBannerData();
                //设置Banner尺寸
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.getHeight() * 2);
                viewHolder.br_banner.setLayoutParams(params);
                //调用Banner图片轮播
                bannermethod(viewHolder.br_banner, bannerData, viewHolder.itemView);
            }
        } else if (holder instanceof OneViewHolder_Text) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_Text viewHolder = (OneViewHolder_Text) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Text data = JSONObject.parseObject(json, Canvas_Text.class);
                //背景色
                viewHolder.ll.setBackgroundColor(Color.parseColor(data.getBgColor()));
                //标题赋值
                viewHolder.title.setText(data.getTitle());
                // TextView.setTextSize(float) takes scaled pixels, so a fontSizeNum of 16 renders
                // as 16 sp.
                viewHolder.title.setTextSize(data.getFontSizeNum());
                viewHolder.title.setTextColor(Color.parseColor(data.getTitColor()));
                //文字位置，
                String textPos = data.getTextPos();
                //通过key查询对应的Gravity值
                Integer gravity = TypeMapUtlis.textPos.get(textPos);
                //设置title的位置
                viewHolder.title.setGravity(gravity);
                // textFontW goes through TypeMapUtlis.textFontW to a typeface style int; the same
                // unboxing rule applies when it reaches setTypeface.
                String textFontW = data.getTextFontW();
                Integer fontW = TypeMapUtlis.textFontW.get(textFontW);
                // With a null typeface, setTypeface(null, style) applies the style to the default
                // font family.
                viewHolder.title.setTypeface(null, fontW);
                //描述赋值
                viewHolder.describe.setText(data.getDescribe());
                viewHolder.describe.setTextSize(data.getDescribeSizeNum());
                viewHolder.describe.setTextColor(Color.parseColor(data.getDescribeColor()));
                String describeFontW = data.getDescribeFontW();
                Integer describe_fontW = TypeMapUtlis.textFontW.get(describeFontW);
                viewHolder.describe.setTypeface(null, describe_fontW);
                // The description reuses the title's gravity; only the title's position key is
                // read.
                viewHolder.describe.setGravity(gravity);
                // showLine toggles the divider between VISIBLE and GONE, and GONE also removes the
                // divider's space from the layout.
                if (data.isShowLine()) {
                    viewHolder.view.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.view.setVisibility(View.GONE);
                }
                // The "more" captions are configured only when showMore is true, but the click
                // listeners below are attached either way.
                if (data.isShowMore()) {
                    //标题显示位置
                    viewHolder.showMore2.setGravity(gravity);
                    viewHolder.showMore1.setGravity(gravity);
                    //如果文本在中间或者右边现实  查看更多2   文本在左边使用查看更多1
                    if (textPos != null && textPos.equals("center") || textPos.equals("right")) {
                        viewHolder.showMore2.setVisibility(View.VISIBLE);
                        viewHolder.showMore1.setVisibility(View.GONE);
                    } else {
                        // Overrides the gravity set just above, so left-aligned text shows its
                        // caption at the right.
                        viewHolder.showMore1.setGravity(Gravity.RIGHT);
                        viewHolder.showMore2.setVisibility(View.GONE);
                        viewHolder.showMore1.setVisibility(View.VISIBLE);
                    }
                    // styleValue 1 sets the label followed by " >", 2 sets the label alone, and 3
                    // sets only ">". Any other value leaves both caption texts as they were.
                    int style = data.getStyleValue();
                    if (style == 1) {
                        viewHolder.showMore1.setText("查看更多 >");
                        viewHolder.showMore2.setText("查看更多 >");
                    } else if (style == 2) {
                        viewHolder.showMore1.setText("查看更多");
                        viewHolder.showMore2.setText("查看更多");
                    } else if (style == 3) {
                        viewHolder.showMore1.setText(">");
                        viewHolder.showMore2.setText(">");
                    }
                }
                //查看更多事件
                viewHolder.showMore1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Canvas_Text.LinkObjBean linkObj_l = data.getLinkObj();
                        if (linkObj_l == null) return;
                        Canvas_Text.LinkObjBean.DataBean detail = linkObj_l.getData();
                        if (detail == null) return;
                        DataBean bean = new DataBean();
                        bean.setContent(detail.getContent());
                        bean.setTitle(detail.getTitle());
                        bean.setProdId(detail.getProdId());
                        bean.setCategoryId(detail.getCategoryId());
                        bean.setParentId(detail.getParentId());
                        TypeMapUtlis.Eventhandling(context, linkObj_l.getTypeText(), bean);
                    }
                });
                // Same handler as showMore1, so either caption leads to the same destination.
                viewHolder.showMore2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Canvas_Text.LinkObjBean linkObj_l = data.getLinkObj();
                        if (linkObj_l == null) return;
                        Canvas_Text.LinkObjBean.DataBean detail = linkObj_l.getData();
                        if (detail == null) return;
                        DataBean bean = new DataBean();
                        bean.setContent(detail.getContent());
                        bean.setTitle(detail.getTitle());
                        bean.setProdId(detail.getProdId());
                        bean.setCategoryId(detail.getCategoryId());
                        bean.setParentId(detail.getParentId());
                        TypeMapUtlis.Eventhandling(context, linkObj_l.getTypeText(), bean);
                    }
                });
            }
        }else if (holder instanceof OneViewHolder_brandList) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_brandList viewHolder = (OneViewHolder_brandList) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_BrandList data = JSONObject.parseObject(json, Canvas_BrandList.class);
                //文字位置，
                String textAlign = data.getTextAlign();
                //通过key查询对应的Gravity值
                Integer gravity = TypeMapUtlis.textPos.get(textAlign);
                viewHolder.title.setText(data.getTitle());
                //设置title的位置
                viewHolder.title.setGravity(gravity);
                // Two-column vertical grid. A new layout manager and adapter are created on each
                // bind, replacing the recycled row's previous brand list.
                viewHolder.rlv.setLayoutManager(new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false));
                Rlv_Canvas_BrandList Adapter = new Rlv_Canvas_BrandList(data.getImgList());
                viewHolder.rlv.setAdapter(Adapter);

            }
        }
        else if (holder instanceof OneViewHolder_imageText) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_imageText viewHolder = (OneViewHolder_imageText) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_ImageText data = JSONObject.parseObject(json, Canvas_ImageText.class);
                // positionValue chooses one of four prepared sub-layouts, making one VISIBLE and
                // the other three GONE. Any other value, null included, changes no visibility and
                // fills no views.
                String positionValue = data.getPositionValue();
                //左图组件
                if (positionValue != null && positionValue.equals("left")) {
                    viewHolder.left.setVisibility(View.VISIBLE);
                    viewHolder.right.setVisibility(View.GONE);
                    viewHolder.bottom.setVisibility(View.GONE);
                    viewHolder.top.setVisibility(View.GONE);
                    // Each case passes the bean and the visible container's own image, title and
                    // content views to SpannableimageText.Spannable. The hidden containers' views
                    // are not touched.
                    SpannableimageText.Spannable(data,context,viewHolder.pic,viewHolder.title,viewHolder.content);
                //右图组件
                }else if (positionValue != null && positionValue.equals("right")) {
                    viewHolder.left.setVisibility(View.GONE);
                    viewHolder.top.setVisibility(View.GONE);
                    viewHolder.bottom.setVisibility(View.GONE);
                    viewHolder.right.setVisibility(View.VISIBLE);
                    SpannableimageText.Spannable(data,context,viewHolder.pic2,viewHolder.title2,viewHolder.content2);
                //上图组件
                } else if (positionValue != null && positionValue.equals("top")) {
                    viewHolder.left.setVisibility(View.GONE);
                    viewHolder.right.setVisibility(View.GONE);
                    viewHolder.bottom.setVisibility(View.GONE);
                    viewHolder.top.setVisibility(View.VISIBLE);
                    SpannableimageText.Spannable(data,context,viewHolder.pic3,viewHolder.title3,viewHolder.content3);
                //下图组件
                } else if (positionValue != null && positionValue.equals("bottom")) {
                    viewHolder.left.setVisibility(View.GONE);
                    viewHolder.right.setVisibility(View.GONE);
                    viewHolder.top.setVisibility(View.GONE);
                    viewHolder.bottom.setVisibility(View.VISIBLE);
                    SpannableimageText.Spannable(data,context,viewHolder.pic4,viewHolder.title4,viewHolder.content4);
                }
                }
        }else if (holder instanceof OneViewHolder_imagetextlist) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_imagetextlist viewHolder = (OneViewHolder_imagetextlist) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_ImageTextList data = JSONObject.parseObject(json, Canvas_ImageTextList.class);
                //图文列表标题位置
                String textAlign = data.getTextAlign();
                //通过key查询对应的Gravity值
                Integer gravity = TypeMapUtlis.textPos.get(textAlign);
                //赋值标题名称
                viewHolder.title.setText(data.getTitle());
                //设置title的位置
                viewHolder.title.setGravity(gravity);
                //设置两列网格布局
                viewHolder.rlv.setLayoutManager(new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false));
                // Rows come from getImgTextData(), and a fresh adapter per bind replaces the one
                // from the previous row.
                Rlv_Canvas_ImageTextList Adapter = new Rlv_Canvas_ImageTextList(data.getImgTextData());
                viewHolder.rlv.setAdapter(Adapter);

            }
        }
        else if (holder instanceof OneViewHolder_imageTextNav) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_imageTextNav viewHolder = (OneViewHolder_imageTextNav) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_ImageTextNav data = JSONObject.parseObject(json, Canvas_ImageTextNav.class);
                List<Canvas_ImageTextNav.ImgTextDataBean> datas = data.getImgTextData();
                // Missing or empty nav data skips the grid entirely, so a recycled holder keeps
                // the layout manager and adapter it already had.
                if (datas != null && datas.size() >0){
                //图文导航布局设置
                viewHolder.rlv.setLayoutManager(new GridLayoutManager(context,datas.size(),LinearLayoutManager.VERTICAL,false));
                Rlv_Canvas_ImageTextNav imageTextNav = new Rlv_Canvas_ImageTextNav(datas);
                viewHolder.rlv.setAdapter(imageTextNav);
                }

            }
        }
        else if (holder instanceof OneViewHolder_assistDiv) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_assistDiv viewHolder = (OneViewHolder_assistDiv) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_AssistDiv data = JSONObject.parseObject(json, Canvas_AssistDiv.class);
                //设置空白高度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  data.getHeight() * 2);
                viewHolder.view.setLayoutParams(params);
                // Same parseColor rule as the text row: bgColor must be a parsable color string.
                viewHolder.view.setBackgroundColor(Color.parseColor(data.getBgColor()));
            }
        }else if (holder instanceof OneViewHolder_videobox) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_videobox viewHolder = (OneViewHolder_videobox) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_VideoBox data = JSONObject.parseObject(json, Canvas_VideoBox.class);
                viewHolder.title.setText(data.getTitle());
                //重组图文内容
                SpannableimageText.Spannable(context,viewHolder.content,data.getMainBody());
                // Logs the video URL before handing it to the player.
                LogUili.getInstance().e(data.getVideoUrl());
                // JzvdStd.setUp receives the URL with null as its second argument, so only the URL
                // is supplied.
                viewHolder.jz_video.setUp(data.getVideoUrl(),null);

            }
        }
        else if (holder instanceof OneViewHolder_custom) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom viewHolder = (OneViewHolder_custom) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                // L1 uses only the first image entry; the bind does nothing when imgData is empty.
                if (data.getImgData().size() > 0) {
                    Glide.with(context).load(data.getImgData().get(0).getSrc()).into(viewHolder.itemImg);
                    int page = data.getPageSpacing();
                    // The two-argument setMargins overload replaces the image's params with
                    // WRAP_CONTENT ones and page*2 on each side, so pageSpacing 8 gives 16 px.
                    setMargins(viewHolder.itemImg,page);
                    // Null slots stand for views this layout lacks; Eventhandling decides from
                    // imgData's size how many listeners to attach.
                    Eventhandling(viewHolder.itemImg,null,null,null,imgData);
                }
            }
        }else if (holder instanceof OneViewHolder_custom_L2) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_L2 viewHolder = (OneViewHolder_custom_L2) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                // L2 reads entries 0 and 1, one per column.
                if (imgData != null && imgData.size() > 0) {
                    Glide.with(context).load(data.getImgData().get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(data.getImgData().get(1).getSrc()).into(viewHolder.itemImg2);
                    int space_al = data.getImgClearance();
                    int page = data.getPageSpacing();
                    // Both images have weight 1 in the row, so they split its width equally. The
                    // outer side of each gets page*2 and the inner side space_al, making the
                    // middle gap 2*space_al. For example, page 10 and space_al 4 give 20 px at
                    // each edge and 8 px in the middle.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params.setMargins(page*2,0,space_al,0);
                    viewHolder.itemImg.setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params1.setMargins(space_al,0,page*2,0);
                    viewHolder.itemImg2.setLayoutParams(params1);
                    //点击事件 （页面跳转）
                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,null,null,imgData);
                }
            }
        }
        else if (holder instanceof OneViewHolder_custom_L3) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_L3 viewHolder = (OneViewHolder_custom_L3) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                // L3 reads entries 0 to 2, one per column.
                if (imgData != null && imgData.size() >0) {
                    Glide.with(context).load(imgData.get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(imgData.get(1).getSrc()).into(viewHolder.itemImg2);
                    Glide.with(context).load(imgData.get(2).getSrc()).into(viewHolder.itemImg3);
                    //获取图片间隔
                    int space_al = data.getImgClearance();
                    //获取页边距
                    int page = data.getPageSpacing();

                    // All three images have weight 1. Only the outer images get margins: page*2 at
                    // the screen edge and space_al toward the middle image, which has none. Each
                    // gap between neighbours is therefore space_al, for example 4 px when space_al
                    // is 4.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params.setMargins(page*2,0,space_al,0);
                    viewHolder.itemImg.setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    viewHolder.itemImg2.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params2.setMargins(space_al,0,page*2,0);
                    viewHolder.itemImg3.setLayoutParams(params2);
                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,viewHolder.itemImg3,null,imgData);
                }
            }
        }
        else if (holder instanceof OneViewHolder_custom_L4) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_L4 viewHolder = (OneViewHolder_custom_L4) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                //加载四列图片到布局
                if (imgData != null && imgData.size() >0) {
                    Glide.with(context).load(imgData.get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(imgData.get(1).getSrc()).into(viewHolder.itemImg2);
                    Glide.with(context).load(imgData.get(2).getSrc()).into(viewHolder.itemImg3);
                    Glide.with(context).load(imgData.get(3).getSrc()).into(viewHolder.itemImg4);
                    //获取图片间隔
                    int space_al = data.getImgClearance();
                    //获取页边距
                    int page = data.getPageSpacing();

                    // The outer images get plain weight-1 params with no margins. Their spacing
                    // comes from the row's margins and the inner images' margins.
                    setMargins(viewHolder.itemImg);
                    setMargins(viewHolder.itemImg4);

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The row container ll, not the images, carries the page*2 edge margins on
                    // both sides.
                    params1.setMargins(page*2,0,page*2,0);
                    viewHolder.ll.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    // The inner margins add up to a uniform gap of 2*space_al. Image 2 has 2s on
                    // the left and s on the right, and image 3 has s on the left and 2s on the
                    // right. With space_al 3, each of the three gaps is therefore 6 px.
                    params2.setMargins(space_al*2,0,space_al,0);
                    viewHolder.itemImg2.setLayoutParams(params2);

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params3.setMargins(space_al,0,space_al*2,0);
                    viewHolder.itemImg3.setLayoutParams(params3);
                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,viewHolder.itemImg3,viewHolder.itemImg4,imgData);
                }
            }
        }
        else if (holder instanceof OneViewHolder_custom_T2B2) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_T2B2 viewHolder = (OneViewHolder_custom_T2B2) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                //加载四张图片到布局
                if (imgData != null && imgData.size() >0) {
                    Glide.with(context).load(data.getImgData().get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(data.getImgData().get(1).getSrc()).into(viewHolder.itemImg2);
                    Glide.with(context).load(data.getImgData().get(2).getSrc()).into(viewHolder.itemImg3);
                    Glide.with(context).load(data.getImgData().get(3).getSrc()).into(viewHolder.itemImg4);
                    //获取图片间隔
                    int space_al = data.getImgClearance();
                    //获取页边距
                    int page = data.getPageSpacing();

                    //设置第一排父布局
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Both row containers get page*2 on each side, so the images themselves carry
                    // no edge margin.
                    params1.setMargins(page*2,0,page*2,0);
                    viewHolder.ll.setLayoutParams(params1);
                    //设置第二排父布局
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    params2.setMargins(page*2,0,page*2,0);
                    viewHolder.ll2.setLayoutParams(params2);


                    //设置第一排第一张图的间隔
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    // Each image in a column pair gets 2*space_al toward the other, so the columns
                    // sit 4*space_al apart; space_al 4 gives 16 px.
                    params3.setMargins(0,0,space_al*2,0);
                    viewHolder.itemImg.setLayoutParams(params3);

                    //设置第一排第二张图间隔
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params4.setMargins(space_al*2,0,0,0);
                    viewHolder.itemImg2.setLayoutParams(params4);

                    //设置第二排排第一张图间隔
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    // The second-row images also get a top margin of 2*space_al, for example 8 px
                    // when space_al is 4, which forms the vertical gap between rows.
                    params5.setMargins(0,space_al*2,space_al*2,0);
                    viewHolder.itemImg3.setLayoutParams(params5);

                    //设置第二排第二张图间隔
                    LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params6.setMargins(space_al*2,space_al*2,0,0);
                    viewHolder.itemImg4.setLayoutParams(params6);
                    //点击事件
                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,viewHolder.itemImg3,viewHolder.itemImg4,imgData);
                }
            }
        }
        else if (holder instanceof OneViewHolder_custom_L1R2) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_L1R2 viewHolder = (OneViewHolder_custom_L1R2) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                //加载图片到布局
                if (imgData!= null && imgData.size() >0) {
                    Glide.with(context).load(imgData.get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(imgData.get(1).getSrc()).into(viewHolder.itemImg2);
                    Glide.with(context).load(imgData.get(2).getSrc()).into(viewHolder.itemImg3);
                    //获取图片间隔
                    int space_al = data.getImgClearance();
                    //获取页边距
                    int page = data.getPageSpacing();

                    //左边主图
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
                    params.setMargins(page*2,0,space_al*2,0);
                    viewHolder.itemImg.setLayoutParams(params);


                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params1.setMargins(0,0,page*2,0);
                    // ll2 takes the right edge margin of page*2. The left image takes the left
                    // edge margin of page*2 and 2*space_al toward ll2.
                    viewHolder.ll2.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Image 2 is pushed a further 2*space_al from the left image, making the
                    // horizontal gap 4*space_al. Image 3 sits 2*space_al below and has 2*space_al
                    // on its right.
                    params2.setMargins(space_al*2,0,0,0);
                    viewHolder.itemImg2.setLayoutParams(params2);

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    params3.setMargins(0,space_al*2,space_al*2,0);
                    viewHolder.itemImg3.setLayoutParams(params3);

                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,viewHolder.itemImg3,null,imgData);
                }
            }
        }else if (holder instanceof OneViewHolder_custom_T1B2) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_T1B2 viewHolder = (OneViewHolder_custom_T1B2) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                //加载图片到布局
                if (imgData != null && imgData.size() >0) {
                    Glide.with(context).load(imgData.get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(imgData.get(1).getSrc()).into(viewHolder.itemImg2);
                    Glide.with(context).load(imgData.get(2).getSrc()).into(viewHolder.itemImg3);
                    //获取图片间隔
                    int space_al = data.getImgClearance();
                    //获取页边距
                    int page = data.getPageSpacing();

                    //上边主图
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(page*2,0,page*2,0);
                    viewHolder.itemImg.setLayoutParams(params);

                    //主图下左边的图
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params1.setMargins(page*2,space_al*2,space_al,0);
                    viewHolder.itemImg2.setLayoutParams(params1);

                    //主图下右边的图
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params2.setMargins(space_al,space_al*2,page*2,0);
                    viewHolder.itemImg3.setLayoutParams(params2);

                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,viewHolder.itemImg3,null,imgData);
                }
            }
        }else if (holder instanceof OneViewHolder_custom_L1T1B2) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_L1T1B2 viewHolder = (OneViewHolder_custom_L1T1B2) holder;
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                //加载图片到布局
                if (imgData != null && imgData.size() >0) {
                    Glide.with(context).load(imgData.get(0).getSrc()).into(viewHolder.itemImg);
                    Glide.with(context).load(imgData.get(1).getSrc()).into(viewHolder.itemImg2);
                    Glide.with(context).load(imgData.get(2).getSrc()).into(viewHolder.itemImg3);
                    Glide.with(context).load(imgData.get(3).getSrc()).into(viewHolder.itemImg4);
                    //获取图片间隔
                    int space_al = data.getImgClearance();
                    //获取页边距
                    int page = data.getPageSpacing();

                    // Image 1 fills its slot with weight 1, with page*2 at the left edge and
                    // space_al toward the other images.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
                    params.setMargins(page*2,0,space_al,0);
                    viewHolder.itemImg.setLayoutParams(params);

                    // Image 2 gets page*2 at the right edge and space_al on its left and bottom.
                    // Images 3 and 4 each get space_al on their left and top; on the right, image
                    // 4 takes page*2 and image 3 takes space_al.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
                    params1.setMargins(space_al,0,page*2,space_al);
                    viewHolder.itemImg2.setLayoutParams(params1);

                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params2.setMargins(space_al,space_al,space_al,0);
                    viewHolder.itemImg3.setLayoutParams(params2);

                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
                    params3.setMargins(space_al,space_al,page*2,0);
                    viewHolder.itemImg4.setLayoutParams(params3);

                    Eventhandling(viewHolder.itemImg,viewHolder.itemImg2,viewHolder.itemImg3,viewHolder.itemImg4,imgData);
                }
            }
        }else if (holder instanceof OneViewHolder_custom_average) {
            if (obj != null && !"".equals(obj)) {
                OneViewHolder_custom_average viewHolder = (OneViewHolder_custom_average) holder;
                // Removes the image views added for the previously bound row. Without this, a
                // recycled holder would stack the old and new images in the same container.
                viewHolder.rl_layout.removeAllViews();
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                Canvas_Custom data = JSONObject.parseObject(json, Canvas_Custom.class);
                List<Canvas_Custom.ImgDataBean> imgData = data.getImgData();
                //密度
                int density =  data.getDensity();
                //图片间隔
                int imgClearance = data.getImgClearance();
                //页边距
                int pageSpacing = data.getPageSpacing();
                // 获取屏幕的宽高
                DisplayMetrics dm =  context.getResources().getDisplayMetrics();
                //屏幕宽度
                int screenWidth = dm.widthPixels;
                // 布局中除去左右间距的真实宽度
                int width = (screenWidth - pageSpacing * 2);
                //单元尺寸
                int unitSize = width / density;

                if (imgData != null && imgData.size() >0) {
                    for (int i=0;i<imgData.size();i++)
                    {
                        // Width and height start at 0 and are set from the entry's unit size just
                        // below.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0, 0);
                        ImageView imageView = new ImageView(context);
                        // With unitSize 262, an entry with width 2 and height 1 becomes 524 by 262
                        // px.
                        params.width = imgData.get(i).getWidth() * unitSize;
                        params.height = imgData.get(i).getHeight() * unitSize;
                        // A nonzero left or top offset becomes a margin in units, so left 1 gives
                        // a 262 px leftMargin. Zero offsets keep the default margin of 0.
                        if (imgData.get(i).getLeft() != 0){
                            params.leftMargin = imgData.get(i).getLeft() * unitSize;
                        }
                        if (imgData.get(i).getTop() != 0) {
                            params.topMargin = imgData.get(i).getTop() * unitSize;
                        }
                        int left =0;
                        int top = 0;
                        int right=0;
                        int bottom=0;
                        // Half the image gap is applied as padding on each side that faces a
                        // neighbour. Left or top padding applies when the offset is nonzero; right
                        // or bottom padding applies when the image stops short of the last unit.
                        // With imgClearance 10, an image at left 1 with width 2 in a density-4
                        // grid gets 5 px left and right, so adjacent images end up 10 px apart.
                        if (imgData.get(i).getLeft() != 0) {
                            //间隔
                            left = imgClearance/2;
                        }
                        if (imgData.get(i).getTop() != 0){
                            //间隔
                            top = imgClearance/2;
                        }
                        // The bottom test also compares against density, so vertical positions use
                        // the same number of units as the width.
                        if (imgData.get(i).getLeft() + imgData.get(i).getWidth() != density){
                            //间隔
                            right = imgClearance/2;
                        }
                        if (imgData.get(i).getTop() + imgData.get(i).getHeight() != density){
                            //间隔
                            bottom = imgClearance/2;
                        }
                        imageView.setPadding(left,top,right,bottom);
                        // Each dynamically created view gets a freshly generated id.
                        imageView.setId(View.generateViewId()); // 设置唯一 ID
                        imageView.setAdjustViewBounds(true);
                        // FIT_XY stretches the picture to fill the computed box inside its
                        // padding, ignoring its aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context).load(imgData.get(i).getSrc()).into(imageView);
                        // Copy of the loop index for the anonymous listener, which can only
                        // capture effectively final locals.
                        int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Looks up the entry at tap time; a null linkObj or data makes the
                                // tap do nothing.
                                Canvas_Custom.ImgDataBean.LinkObjBean linkObj = imgData.get(finalI).getLinkObj();
                                if (linkObj == null) return;
                                Canvas_Custom.ImgDataBean.LinkObjBean.DataBean detail = linkObj.getData();
                                if (detail == null) return;
                                DataBean bean = new DataBean();
                                bean.setContent(detail.getContent());
                                bean.setTitle(detail.getTitle());
                                bean.setProdId(detail.getProdId());
                                bean.setCategoryId(detail.getCategoryId());
                                bean.setParentId(detail.getParentId());
                                TypeMapUtlis.Eventhandling(context,linkObj.getTypeText(),bean);
                                LogUili.getInstance().e(imgData.get(finalI).getSrc());
                            }
                        });
                        // Passing the params with addView applies the computed size and margins as
                        // the view joins rl_layout.
                        viewHolder.rl_layout.addView(imageView,params);
                    }

                }
            }
        }

        }

    /**
     * Attaches click routing to as many image views as imgData has entries, pairing view N with
     * entry N, for 1 to 4 entries; with more than 4 entries no listener is attached. Callers pass
     * null for views their layout lacks, so the entry count must not exceed the number of views
     * supplied.
     */
    private void Eventhandling(ImageView itemImg, ImageView itemImg2, ImageView itemImg3, ImageView itemImg4, List<Canvas_Custom.ImgDataBean> imgData) {
        if (imgData.size() == 1) {
            wayitemImg(itemImg,imgData.get(0));
        }if (imgData.size() == 2) {
            wayitemImg(itemImg,imgData.get(0));
            wayitemImg(itemImg2,imgData.get(1));
        }
        else if (imgData.size() == 3) {
            wayitemImg(itemImg,imgData.get(0));
            wayitemImg(itemImg2,imgData.get(1));
            wayitemImg(itemImg3,imgData.get(2));
        }
        else if (imgData.size() == 4) {
            wayitemImg(itemImg,imgData.get(0));
            wayitemImg(itemImg2,imgData.get(1));
            wayitemImg(itemImg3,imgData.get(2));
            wayitemImg(itemImg4,imgData.get(3));
        }
    }


    /**
     * On tap, copies the entry's link detail into a DataBean and routes it through
     * TypeMapUtlis.Eventhandling by typeText. A missing linkObj or data makes the tap a no-op, and
     * setting the listener on a recycled view replaces the previous row's listener.
     */
    public void wayitemImg(ImageView imageView,Canvas_Custom.ImgDataBean imgDataBean){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Canvas_Custom.ImgDataBean.LinkObjBean linkObj = imgDataBean.getLinkObj();
                if (linkObj == null) return;
                Canvas_Custom.ImgDataBean.LinkObjBean.DataBean detail = linkObj.getData();
                if (detail == null) return;
                DataBean bean = new DataBean();
                bean.setContent(detail.getContent());
                bean.setTitle(detail.getTitle());
                bean.setProdId(detail.getProdId());
                bean.setCategoryId(detail.getCategoryId());
                bean.setCategoryId(detail.getCategoryId());
                bean.setParentId(detail.getParentId());
                TypeMapUtlis.Eventhandling(context,linkObj.getTypeText(),bean);
            }
        });
    }

    // 子View的外边距设置，需要父View的LayoutParams为MarginLayoutParams才生效;
    public void setMargins(View view, int page) {
        // Discards any size, weight or margins the XML gave the view. It sets WRAP_CONTENT in both
        // directions with page*2 on the left and right, so page 6 leaves 12 px on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(page*2, 0, page*2, 0);
        view.setLayoutParams(params);
    }
    // 设置自适应宽高并按权重平分空间
    public void setMargins(View view) {

        // Also discards the XML params and any margins they held. The L4 row uses it for its two
        // outer images.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);
        view.setLayoutParams(params);
    }



    /***
     * 设置banner图片轮播：圆角裁剪（需要API 21 及以上才可生效）、停留时间、图片加载及点击事件
     */
    private void bannermethod(Banner br_banner, List<BannerData.BannerDataBean> indexImgList, View rlvitem_banner) {
        br_banner.setIndicatorGravity(6);
        // Clipping to the outline from the provider set next keeps the images drawn inside the
        // rounded shape.
        br_banner.setClipToOutline(true);
        // Banner URLs in the same order as indexImgList, so a click position indexes both lists
        // alike.
        List<String> items = new ArrayList<>();
        br_banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //按控件尺寸裁剪为圆角矩形，圆角半径单位为像素px
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        //轮播图片停留时间
        br_banner.setDelayTime(6000);

        // Any exception while collecting URLs or configuring the banner, such as a null image
        // list, is printed and swallowed, so the banner is not started in that bind.
        try {
            for (int i = 0; i < indexImgList.size(); i++) {
                items.add(indexImgList.get(i).getBannerUrl());
            }
            // Chained setup: image list, the Glide-backed loader, the default page transformer and
            // the click listener; start() then begins the carousel.
            br_banner.setImages(items).setImageLoader(new GlideImageLoader()).setBannerAnimation(DefaultTransformer.class).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position indexes indexImgList because items was built from it in
                    // the same order.
                    BannerData.BannerDataBean.LinkObjBean linkObj = indexImgList.get(position).getLinkObj();
                    if (linkObj == null) return;
                    BannerData.BannerDataBean.LinkObjBean.DataBean detail = linkObj.getData();
                    if (detail == null) return;
                    String typetext = linkObj.getTypeText();
                    DataBean bean = new DataBean();
                    bean.setContent(detail.getContent());
                    bean.setTitle(detail.getTitle());
                    bean.setProdId(detail.getProdId());
                    bean.setCategoryId(detail.getCategoryId());
                    bean.setParentId(detail.getParentId());
                    TypeMapUtlis.Eventhandling(context, typetext, bean);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the live list shared with the constructor's caller, not a copy.
     */
    public List<CanvasModel> getData() {
        return data;
    }

    /**
     * Empties the shared list and refreshes every row; a null or already empty list is left alone
     * with no notify.
     */
    public void clearData() {
        if (data != null && data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * List.remove(Object) drops the first element equal to item, then every row is refreshed even
     * if nothing matched. Nothing happens on a null or empty list.
     */
    public void remove(CanvasModel item) {
        if (data != null && data.size() > 0) {
            data.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * The row count is the shared list's size, so changes made to that list outside clearData and
     * remove need a notify call to show.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder for the notice layout and the fallback row. onBindViewHolder has no branch for it, so
     * its views keep their inflated state.
     */
    static class OneViewHolder_notice extends RecyclerView.ViewHolder {

        public OneViewHolder_notice(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for text rows: title and description, two alternative "more" captions, the divider
     * view toggled by showLine, and the background container ll.
     */
    static class OneViewHolder_Text extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView showMore1;
        private final TextView showMore2;
        private final TextView describe;
        private final View view;
        private final LinearLayout ll;

        public OneViewHolder_Text(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            showMore1 = (TextView) itemView.findViewById(R.id.showMore1);
            showMore2 = (TextView) itemView.findViewById(R.id.showMore2);
            describe = (TextView) itemView.findViewById(R.id.describe);
            ll = itemView.findViewById(R.id.ll);
            view = itemView.findViewById(R.id.view);
        }
    }
    /**
     * Holder for brand lists: a title and a nested RecyclerView that gets a two-column grid on
     * bind.
     */
    static class OneViewHolder_brandList extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;
        private final TextView title;

        public OneViewHolder_brandList(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            rlv = (RecyclerView) itemView.findViewById(R.id.rlv);
        }
    }
    /**
     * Holder wrapping the Banner carousel, which bannermethod reconfigures and restarts on each
     * bind.
     */
    static class OneViewHolder_Banner extends RecyclerView.ViewHolder {
        private final Banner br_banner;

        public OneViewHolder_Banner(@NonNull View itemView) {
            super(itemView);
            br_banner = (Banner) itemView.findViewById(R.id.br_banner);
        }
    }

    /**
     * Holds four alternative image-text containers, each with its own image, title and content
     * views. Unsuffixed views belong to the left container, and suffixes 2, 3 and 4 to the right,
     * top and bottom ones, matching the branches in onBindViewHolder.
     */
    static class OneViewHolder_imageText extends RecyclerView.ViewHolder {
        private final LinearLayout left;
        private final LinearLayout right;
        private final LinearLayout top;
        private final LinearLayout bottom;
        private final TextView title;
        private final TextView content;
        private final ImageView pic;
        private final TextView title2;
        private final TextView content2;
        private final ImageView pic2;
        private final TextView title3;
        private final TextView content3;
        private final ImageView pic3;
        private final TextView title4;
        private final TextView content4;
        private final ImageView pic4;

        public OneViewHolder_imageText(@NonNull View itemView) {
            super(itemView);
            left = itemView.findViewById(R.id.left);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            right = itemView.findViewById(R.id.right);
            title2 = (TextView) itemView.findViewById(R.id.title2);
            content2 = (TextView) itemView.findViewById(R.id.content2);
            pic2 = (ImageView) itemView.findViewById(R.id.pic2);

            top = itemView.findViewById(R.id.top);
            title3 = (TextView) itemView.findViewById(R.id.title3);
            content3 = (TextView) itemView.findViewById(R.id.content3);
            pic3 = (ImageView) itemView.findViewById(R.id.pic3);
            bottom = itemView.findViewById(R.id.bottom);
            title4 = (TextView) itemView.findViewById(R.id.title4);
            content4 = (TextView) itemView.findViewById(R.id.content4);
            pic4 = (ImageView) itemView.findViewById(R.id.pic4);
        }
    }
    /**
     * Holder for image-text lists: a title and a nested RecyclerView shown as a two-column grid.
     */
    static class OneViewHolder_imagetextlist extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RecyclerView rlv;

        public OneViewHolder_imagetextlist(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }
    /**
     * Holder with just the nested RecyclerView for nav entries; its span count is set on each bind
     * from the entry count.
     */
    static class OneViewHolder_imageTextNav extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;

        public OneViewHolder_imageTextNav(@NonNull View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }
    /**
     * Holder for the spacer row; its single view gets height and background color from the bean.
     */
    static class OneViewHolder_assistDiv extends RecyclerView.ViewHolder {
        private final View view;

        public OneViewHolder_assistDiv(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
        }
    }
    /**
     * Holder for video rows: title, formatted body text and the JzvdStd player.
     */
    static class OneViewHolder_videobox extends RecyclerView.ViewHolder {
        private final TextView title;
        private final JzvdStd jz_video;
        private final TextView content;

        public OneViewHolder_videobox(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            jz_video = itemView.findViewById(R.id.jz_video);
        }
    }
    /**
     * Holder whose RelativeLayout is cleared and refilled with generated ImageViews on every bind.
     */
    static class OneViewHolder_custom_average extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_layout;
        public OneViewHolder_custom_average(@NonNull View itemView) {
            super(itemView);
            rl_layout = itemView.findViewById(R.id.rl_layout);
        }
    }
    /**
     * Holder for the single-image custom layout L1.
     */
    static class OneViewHolder_custom extends RecyclerView.ViewHolder {
        private final ImageView itemImg;

        public OneViewHolder_custom(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.itemImg);
        }
    }
    /**
     * Holder for the two-by-two layout: the row containers ll and ll2, which get the edge margins
     * on bind, plus the four images.
     */
    static class OneViewHolder_custom_T2B2 extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final ImageView itemImg2;
        private final ImageView itemImg3;
        private final ImageView itemImg4;
        private final LinearLayout ll;
        private final LinearLayout ll2;
        public OneViewHolder_custom_T2B2(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            ll2 = itemView.findViewById(R.id.ll2);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
            itemImg3 = itemView.findViewById(R.id.itemImg3);
            itemImg4 = itemView.findViewById(R.id.itemImg4);
        }
    }
    /**
     * Holder for two side-by-side images.
     */
    static class OneViewHolder_custom_L2 extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final ImageView itemImg2;


        public OneViewHolder_custom_L2(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
        }
    }
    /**
     * Holder for three side-by-side images.
     */
    static class OneViewHolder_custom_L3 extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final ImageView itemImg2;
        private final ImageView itemImg3;

        public OneViewHolder_custom_L3(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
            itemImg3 = itemView.findViewById(R.id.itemImg3);
        }
    }
    /**
     * Holder for four images plus the row container ll, which carries the edge margins.
     */
    static class OneViewHolder_custom_L4 extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final ImageView itemImg2;
        private final ImageView itemImg3;
        private final ImageView itemImg4;
        private final LinearLayout ll;
        public OneViewHolder_custom_L4(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
            itemImg3 = itemView.findViewById(R.id.itemImg3);
            itemImg4 = itemView.findViewById(R.id.itemImg4);
        }
    }
    /**
     * Holder for one left image and two right images; ll2 is the right-hand container that gets
     * weight and an edge margin on bind.
     */
    static class OneViewHolder_custom_L1R2 extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final ImageView itemImg2;
        private final ImageView itemImg3;
        private final LinearLayout ll;
        private final LinearLayout ll2;

        public OneViewHolder_custom_L1R2(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            ll2 = itemView.findViewById(R.id.ll2);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
            itemImg3 = itemView.findViewById(R.id.itemImg3);
        }
    }
    /**
     * Holder for one image above two images.
     */
    static class OneViewHolder_custom_T1B2 extends RecyclerView.ViewHolder {
        private final ImageView itemImg;
        private final ImageView itemImg2;
        private final ImageView itemImg3;
        private final LinearLayout ll;

        public OneViewHolder_custom_T1B2(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
            itemImg3 = itemView.findViewById(R.id.itemImg3);
        }
    }
    /**
     * Holder for the four-image layout with a left image; all four images get margins on bind.
     */
    static class OneViewHolder_custom_L1T1B2 extends RecyclerView.ViewHolder {

        private final ImageView itemImg;
        private final ImageView itemImg2;
        private final ImageView itemImg3;
        private final ImageView itemImg4;
        private final LinearLayout ll2;
        public OneViewHolder_custom_L1T1B2(@NonNull View itemView) {
            super(itemView);

            ll2 = itemView.findViewById(R.id.ll2);
            itemImg = itemView.findViewById(R.id.itemImg);
            itemImg2 = itemView.findViewById(R.id.itemImg2);
            itemImg3 = itemView.findViewById(R.id.itemImg3);
            itemImg4 = itemView.findViewById(R.id.itemImg4);
        }
    }

    /**
     * 子项点击事件
     */
    private OnItemClickListener chatItemListener;

    /**
     * Callback shape for row clicks: the clicked view, its position and the adapter's list.
     */
    public interface OnItemClickListener {
        void click(View view, int position, List<CanvasModel> data);
    }



    /**
     * Stores the listener, replacing any earlier one; a null argument clears it.
     */
    public void setOnItemClickListener(OnItemClickListener chatItemListener) {
        this.chatItemListener = chatItemListener;
    }

}
