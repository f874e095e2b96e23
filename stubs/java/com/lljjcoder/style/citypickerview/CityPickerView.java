/*
 * Stand-in for citypicker's style.citypickerview.CityPickerView (com.lljjcoder): written from this app's
 * calls. A list dialog over a small built-in province -> city table (GB/T 2260 area codes; Hong Kong,
 * Macao and Taiwan only with setShowGAT(true)). Tapping a province lists its cities; tapping a city, or
 * the confirm button (current province, its tapped or first city), reports the pick; cancel or back
 * reports onCancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    /** Each row: province code, province name, then pairs of city code and city name. */
    private static final String[][] AREAS = {
            {"110000", "北京市", "110100", "北京市"},
            {"120000", "天津市", "120100", "天津市"},
            {"130000", "河北省", "130100", "石家庄市", "130200", "唐山市", "130400", "邯郸市", "130600", "保定市"},
            {"140000", "山西省", "140100", "太原市", "140200", "大同市"},
            {"310000", "上海市", "310100", "上海市"},
            {"320000", "江苏省", "320100", "南京市", "320500", "苏州市"},
            {"330000", "浙江省", "330100", "杭州市", "330200", "宁波市"},
            {"410000", "河南省", "410100", "郑州市", "410300", "洛阳市", "410800", "焦作市"},
            {"440000", "广东省", "440100", "广州市", "440300", "深圳市"},
    };
    private static final String[][] GAT = {
            {"810000", "香港特别行政区", "810100", "香港"},
            {"820000", "澳门特别行政区", "820100", "澳门"},
            {"710000", "台湾省", "710100", "台北市"},
    };

    private Activity activity;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private String[] province;   // row of AREAS shown, null while provinces are listed
    private int city;

    /**
     * In the library, init preloads the bundled province, city and district data. Here it only
     * keeps the Activity, and the picker draws on the fixed arrays above, which have no districts.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final List<String[]> areas = new ArrayList<>(Arrays.asList(AREAS));
        if (config.showGAT) areas.addAll(Arrays.asList(GAT));
        province = null;
        city = 0;
        final ArrayAdapter<String> adapter = config.customItemLayout != 0
                ? new ArrayAdapter<String>(activity, config.customItemLayout, config.customItemTextViewId)
                : new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        for (String[] area : areas) adapter.add(area[1]);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        final TextView title = new TextView(activity);
        title.setText(config.title);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (activity.getResources().getDisplayMetrics().density * 12);
        title.setPadding(pad, pad, pad, pad);
        if (config.titleTextSize > 0) title.setTextSize(config.titleTextSize);
        if (config.titleTextColor != null) title.setTextColor(Color.parseColor(config.titleTextColor));
        if (config.titleBackgroundColor != null) title.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCustomTitle(title)
                .setView(list)
                .setPositiveButton(config.confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        report(province != null ? province : areas.get(0));
                    }
                })
                .setNegativeButton(config.cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province == null) {
                    province = areas.get(position);
                    title.setText(config.title + " - " + province[1]);
                    adapter.clear();
                    for (int i = 3; i < province.length; i += 2) adapter.add(province[i]);
                } else {
                    city = position;
                    dialog.dismiss();
                    report(province);
                }
            }
        });
        dialog.show();
        style(dialog.getButton(AlertDialog.BUTTON_POSITIVE), config.confirmTextColor, config.confirmTextSize);
        style(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), config.cancelTextColor, config.cancelTextSize);
    }

    private void report(String[] area) {
        if (listener == null) return;
        listener.onSelected(new ProvinceBean(area[0], area[1]),
                new CityBean(area[2 + 2 * city], area[3 + 2 * city]), null);
    }

    private static void style(Button button, String color, int sp) {
        if (button == null) return;
        if (color != null) button.setTextColor(Color.parseColor(color));
        if (sp > 0) button.setTextSize(sp);
    }
}
