/*
 * Shows voucher image URLs passed in the intent as swipeable pages, starting at a requested page
 * and keeping an "n/total" counter in step. init reads the extras and clamps the start position,
 * initView builds one page per URL and sets the counter, and initClick then adds the page
 * listener. Tapping an image or pressing back finishes with result code 100.
 */
package com.evbevia.shop.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.ui.adapter.VoucherVpAdapter;
import com.evbevia.shop.utils.LogUili;

import java.util.ArrayList;
import java.util.List;

public class VoucherDetailsActivity extends BaseActivity {
    @BindView(R.id.voucher_vp)
    ViewPager voucherVp;
    private VoucherVpAdapter voucherVpAdapter;
    private List<View> list = new ArrayList<>();
    private ArrayList<String> voucher_list;
    private int index;
    @BindView(R.id.number)
    TextView number;

    @Override
    protected void init() {
        // If the "data" extra is absent, voucher_list is null and the size calls below throw a
        // NullPointerException.
        voucher_list = (ArrayList<String>) getIntent().getSerializableExtra("data");
        int ChildPosition = getIntent().getIntExtra("ChildPosition", 0);
        index = getChildPosition(voucher_list, ChildPosition);
        initView();
        initClick();
    }

    /**
     * Returns childPosition when it is a valid index into list and 0 otherwise; with 3 vouchers, 2
     * gives 2 while 5 or -1 give 0. The list contents are never read.
     */
    public int getChildPosition(ArrayList<String> list, int childPosition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == childPosition) {
                return i;
            }
        }
        return 0;
    }

    private void initView() {
        for (int i = 0; i < voucher_list.size(); i++) {
            // One view is inflated per URL with no parent, and all of them are kept in list for
            // the adapter.
            View view = LayoutInflater.from(this).inflate(R.layout.item_voucher_vp, null);
            ImageView voucher_img = view.findViewById(R.id.voucher_vp_img);
            Glide.with(this).load(voucher_list.get(i)).into(voucher_img);
            LogUili.getInstance().e(voucher_list.get(i));
            list.add(view);
            voucher_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Result code 100 is the same one the back key sends, so the caller sees one
                    // result however the screen closes.
                    setResult(100);
                    finish();
                }
            });
        }
        voucherVpAdapter = new VoucherVpAdapter();
        voucherVpAdapter.loadList(list);
        voucherVp.setAdapter(voucherVpAdapter);
        // The jump needs the adapter in place first, and the counter is set by hand because the
        // page listener is only added later in initClick; index 0 of 3 shows "1/3".
        voucherVp.setCurrentItem(index);
        number.setText((index + 1) + "/" + voucher_list.size());
    }

    private void initClick() {
        voucherVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1 in the counter; keeping index current is
                // what the counter text relies on.
                index = position;
                number.setText((index + 1) + "/" + voucher_list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acting on key-down gives the caller the same result code 100 as an image tap; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(100);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_voucher_details;
    }
}
