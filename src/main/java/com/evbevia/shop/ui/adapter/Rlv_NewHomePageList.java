/*
 * Builds a home page feed from a list of IndexHome sections, picking a layout for each section by
 * its integer type and filling it from that section's detail list. onCreateViewHolder maps each
 * type to a layout and holder class, and onBindViewHolder dispatches on the holder class to wire a
 * banner, a scrolling notice, grids, a picture list or one of two tab rows, mostly through nested
 * adapters. The context field is captured in onCreateViewHolder and is later used by binding and
 * by every click callback. Most item clicks resolve through TypeMapUtlis.homeskip, while the
 * second tab row forwards clicks to a category listener that the caller supplies.
 */
package com.evbevia.shop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.IndexHome;
import com.evbevia.shop.bean.canvasbean.CanvasModel;
import com.evbevia.shop.bean.canvasbean.Canvas_Custom;
import com.evbevia.shop.bean.canvasbean.DataBean;
import com.evbevia.shop.ui.activity.home.Activity_Announcement;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.TypeMapUtlis;
import com.evbevia.shop.view.AutoScrollTextView;
import com.evbevia.shop.view.GlideImageLoader;
import com.evbevia.shop.view.RadiuImageView;

import java.util.ArrayList;
import java.util.List;

public class Rlv_NewHomePageList extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial list with the caller's list, so clearData and remove
     * change the caller's list in place.
     */
    List<IndexHome> data = new ArrayList<>();

    /**
     * The list is stored as given; changes made by the caller later are shown only after a notify
     * call.
     */
    public Rlv_NewHomePageList(List<IndexHome> data) {
        this.data = data;
    }

    /**
     * Taken from the parent in onCreateViewHolder and reused by onBindViewHolder, bannermethod,
     * wayitemImg and the click listeners, so it is set before any binding runs.
     */
    private Context context;
    private int size=0;

    /**
     * The section's own type is the view type, so the values handled in onCreateViewHolder are 1
     * banner, 2 classify, 3 prefecture, 4 tab, 5 picture, 6 tab2 and 7 notice.
     */
    @Override
    public int getItemViewType(int position) {
        int type = data.get(position).getType();
        return type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == 1) {//轮播
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitemhome_banner, null);
            OneViewHolder_Banner oneViewHolder_banner = new OneViewHolder_Banner(inflate);
            return oneViewHolder_banner;
        }else if(viewType == 7){//公告
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_home_notice, null);
            OneViewHolder_notice oneViewHolder_notice =new OneViewHolder_notice(inflate);
            return oneViewHolder_notice;
        }else if (viewType == 2) {//分类 常规
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_home_classifiedarea, null);
            OneViewHolder_classify gridviewLayoutHolder = new OneViewHolder_classify(inflate);
            return gridviewLayoutHolder;
        } else if (viewType == 3) {//专区banner
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_home_prefecture, null);
            OneViewHolder_prefecture gridviewLayoutHolder = new OneViewHolder_prefecture(inflate);
            return gridviewLayoutHolder;
        }  else if (viewType == 5) {//大图列表
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_home_picturelist, null);
            OneViewHolder_picture gridviewLayoutHolder = new OneViewHolder_picture(inflate);
            return gridviewLayoutHolder;
        } else if (viewType == 4) {//tab
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_home_tab, null);
            OneViewHolder_tab gridviewLayoutHolder = new OneViewHolder_tab(inflate);
            return gridviewLayoutHolder;
        }else if (viewType == 6) {//tab
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_home_tab2, null);
            OneViewHolder_tab2 gridviewLayoutHolder = new OneViewHolder_tab2(inflate);
            return gridviewLayoutHolder;
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.rlvitem_canvas_notice, null);
            OneViewHolder_notice oneViewHolder = new OneViewHolder_notice(inflate);
            return oneViewHolder;
        }
    }



    /**
     * Binds by holder class, not by view type, and recreates each nested layout manager and
     * adapter on every bind, so a recycled holder always gets fresh content for its position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexHome model = data.get(position);
        List<IndexHome.HomeDetailDtoListBean> indexImgList_detail = model.getHomeDetailDtoList();
        // Nothing is bound for a section whose detail list is null or empty, which also guarantees
        // that get(0) in the tab branch and the span count in the prefecture branch have at least
        // one item.
        if (model.getHomeDetailDtoList()!=null && model.getHomeDetailDtoList().size()>0){
            if (holder instanceof OneViewHolder_Banner) {
                OneViewHolder_Banner bannerHolder = (OneViewHolder_Banner) holder;
                List<IndexHome.HomeDetailDtoListBean> homeDetailDtoList = model.getHomeDetailDtoList();
                bannermethod(bannerHolder.br_banner, homeDetailDtoList, bannerHolder.itemView);
            }else if (holder instanceof OneViewHolder_notice) {
                OneViewHolder_notice oneViewHolder_notice = (OneViewHolder_notice) holder;
                List<IndexHome.HomeDetailDtoListBean> homeDetailDtoList = model.getHomeDetailDtoList();
                // The more button opens the announcement screen and does not depend on which
                // notice is showing.
                oneViewHolder_notice.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        {
                            Intent intent = new Intent(context, Activity_Announcement.class);
                            context.startActivity(intent);
                        }
                    }
                });

                // Names are added in list order, so the index passed to the click callback maps
                // straight back to homeDetailDtoList.get(i).
                if (homeDetailDtoList!=null && homeDetailDtoList.size()>0){
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i <homeDetailDtoList.size() ; i++) {
                        IndexHome.HomeDetailDtoListBean homeDetailDtoListBean = homeDetailDtoList.get(i);
                        strings.add(homeDetailDtoListBean.getName());
                    }
                    oneViewHolder_notice.notice.setList(strings);
                    oneViewHolder_notice.notice.startScroll();
                    oneViewHolder_notice.notice.setClickLisener(new AutoScrollTextView.ItemClickLisener() {
                        @Override
                        public void onClick(int i) {
                            IndexHome.HomeDetailDtoListBean homeDetailDtoListBean = homeDetailDtoList.get(i);
                            TypeMapUtlis.homeskip(context, homeDetailDtoListBean);
                        }
                    });

                }
            }
            else if (holder instanceof OneViewHolder_classify) {//12分类
                List<IndexHome.HomeDetailDtoListBean> canvasdata = model.getHomeDetailDtoList();
                OneViewHolder_classify holder1 = (OneViewHolder_classify) holder;
                // The grid has a fixed five columns, so twelve items lay out as rows of 5, 5 and
                // 2.
                holder1.rlv.setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));
                Rlv_12LineageList adapter = new Rlv_12LineageList();
                holder1.rlv.setAdapter(adapter);
                adapter.setData(canvasdata);
            } else if (holder instanceof OneViewHolder_prefecture) {//专区
                List<IndexHome.HomeDetailDtoListBean> canvasdata = model.getHomeDetailDtoList();
                // Logs both the whole section and its detail list as JSON before binding.
                LogUili.getInstance().e(new Gson().toJson(model));

                LogUili.getInstance().e(new Gson().toJson(canvasdata));
                // The column count is capped at three. One item gives one column and two give two,
                // while five give three columns over two rows; zero cannot reach here because of
                // the check above.
                int size = canvasdata.size();
                if (size > 2) {
                    size = 3;
                } else {
                    size = canvasdata.size();
                }
                OneViewHolder_prefecture holder1 = (OneViewHolder_prefecture) holder;
                holder1.rlv.setLayoutManager(new GridLayoutManager(context, size, LinearLayoutManager.VERTICAL, false));
                Rlv_Home_PrefectureList adapter = new Rlv_Home_PrefectureList();
                holder1.rlv.setAdapter(adapter);
                adapter.setData(canvasdata);
            } else if (holder instanceof OneViewHolder_picture) {//图片-列表
                OneViewHolder_picture holder1 = (OneViewHolder_picture) holder;
                // A home name of "-1" hides the header row; any other value is shown as the
                // section title.
                if ("-1".equals(model.getHomeName())){
                    holder1.ll.setVisibility(View.GONE);
                }else {
                    holder1.ll.setVisibility(View.VISIBLE);
                    holder1.recommend.setText(model.getHomeName());
                }
                holder1.rlvpicture.setLayoutManager(new LinearLayoutManager(context));
                Rlv_HomePictureList adapter = new Rlv_HomePictureList();
                holder1.rlvpicture.setAdapter(adapter);
                adapter.setData(model.getHomeDetailDtoList());
            } else if (holder instanceof OneViewHolder_tab) {
                OneViewHolder_tab holder1 = (OneViewHolder_tab) holder;
                // The one-element array holds the currently selected tab bean so that the
                // anonymous listeners below can read and replace it. It starts at the first tab.
                IndexHome.HomeDetailDtoListBean[]homeDetailDtoListBeans = {indexImgList_detail.get(0)};
                if ("-1".equals(model.getHomeName())){
                    holder1.ll.setVisibility(View.GONE);
                }else {
                    holder1.recommend.setText(model.getHomeName());
                    holder1.ll.setVisibility(View.VISIBLE);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder1.rlv_tab.setLayoutManager(layoutManager);
                Rlv_HomeNew_TabList adapter = new Rlv_HomeNew_TabList();
                holder1.rlv_tab.setAdapter(adapter);
                adapter.setData(indexImgList_detail);
                Glide.with(context).load(homeDetailDtoListBeans[0].getPic()).into(holder1.poster);


                // The seller row shows the related list of the selected tab, which starts as the
                // first tab.
                List<IndexHome.HomeDetailDtoListBean.HomeDetailRelatedDtoListBean> relatedDtoList =  homeDetailDtoListBeans[0].getHomeDetailRelatedDtoList();

                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder1.rlv.setLayoutManager(layoutManager1);
                Rlv_HomeNewtabSellerList adapter1 = new Rlv_HomeNewtabSellerList();
                adapter1.clearData();
                holder1.rlv.setAdapter(adapter1);
                // Related items are loaded only when the list is present and non-empty; otherwise
                // the seller row stays empty.
                if (relatedDtoList!=null&&relatedDtoList.size()>0){
                    adapter1.setData(relatedDtoList);
                }
                // A tab click empties the seller row and loads that tab's related items. It then
                // stores the tab as the selection so the poster click follows it, loads its
                // picture and moves the indicator back to the start.
                adapter.setOnItemClickListener(new Rlv_HomeNew_TabList.OnItemClickListenerselect() {
                    @Override
                    public void click(View view, int pos, ArrayList<IndexHome.HomeDetailDtoListBean> list) {
                        adapter1.clearData();
                        if (list.get(pos).getHomeDetailRelatedDtoList()!=null&&list.get(pos).getHomeDetailRelatedDtoList().size()>0){
                            adapter1.setData(list.get(pos).getHomeDetailRelatedDtoList());
                        }
                      homeDetailDtoListBeans[0] = list.get(pos);
                        Glide.with(context).load(list.get(pos).getPic()).into(holder1.poster);
                          holder1.mainLine.setTranslationX(0);
                    }
                });
                // A poster click uses whichever tab is currently held in the array, not the tab
                // that was selected at bind time.
                holder1.poster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TypeMapUtlis.homeskip(context,homeDetailDtoListBeans[0]);
                    }
                });
                // Old scroll listeners are removed first so that a recycled holder bound again
                // does not stack listeners from earlier binds.
                holder1.rlv.clearOnScrollListeners();
                holder1.rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        //按列表横向滚动比例移动指示条
                        int maxWidth = holder1.rlv.computeHorizontalScrollRange()<=0?0:holder1.rlv.computeHorizontalScrollRange();
                        int currentWidth = holder1.rlv.computeHorizontalScrollOffset();
                        int scrollable = maxWidth - holder1.rlv.computeHorizontalScrollExtent();
                        float widthScale = scrollable <= 0 ? 0 : (float) (1.0*currentWidth/scrollable);
                        float lineLength =(holder1.rlIndicator.getWidth() - holder1.mainLine.getWidth()) * widthScale;
                        holder1.mainLine.setTranslationX(lineLength);
                    }
                });
            }else if (holder instanceof OneViewHolder_tab2) {
                OneViewHolder_tab2 holder1 = (OneViewHolder_tab2) holder;
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder1.rlv_tab.setLayoutManager(layoutManager);
                Rlv_HomeNew_Tab2List adapter = new Rlv_HomeNew_Tab2List();
                holder1.rlv_tab.setAdapter(adapter);
                adapter.setData(indexImgList_detail);
                // A tab click scrolls that tab into view and then hands the view, position and
                // list to the category listener set through setOnItemClickListener_Category.
                adapter.setOnItemClickListener(new Rlv_HomeNew_Tab2List.OnItemClickListenerselect() {
                    @Override
                    public void click(View view, int pos, ArrayList<IndexHome.HomeDetailDtoListBean> dataList) {
                        holder1.rlv_tab.smoothScrollToPosition(pos);
                        onItemClickListener_category.click(view,pos,dataList);
                    }
                });
                // Removes listeners from earlier binds for the same reason as in the first tab
                // row.
                holder1.rlv_tab.clearOnScrollListeners();
                holder1.rlv_tab.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                    }
                });
            }
            }
    }



    /**
     * 图片点击跳转事件
     */
    public void wayitemImg(ImageView imageView, Canvas_Custom.ImgDataBean imgDataBean) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Canvas_Custom.ImgDataBean.LinkObjBean linkObj = imgDataBean.getLinkObj();
                if (linkObj == null)
                    return;
                Canvas_Custom.ImgDataBean.LinkObjBean.DataBean data = linkObj.getData();
                if (data == null)
                    return;
                DataBean dataBean = new DataBean();
                dataBean.setContent(data.getContent());
                dataBean.setTitle(data.getTitle());
                dataBean.setProdId(data.getProdId());
                dataBean.setCategoryId(data.getCategoryId());
                dataBean.setCategoryId(data.getCategoryId());
                dataBean.setParentId(data.getParentId());
                TypeMapUtlis.Eventhandling(context, linkObj.getTypeText(), dataBean);
            }
        });
    }

    /**
     * Builds the list of image URLs in the same order as indexImgList, so the position given to a
     * banner click indexes indexImgList directly.
     */
    private void bannermethod(Banner banner, List<IndexHome.HomeDetailDtoListBean> indexImgList, View view) {
        banner.setIndicatorGravity(6);
        banner.setClipToOutline(true);
        List<String> image = new ArrayList<String>();
        /**轮播-裁剪圆角**/
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });
        /**轮播滚动**/
        banner.setDelayTime(6000);
        // Any exception during setup or start is printed and skipped, which leaves the banner as
        // it was before the call.
        try {
            for (int i = 0; i < indexImgList.size(); i++) {
                image.add(indexImgList.get(i).getPic());
            }
            banner.setImages(image)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(DefaultTransformer.class)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            IndexHome.HomeDetailDtoListBean imgDataBean = indexImgList.get(position);
                            TypeMapUtlis.homeskip(context, imgDataBean);
                        }
                    }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<IndexHome> getData(){
        return data;
    }
    /**
     * Notifies only when there was something to remove, so clearing an empty list triggers no
     * redraw.
     */
    public void clearData(){
        if (data!=null&&data.size()>0){
            data.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Removes by List.remove(Object), which relies on equals, and then refreshes the whole list.
     */
    public void remove(CanvasModel model) {
        if (data!=null&&data.size()>0){
            data.remove(model);
            notifyDataSetChanged();
        }
    }
    public interface OnItemClickListener {
        public void click(View view, int pos, List<CanvasModel> data);

    }
    /**
     * The callback for the second tab row, which receives the clicked view, its position and that
     * row's list.
     */
    public interface OnItemClickListener_Category {
        public void click(View view, int pos, ArrayList<IndexHome.HomeDetailDtoListBean> data);

    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.chatItemListener = listener;
    }
    public void setOnItemClickListener_Category(OnItemClickListener_Category listener) {
        this.onItemClickListener_category = listener;
    }
    /**
     * Stores a banner listener that none of the binding code shown here calls.
     */
    public void setOnItemClickListener_Banner(OnItemClickListener_Banner listener) {
        this.onItemClickListener_Banner = listener;
    }
    /**
     * The three listeners are null until their setters run.
     */
    private OnItemClickListener chatItemListener;
    private OnItemClickListener_Category onItemClickListener_category;
    private OnItemClickListener_Banner onItemClickListener_Banner;
    public interface OnItemClickListener_Banner {
        public void click();

    }
    //轮播
    static class OneViewHolder_Banner extends RecyclerView.ViewHolder {
        private final Banner br_banner;

        public OneViewHolder_Banner(View itemView) {
            super(itemView);
            br_banner = itemView.findViewById(R.id.br_banner);
        }
    }
    /**
     * Shared by type 7 and by every unrecognized type. more opens announcements and notice scrolls
     * the names.
     */
    static class OneViewHolder_notice extends RecyclerView.ViewHolder {
        private final TextView more;
        private final AutoScrollTextView notice;

        public OneViewHolder_notice(View itemView) {
            super(itemView);
            notice = itemView.findViewById(R.id.notice);
            more = itemView.findViewById(R.id.more);
        }
    }
    //分类
    static class OneViewHolder_classify extends RecyclerView.ViewHolder {
        /**
         * The nested grid that shows the classify items.
         */
        private final RecyclerView rlv;

        public OneViewHolder_classify(View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }
//专区
    static class OneViewHolder_prefecture extends RecyclerView.ViewHolder {
        /**
         * The nested grid for the prefecture area, whose column count is set on each bind.
         */
        private final RecyclerView rlv;

        public OneViewHolder_prefecture(View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.rlv);
        }
    }
    //图片列表
    static class OneViewHolder_picture extends RecyclerView.ViewHolder {
        /**
         * Holds the vertical picture list, together with the header row ll and its title
         * recommend.
         */
        private final RecyclerView rlvpicture;
        private final TextView recommend;
        private final LinearLayout ll;
        public OneViewHolder_picture(View itemView) {
            super(itemView);
            rlvpicture = itemView.findViewById(R.id.rlvpicture);
            recommend = itemView.findViewById(R.id.recommend);
            ll = itemView.findViewById(R.id.ll);
        }
    }
   /**
    * Holds rlv_tab for the tab strip, rlv for the related sellers and poster for the selected
    * tab's image. It also holds rlIndicator as the track and mainLine as the bar moved by the
    * seller scroll, plus the header ll and its title recommend.
    */
   static class OneViewHolder_tab extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;
        private final View mainLine;
       private final RadiuImageView poster;
       private final RecyclerView rlv_tab;
       private final RelativeLayout rlIndicator;
       private final TextView recommend;
       private final LinearLayout ll;

       public OneViewHolder_tab(View itemView) {
            super(itemView);
            rlv_tab = itemView.findViewById(R.id.rlv_tab);
           rlv = itemView.findViewById(R.id.rlv);
            poster = itemView.findViewById(R.id.poster);
            rlIndicator = itemView.findViewById(R.id.rl_indicator);
            mainLine = itemView.findViewById(R.id.main_line);
            recommend = itemView.findViewById(R.id.recommend);
            ll = itemView.findViewById(R.id.ll);
        }
    }
  /**
   * Holds only the horizontal tab strip of the second tab section.
   */
  static class OneViewHolder_tab2 extends RecyclerView.ViewHolder {
        private final RecyclerView rlv_tab;

        public OneViewHolder_tab2(View itemView) {
            super(itemView);
            rlv_tab = itemView.findViewById(R.id.rlv_tab);
        }
    }
}
