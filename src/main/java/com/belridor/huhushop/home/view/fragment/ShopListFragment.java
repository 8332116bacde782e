/*
 * Lists one store's goods in one category, 20 per page, next to the user's cart contents. intTitle
 * reads the store id, category id, minimum order price and store details from the arguments.
 * initView and initData then use them for requests through ShopListPresenter. Goods pages are
 * appended to mShopData, and cart replies replace listBeans; the adapter receives both lists.
 * Adding or removing goods in the adapter calls getAddCustomerCart. Its reply posts a
 * ShopCarChangEvnet, and receiving that event re-queries the cart.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.ShopListAdapter;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopEntity;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.home.contract.ShopListContract;
import com.belridor.huhushop.home.presenter.ShopListPresenter;
import com.belridor.huhushop.home.view.activity.ShopInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopListFragment extends BaseHHSFragment<ShopListPresenter> implements OnRefreshListener, OnLoadMoreListener, ShopListContract.ShopListView {
    @InjectPresenter
    ShopListPresenter mShopListPresenter;
    @BindView(R.id.werecycl)
    WrapEmptyRecyclerView werecycl;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Category id from the arguments; Bundle.getInt gives 0 when the key is absent.
     */
    private int mShopTypeId;
    private ShopListAdapter mShopListAdapter;
    private int mPage = 0;
    /**
     * Goods rows from every loaded page, appended in order; the item click listener indexes into
     * it by position.
     */
    private List<ShopBean.GoodsListBean> mShopData = new ArrayList<>();
    private List<ShopEntity> mShopEntities;
    List<ShopBean.GoodsListBean> goodsList;
    private int mShopStoreId;
    /**
     * Cart rows, replaced as a whole by each cart reply and shared with the adapter.
     */
    List<AddCustomerCartBean.DataBean.DetailListBean> listBeans = new ArrayList<>();

    /**
     * Store details from the arguments, handed to the adapter and forwarded to ShopInfoActivity.
     */
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;
    //起送价
    private double mQisonPrice;
    @Override
    protected void intTitle() {
        // getArguments must not be null here, or the getInt call below throws.
        Bundle arguments = getArguments();
        mShopStoreId = arguments.getInt("商户ID");
        mShopTypeId = arguments.getInt("商品类别ID");
        mQisonPrice = arguments.getDouble("起送价");
        // getSerializable returns null when the key is absent, so mShopStore may be null.
        mShopStore = (ShopStoreInfoBean.MerchantInfoBean) arguments.getSerializable("商店详情");
    }


    @Override
    public void showGetAddCustomerCart(AddCustomerCartBean.DataBean bean) {
        // The new cart data goes out on the event bus before this fragment's own list is updated.
        EventBus.getDefault().post(new ShopCarChangEvnet(bean));
        // A null detail list leaves listBeans as it was here, whereas getCustomerCart empties it.
        if (bean.getDetailList() != null) {
            listBeans.clear();
            listBeans.addAll(bean.getDetailList());
            mShopListAdapter.notifyDataSetChanged();
        } else {
            mShopListAdapter.notifyDataSetChanged();
        }


    }

    //更新购物车信息
    public void update(AddCustomerCartBean.DataBean bean) {
        if (bean.getDetailList() != null) {
            listBeans.clear();
            listBeans.addAll(bean.getDetailList());
            mShopListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCustomerCart(AddCustomerCartBean.DataBean bean) {
        //购物车查询
        if (bean.getDetailList() != null) {
            listBeans.clear();
            listBeans.addAll(bean.getDetailList());
            mShopListAdapter.notifyDataSetChanged();
        } else {
            // A cart reply without a detail list means an empty cart, so the rows are removed.
            listBeans.clear();
            mShopListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initView(ViewGroup rootView) {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        //购物车查询
        mShopListPresenter.getCustomerCart(getActivity(), mShopStoreId);
        werecycl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the cart rows, the store details and the goods list that later replies
        // fill.
        mShopListAdapter = new ShopListAdapter(getActivity(), listBeans, R.layout.item_shop_layout, mShopStore, mShopData);
        mShopListAdapter.setViewClickLisenter(new ShopListAdapter.ItemViewClickLisenter() {
            @Override
            public void add(int goodsId, int goodsNum) {
                //加入购物车
                mShopListPresenter.getAddCustomerCart(getActivity(), goodsId, goodsNum, mShopStoreId);
            }

            // Removing uses the same presenter call as adding; the goodsNum the adapter passes is
            // the count sent.
            @Override
            public void remove(int goodsId, int goodsNum) {
                //更新购物车数量
                mShopListPresenter.getAddCustomerCart(getActivity(), goodsId, goodsNum, mShopStoreId);

            }
        });
        werecycl.setAdapter(mShopListAdapter);
        mShopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes mShopData, so tapping the fourth row opens the goods at
                // index 3.
                bundle.putInt("商品ID", mShopData.get(position).getGoodsId());
                bundle.putString("isSale", mShopData.get(position).getIsSale());
                bundle.putInt("商户ID", mShopStoreId);
                bundle.putDouble("起送价", mQisonPrice);
                bundle.putSerializable("商店详情", mShopStore);
                startActivity(ShopInfoActivity.class, bundle);
            }
        });
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // Requests page mPage with 20 per page; mPage 1 covers goods 20 to 39.
        mShopListPresenter.getShopList(getActivity(), mShopStoreId, mShopTypeId, mPage, 20);
        //购物车查询
        mShopListPresenter.getCustomerCart(getActivity(), mShopStoreId);
    }

    @Override
    protected void netErroRefresh() {
        initData(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shoplist;
    }


    @Override
    public void onError(Exception e) {
        // The views can be null when a reply arrives after the binding's unbind has cleared them.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void onLoading() {

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        // The old goods are dropped before the request, but the screen only redraws when
        // showShopList runs.
        mShopData.clear();
        initData(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so a retry through netErroRefresh asks for the same page.
        mPage++;
        initData(null);
    }


    @Override
    public void showShopList(ShopBean bean) {
        isNetRequestOk();
        loadShopCarData();
        goodsList = bean.getGoodsList();
        // Appends this page after the earlier ones; a null goods list throws here.
        mShopData.addAll(goodsList);
        mShopListAdapter.notifyDataSetChanged();
        werecycl.isShowEmptyPage();
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    private void loadShopCarData() {

    }


    @Override
    public void onEvent(BaseEvent event) {
        // Any cart change announced on the event bus leads to a new cart query.
        if (event instanceof ShopCarChangEvnet) {
            refulshUI();
        }
    }

    private void refulshUI() {
        //购物车查询
        mShopListPresenter.getCustomerCart(getActivity(), mShopStoreId);
    }

}
