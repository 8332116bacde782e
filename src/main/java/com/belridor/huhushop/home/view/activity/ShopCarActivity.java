/*
 * Shows the customer's shopping cart as a list and keeps it in step with the presenter. initView
 * wires up the refresh layout, the adapter and the empty page. initData asks the presenter for a
 * page of cart entries, and the reply arrives in getCustomerCartList, which refills listBeans and
 * refreshes the adapter. A pull-to-refresh or a ShopCarChangEvnet resets state and calls initData
 * again. Removing an entry goes through the presenter's delCustomerCart, whose reply posts
 * ShopCarChangEvnet and, on code "1000", reloads the list.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.ShopCarAdater;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.bean.ShopStoreEntity;
import com.belridor.huhushop.event.MainActivityChangPageEvnent;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.home.contract.GetCustomerCartListContract;
import com.belridor.huhushop.home.presenter.GetCustomerCartListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.BaseNavigtionBar;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarActivity extends BaseHHSActivity<GetCustomerCartListPresenter> implements OnRefreshListener, GetCustomerCartListContract.GetCustomerCartListView {
    private BaseNavigtionBar mNavigtionBar;
    /**
     * Cleared on refresh and on cart-change events, but the rows shown come from listBeans
     * instead.
     */
    private List<ShopStoreEntity> mData=new ArrayList<>();
    /**
     * Page index sent with every list request; only ever set to 0 here.
     */
    private int mPage=0;
    /**
     * Load-more is disabled in initView and nothing raises mPage, so each request asks for page 0
     * with 5 entries.
     */
    private int mPageSize=5;
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    private ShopCarAdater mShopCarAdater;
    @InjectPresenter
    GetCustomerCartListPresenter getCustomerCartListPresenter;
    /**
     * Backing list handed to the adapter in initView; getCustomerCartList changes it in place
     * (clear, then addAll) so the adapter keeps seeing the same list.
     */
    private List<GetCustomerCartListBean.DataBean.CartListBean> listBeans=new ArrayList<>();
    @Override
    protected void netErroRefresh() {
        // Only resets the page index; no reload is issued from here.
        mPage=0;
    }

    @Override
    protected void intTitle() {
        // The bar gets a red background and a back icon, and its title text is then recoloured
        // white through the title view.
        BaseNavigtionBar navigationBar =new DefaultNavigationBar
                .Builder(this)
                .setTitle("购物车")
                .setBackgroundResource(R.color.red)
                .setLeftIcon(R.mipmap.white_banck)
                .build();
        TextView viewById = navigationBar.viewById(R.id.tv_title);
        viewById.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        smarRefush.setOnRefreshListener(this);
        // Only pull-down refresh is enabled.
        smarRefush.setEnableLoadMore(false);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShopCarAdater=new ShopCarAdater(this,listBeans, R.layout.item_shopcar_layout);
        mShopCarAdater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle=new Bundle();
                // Passes the tapped entry's merchant id to ShopStoreActivity under the key "商户ID".
                bundle.putInt("商户ID",Integer.valueOf(listBeans.get(position).getMerchantId()));
                startActivity(ShopStoreActivity.class,bundle);
            }

        });
        mShopCarAdater.setViewClickLisenter(new ShopCarAdater.ItemViewClickLisenter() {
            @Override
            public void remove(int position) {
                // Sends the adapter position; the presenter's reply comes back through
                // delCustomerCart.
                getCustomerCartListPresenter.delCustomerCart(ShopCarActivity.this,position);
            }
        });
        werList.setAdapter(mShopCarAdater);
        ((TextView)werList.getEmptyViewById(R.id.tv_info)).setText("没有购物车信息");
        werList.getEmptyViewById(R.id.tv_goto_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with page index 0 for the main screen, then closes this screen.
                EventBus.getDefault().post(new MainActivityChangPageEvnent(0));
                finish();
            }
        });

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        getCustomerCartListPresenter.getCustomerCartList(this,mPage,mPageSize);
        // Stops the refresh indicator as soon as the request is issued, not when its reply reaches
        // getCustomerCartList.
        smarRefush.finishRefresh();
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        mData.clear();
        // Passes null because initData does not read its bundle.
        initData(null);
    }
    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        // The null check covers an error that arrives when the view field is not set.
        if (smarRefush != null) {
            smarRefush.finishRefresh();
        }

    }



    /**
     * EventBus事件
     */
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // Other events are left to the base class only.
        if (event instanceof ShopCarChangEvnet) {
            mData.clear();
            initData(null);
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_shopcar;
    }

    @Override
    public void getCustomerCartList(GetCustomerCartListBean.DataBean dataBean) {
        // A null cart list keeps the previous entries, though the adapter is still notified below.
        if (dataBean.getCartList()!=null){
            listBeans.clear();
            listBeans.addAll(dataBean.getCartList());
            werList.isShowEmptyPage();
        }
       if (mShopCarAdater!=null){
           mShopCarAdater.notifyDataSetChanged();
       }

    }

    @Override
    public void delCustomerCart(CommonBean commonBean) {
        // Posted for every reply, before the result code is checked.
        EventBus.getDefault().post(new ShopCarChangEvnet());
        // "1000" is treated as success and reloads with the same page and size; any other code
        // shows the reply's message as a toast.
        if (commonBean.code.equals("1000")){
            getCustomerCartListPresenter.getCustomerCartList(this,mPage,mPageSize);
        }else {
            showToast(commonBean.msg);
        }
    }
}
