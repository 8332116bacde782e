/*
 * Shows an already published red envelope for editing: the envelope arrives in the launch bundle,
 * and initView copies its stored values into the form, most of which is then disabled so that only
 * the title, content and photos can change. Each added photo takes this path: selector, then
 * square crop, then a copy into the public Downloads folder, then an upload through the presenter.
 * Its preview URL comes back in uploadImageSuccess and is appended to lists, which is kept
 * index-aligned with the adapter's photos. The submit button sends the envelope id, title,
 * content, the first uploaded URL and all URLs to modifyCustomerRedenvelope, and a "1000" reply
 * closes the screen. initData asks the presenter for the wallet and the envelope rules, whose
 * callbacks fill the balance and the input hints.
 */
package com.belridor.huhushop.home.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.PhotoAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ActivitySignupBean;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.HbGzBean;
import com.belridor.huhushop.bean.LingHbBean;
import com.belridor.huhushop.bean.LqHbBean;
import com.belridor.huhushop.bean.RedenvelopeBean;
import com.belridor.huhushop.bean.ShouHbBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.utils.SwitchView;
import com.ffmpeg.braremex.umshareframerlib.ShareActivity;
import com.google.gson.Gson;
import com.hc.imageselectorlib.MultiImageSelector;
import com.yalantis.ucrop.UCrop;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Of the contract's view callbacks, only wallet, rule, upload, send and modify responses act on
 * the screen; the rest are left empty.
 */
