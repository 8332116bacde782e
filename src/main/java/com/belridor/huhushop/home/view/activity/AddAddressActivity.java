/*
 * Collects a delivery contact's name, sex, phone, a place picked on a map and a door number, then
 * asks the presenter to create a new address or update an existing one. Whether an existing
 * address arrives in the launch bundle sets the mode for the whole screen: the title, the
 * pre-filled fields, where a newly picked place is stored, and which presenter call commitData
 * makes. The phone can be filled from the contacts picker. A new place comes back from MapActivity
 * through onActivityResult. Either success callback broadcasts AddressChangeEvent and closes the
 * screen.
 */
package com.belridor.huhushop.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.core.base.openphonebook.PhoneResult;
import com.belridor.huhushop.core.base.openphonebook.RxOpenPhoneBook;
import com.belridor.huhushop.event.AddressChangeEvent;
import com.belridor.huhushop.home.contract.AddAddressContract;
import com.belridor.huhushop.home.presenter.AddAddressPresenter;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseHHSActivity<AddAddressPresenter>
                implements AddAddressContract.AddAddressView {

    /**
     * Performs the add and edit requests; commitData calls it only after every field check has
     * passed.
     */
    @InjectPresenter
    AddAddressPresenter mAddAddressPresenter;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup  rgSex;
    @BindView(R.id.et_input_phone)
    EditText   etInputPhone;
    @BindView(R.id.tv_address_book)
    TextView   tvAddressBook;
    @BindView(R.id.tv_select_address)
    TextView   tvSelectAddress;
    @BindView(R.id.et_input_doorplate)
    EditText   etInputDoorplate;
    @BindView(R.id.tv_next)
    TextView   tvNext;

    /**
     * Passed to startActivityForResult when MapActivity is opened and compared in
     * onActivityResult, so that only that result changes the address.
     */
    private static int OPEN_MAPACTIVITY_REQUEST_CODE = 18; // 选择地图地址的请求码

    /**
     * The listener set in initView keeps this in step with rgSex. It stays 1 unless the second
     * button gets checked, and it is sent to the presenter unchanged.
     */
    private int     mSex      = 1;     // 性别 1男 2女
    /**
     * Last place returned by the map screen, and null until one arrives. In add mode commitData
     * reads its name and coordinates.
     */
    private PoiInfo mPoiInfo=null;
    private String mOpenflag;
    /**
     * Non-null means edit mode. onActivityResult overwrites its detail and coordinates when a new
     * place is picked, so the edit request sends the new location.
     */
    private ReceiverAddrListBean.ConsigneeListBean mAddress; // 修改地址的信息
    /**
     * A bundle without the edit entry leaves mAddress null, which gives add mode.
     */
    @Override
    protected void parseIntent(Bundle bundle) {
        mOpenflag = bundle.getString("开启添加地址界面flag");
        mAddress = bundle.getParcelable("修改地址");
    }

    /**
     * The title follows the same mode test on mAddress that initView and commitData use.
     */
    @Override
    protected void intTitle() {
        if (mAddress == null){
            new DefaultNavigationBar.Builder(this).setTitle("新增地址").build();
        }else {
            new DefaultNavigationBar.Builder(this).setTitle("修改地址").build();
        }
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The listener is registered before the pre-fill below, so the setChecked calls there also
        // update mSex.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        mSex = 1;
                        break;
                    case R.id.rb_woman:
                        mSex =2;
                        break;
                }
            }
        });
        if (mAddress != null){
            etInputName.setText(mAddress.getConsigneeName());
            // A stored value of 3 checks neither button, so mSex keeps its current value.
            switch (mAddress.getConsigneeSex()){
                case 1:
                    rbMan.setChecked(true);
                    break;
                case 2:
                    rbWoman.setChecked(true);
                    break;
                case 3:
                    break;
            }
            etInputPhone.setText(mAddress.getConsigneeTele());
            tvSelectAddress.setText(mAddress.getAddress());

            tvSelectAddress.setText(mAddress.getAddress());
            etInputDoorplate.setText(mAddress.getHouseNumber());
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_addaddress;
    }

    @OnClick({R.id.tv_address_book, R.id.tv_select_address, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address_book:
              // The picked contact's number is written as it comes; commitData strips its spaces
              // before checking it.
              RxOpenPhoneBook.create(this)//传入ui
                        .openPhoneBook()// 选取联系人
                        .subscribe(new Consumer<PhoneResult>() {
                            @Override
                            public void accept(PhoneResult phoneResult) throws Exception {
                                etInputPhone.setText(phoneResult.getPhoneNum());
                            }
                        });
                break;
            case R.id.tv_select_address:
                // MapActivity's choice comes back in onActivityResult under this request code.
                startActivityForResult(MapActivity.class, null, OPEN_MAPACTIVITY_REQUEST_CODE);
                break;
            case R.id.tv_next:
                commitData();
                break;
        }
    }

    /**
     * Checks name, phone, address and door number in that order and stops with a toast at the
     * first empty one. Only then does it validate the phone.
     */
    private void commitData() {
        String name = etInputName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        String phone = etInputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号码");
            return;
        }

        String address = tvSelectAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("请选择地址");
            return;
        }
        String doorplate = etInputDoorplate.getText().toString().trim();
        if (TextUtils.isEmpty(doorplate)){
            showToast("请填写门牌号");
            return;
        }
        // 有修改电话号码的步骤,修改为标准格式
        String phoneReg = GeneralUtil.removeAllSpace(phone);
        // The number with spaces removed is what gets validated and sent, not the raw field text.
        if (!GeneralUtil.judgePhoneQual(phoneReg)) {
            showToast("手机号码不正确");
            return;
        }

        // The loading dialog is shown just before the request is handed to the presenter.
        LoadingDialogUtils.getInstance().show();
        if (mAddress == null){
            // Add mode takes the place name and coordinates from mPoiInfo. The empty string and 1
            // are passed as fixed values.
            mAddAddressPresenter.addDeliveryAddress(this, name, phoneReg, address, mSex, mPoiInfo.name,
                    mPoiInfo.location.latitude, mPoiInfo.location.longitude, "", 1,doorplate);
        }else {
            // Edit mode reuses the stored id and parses the coordinates back from strings: a
            // latitude saved as "30.5" becomes 30.5, and a non-numeric string throws
            // NumberFormatException.
            mAddAddressPresenter.editDeliveryAddress(this, mAddress.getConsigneeId(), name, phoneReg, address, mSex,
                    mAddress.getAddressDetail(), Double.valueOf(mAddress.getLatitude()),
                    Double.valueOf(mAddress.getLongitude()), "", 1,doorplate);
        }
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the current address as it is.
        if (resultCode == Activity.RESULT_OK && data != null ) {
            // 同步地图地址界面的地址
            if (requestCode ==  OPEN_MAPACTIVITY_REQUEST_CODE) {
                // 接收返回的poiinfo的地址
                mPoiInfo = data.getParcelableExtra("返回地图界面地址");
                // The picked place's address fills the field that commitData checks and sends.
                tvSelectAddress.setText(mPoiInfo.address);

                // In edit mode the new place is also copied into mAddress. The coordinates are
                // turned into strings by concatenation, so 30.5 is stored as "30.5".
                if (mAddress != null){
                    mAddress.setAddressDetail(mPoiInfo.name);
                    mAddress.setLatitude(mPoiInfo.location.latitude+"");
                    mAddress.setLongitude(mPoiInfo.location.longitude+"");
                }
            }
        }
    }

    /**
     * Posts AddressChangeEvent so that subscribers can refresh their address lists, then closes
     * this screen.
     */
    @Override
    public void addAddressSuccess() {
        // 添加地址成功
        EventBus.getDefault().post(new AddressChangeEvent()); // 刷新收货地址
        finish();
    }

    /**
     * Same follow-up as a successful add: notify the subscribers, then close.
     */
    @Override
    public void editAddressSuccess() {
        // 修改地址成功
        EventBus.getDefault().post(new AddressChangeEvent()); // 刷新收货地址
        finish();
    }
}
