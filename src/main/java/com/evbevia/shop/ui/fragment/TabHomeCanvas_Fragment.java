/*
 * Loads a home-page layout description from the server once, when the fragment is initialised, and
 * shows its components in one vertical list. The response is parsed in two stages: first into a
 * CanvasBean, then its json string is parsed again into a list of CanvasModel components. That
 * list goes unchanged to Rlv_CanvasList, while the first three components are also decoded by
 * position into banner, text and brand-list beans.
 */
package com.evbevia.shop.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.base.BaseFragment;
import com.evbevia.shop.bean.canvasbean.BannerData;
import com.evbevia.shop.bean.canvasbean.CanvasBean;
import com.evbevia.shop.bean.canvasbean.CanvasModel;
import com.evbevia.shop.bean.canvasbean.Canvas_BrandList;
import com.evbevia.shop.bean.canvasbean.Canvas_Text;
import com.evbevia.shop.ui.adapter.Rlv_CanvasList;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TabHomeCanvas_Fragment extends BaseFragment {


    @BindView(R.id.rlv)
    RecyclerView rlv;
    private Context context;

    public static Fragment newInstance() {
        return new TabHomeCanvas_Fragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_home_canvas_fragment;
    }

    @Override
    protected void init(View view) {
        context = getContext();
        getCanvas();
    }

    /**
     * Sends the fixed terminal and type parameters with the user token; the request runs on the IO
     * scheduler and the callbacks run on the main thread.
     */
    private void getCanvas() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("terminal", 3);
        hashMap.put("type", 1);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer().getCanvas(DemoApplication.getToken(), hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object data) {
                        // fastjson decodes the outer response; the component list is a JSON string
                        // inside it, so a second decode with Gson follows.
                        CanvasBean canvasBean = JSONObject.parseObject(data.toString(), CanvasBean.class);
                        String json = canvasBean.getJson();
                        Gson gson = new Gson();
                        List<CanvasModel> canvasModelList = gson.fromJson(
                                canvasBean.getJson(),
                                new TypeToken<List<CanvasModel>>() {
                                }.getType());

                        // Expects components in the order banner, text, brand list.
                        // A component missing from a shorter list leaves its bean null.
                        if (canvasModelList.size() > 0) LogUili.getInstance().e(canvasModelList.get(0).getTitle());

                        // Each component's content is re-serialised with Gson and read back with
                        // fastjson as the bean type its index implies. For example, a two-item
                        // list yields bannerData and canvas_text, and canvas_brandList stays null.
                        BannerData bannerData = canvasModelList.size() > 0 ? JSONObject.parseObject(gson.toJson(canvasModelList.get(0).getComponentContent()), BannerData.class) : null;
                        Canvas_Text canvas_text = canvasModelList.size() > 1 ? JSONObject.parseObject(gson.toJson(canvasModelList.get(1).getComponentContent()), Canvas_Text.class) : null;
                        Canvas_BrandList canvas_brandList = canvasModelList.size() > 2 ? JSONObject.parseObject(gson.toJson(canvasModelList.get(2).getComponentContent()), Canvas_BrandList.class) : null;

                        LogUili.getInstance().e(canvasModelList.size() + "");
                        // The layout manager and adapter are set only here, so the list stays
                        // empty until a response succeeds.
                        rlv.setLayoutManager(new LinearLayoutManager(context));
                        Rlv_CanvasList rlv_canvasList = new Rlv_CanvasList(canvasModelList);
                        rlv.setAdapter(rlv_canvasList);
                    }

                    @Override
                    public void _onError(Object error) {
                        // On failure the error is shown as a toast and logged; no adapter is set.
                        MyToast.showToast(error.toString());
                        LogUili.getInstance().d(error.toString());
                    }
                }));
    }

}
