/*
 * Lets the user pick a delivery point by typing a keyword, which lists matching places for the
 * chosen city, or by switching to a letter-indexed city list to change that city. Text changes and
 * city picks call the presenter's getPointList, whose answer comes back through pointList, which
 * tags each place with its distance from the current location before refreshing the list. The
 * getCityList request started in initData is answered through showCityLList. Every search reads
 * mCityName, which city picks and location events overwrite. What a tapped place does depends on
 * the flag read from the launching bundle.
 */
package com.belridor.huhushop.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.CityAdapter;
import com.belridor.huhushop.adapter.PointAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.event.SelectPointEvent;
import com.belridor.huhushop.home.contract.SeachPointConreact;
import com.belridor.huhushop.home.presenter.SeachPointPresenter;
import com.belridor.huhushop.utils.PinyinCityComparator;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.widget.sidebarsearchview.SidebarSearchView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of the contract: the injected presenter pushes results back into
 * pointList, showCityLList and onError.
 */
public class SeachPointActivity extends BaseHHSActivity<SeachPointPresenter>
        implements SeachPointConreact.SeachPointView {

    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_seach)
    EditText tvSeach;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.wer_seach_list)
    WrapEmptyRecyclerView werSeachList;
    @BindView(R.id.ll_select_city_root)
    LinearLayout mLlSelectCityRoot;
    @BindView(R.id.sidesearchview)
    SidebarSearchView sidebarSearchView;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R.id.tv_restart_loaction2)
    TextView tvRestartLoaction2;
    @BindView(R.id.iv_location_icon2)
    ImageView iv_location_icon2;

    /**
     * Holds exactly the two switchable panels, the result list and the city picker; changeShowView
     * uses it to show one and hide the other.
     */
    private List<View> views = new ArrayList<>(2);
   //用来存放查询的数据
    private ArrayList<SuggestionResult.SuggestionInfo> mPointData = new ArrayList<>();

    private PointAdapter mPointAdapter;
     //请求数据 参数
      //搜索的城市名字
    private String mCityName;
    //标志位
    private String mOpenflag;
    //下拉列表集合
    ArrayList<CityListBean.CityData> mCityList = new ArrayList();


    private  String  shopId;
    private  String  falg;
    /**
     * Adapter for the sidebar city list, built over mCityList in initView.
     */
    private CityAdapter mCityAdapter;

    /**
     * Presenter used both for place searches and for the city list request.
     */
    @InjectPresenter
    SeachPointPresenter mSeachPointPresenter;

    @Override
    public int getlayoutId() {
        return R.layout.activity_seachpoint;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
         // Decides what a tapped result does: only the two flag values tested in the item click
         // listener have an effect, and any other value, or null, makes taps do nothing.
         mOpenflag = bundle.getString("打开搜索界面的flag");
         // Starting search city, later replaced by a city pick or a location event.
         mCityName = bundle.getString("选择的城市");

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("选择收货地址")
                .build();
    }

    @Override
    protected void initView() {
        //初始化城市选择的名字
        tvSelectCity.setText(mCityName);
        // Shows the city of the last known location held by the application, which can differ from
        // the search city shown above it.
        tv_city_name.setText(HuHuApplication.getmCurrentLocation().city);

        // Membership here matters only to changeShowView, which makes whichever of these two it is
        // given visible.
        views.add(werSeachList);
        views.add(mLlSelectCityRoot);
        //初始化添加视图到集合里面
        //RecyclerView设置和显示
        werSeachList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPointAdapter = new PointAdapter(this, mPointData, R.layout.item_point_layout);
        mPointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //打开地图界面的时候
                if ("地图界面".equals(mOpenflag)) {
                    // The launching intent is reused as the result, carrying the picked
                    // SuggestionInfo back to the caller under the map-screen key.
                    Intent intent = getIntent();
                    intent.putExtra("返回地图界面地址", mPointData.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }

                //选择收货地址界面
                if ("选择收货地址界面".equals(mOpenflag)) {
                    // For the address screen the pick is delivered as an event instead of a
                    // result, then the address selection screen and this one are both closed.
                    SuggestionResult.SuggestionInfo data = mPointData.get(position) ;
                    EventBus.getDefault().post(new SelectPointEvent(data));
                    //销毁地图界面
                    AppManagerUtil.instance().finishActivity(SelectAddressActivity.class);
                    //销毁本界面
                    finish();
                }
            }
        });
        werSeachList.setAdapter(mPointAdapter);
        //搜索框的文本改变监听
        tvSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty box only relabels the button to cancel and leaves the previous results
                // on screen; every non-empty change, including each typed character, sends a new
                // request for mCityName.
                if (TextUtils.isEmpty(charSequence)) {
                    tvCancle.setText("取消");
                } else {
                    //获取搜索点的集合 参数城市 关键字
                    mSeachPointPresenter.getPointList(mCityName, charSequence.toString());
                    tvCancle.setText("确认");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
          //选择城市View的展示
         mCityAdapter = new CityAdapter(this, mCityList, R.layout.itme_city_layout);
         mCityAdapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(int position) {
                 //切换列表视图
                 changeShowView(werSeachList);
                 // Resets the arrow to -360, matching the branch in onViewClicked that hides the
                 // city list.
                 iv_select.setRotation(-360);
                 //获取城市名字
                 mCityName = mCityList.get(position).getCityName();
                 tvSelectCity.setText(mCityName);
                 //重新设置 城市 关键字检索数据
                 mSeachPointPresenter.getPointList(mCityName,tvSeach.getText().toString().trim());
             }
         });
         sidebarSearchView.setAdapter(mCityAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the city list is requested at start; place results appear only after typing or a
        // city pick.
        mSeachPointPresenter.getCityList(this);
    }

    @OnClick({R.id.tv_select_city, R.id.iv_clear, R.id.tv_cancle, R.id.tv_restart_loaction2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                //默认隐藏的视图显示逆时针180度
                // 当前无选择城市的列表显示 则显示城市选择列表
                if (View.GONE == mLlSelectCityRoot.getVisibility()) {
                    iv_select.setRotation(-180);
                    changeShowView(mLlSelectCityRoot);
                } else {
                    iv_select.setRotation(-360);
                    changeShowView(werSeachList);
                }
                break;
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged with an empty value, which relabels the
                // button to cancel without starting a search.
                tvSeach.setText("");
                //被点击视图X重置
                break;
            case R.id.tv_cancle:
                // The action follows the label set by onTextChanged: confirm repeats the search
                // with the untrimmed text, while cancel closes this screen only when it was opened
                // from the map screen and otherwise does nothing.
                switch (tvCancle.getText().toString().trim()) {
                    case "确认":
                        //按当前城市和关键字重新检索
                        mSeachPointPresenter.getPointList(mCityName,tvSeach.getText().toString());
                        break;
                    case "取消":
                        //打开地图界面的时候
                        if ("地图界面".equals(mOpenflag)) {
                            finish();
                        }
                        break;
                }
                break;
            case R.id.tv_restart_loaction2:
                reStarLocation();
                break;
        }

    }

    /**
     * The button stays disabled until a LocationEvnet reaches onEvent, which enables it again; the
     * animated icon plays meanwhile.
     */
    private void reStarLocation() {
        //设置点完之后不可点击
        tvRestartLoaction2.setEnabled(false);
        Glide.with(this).load(R.mipmap.location_gif).into(iv_location_icon2);
        HuHuApplication.getInstance().startLocation();
    }

    /**
     * Makes the given view visible and hides every other entry of views; a view not in the list
     * leaves both panels hidden.
     */
    private void changeShowView(View view) {
        for (View item : views) {
            if (item == view) {
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void pointList(List<SuggestionResult.SuggestionInfo> result) {
        // A null result leaves the old list untouched.
        if (result == null) {
            return;
        }
        //遍历集合给每个条目的tag赋值距离
        for (SuggestionResult.SuggestionInfo info : result) {
            LocationEvnet location = HuHuApplication.getmCurrentLocation();
            //计算当前位置到该点的距离
            double v = DistanceUtil.getDistance(new LatLng(location.latitude, location.lontitude), info.pt);
            //米 转公里
            double i = v / 1000;
            //取两位小数
            DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            //将格式化后的字符串转回double
            double point = Double.valueOf(decimalFormat.format(i));
            // Locale.US keeps the decimal point parseable by Double.valueOf. Worked example: 2567
            // m becomes 2.567, is formatted to "2.57" and parsed back, giving "2.57km"; 3000 m
            // gives "3.00", parsed to 3.0, so the tag reads "3.0km"; 4 m gives 0.004, formatted as
            // ".00", which parses to 0.0 and leaves the tag empty.
            if (point <= 0) {
                info.tag = "";
            } else {
                info.tag = point + "km";
            }
        }

        if (result != null) {
            // Contents are replaced rather than appended, so the list shows only the matches of
            // the latest response.
            mPointData.clear();
            mPointData.addAll(result);
            mPointAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCityLList(CityListBean cityListBean) {
        //经过处理
        mCityList.clear();
        // The city list is rebuilt from the sorted, group-marked data each time the presenter
        // answers.
        mCityList.addAll(handleCityData(cityListBean));
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Other event types are ignored.
        if (event instanceof LocationEvnet) {
            //定位数据返回刚好更新当前展示的城市名字
            LocationEvnet event1 = (LocationEvnet) event;
            // Enables the relocate button again after reStarLocation disabled it.
            tvRestartLoaction2.setEnabled(true);
            // The located city becomes the search city for later requests, and initView then
            // rewrites both city labels.
            mCityName = event1.city;
            initView();
        }
    }

    @Override
    public void onLoading() {
    }

    //集合首字母检索
    private List<CityListBean.CityData> handleCityData(CityListBean cityBean) {
        // Sorts the bean's own list in place and returns that same list, so the bean and the
        // adapter data share one ordering.
        List<CityListBean.CityData> city_list = cityBean.getCityList();
        //按首字母排序
        Collections.sort(city_list, new PinyinCityComparator());
        // Marks the first entry of each initial-letter run: for initials A, A, B the first and
        // third get setFirst(true), while entries matching the previous initial are not changed.
        // An empty list is returned as it is.
        for (int i = 0; i < city_list.size(); i++) {
            CityListBean.CityData data = city_list.get(i);
            if (i == 0) {
                //第一个默认为一个分类，标志为true
                data.setFirst(true);
            }
            if (i > 0) {
                CityListBean.CityData preData = city_list.get(i - 1);
                if (!data.getInitial().equals(preData.getInitial())) {
                    //前后两个拼音字母不相等，该标志为true，表示是一个新的分类
                    data.setFirst(true);
                }
            }
        }
        return city_list;
    }
}
