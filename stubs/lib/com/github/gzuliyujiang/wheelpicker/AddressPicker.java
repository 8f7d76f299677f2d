/*
 * Builds the dialog from three platform NumberPickers. Picking a province refills the city and
 * county wheels at their first entries, and picking a city refills the county wheel. On confirm,
 * each wheel's current index is looked up in the loaded lists. Unlike the library, which loads its
 * address data through an address loader, address.json is read synchronously while the dialog is
 * built, so a missing or malformed file throws IllegalStateException from the constructor.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WheelPicker's AddressPicker (com.github.gzuliyujiang:WheelPicker, not served): a
 * bottom dialog with linked province, city and county pickers over the small address list in
 * address.json beside this class, and cancel and confirm buttons. Confirm reports the picked
 * entities.
 */
public class AddressPicker extends Dialog {
    private final List<ProvinceEntity> provinces = loadProvinces();
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker countyPicker;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(activity);
        provincePicker = new NumberPicker(activity);
        cityPicker = new NumberPicker(activity);
        countyPicker = new NumberPicker(activity);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);

        confirm.setOnClickListener(v -> {
            dismiss();
            if (onAddressPickedListener != null) {
                ProvinceEntity province = provinces.get(provincePicker.getValue());
                CityEntity city = province.getCityList().get(cityPicker.getValue());
                List<CountyEntity> counties = city.getCountyList();
                CountyEntity county = counties.isEmpty() ? null : counties.get(countyPicker.getValue());
                onAddressPickedListener.onAddressPicked(province, city, county);
            }
        });
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> showCities(0, 0));
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> showCounties(0));
        List<String> names = new ArrayList<>();
        for (ProvinceEntity province : provinces) {
            names.add(province.getName());
        }
        fill(provincePicker, names, 0);
        showCities(0, 0);
    }

    /** AddressMode has one mode, PROVINCE_CITY_COUNTY, which the picker always shows. */
    public void setAddressMode(int addressMode) {
    }

    /** Selects the named entries; a name not in the list selects that picker's first entry. */
    public void setDefaultValue(String province, String city, String county) {
        int provinceIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(province)) provinceIndex = i;
        }
        provincePicker.setValue(provinceIndex);
        List<CityEntity> cities = provinces.get(provinceIndex).getCityList();
        int cityIndex = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getName().equals(city)) cityIndex = i;
        }
        List<CountyEntity> counties = cities.get(cityIndex).getCountyList();
        int countyIndex = 0;
        for (int i = 0; i < counties.size(); i++) {
            if (counties.get(i).getName().equals(county)) countyIndex = i;
        }
        showCities(cityIndex, countyIndex);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    private void showCities(int cityIndex, int countyIndex) {
        List<String> names = new ArrayList<>();
        for (CityEntity city : provinces.get(provincePicker.getValue()).getCityList()) {
            names.add(city.getName());
        }
        fill(cityPicker, names, cityIndex);
        showCounties(countyIndex);
    }

    private void showCounties(int countyIndex) {
        List<String> names = new ArrayList<>();
        CityEntity city = provinces.get(provincePicker.getValue()).getCityList().get(cityPicker.getValue());
        for (CountyEntity county : city.getCountyList()) {
            names.add(county.getName());
        }
        fill(countyPicker, names, countyIndex);
    }

    private static void fill(NumberPicker picker, List<String> names, int index) {
        if (names.isEmpty()) names.add("");
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(index);
    }

    private static List<ProvinceEntity> loadProvinces() {
        try (InputStream in = AddressPicker.class.getResourceAsStream("address.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray provinceArray = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            List<ProvinceEntity> provinces = new ArrayList<>();
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("city");
                List<CityEntity> cities = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    JSONArray areaArray = city.getJSONArray("area");
                    List<CountyEntity> counties = new ArrayList<>();
                    for (int a = 0; a < areaArray.length(); a++) {
                        counties.add(new CountyEntity(areaArray.getString(a)));
                    }
                    cities.add(new CityEntity(city.getString("name"), counties));
                }
                provinces.add(new ProvinceEntity(province.getString("name"), cities));
            }
            return provinces;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("address.json", e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
