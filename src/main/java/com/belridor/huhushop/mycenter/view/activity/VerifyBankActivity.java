/*
 * Collects the details needed to bind a bank card, checks them and hands them to the presenter.
 * The card number, card name and card type come from the launch bundle in parseIntent, and
 * initView and initData read the values it stores. initData asks the presenter for the bank name
 * and loads a province asset into three index-aligned lists. These lists feed a three-level region
 * picker, whose chosen names are kept in fields. Tapping next builds an ApplyBankRequestData,
 * checks the required inputs in a fixed order and only then calls applyBankCar, and the outcome
 * comes back through applyBankSuccess or applyBankCarFail.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.JsonBean;
import com.belridor.huhushop.mycenter.contract.VerifyBankContract;
import com.belridor.huhushop.mycenter.presenter.VerifyBankPresenter;
import com.belridor.huhushop.utils.GetJsonDataUtil;
import com.google.gson.Gson;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class VerifyBankActivity extends BaseHHSActivity<VerifyBankPresenter> implements VerifyBankContract.VerifyBankView {

    /**
     * Its text is sent as etkhhdz, but bindBank does not require it to be filled.
     */
    @BindView(R.id.et_khh_dz)
    EditText et_khh_dz;
    @CheEdit
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    @CheEdit
    @BindView(R.id.et_input_carid)
    EditText etInputCarid;
    @CheEdit
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @CheEdit
    @BindView(R.id.et_input_pwd)
    EditText et_input_pwd;
    @ControlBtnIsEnable
    @BindView(R.id.tv_next)
    TextView tvNext;

    @InjectPresenter
    VerifyBankPresenter mVerifyBankPresenter;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    private int mCardType;
    /**
     * The card number as received. Spaces are removed only for the bank-name lookup in initData;
     * bindBank sends this value as it is.
     */
    private String mBanckCode;
    private String mBankName;
    /**
     * The picked province, city and area names. They stay null until the user makes a pick, so
     * bindBank's region check fails until then.
     */
    private String opt1tx;
    private String opt2tx;
    private String opt3tx;
    /**
     * The three lists are aligned by index: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void parseIntent(Bundle bundle) {
        // Bundle.getString returns null for a missing key, and getInt returns 0.
        mBanckCode = bundle.getString("银行卡卡号");
        mBankName = bundle.getString("银行卡卡名称");
        mCardType = bundle.getInt("银行卡类型");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("验证银行卡信息")
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_verifybank;
    }

    @Override
    protected void initView() {
        tvBankId.setText(mBanckCode);
        tvBankName.setText(mBankName);
        tv_select_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the soft keyboard opened by any of the text fields before the picker
                // appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                showPickerView();
            }
        });
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bank-name lookup runs only when a card number was passed in, but the picker data
        // loads either way.
        if (mBanckCode != null) {
            String cleantBankId = GeneralUtil.removeAllSpace(mBanckCode);
            mVerifyBankPresenter.getBanckName(VerifyBankActivity.this, cleantBankId);
        }
        initJsonData();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        isNetRequestOk();
    }

    /**
     * tv_select_address is not listed here because initView gives it its own listener.
     */
    @OnClick({R.id.tv_forget_pwd, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                startActivity(EditPayPwdActivity.class, null);
                break;
            case R.id.tv_next:
                bindBank();
                break;
        }
    }

    private void bindBank() {
        ApplyBankRequestData applyBankRequestData = new ApplyBankRequestData(Parcel.obtain());
        applyBankRequestData.bankName = tvBankName.getText().toString();
        applyBankRequestData.cardNo = mBanckCode;
        applyBankRequestData.cardType = mCardType;
        applyBankRequestData.name = etInputName.getText().toString();
        applyBankRequestData.identityNumber = etInputCarid.getText().toString();
        applyBankRequestData.reservedMobile = etInputPhone.getText().toString();
        // Only the password is trimmed. Name, phone and identity number are sent exactly as typed.
        applyBankRequestData.payPasswd = et_input_pwd.getText().toString().trim();

        // Only the province and city names are sent. The area name opt3tx appears only in the
        // label.
        applyBankRequestData.etkhhdq = opt1tx;
        applyBankRequestData.etkhhdq1 = opt2tx;

        applyBankRequestData.etkhhdz = et_khh_dz.getText().toString();
        // The checks run in this order, and the first empty value shows its prompt and stops the
        // rest. For example, with both name and phone blank, only the name prompt is shown.
        // TextUtils.isEmpty treats null as empty, which covers the region before any pick.
        if (TextUtils.isEmpty(applyBankRequestData.name)) {
            showToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(applyBankRequestData.reservedMobile)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(applyBankRequestData.etkhhdq)) {
            showToast("请选择开户行地区");
        } else if (TextUtils.isEmpty(applyBankRequestData.payPasswd)) {
            showToast("请输入交易密码");
        } else if (TextUtils.isEmpty(applyBankRequestData.identityNumber)) {
            showToast("请输入身份证");
        } else {
            // Reached only when name, phone, region, password and identity number are all
            // non-empty.
            mVerifyBankPresenter.applyBankCar(this, applyBankRequestData);
        }
    }

    @Override
    public void showBanckName(BanckNameBean banckNameBean) {

    }

    @Override
    public void applyBankSuccess(CommonBean commonBean) {
        // Only the code "1000" counts as success. It closes AddBankActivity, TuiGuangActivity and
        // TixianActivity through AppManagerUtil and then finishes this screen. Any other code
        // shows the server's msg and leaves the form open.
        if (commonBean.code.equals("1000")) {
            AppManagerUtil.instance().finishActivity(AddBankActivity.class);
            AppManagerUtil.instance().finishActivity(TuiGuangActivity.class);
            AppManagerUtil.instance().finishActivity(TixianActivity.class);
            finish();
        } else {
            showToast(commonBean.msg);
        }
    }

    @Override
    public void applyBankCarFail(Exception e) {
        // Shows the same trade-password message whatever exception arrives.
        showToast("交易密码错误");
    }

    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // For each province, one city list and one list of area lists are appended, which keeps
        // the three lists index-aligned. For example, a province with two cities holding 3 and 1
        // areas adds a city list of size 2, and area lists of sizes 3 and 1.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // The areas are copied into a new list rather than held by reference to the bean's
                // list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Turns each element of the JSON array into a JsonBean with Gson. Any exception ends the loop,
     * and the beans parsed so far are returned. A malformed string therefore gives an empty list
     * and an empty picker, and a non-object element stops parsing at that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                // The names are joined with no separator; province "A", city "B" and area "C" give
                // "ABC", which is shown both in a toast and on the label.
                String tx = opt1tx + opt2tx + opt3tx;
                Toast.makeText(VerifyBankActivity.this, tx, Toast.LENGTH_SHORT).show();
                tv_select_address.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The three lists are passed together, and the picker relies on the alignment made in
        // initJsonData to show each province's cities and each city's areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
