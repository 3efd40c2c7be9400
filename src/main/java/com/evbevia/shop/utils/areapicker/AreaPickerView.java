package com.evbevia.shop.utils.areapicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evbevia.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog for choosing a province, then one of its cities, then one of that city's
 * districts. The three tabs at the top show the choices so far and go back to a level. Choosing
 * the district reports the three list positions through the callback and closes the dialog.
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    private static final int LEVELS = 3;

    private final List<AddressBean> provinces;
    private final TextView[] tabs = new TextView[LEVELS];
    private final ListView list;
    private final ArrayAdapter<String> adapter;
    /** The list position picked at each level, -1 where nothing is picked yet. */
    private final int[] picked = {-1, -1, -1};
    private int level;
    private AreaPickerViewCallback areaPickerViewCallback;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> provinces) {
        super(context, themeResId);
        this.provinces = provinces;
        setContentView(R.layout.areapicker_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomAnimStyle);

        tabs[0] = findViewById(R.id.areapicker_province);
        tabs[1] = findViewById(R.id.areapicker_city);
        tabs[2] = findViewById(R.id.areapicker_area);
        for (int i = 0; i < LEVELS; i++) {
            final int tabLevel = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A level opens once the level above it has a choice.
                    if (tabLevel == 0 || picked[tabLevel - 1] >= 0) {
                        showLevel(tabLevel);
                    }
                }
            });
        }
        findViewById(R.id.areapicker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        list = findViewById(R.id.areapicker_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked[level] = position;
                for (int i = level + 1; i < LEVELS; i++) {
                    picked[i] = -1;
                }
                if (level < LEVELS - 1) {
                    showLevel(level + 1);
                } else {
                    if (areaPickerViewCallback != null) {
                        areaPickerViewCallback.callback(picked[0], picked[1], picked[2]);
                    }
                    dismiss();
                }
            }
        });
        showLevel(0);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Opens at an earlier choice (province, city and district positions), or at the province
     * list with nothing chosen when value is null.
     */
    public void setSelect(int... value) {
        for (int i = 0; i < LEVELS; i++) {
            picked[i] = value != null && value.length == LEVELS ? value[i] : -1;
        }
        showLevel(picked[LEVELS - 1] >= 0 ? LEVELS - 1 : 0);
    }

    /** The areas listed at a level: the provinces, or the children of the choice above. */
    private List<AddressBean> areasOf(int forLevel) {
        List<AddressBean> areas = provinces;
        for (int i = 0; i < forLevel; i++) {
            areas = areas.get(picked[i]).getChildren();
        }
        return areas;
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        adapter.clear();
        for (AddressBean area : areasOf(level)) {
            adapter.add(area.getLabel());
        }
        list.clearChoices();
        if (picked[level] >= 0) {
            list.setItemChecked(picked[level], true);
            list.setSelection(picked[level]);
        }
        for (int i = 0; i < LEVELS; i++) {
            boolean reachable = i == 0 || picked[i - 1] >= 0;
            tabs[i].setVisibility(reachable ? View.VISIBLE : View.GONE);
            tabs[i].setText(picked[i] >= 0 ? areasOf(i).get(picked[i]).getLabel() : "请选择");
            tabs[i].setTextColor(i == level ? Color.parseColor("#FE5E10") : Color.parseColor("#333333"));
        }
    }
}
