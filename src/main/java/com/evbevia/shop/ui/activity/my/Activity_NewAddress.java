/*
 * Form for creating or editing a shipping address. init reads the "amend" extra: if it is nonzero,
 * the screen edits and prefills the form, the address id and the region ids and names from the
 * AddressList passed as "data". Addressselectordata then builds a province, city and district tree
 * from the tz_area.json asset. In create mode it preselects the first entry at each level, and it
 * sets up the area picker, whose callback rewrites the same region fields. Confirm checks the
 * inputs and sends the same field map to updateAddr or addAddr, and the screen finishes on
 * success.
 */
package com.evbevia.shop.ui.activity.my;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evbevia.shop.DemoApplication;
import com.evbevia.shop.R;
import com.evbevia.shop.api.HttpResultResponse;
import com.evbevia.shop.api.ResponseInterface;
import com.evbevia.shop.api.RetrofitHelper;
import com.evbevia.shop.api.RetrofitService;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.bean.AddressList;
import com.evbevia.shop.bean.ListByPid;
import com.evbevia.shop.utils.LogUili;
import com.evbevia.shop.utils.MyToast;
import com.evbevia.shop.utils.RegexpUtils;
import com.evbevia.shop.utils.areapicker.AddressBean;
import com.evbevia.shop.utils.areapicker.AreaPickerView;
import com.evbevia.shop.view.ClearEditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Activity_NewAddress extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.Adaptive)
    TextView Adaptive;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normal_toolbar_ic_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textSpacerNoTitles)
    LinearLayout textSpacerNoTitles;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rl5)
    LinearLayout rl5;
    @BindView(R.id.et_detailaddress)
    ClearEditText et_detailaddress;
    private Context context;

    private AreaPickerView areaPickerView;
    /**
     * Stays 0 in create mode and is sent as is; in edit mode it comes from the passed address.
     */
    long addrId = 0;
    long provinceId;
    long cityId;
    long areaId;
    String province;
    String city;
    String area;
    /**
     * Nonzero means editing an existing address; it selects the prefill in init, skips the default
     * region, and picks the update endpoint on confirm.
     */
    private int amend;
    /**
     * Last indexes chosen in the picker; null until the first pick, and handed back to the picker
     * so it reopens at that choice.
     */
    private int[] i;

    @Override
    protected int getLayout() {
        return R.layout.activity_newaddress;
    }


    @Override
    protected void init() {
        ButterKnife.bind(this);
        context = this;
        tvTitle.setText("新建收货地址");

        // A missing extra gives 0, so the screen falls back to create mode.
        amend = getIntent().getIntExtra("amend", 0);
        if (amend != 0) {
            // In edit mode the "data" extra is read as an AddressList; its region values survive
            // because Addressselectordata only assigns defaults when amend is 0.
            AddressList rowsBean = (AddressList) getIntent().getSerializableExtra("data");
            et_name.setText(rowsBean.getReceiver());
            et_phone.setText(rowsBean.getMobile());
            et_detailaddress.setText(rowsBean.getAddr());

            addrId = rowsBean.getAddrId();
            provinceId = rowsBean.getProvinceId();
            cityId = rowsBean.getCityId();
            areaId = rowsBean.getAreaId();
            province = rowsBean.getProvince();
            city = rowsBean.getCity();
            area = rowsBean.getArea();

            address.setText(rowsBean.getProvince() + "  " + rowsBean.getCity() + "  " + rowsBean.getArea());
        }

        // Must run after the prefill above, since it reads amend to decide whether to overwrite
        // the region fields.
        Addressselectordata();
    }


    /**
     * Builds a three-level region tree in three passes: bucket records by level, attach districts
     * to cities, then attach cities to provinces, all matched by parent id.
     */
    private void Addressselectordata() {
        /**
         * 数据源（可根据接口返回的数据格式自行创建）
         **/
        String data = getCityJson2();
        // The asset text is parsed with fastjson into ListByPid, whose RECORDS list is flat, each
        // record carrying its own level and parent id.
        ListByPid listByPid = JSONObject.parseObject(data, ListByPid.class);
        List<ListByPid.RECORDSBean> records = listByPid.getRECORDS();
        ArrayList<AddressBean> provinces = new ArrayList<>();
        ArrayList<AddressBean> citys = new ArrayList<>();
        ArrayList<AddressBean> towns = new ArrayList<>();


        // Each record becomes a fresh AddressBean with id, parent id, name and level copied;
        // records whose level is not 1, 2 or 3 are dropped.
        for (int i = 0; i < records.size(); i++) {
            ListByPid.RECORDSBean recordsBean = records.get(i);
            int level = recordsBean.getLevel();
            long parent_id = recordsBean.getParent_id();
            long area_id = recordsBean.getArea_id();

            if (level == 1) {
                AddressBean addressBean = new AddressBean();
                addressBean.setArea_id(area_id);
                addressBean.setParent_id(parent_id);
                addressBean.setLabel(recordsBean.getArea_name());
                addressBean.setLevel(level);
                provinces.add(addressBean);
            }

            if (level == 2) {
                AddressBean addressBean = new AddressBean();
                addressBean.setArea_id(area_id);
                addressBean.setParent_id(parent_id);
                addressBean.setLabel(recordsBean.getArea_name());
                addressBean.setLevel(level);
                citys.add(addressBean);
            }

            if (level == 3) {
                AddressBean addressBean = new AddressBean();
                addressBean.setArea_id(area_id);
                addressBean.setParent_id(parent_id);
                addressBean.setLabel(recordsBean.getArea_name());
                addressBean.setLevel(level);
                towns.add(addressBean);
            }

        }

        // A city with area_id 5 collects every district whose parent_id is 5; a district whose
        // parent matches no city never enters the tree. The cost is cities times districts
        // comparisons.
        for (int i = 0; i < citys.size(); i++) {
            AddressBean addressBean = citys.get(i);
            long area_id = addressBean.getArea_id();
            ArrayList<AddressBean> townsList = new ArrayList<>();
            for (int j = 0; j < towns.size(); j++) {
                AddressBean addressBean1 = towns.get(j);
                long parent_id = addressBean1.getParent_id();
                if (parent_id == area_id) {
                    townsList.add(addressBean1);
                }
            }

            // Every city gets a list, which is empty when no district points to it.
            addressBean.setChildren(townsList);
        }

        // Provinces hold the same city objects that received their districts above, so the full
        // tree is reachable from the provinces list.
        for (int i = 0; i < provinces.size(); i++) {
            AddressBean addressBean = provinces.get(i);
            long area_id = addressBean.getArea_id();
            ArrayList<AddressBean> citysList = new ArrayList<>();
            for (int j = 0; j < citys.size(); j++) {
                AddressBean addressBean1 = citys.get(j);
                long parent_id = addressBean1.getParent_id();
                if (parent_id == area_id) {
                    citysList.add(addressBean1);
                }
            }

            addressBean.setChildren(citysList);
        }

        // The default selection is the first district of the first city of the first province, in
        // the order the records appear in the file.
        AddressBean addressBean = provinces.get(0);
        AddressBean addressBean1 = addressBean.getChildren().get(0);
        AddressBean addressBean2 = addressBean1.getChildren().get(0);

        // Only a new address takes this default; an edited one keeps the region values prefilled
        // in init.
        if (amend == 0) {
            provinceId = addressBean.getArea_id();
            cityId = addressBean1.getArea_id();
            areaId = addressBean2.getArea_id();
            province = addressBean.getLabel();
            city = addressBean1.getLabel();
            area = addressBean2.getLabel();

            address.setText(addressBean.getLabel() + "  " + addressBean1.getLabel() + "  " + addressBean2.getLabel());
        }

        LogUili.getInstance().e(addressBean.getLabel() + "-" + addressBean1.getLabel() + "-" + addressBean2.getLabel());

        /***
         * 初始化
         * 参数1：上下文
         * 参数2：主题 R.style.Dialog
         * 参数3：数据源json转List<AddressBean>对象 或者 自行创建
         **/
        areaPickerView = new AreaPickerView(this, R.style.Dialog, provinces);
        // The picker reports the province index first, then the city, then an optional district
        // index, each counted within its parent's children.
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexs) {
                // Saved so the next opening of the picker starts from this selection.
                Activity_NewAddress.this.i = indexs;
                AddressBean add = provinces.get(indexs[0]);
                AddressBean add_city = add.getChildren().get(indexs[1]);
                // With only two indexes there is no district; for indexes {2, 0} the label shows
                // two names and areaId and area become 0 and "".
                AddressBean add_town = indexs.length == 3 ? add_city.getChildren().get(indexs[2]) : null;
                if (indexs.length == 3) {
                    address.setText(add.getLabel() + "  " + add_city.getLabel() + "  " + add_town.getLabel());

                } else {
                    address.setText(add.getLabel() + "  " + add_city.getLabel());
                }

                provinceId = add.getArea_id();
                cityId = add_city.getArea_id();
                areaId = add_town != null ? add_town.getArea_id() : 0;
                province = add.getLabel();
                city = add_city.getLabel();
                area = add_town != null ? add_town.getLabel() : "";
            }
        });
    }


    /**
     * Checks fields in order (receiver name, phone non-empty, phone format through RegexpUtils,
     * detail address); the first failure shows a toast and returns without any request. Region
     * fields are not checked and hold the default, prefilled or picked values.
     */
    private void addAddr() {
        HashMap<String, Object> map = new HashMap<>();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String detail = et_detailaddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyToast.showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        } else {
            if (!RegexpUtils.isMobileNumber(phone)) {
                MyToast.showToast("手机号号码输入不正确");
                return;
            }
        }
        if (TextUtils.isEmpty(detail)) {
            MyToast.showToast("请输入详细地址");
            return;
        }
        // addrId is 0 here unless edit data set it; the map is turned into the request body and
        // sent with the stored token.
        map.put("addrId", addrId);
        map.put("receiver", name);
        map.put("addr", detail);
        map.put("mobile", phone);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);

        showWaitingDialog("数据加载中...", false);
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // the callbacks may touch the dialog and finish the activity.
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .addAddr(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object s) {
                        dismissWaitingDialog();
                        MyToast.showToast("添加成功");
                        // Closing the screen on success returns to the one that opened it; on
                        // error the form stays filled so the user can try again.
                        finish();
                    }

                    @Override
                    public void _onError(Object s) {
                        dismissWaitingDialog();
                        MyToast.showToast(s.toString());
                        LogUili.getInstance().d(s.toString());
                    }
                }));

    }

    /**
     * Same checks and the same field map as addAddr, but sent to the update endpoint, with the
     * addrId from the edited address naming the record.
     */
    private void updateAddr() {
        HashMap<String, Object> map = new HashMap<>();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String detail = et_detailaddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyToast.showToast("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            MyToast.showToast("请输入手机号");
            return;
        } else {
            if (!RegexpUtils.isMobileNumber(phone)) {
                MyToast.showToast("手机号号码输入不正确");
                return;
            }
        }
        if (TextUtils.isEmpty(detail)) {
            MyToast.showToast("请输入详细地址");
            return;
        }

        map.put("addrId", addrId);
        map.put("receiver", name);
        map.put("addr", detail);
        map.put("mobile", phone);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);

        showWaitingDialog("数据加载中...", false);
        RetrofitHelper.getInstance(DemoApplication.getContext()).getServer()
                .updateAddr(DemoApplication.getToken(), RetrofitService.convertMapToBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultResponse(new ResponseInterface() {
                    @Override
                    public void _onSuccess(Object s) {
                        dismissWaitingDialog();
                        MyToast.showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void _onError(Object s) {
                        dismissWaitingDialog();
                        MyToast.showToast(s.toString());
                        LogUili.getInstance().d(s.toString());
                    }
                }));
    }

    /**
     * Reads the whole asset line by line and joins the lines without line breaks, which is
     * harmless for JSON. On an IOException it prints the trace and returns whatever was read so
     * far, possibly an empty string.
     */
    private String getCityJson2() {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            AssetManager am = getAssets();  //解析本地数据
            br = new BufferedReader(new InputStreamReader(am.open("tz_area.json")));
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so it is released whether or not reading failed; an
            // error while closing is only printed.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @OnClick({R.id.rl5, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes i, which is null until the first pick, then opens the picker dialog.
            case R.id.rl5:
                //显示数据选择器
                areaPickerView.setSelect(i);
                areaPickerView.show();
                break;
            case R.id.tv_confirm:
                // The same button either updates or adds, depending on the mode chosen in init.
                if (amend != 0) {
                    updateAddr();
                } else {
                    addAddr();
                }
                break;
        }
    }

}