public class RedenvelopeHbActivity extends BaseHHSActivity<RedenvelopeListPresenter>
        implements RedenvelopeListContract.RedenvelopeView {
    /**
     * Request code that onActivityResult matches to read a picked map location and its extra text.
     */
    private static int OPEN = 1;
    /**
     * Request codes for the three photo slots, chosen by the position of the tapped add button;
     * they differ so onActivityResult can tell the selection results apart.
     */
    private static final int OPENSELECTIMAGE_CODE01 = 272;
    private static final int OPENSELECTIMAGE_CODE02 = 273;
    private static final int OPENSELECTIMAGE_CODE03 = 274;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.et_shop_href)
    EditText et_shop_href;
    @BindView(R.id.et_red_count)
    EditText et_red_count;
    @BindView(R.id.et_red_money)
    EditText et_red_money;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.fl_ok)
    FrameLayout fl_ok;
    @BindView(R.id.ly_time_start)
    LinearLayout ly_time_start;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_person)
    RadioButton rb_person;
    @BindView(R.id.ll_nl_show)
    LinearLayout ll_nl_show;
    @BindView(R.id.tv_age)
    TextView tv_age;//年龄
    @BindView(R.id.tv_sex)
    TextView tv_sexs;//性别
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.sv_isopen)
    SwitchView sv_isopen;
    @BindView(R.id.ly_sex_age)
    LinearLayout ly_sex_age;
    @BindView(R.id.ly_location)
    LinearLayout ly_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ll_dgje)
    LinearLayout ll_dgje;
    @BindView(R.id.tv_charge_to)
    TextView tv_charge_to;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    @BindView(R.id.rg)
    RadioGroup rg;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    /**
     * The envelope being edited; initView reads it unconditionally, so it must be present in the
     * bundle.
     */
    ZqXqBean.DataBean.RedenvelopeInfoBean dataBean;
    UserInfoBean mUserInfo;
    ArrayList<String> images;
    ArrayList<String> images1;
    ArrayList<String> images2;
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvs;
    /**
     * Preview URLs of uploaded photos in arrival order; while every upload succeeds, entry i
     * belongs to adapter photo i, and entry 0 becomes picurl on submit.
     */
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Columns of the age picker, filled by getNoLinkData: lower bounds, a single separator, upper
     * bounds.
     */
    private ArrayList<String> food = new ArrayList<String>();
    private ArrayList<String> clothes = new ArrayList<String>();
    private ArrayList<String> computer = new ArrayList<String>();
    private ArrayList<String> list;
    private PhotoAdapter adapter;
    TextView tv_sex;//性别
    private String picurl;
    /**
     * Set by setRadioButton (rb1 → 3, rb2 → 2, rb3 → 1) and read by sendCustomerRedenvelope to
     * pick the share target.
     */
    private int shareObject;
    /**
     * 1 for the all-users button and 2 for the targeted one, set in setRadioButtons.
     */
    private int publishObject;
    /**
     * Filled from the age picker's chosen entries by Integer.parseInt.
     */
    private int minAge = 0;
    private int maxAge = 0;
    private long kssjc;
    private long jssjc;
    private String biaoti;
    private String neirong;
    private double longitude;
    private double latitude;
    private PoiInfo mPoiInfo;
    String sex;
    /**
     * Limits copied from the rule response in getRedenvelopeRule.
     */
    private int hbgs;
    private int dyhbgs;
    private int moenyxs;
    private int moneysx;
    private String hbcount;
    private String countmoney;
    private String dgje;
    private String receiversex;
    private String str;
    private String mImagPath;
    private File file;
    /**
     * Columns of the sex picker, filled by getSex; only the middle column carries labels, and the
     * shown text joins the three chosen entries.
     */
    private ArrayList<String> sexLeftOptions = new ArrayList<String>();
    private ArrayList<String> sexOptions = new ArrayList<String>();
    private ArrayList<String> sexRightOptions = new ArrayList<String>();


    /**
     * Divides with decimal rounding instead of plain double division. Example: div(20, 3, 2) is
     * 6.666… and rounds HALF_UP to 6.67, while div(10, 3, 2) gives 3.33. A negative scale throws
     * IllegalArgumentException, and v2 equal to zero makes BigDecimal.divide throw
     * ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal text, so 0.1 becomes exactly 0.1 rather than
        // its long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        str = bundle.getString("str");
        dataBean = (ZqXqBean.DataBean.RedenvelopeInfoBean) bundle.getSerializable("dataBean");

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("").build();
    }

    /**
     * Appends rather than replaces, so each call adds three more rows to every column; initData
     * calls it once.
     */
    private void getSex() {
        sexLeftOptions.add("");
        sexLeftOptions.add("");
        sexLeftOptions.add("");
        sexOptions.add("全部");
        sexOptions.add("男");
        sexOptions.add("女");
        sexRightOptions.add("");
        sexRightOptions.add("");
        sexRightOptions.add("");
    }

    @Override
    protected void initView() {
        // The user is rebuilt with Gson from JSON stored under the user-info key, and its customer
        // info must be present for the next line.
        String mUserString = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(mUserString, UserInfoBean.class);
        // This shop name is later overwritten by the envelope's merchant name.
        et_shop_name.setText(mUserInfo.getCustomInfo().getCustomerName());
        // Pre-fills the end time with now plus one day in yyyy-MM-dd HH:mm:ss; the envelope's own
        // end time replaces it further down.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        myFmt2.format(new Date(System.currentTimeMillis()));
        tv_time_end.setText(myFmt2.format(calendar.getTime()));
        ll_dgje.setVisibility(View.VISIBLE);
        // Locks the amount, count, time, merchant, audience, share, location and sex/age inputs so
        // the stored values are shown read-only; title, content and photos stay editable.
        tv_money_count.setEnabled(false);
        et_red_count.setEnabled(false);
        tv_time_start.setEnabled(false);
        tv_time_end.setEnabled(false);
        et_red_money.setEnabled(false);
        et_shop_name.setEnabled(false);
        rb_person.setEnabled(false);
        rb_all.setEnabled(false);
        et_shop_href.setEnabled(false);
        tv_age.setEnabled(false);
        tv_sexs.setEnabled(false);
        rb1.setEnabled(false);
        rb2.setEnabled(false);
        rb3.setEnabled(false);
        sv_isopen.setEnabled(false);
        tv_location.setEnabled(false);
        et_name.setText(dataBean.getTitleContent());
        et_content.setText(dataBean.getMsgContent());
        // Publish object 2 means a targeted audience: the sex/age row is shown and receiver sex 0,
        // 1 or 2 maps to the all, male or female label. Any other code leaves receiversex at its
        // earlier value.
        if (dataBean.getPublishObject() == 2) {
            ly_sex_age.setVisibility(View.VISIBLE);
            // These checks run before the group listeners are attached below, so they don't change
            // publishObject or shareObject.
            RadioButton rb_person = (RadioButton) findViewById(R.id.rb_person);
            rb_person.setChecked(true);
            if (dataBean.getReceiverSex() == 0) {
                receiversex = "全部";
            } else if (dataBean.getReceiverSex() == 1) {
                receiversex = "男";
            } else if (dataBean.getReceiverSex() == 2) {
                receiversex = "女";
            }
            tv_sexs.setText(receiversex);
            // Shown as min, separator, max; for example 18 and 29 give "18至29".
            tv_age.setText(dataBean.getMinAge() + "至" + dataBean.getMaxAge());
        } else {
            RadioButton rb_all = (RadioButton) findViewById(R.id.rb_all);
            rb_all.setChecked(true);
            ly_sex_age.setVisibility(View.GONE);
        }
        // A latitude above zero counts as a stored location: the switch is turned on and the
        // address title is shown. Zero or a negative value hides the row, and a non-numeric string
        // makes parseDouble throw NumberFormatException.
        double addressLatitude = Double.parseDouble(dataBean.getAddressLatitude());
        if (addressLatitude > 0) {
            sv_isopen.setOpened(true);
            ly_location.setVisibility(View.VISIBLE);
            tv_location.setText(dataBean.getAddressTitle());
        } else {
            sv_isopen.setOpened(false);
            ly_location.setVisibility(View.GONE);
        }
        // Inverse of setRadioButton's mapping: share object 1 checks rb3, 2 checks rb2, and any
        // other value checks rb1.
        if (dataBean.getShareObject() == 1) {
            RadioButton rb3 = (RadioButton) findViewById(R.id.rb3);
            rb3.setChecked(true);
        } else if (dataBean.getShareObject() == 2) {
            RadioButton rb2 = (RadioButton) findViewById(R.id.rb2);
            rb2.setChecked(true);
        } else {
            RadioButton rb1 = (RadioButton) findViewById(R.id.rb1);
            rb1.setChecked(true);
        }
        tv_money_count.setText(dataBean.getGrossAmount() + "");
        et_red_count.setText(dataBean.getMaxQuality() + "");
        tv_time_start.setText(dataBean.getStartTime());
        tv_time_end.setText(dataBean.getEndTime());
        // Per-envelope amount rounded to two places; for example a gross amount of 100 over 3
        // envelopes shows 33.33. A count of zero makes div throw.
        double redMoney = div(dataBean.getGrossAmount(), dataBean.getMaxQuality(), 2);
        et_red_money.setText(redMoney + "");
        et_shop_name.setText(dataBean.getMerchantName());
        et_shop_href.setText(dataBean.getMerchantUrl());
        tv_charge_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyCz_Activity.class, null);
            }
        });

        /**时间*/
        tv_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimePicker();
                if (pvTime != null) {
                    pvTime.show();
                }
            }
        });
        tv_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimePickers();
                if (pvTimes != null) {
                    pvTimes.show();
                }
            }
        });

        // Backing list handed to the photo adapter; the adapter's data, not this field, is what
        // setIndex counts.
        list = new ArrayList<>();
        //根据id设置选择监听
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRadioButton(i);
            }
        });
        ((RadioGroup) findViewById(R.id.rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRadioButtons(i);
            }
        });
        adapter = new PhotoAdapter(this, list);
        werList.setLayoutManager(new GridLayoutManager(this, 3));
        werList.setItemAnimator(new DefaultItemAnimator());
        adapter.setMAX(3);
        werList.setAdapter(adapter);
        // isAdd is true for the add button, whose position picks the request code: 0 uses CODE01,
        // 1 uses CODE02 and 2 or more uses CODE03. Each selector allows one image.
        adapter.setItemClickCallBack(new PhotoAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(boolean isAdd, int position) {
                //isAdd:是否点击了添加按钮，没有点击：删除
                // position:添加按钮的位置
                if (isAdd) {
                    if (position == 0) {
                        MultiImageSelector.create()
                                .count(1)
                                .start(RedenvelopeHbActivity.this, OPENSELECTIMAGE_CODE01);
                    } else if (position == 1) {
                        MultiImageSelector.create()
                                .count(1)
                                .start(RedenvelopeHbActivity.this, OPENSELECTIMAGE_CODE02);
                    } else {
                        MultiImageSelector.create()
                                .count(1)
                                .start(RedenvelopeHbActivity.this, OPENSELECTIMAGE_CODE03);
                    }
                } else {
                    // The same index is removed from the adapter and, when it holds one there, from
                    // the uploaded URL list.
                    adapter.removeData(position);
                    // lists can be shorter than the adapter while an upload is still pending, so
                    // only an index that exists there is removed.
                    if (position < lists.size()) {
                        lists.remove(position);
                    }
                    setIndex();
                }
            }
        });

        // A tap recomputes the per-envelope amount with plain double division and no rounding; 100
        // over 3 shows 33.333333333333336. Empty fields skip this, and non-numeric text makes
        // parseDouble throw.
        et_red_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countmoney = tv_money_count.getText().toString();
                hbcount = et_red_count.getText().toString();
                dgje = et_red_money.getText().toString();
                if (countmoney != null && !countmoney.equals("") && hbcount != null && !hbcount.equals("")) {
                    double danmoney = Double.parseDouble(countmoney) / Double.parseDouble(hbcount);
                    et_red_money.setText(danmoney + "");
                }
            }
        });
        // Reads the form when submit is tapped. The request carries the envelope id, title,
        // content, picurl and the whole URL list, and the reply arrives in
        // modifyCustomerRedenvelope.
        fl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                biaoti = et_name.getText().toString();
                neirong = et_content.getText().toString();
                String shopname = et_shop_name.getText().toString();
                String endTime = tv_time_end.getText().toString();
                String webHref = et_shop_href.getText().toString();
                String startTime = tv_time_start.getText().toString();
                String mHbCount = et_red_count.getText().toString();
                String mTotalMoney = tv_money_count.getText().toString();
                // With no uploaded URL, picurl keeps whatever it held before.
                if (lists.size() > 0 && lists != null) {
                    picurl = lists.get(0);
                }
                // A picked location from onActivityResult replaces the stored coordinates.
                if (mPoiInfo != null) {
                    latitude = mPoiInfo.location.latitude;
                    longitude = mPoiInfo.location.longitude;
                }
                redenvelopeListPresenter.modifyCustomerRedenvelope(RedenvelopeHbActivity.this, dataBean.getRedenvelopeId(),biaoti,neirong,picurl, lists);
            }
        });
    }

    /**
     * With the same index in both outer columns the ranges read 18–29, 30–39, 40–49 and 50–59. The
     * picker does not link its columns, so any lower bound can be paired with any upper bound.
     * Entries are appended on each call.
     */
    private void getNoLinkData() {
        food.add("18");
        food.add("30");
        food.add("40");
        food.add("50");
        clothes.add("至");
        computer.add("29");
        computer.add("39");
        computer.add("49");
        computer.add("59");
    }

    //时间选择器
    private TimePickerView pvTime;
    private TimePickerView pvTimes;

    /**
     * Builds a dialog picker showing year through second; confirming writes the formatted time
     * into the start field. The dialog is then restyled to full width at the bottom of the screen,
     * with the slide animation and a 0.1 dim.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(RedenvelopeHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
                tv_time_start.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        // getDialog is only non-null because the builder set dialog mode, and the window checks
        // guard the restyling.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Same construction as initTimePicker, except that confirming writes into the end field.
     */
    private void initTimePickers() {
        pvTimes = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(RedenvelopeHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
                tv_time_end.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        Dialog mDialog = pvTimes.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimes.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    /**
     * Creates a new formatter on each call and formats with the device's default time zone and
     * locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示

        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        redenvelopeListPresenter.newgetCustomerWallet(this);
        redenvelopeListPresenter.getRedenvelopeRule(this, 101);
        getNoLinkData();
        getSex();

    }

    //二级联动无关联配置简单运用
    private void initNoLinkOptionsPicker() {

        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = food.get(options1)
                        + clothes.get(option2)
                        + computer.get(options3);
                minAge = Integer.parseInt(food.get(options1));
                maxAge = Integer.parseInt(computer.get(options3));
                tv_age.setText(tx);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // The composed text is local to the listener and goes nowhere.
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        pvNoLinkOptions.setNPicker(food, clothes, computer);
        pvNoLinkOptions.setSelectOptions(0, 1, 1);

    }

    /**
     * Maps the checked share button to shareObject; an id outside the three buttons leaves it
     * unchanged. Re-checking the button that triggered the callback leaves the group as it is.
     */
    private void setRadioButton(int id) {
        int i = id;
        RadioButton radioButton = (RadioButton) findViewById(i);
        radioButton.setChecked(true);
        switch (id) {
            case R.id.rb1:
                shareObject = 3;
                break;
            case R.id.rb2:
                shareObject = 2;
                break;
            case R.id.rb3:
                shareObject = 1;
                break;

        }
    }

    /**
     * The all-users button sets publishObject 1, hides the sex/age row and resets both texts to
     * the prompt. The targeted button sets 2, shows the row and looks up tv_sex, which initGetSex
     * writes to, before binding the sex picker to it.
     */
    private void setRadioButtons(int id) {
        int i = id;
        RadioButton radioButton = (RadioButton) findViewById(i);
        radioButton.setChecked(true);
        switch (i) {
            case R.id.rb_all:
                publishObject = 1;
                ly_sex_age.setVisibility(View.GONE);
                tv_sex = (TextView) findViewById(R.id.tv_sex);
                tv_age = (TextView) findViewById(R.id.tv_age);
                tv_age.setText("请选择");
                tv_sex.setText("请选择");
                break;
            case R.id.rb_person:
                publishObject = 2;
                ly_sex_age.setVisibility(View.VISIBLE);
                tv_sex = (TextView) findViewById(R.id.tv_sex);
                sex = tv_sex.getText().toString();
                tv_sex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initGetSex();
                        if (pvs != null) {
                            pvs.show();
                        }
                    }
                });

                break;
        }

    }

    /**
     * Builds the sex picker over the three columns and preselects middle index 1. Confirming
     * middle index 2, for example, shows the female label in tv_sex.
     */
    private void initGetSex() {
        pvs = new OptionsPickerBuilder(RedenvelopeHbActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexLeftOptions.get(options1)
                        + sexOptions.get(option2)
                        + sexRightOptions.get(options3);
                tv_sex.setText(tx);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        pvs.setNPicker(sexLeftOptions, sexOptions, sexRightOptions);
        pvs.setSelectOptions(0, 1, 0);
    }

    /**
     * Shows photo count over the maximum, for example "2/3" with two photos.
     */
    public void setIndex() {
        tv_index.setText(adapter.getData().size() + "/3");
    }

    /**
     * Hands off to the presenter; the outcome returns through uploadImageSuccess or
     * uploadImageError.
     */
    private void uploadImage(File file, String localImagePath) {
        redenvelopeListPresenter.uplodeImag(RedenvelopeHbActivity.this, file, localImagePath);
    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean dataBeansBeans) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {

    }

    @Override
    public void checkVerifyImageList(BaseResult result) {

    }

    @Override
    public void uploadProoce(long suaccess, long errmsg) {

    }

    /**
     * Example: with three photos and two URLs, the photo at index 2 is removed, which matches only
     * if uploads finish in the order they were started.
     */
    @Override
    public void uploadImageError(Exception e) {
        // The failed photo is the first without a URL; it is dropped so photos and URLs stay in
        // step.
        if (lists.size() < adapter.getData().size()) {
            adapter.removeData(lists.size());
            setIndex();
        }
        showToast("图片上传失败");
    }

    @Override
    public void uploadImageSuccess(UploadFileBean uploadFileBean) {
        lists.add(uploadFileBean.getPreviewUrl());
    }

    /**
     * On code "1000", share object 2 opens sharing with id 3 and 1 opens it with id 4; both then
     * finish. Share object 3 finishes without sharing, and any other value, including the default
     * 0, keeps the screen open.
     */
    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean beans) {
        if (beans.code.equals("1000")) {
            String url = beans.getRedenvelopeUrl();
            if (shareObject == 2) {
                Intent(3, url);
                finish();
            } else if (shareObject == 1) {
                Intent(4, url);
                finish();
            } else if (shareObject == 3) {
                finish();
            }
        }
    }


    @Override
    public void receiveRedenvelope(LingHbBean beans) {

    }

    @Override
    public void activitySignup(ActivitySignupBean bean) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean beans) {
        if (beans.code.equals("1000")) {

            tv_money_count.setHint("不小于" + beans.getGrossAmountLower());

            et_red_count.setHint("不小于" + beans.getRedenvelopeCount());
            et_red_money.setHint("不小于" + beans.getAmountLower());

            hbgs = beans.getRedenvelopeCount();
            dyhbgs = beans.getRedenvelopeCountUpper();
            moneysx = Integer.parseInt(beans.getGrossAmountUpper());
            moenyxs = Integer.parseInt(beans.getGrossAmountLower());
        }
    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean beans) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult result) {
        if(result.code.equals("1000")){
            showToast("修改成功");
            finish();
        }

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean beans) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean dataBeansBeans) {

    }

    @Override
    public void redenvelopeReport(BaseResult result) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean beans) {
        if (beans.code.equals("1000")) {

            tv_charge.setText(beans.getPromotionBalance() + "");
        }
    }


    /**
     * Packs the share payload under the share-data key: the title and text from the last submit
     * tap, the app icon as a Parcelable Bitmap, the URL and the share id.
     */
    private void Intent(int id, String url) {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        Intent intent = new Intent(this, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", biaoti);
        bundle.putParcelable("icon", bmp);
        bundle.putString("des", neirong);
        bundle.putString("sharUrl", url);
        bundle.putInt("id", id);
        intent.putExtra("分享数据", bundle);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (data != null) {
                if (requestCode == OPENSELECTIMAGE_CODE01) {
                    images = data.getStringArrayListExtra("select_result");

                    // An empty selection returns from the whole method; the codes checked below
                    // can't match the same result anyway.
                    if (images == null || images.isEmpty()) return;
                    startCrop(images.get(0));
                    // The photo is shown before it is cropped or uploaded, so the adapter can run
                    // ahead of lists until the upload reports back.
                    adapter.addData(images);
                    setIndex();
                }
                // UCrop started with start(this) returns here with UCrop.REQUEST_CROP.
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                }
            }


            if (data != null) {
                if (requestCode == OPENSELECTIMAGE_CODE02) {
                    images1 = data.getStringArrayListExtra("select_result");

                    if (images1 == null || images1.isEmpty()) return;
                    startCrop(images1.get(0));
                    adapter.addData(images1);
                    setIndex();
                    if (requestCode == UCrop.REQUEST_CROP) {
                        croped(data);
                    }
                }

            }
            if (data != null) {
                if (requestCode == OPENSELECTIMAGE_CODE03) {
                    images2 = data.getStringArrayListExtra("select_result");

                    if (images2 == null || images2.isEmpty()) return;
                    startCrop(images2.get(0));
                    adapter.addData(images2);
                    setIndex();
                    if (requestCode == UCrop.REQUEST_CROP) {
                        croped(data);
                    }
                }

            }
            if (resultCode == RESULT_OK
                    && data != null
                    && requestCode == OPEN) {
                // Shows the picked place's address followed by the returned "str" text, which also
                // replaces the str read from the launch bundle.
                mPoiInfo = data.getParcelableExtra("返回地图界面地址");
                str = data.getStringExtra("str");
                tv_location.setText(mPoiInfo.address + str);
            }
        }
    }

    @Override
    public void onError(Exception ex) {

    }

    @Override
    public int getlayoutId() {
        // Layout bound by the base activity; every @BindView id must exist in it.
        return R.layout.activity_create_red4;
    }

    /**
     * The crop target has a fixed name in the cache directory, so each crop overwrites the last
     * one. The output is square and at most 325 by 325 pixels.
     */
    private void startCrop(String uriStr) {
        String destinationFileName = "SampleCropImage.jpeg";
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(uriStr)), Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop.withAspectRatio(1, 1).withMaxResultSize(325, 325).start(this);
    }

    /**
     * Copies the crop output to the public Downloads folder as "<millis>_<crop file name>", so
     * successive crops don't collide there. The copy becomes file and mImagPath and is uploaded.
     */
    private void croped(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        //裁剪后保存到文件中
        File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String rootDir = file1.getAbsolutePath();
        String fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri.getLastPathSegment());
        File sd = new File(rootDir, fileName);

        FileChannel src = null;
        FileChannel des = null;
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(new File(resultUri.getPath()));
            outStream = new FileOutputStream(sd);
            src = inStream.getChannel();
            des = outStream.getChannel();
            // Copies the whole source channel, from offset 0 to its current size, in one call.
            src.transferTo(0, src.size(), des);
            file = new File(sd.getAbsolutePath());
            BitmapFactory.decodeFile(sd.getAbsolutePath());

            mImagPath = sd.getAbsolutePath();

            // Upload runs only after the copy succeeds; any exception skips it and is reported.
            uploadImage(file, mImagPath);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败");
        } finally {
            // Closes both channels and both streams in one try; any exception here is only
            // printed.
            try {
                des.close();
                outStream.close();
                src.close();
                inStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void uploadpre() {

    }

}
