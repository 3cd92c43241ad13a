/*
 * Shows one service order to a worker and offers the actions its status allows. initView sets up
 * the detail, picture and video lists and asks the presenter for the order with orderId. The
 * presenter answers through getDataSucc, which stores mOrder, fills the text views and chooses the
 * visible buttons, labels and time rows. isOnService picks one of two label sets: one by status
 * alone, one driven by paidanType. onClick reads the same mOrder, status and paidanType to send
 * each button to a confirm dialog, a presenter call or another screen. submitSucc and the EventBus
 * events request the detail again, so the screen redraws after a change.
 */
package com.mp.subeiwoker.ui.activitys;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.common.base.Splitter;
import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.dialog.MenuDialog;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SystemUtils;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.entity.Product;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OrderDetailPresenter;
import com.mp.subeiwoker.presenter.contract.OrderDetailContract;
import com.mp.subeiwoker.ui.OrderStatusEnum;
import com.mp.subeiwoker.ui.adapter.ImgShowAdapter;
import com.mp.subeiwoker.ui.adapter.OrderComplateVideoAdapter;
import com.mp.subeiwoker.ui.adapter.OrderDetailListDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.mp.subeiwoker.ui.dialog.CallServerDialog;
import com.mp.subeiwoker.utils.JumpUtil;
import com.mp.subeiwoker.utils.StringUtils;
import com.mp.subeiwoker.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_CLOSE;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_DISPATCHED;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_FINISH;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_ON_SERVICE;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_WAIT_DOOR;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_WAIT_MONEY;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_WAIT_OFFER_PRICE;
import static com.mp.subeiwoker.ui.OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.recycleview_img)
    RecyclerView mRecycleViewImg;
    @BindView(R.id.recycleview_video)
    RecyclerView mRecycleViewVideo;
    @BindView(R.id.ll_comment_price)
    LinearLayout llCommentPrice;
    @BindView(R.id.ll_complate_info)
    LinearLayout llComplateInfo;
    @BindView(R.id.order_detail_recycleview)
    RecyclerView orderDetailRecycleview;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_call)
    FrameLayout tvCallUser;
    @BindView(R.id.tv_copy)
    FrameLayout tvCopyUserInfo;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_service_classify)
    TextView tvServiceClassify;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNo;
    @BindView(R.id.tv_comment_price)
    TextView tvCommentPrice;
    @BindView(R.id.tv_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_dispatch_time)
    TextView tvOrderDispatchTime;
    @BindView(R.id.tv_order_order_time)
    TextView tvOrderOrderTime;
    @BindView(R.id.tv_order_ondoor_time)
    TextView tvOrderOndoorTime;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
    @BindView(R.id.tv_order_check_time)
    TextView tvOrderCheckTime;
    @BindView(R.id.tv_order_remark)
    TextView tvRemark;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.order_detail_bottom_ll)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_op_left)
    Button tvOpLeft;
    @BindView(R.id.tv_op_middle)
    Button tvOpMiddle;
    @BindView(R.id.tv_op_right)
    Button tvOpRight;
    @BindView(R.id.tv_order_price_title)
    TextView tvOrderPriceTitle;

    /**
     * Grid of completion pictures, filled by getDataSucc only for the wait-money and finish
     * statuses, from the first order detail's comma-separated images.
     */
    private ImgShowAdapter imgAdapter;
    /**
     * Grid of completion videos, filled like imgAdapter from the first order detail's
     * comma-separated video paths.
     */
    private OrderComplateVideoAdapter videoAdapter;

    /**
     * Rows of the order's detail entries; getDataSucc hands it result.getOrderDetails() on every
     * load.
     */
    private OrderDetailListDataAdapter dataAdapter;
    private View headview;


    /**
     * Key for every getOrderDetail request; set from the "id" extra or from saved state, and
     * reused by submitSucc and onEventListener to reload.
     */
    private String orderId = "";
    /**
     * Chooses the label set and the button routing in both getDataSucc and onClick; the two
     * methods must branch on it the same way so a button does what its label says.
     */
    private boolean isOnService = true;

    /**
     * Null until the first getDataSucc; onClick and the dialogs it opens all read from it.
     */
    private Order mOrder;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * getStringExtra returns null when the "id" extra is absent, which replaces the "" default.
     * isOnService stays true unless the caller passes false.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        orderId = getIntent().getStringExtra("id");
        isOnService = getIntent().getBooleanExtra("isOnService", true);
    }

    /**
     * Reads the same "id" key that onSaveInstanceState writes, so a recreated activity reloads the
     * same order.
     */
    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
        orderId = savedInstanceState.getString("id");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the intent extra name, so both paths put the value in the same field.
        outState.putString("id", orderId);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("订单详情");
        // The adapters must exist before the detail is requested, because getDataSucc calls
        // setList and setNewInstance on them.
        initRecycleView();
        initImgRecycleView();
        initVideoRecycleView();
        // The result comes back through getDataSucc. Until then mOrder is null and every button
        // tap returns at once.
        mPresenter.getOrderDetail(orderId);
    }

    private void initRecycleView() {
        orderDetailRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        orderDetailRecycleview.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(mContext, R.color.white), false));
        dataAdapter = new OrderDetailListDataAdapter();
        orderDetailRecycleview.setAdapter(dataAdapter);
        // Only the child view fl_img is handled; taps on other children of a row do nothing.
        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.fl_img) {
                    List<String> list = new ArrayList<>();
                    // A null pic leaves list empty, which leads to the toast below instead of
                    // opening the pager.
                    if (dataAdapter.getItem(position).getPic() != null) {
                        // Example: "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"], so the pager gets
                        // both pictures of that row.
                        List<String> cuts = Splitter.on(",").splitToList(dataAdapter.getItem(position).getPic());
                        list.addAll(cuts);
                    }
                    if (list.size() == 0) {
                        EventUtil.showToast(mContext, "没有展示的图片！");
                        return;
                    }
                    // The pager is given the tapped cell's measured size in pixels.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    // The cell shows the row's first picture, so the pager starts there.
                    ImagePagerActivity.startImagePagerActivity(mContext, list, 0, imageSize);
                }
            }
        });
    }

    private void initImgRecycleView() {
        // Three columns, vertical, not reversed. The picture and video grids use the same layout.
        FullyGridLayoutManager gridGeneralLayoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecycleViewImg.setLayoutManager(gridGeneralLayoutManager);
        imgAdapter = new ImgShowAdapter();
        mRecycleViewImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The list is rebuilt from the first order detail's images, the same string
                // getDataSucc split for the adapter, so position points at the picture that was
                // tapped.
                List<String> splitToList = Splitter.on(",").splitToList(mOrder.getOrderDetails().get(0).getImages());
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(mContext, splitToList, position, imageSize);
            }
        });
    }

    private void initVideoRecycleView() {
        FullyGridLayoutManager gridGeneralLayoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRecycleViewVideo.setLayoutManager(gridGeneralLayoutManager);
        videoAdapter = new OrderComplateVideoAdapter();
        mRecycleViewVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped video's path, with an empty cover path, to the preview screen.
                Intent intent = new Intent(mContext, VideoPreViewActivity.class);
                intent.putExtra("video_path", videoAdapter.getItem(position));
                intent.putExtra("cover_path", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Every button on the screen shares this handler. It reads mOrder, so a tap before getDataSucc
     * has run does nothing. status and paidanType are numeric strings, and Integer.parseInt throws
     * on anything else.
     */
    @OnClick({R.id.tv_op_left, R.id.tv_op_middle, R.id.tv_op_right, R.id.tv_call, R.id.tv_copy, R.id.tv_server, R.id.tv_guide, R.id.copy_order_num_tv})
    @SingleClick
    @Override
    public void onClick(View view) {
        if (mOrder == null) {
            return;
        }
        int status = Integer.parseInt(mOrder.getStatus());
        int paidanType = Integer.parseInt(mOrder.getPaidanType());
        switch (view.getId()) {
            case R.id.tv_op_left:
                // getDataSucc shows this button only for the on-service status, in status-flow
                // mode; the check repeats that condition so any other state does nothing.
                if (status == ORDER_STATUS_ON_SERVICE.code) {
                    //申请补助
                    JumpUtil.go2OfferSupplyActivity(mContext, mOrder.getId() + "");
                }
                break;
            case R.id.tv_op_middle:
                // The two branches match the labels getDataSucc sets in status-flow mode: 拒单 needs
                // the wait-booking status with paidanType 4, and 申请空跑 is for the on-service
                // status.
                if (isOnService) {
                    if (status == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code && paidanType == 4) {//拒单
                        showRejectDialog();
                    } else if (status == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {//申请空跑
                        JumpUtil.go2OfferEmptyGoActivity(mContext, mOrder.getId() + "");
                    }
                } else {
                    // Outside status-flow mode, 拒单 follows its label in getDataSucc: not on a
                    // quote order, else while waiting for a booking time or on paidanType 4.
                    if (!(status == OrderStatusEnum.ORDER_STATUS_WAIT_OFFER_PRICE.code || paidanType == 2 || paidanType == 3)
                            && (status == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code || paidanType == 4)) {
                        showRejectDialog();
                    }
                }
                break;
            case R.id.tv_op_right:
                if (isOnService) {
                    // Wait-booking opens the booking-time screen with the customer's phone,
                    // wait-door asks to confirm the sign-in, and on-service opens acceptance
                    // submission. Other statuses have their bottom bar hidden by getDataSucc, so
                    // they do nothing.
                    if (status == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code) {
                        JumpUtil.go2OrderTimeActivity(mContext, mOrder.getId() + "", mOrder.getTel());
                    } else if (status == OrderStatusEnum.ORDER_STATUS_WAIT_DOOR.code) {//上门签到
                        showOnServiceDialog();
                    } else if (status == OrderStatusEnum.ORDER_STATUS_ON_SERVICE.code) {//提交验收
                        Intent intent = new Intent(mContext, OrderSubmitCheckActivity.class);
                        intent.putExtra("order", mOrder); //将Order对象进行序列化
                        startActivity(intent);
                    }
                } else {
                    // The branches and their order are those of the labels chosen in getDataSucc:
                    // paidanType 2 or 3 goes to quoting whatever the status, then a booking time
                    // is set, and grabbing is reached only for a dispatched order that matched neither.
                    if (status == OrderStatusEnum.ORDER_STATUS_WAIT_OFFER_PRICE.code || paidanType == 2 || paidanType == 3) {
                        JumpUtil.go2OfferPriceActivity(mContext, mOrder.getId() + "");
                    } else if (status == OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code || paidanType == 4) {
                        //跳转至预约时间
                        JumpUtil.go2OrderTimeActivity(mContext, mOrder.getId() + "", mOrder.getTel());
                    } else if (status == OrderStatusEnum.ORDER_STATUS_DISPATCHED.code) {
                        showQiangDanDialog();
                    }
                }
                break;
            case R.id.tv_server:
                //两个按钮 技术和客服
                showCallTipDialog();
                break;
            case R.id.tv_call://拨打电话
                // Dials the customer's number after a confirm dialog; the dial only happens on the
                // positive button.
                showCallDialog(mOrder.getTel());
                break;
            case R.id.copy_order_num_tv://复制订单号
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", mOrder.getCode()));
                postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        EventUtil.showToast(mContext, "复制成功");
                    }
                }, 500);
                break;
            case R.id.tv_copy://复制用户信息
                // Example: name "A", tel "1", province "P", city "C", country "D", address "X" and
                // no remark give "A  1  PCDX " with one trailing space, because content2 stays "".
                String content1 = mOrder.getName() + "  " + mOrder.getTel() + "  " + mOrder.getProvince() + mOrder.getCity() + mOrder.getCountry() + mOrder.getAddress();
                String content2 = "";
                // The text copied comes from the first order detail's remark. It is added only
                // when the order-level remark is non-empty.
                if (!TextUtils.isEmpty(mOrder.getRemark()) && mOrder.getRemark() != null) {
                    content2 = mOrder.getOrderDetails().get(0).getRemark();//获取备注信息
                }
                String content = content1 + " " + content2;
                ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm1.setPrimaryClip(ClipData.newPlainText("Label", content));
                postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        EventUtil.showToast(mContext, "复制成功");
                    }
                }, 500);
                break;
            case R.id.tv_guide:
                //导航
                showMapChooseDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A confirmed reject sends the order id as a string ("" concatenation turns the id into text)
     * to the presenter. Cancel does nothing.
     */
    private void showRejectDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定拒单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.doReject(mOrder.getId() + "");
                    }
                })
                .show();
    }

    /**
     * The dialog's two buttons stand for the two contacts: one dials the service number and the
     * other the technology number. Neither means dismiss.
     */
    private void showCallTipDialog() {
        new CallServerDialog.Builder(this)
                .setTitle("联系客服")
                .setListener(new CallServerDialog.OnListener() {
                    @Override
                    public void onCallService(BaseDialog dialog) {
                        // Only a null number is caught here; any other value, an empty one
                        // included, goes on to the confirm dialog.
                        if (mOrder.getService() == null) {
                            EventUtil.showToast(mContext, "暂无客服电话！");
                            return;
                        }
                        showCallDialog(mOrder.getService());
                    }

                    @Override
                    public void onCallTechnology(BaseDialog dialog) {
                        if (mOrder.getTechnology() == null) {
                            EventUtil.showToast(mContext, "暂无技术电话！");
                            return;
                        }
                        showCallDialog(mOrder.getTechnology());
                    }
                })
                .show();
    }

    /**
     * phone is captured by the callback, so it is dialled exactly as shown in the dialog text.
     */
    private void showCallDialog(String phone) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        builder.content("您确定拨打电话：" + phone);
        builder.title("温馨提示");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                SystemUtils.dial(mContext, phone);
            }
        });
        builder.show();
    }

    private void showMapChooseDialog() {
        // The order of items decides the mapping in onSelected: position 0 is Baidu Maps and 1 is
        // Amap.
        String[] items = {"百度地图", "高德地图"};

        new MenuDialog.Builder(this)
                .setTitleText("请选择打开的应用")
                .setList(items)
                .setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String text) {
                        // position is the index of the tapped item in items.
                        if (position == 0) {
                            openBaiduMap();
                        } else if (position == 1) {
                            openGaodeMap();
                        } else {
                            openTencentMap();
                        }
                    }

                    // Dismissing the menu opens no map app.
                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Each map opener first checks that the app's package is installed and otherwise only shows a
     * toast, so startActivity is called only when the target app exists.
     */
    private void openBaiduMap() {
        if (SystemUtils.checkAppInstalled(mContext, "com.baidu.BaiduMap")) {
            String address = mOrder.getProvince() + mOrder.getCity() + mOrder.getCountry() + mOrder.getAddress();
            Intent intent = new Intent();
            // Baidu Maps gets the joined address text, not the order's coordinates. The address is
            // put into the URI as it is.
            intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.subei.subeiwoker&address=" + address));
            startActivity(intent);
        } else {
            EventUtil.showToast(mContext, "未安装百度地图！");
        }
    }

    /**
     * Amap is given the order's coordinates after conversion, plus the street address as the point
     * name.
     */
    private void openGaodeMap() {
        if (SystemUtils.checkAppInstalled(mContext, "com.autonavi.minimap")) {
            String address = mOrder.getProvince() + mOrder.getCity() + mOrder.getCountry() + mOrder.getAddress();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // getLat and getLng are passed through convertBaiduToGPS before being written as lat
            // and lon.
            LatLng gcjPoint = convertBaiduToGPS(new LatLng(mOrder.getLat(), mOrder.getLng()));
            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=com.mp.subeiwoker&poiname=" + mOrder.getAddress() + "&lat=" + gcjPoint.latitude + "&lon=" + gcjPoint.longitude + "&dev=0"));
            startActivity(intent);
        } else {
            EventUtil.showToast(mContext, "未安装高德地图！");
        }
    }

    /**
     * Sets Baidu's CoordinateConverter source type to BD09LL, gives it the point and returns the
     * converted LatLng. The caller reads only latitude and longitude from it.
     */
    private LatLng convertBaiduToGPS(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BD09LL);
        converter.coord(latLng);
        return converter.convert();
    }

    /**
     * Builds the same intent as openGaodeMap, with Tencent Maps' package check and its qqmap
     * scheme.
     */
    private void openTencentMap() {
        if (SystemUtils.checkAppInstalled(mContext, "com.tencent.map")) {
            String address = mOrder.getProvince() + mOrder.getCity() + mOrder.getCountry() + mOrder.getAddress();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            LatLng gcjPoint = convertBaiduToGPS(new LatLng(mOrder.getLat(), mOrder.getLng()));
            intent.setData(Uri.parse("qqmap://map/marker:sourceApplication=com.mp.subeiwoker&poiname=" + mOrder.getAddress() + "&lat=" + gcjPoint.latitude + "&lon=" + gcjPoint.longitude + "&dev=0"));
            startActivity(intent);
        } else {
            EventUtil.showToast(mContext, "未安装腾讯地图！");
        }
    }

    /**
     * Joins province, city, country and street address in that order, as the other map openers do,
     * and hands them with the coordinates to navMapIntent.
     */
    public void onNaviClick() {
        navMapIntent(mOrder.getProvince() + mOrder.getCity() + mOrder.getCountry() + mOrder.getAddress(), mOrder.getLat(), mOrder.getLng());
    }

    /**
     * lat is the latitude and lng the longitude. For example 31.2, 121.5 and "X" give
     * "geo:31.2,121.5?q=X". If no app handles the intent, startActivity throws and the toast is
     * shown instead.
     */
    public void navMapIntent(String address, Double lat, Double lng) {
        try {
            address = "geo:" + lat + "," + lng + "" + "?q=" + address;
            Uri uri = Uri.parse(address);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            EventUtil.showToast(mContext, "您的手机未安装地图软件，无法导航！");
        }
    }

    /**
     * Confirming grabs the order through the presenter. The null check guards the time between
     * opening the dialog and tapping confirm.
     */
    private void showQiangDanDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定抢单吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mOrder == null) {
                            return;
                        }
                        mPresenter.doQiangDan(mOrder.getId() + "");
                    }
                })
                .show();
    }

    /**
     * Confirming records the on-site sign-in through the presenter, with the same null guard as
     * showQiangDanDialog.
     */
    private void showOnServiceDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.common_tip)
                .content("您确定已经上门进行服务了吗？")
                .positiveText(R.string.common_confirm)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mOrder == null) {
                            return;
                        }
                        mPresenter.doOnService(mOrder.getId() + "");
                    }
                })
                .show();
    }

    /**
     * Called after an action succeeds. It reloads this order, then posts type_order_status_change
     * to every EventBus subscriber, this activity included while attached.
     */
    @Override
    public void submitSucc() {
        mPresenter.getOrderDetail(orderId);
        EventBus.getDefault().post(new EventEntity("type_order_status_change"));
    }

    @Override
    public void getDataSucc(Order result) {
        this.mOrder = result;
        // status must be a numeric string. parseInt throws on null or text, and the rest of the
        // view would not be filled.
        int status = Integer.parseInt(result.getStatus());
        tvOrderType.setText(String.format("%s%s", result.getCategoryFirst(), result.getCategorySecond()));
        // getByValue is called twice. An unknown code gives an empty status label instead of
        // throwing.
        tvStatus.setText(OrderStatusEnum.getByValue(status) == null ? "" : OrderStatusEnum.getByValue(status).getDescription());
        tvServiceClassify.setText(String.format("%s%s", result.getCategoryFirst(), result.getCategorySecond()));
        tvOrderNo.setText(result.getCode());

        // commentsPrice must parse as a double. Example: "0.00" parses to 0.0 and hides the row;
        // "15" shows it as "￥ 15".
        llCommentPrice.setVisibility((Double.parseDouble(result.getCommentsPrice()) == 0) ? View.GONE : View.VISIBLE);
        tvCommentPrice.setText(String.format(Locale.CHINA, "￥ %s", result.getCommentsPrice()));
        tvOrderCreateTime.setText(String.format("创建时间：%s", result.getCreateTime()));
        tvOrderDispatchTime.setText(String.format("派单时间：%s", result.getDesignateTime()));
        String remark = "";
        if (!TextUtils.isEmpty(result.getRemark()) && result.getRemark() != null) {
            remark = result.getRemark();
        }
        tvRemark.setText(remark);
        // Orders whose status code is below the wait-booking code show a masked name and phone.
        // From that code on, the real values are shown. The address is shown in full either way.
        if (status < OrderStatusEnum.ORDER_STATUS_WAIT_ORDER_TIME.code) {
            tvUserName.setText(StringUtils.getNameMaskStr(result.getName()));
            tvPhone.setText(StringUtils.getPhoneMaskStr(result.getTel()));
            tvAddress.setText(String.format("%s%s%s%s", result.getProvince(), result.getCity(), result.getCountry(), result.getAddress()));
        } else {
            tvUserName.setText(result.getName());
            tvPhone.setText(result.getTel());
            tvAddress.setText(String.format("%s%s%s%s", result.getProvince(), result.getCity(), result.getCountry(), result.getAddress()));
        }
        // setList replaces the rows on each load, so a reload does not add duplicates.
        dataAdapter.setList(result.getOrderDetails());

        // Reset every optional view first (call, copy and contact shown, as the layout has them). A
        // reload after a status change would otherwise keep buttons and time rows from the
        // previous status.
        tvOpLeft.setVisibility(View.GONE);
        tvOpMiddle.setVisibility(View.GONE);
        tvCallUser.setVisibility(View.VISIBLE);
        tvServer.setVisibility(View.VISIBLE);
        tvCopyUserInfo.setVisibility(View.VISIBLE);
        tvOrderOrderTime.setVisibility(View.GONE);
        tvOrderOndoorTime.setVisibility(View.GONE);
        tvOrderFinishTime.setVisibility(View.GONE);
        tvOrderCheckTime.setVisibility(View.GONE);
        llComplateInfo.setVisibility(View.GONE);

        // Parsed after the reset so it is only needed for the button logic. Like status, it must
        // be a numeric string.
        int paidanType = Integer.parseInt(result.getPaidanType());

        // Status-flow mode: the price row always shows the worker settlement price, and the branch
        // taken depends only on status.
        if (isOnService) {
            tvOrderPriceTitle.setText("订单金额");
            tvOrderPrice.setText(String.format(Locale.CHINA, "￥ %s", result.getWorkerSettlePrice()));//显示员工结算费用
            // While a booking time is being set, the call, contact and copy buttons are hidden
            // again after the reset above.
            if (status == ORDER_STATUS_WAIT_ORDER_TIME.code) {
                tvCallUser.setVisibility(View.GONE);
                tvServer.setVisibility(View.GONE);
                tvCopyUserInfo.setVisibility(View.GONE);

                if (paidanType == 4) {
                    tvOpMiddle.setVisibility(View.VISIBLE);
                    tvOpMiddle.setText("拒单");
                    // The button stays visible but is enabled only when reject is exactly "0".
                    // getReject must be non-null, or equals throws.
                    tvOpMiddle.setEnabled(mOrder.getReject().equals("0"));
                }
                // abnormal "0" labels the button 立即预约; any other value labels it 重新预约. The click
                // routing is the same for both.
                tvOpRight.setText(result.getAbnormal().equals("0") ? "立即预约" : "重新预约");
            } else if (status == ORDER_STATUS_WAIT_DOOR.code) {
                tvOpRight.setText("上门签到");
                tvOrderOrderTime.setText(String.format("预约时间：%s", result.getSmTime()));
                tvOrderOrderTime.setVisibility(View.VISIBLE);
            } else if (status == ORDER_STATUS_CLOSE.code) {//取消
                // Closed orders show the cancel time in the booking-time row, since it is the only
                // time row made visible here.
                bottomLayout.setVisibility(View.GONE);
                tvOrderOrderTime.setText(String.format("取消时间：%s", result.getRefundTime()));
                tvOrderOrderTime.setVisibility(View.VISIBLE);
            } else if (status == ORDER_STATUS_ON_SERVICE.code) {//已上门
                tvOpLeft.setVisibility(View.VISIBLE);
                tvOpLeft.setText("申请补助");
                // Each side button is enabled only while its flag is "0". Example: supplement "1"
                // greys out 申请补助, but it stays shown.
                tvOpLeft.setEnabled(mOrder.getSupplement().equals("0"));
                tvOpMiddle.setVisibility(View.VISIBLE);
                tvOpMiddle.setText("申请空跑");//申请空跑
                tvOpMiddle.setEnabled(mOrder.getEmptyRun().equals("0"));
                tvOpRight.setText("提交验收");
                tvOrderOrderTime.setText(String.format("预约时间：%s", result.getSmTime()));
                tvOrderOrderTime.setVisibility(View.VISIBLE);
                tvOrderOndoorTime.setText(String.format("上门时间：%s", result.getServiceTime()));
                tvOrderOndoorTime.setVisibility(View.VISIBLE);
            } else if (status == ORDER_STATUS_WAIT_MONEY.code) {
                //完工时间
                bottomLayout.setVisibility(View.GONE);
                tvOrderOrderTime.setText(String.format("预约时间：%s", result.getSmTime()));
                tvOrderOrderTime.setVisibility(View.VISIBLE);
                tvOrderOndoorTime.setText(String.format("上门时间：%s", result.getServiceTime()));
                tvOrderOndoorTime.setVisibility(View.VISIBLE);
                tvOrderFinishTime.setText(String.format("完工时间：%s", result.getTobeAcceptedTime()));
                tvOrderFinishTime.setVisibility(View.VISIBLE);
                //完工信息
                llComplateInfo.setVisibility(View.VISIBLE);
                // Completion pictures and videos come from the first order detail only. An empty
                // string leaves the adapter's previous contents in place.
                if (!TextUtils.isEmpty(result.getOrderDetails().get(0).getImages())) {
                    imgAdapter.setNewInstance(Splitter.on(",").splitToList(result.getOrderDetails().get(0).getImages()));
                }
                if (!TextUtils.isEmpty(result.getOrderDetails().get(0).getVideo())) {
                    videoAdapter.setNewInstance(Splitter.on(",").splitToList(result.getOrderDetails().get(0).getVideo()));
                }
            } else if (status == ORDER_STATUS_FINISH.code) {
                //验收时间
                bottomLayout.setVisibility(View.GONE);
                tvOrderOrderTime.setText(String.format("预约时间：%s", result.getSmTime()));
                tvOrderOrderTime.setVisibility(View.VISIBLE);
                tvOrderOndoorTime.setText(String.format("上门时间：%s", result.getServiceTime()));
                tvOrderOndoorTime.setVisibility(View.VISIBLE);
                tvOrderFinishTime.setText(String.format("完工时间：%s", result.getTobeAcceptedTime()));
                tvOrderFinishTime.setVisibility(View.VISIBLE);
                tvOrderCheckTime.setText(String.format("验收时间：%s", result.getCompleteTime()));
                tvOrderCheckTime.setVisibility(View.VISIBLE);
                //完工信息
                llComplateInfo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(result.getOrderDetails().get(0).getImages())) {
                    imgAdapter.setNewInstance(Splitter.on(",").splitToList(result.getOrderDetails().get(0).getImages()));
                }
                if (!TextUtils.isEmpty(result.getOrderDetails().get(0).getVideo())) {
                    videoAdapter.setNewInstance(Splitter.on(",").splitToList(result.getOrderDetails().get(0).getVideo()));
                }
            } else {
                // Any other status, such as dispatched or wait-offer-price, has no actions in
                // status-flow mode.
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            // In the paidanType-driven set, contact, call and copy are always hidden. The branches
            // below run in the same order as the routing in onClick.
            tvCopyUserInfo.setVisibility(View.GONE);
            tvCallUser.setVisibility(View.GONE);
            tvServer.setVisibility(View.GONE);
            // A quote order wins over every other test. Example: paidanType 2 with the
            // wait-booking status still shows 立即报价.
            if (status == ORDER_STATUS_WAIT_OFFER_PRICE.code || paidanType == 2 || paidanType == 3) {
                // quote is numeric. Any non-zero value means a quote was already sent, so the
                // price text shows it and the button is disabled.
                if (result.getQuote() != 0) {
                    tvOrderPriceTitle.setText("报价金额");
                    tvOrderPrice.setText(String.format("已报价 %s,请等待雇佣！", result.getQuotePrice()));
                    tvOpRight.setEnabled(false);
                } else {
                    tvOrderPriceTitle.setText("报价金额");
                    tvOrderPrice.setText("如有意向请提交您的报价");
                    tvOpRight.setEnabled(true);
                }
                tvOpRight.setText("立即报价");
            } else if (status == ORDER_STATUS_WAIT_ORDER_TIME.code || paidanType == 4) {
                tvOrderPriceTitle.setText("订单收益：");
                tvOrderPrice.setText(String.format(Locale.CHINA, "￥ %s", result.getWorkerSettlePrice()));//显示员工结算费用
                tvOpMiddle.setVisibility(View.VISIBLE);
                tvOpMiddle.setText("拒单");
                tvOpMiddle.setEnabled(mOrder.getReject().equals("0"));
                tvOpRight.setText(result.getAbnormal().equals("0") ? "立即预约" : "重新预约");
            } else if (status == ORDER_STATUS_DISPATCHED.code) {//已派单
                tvOrderPriceTitle.setText("订单收益");
                tvOrderPrice.setText(String.format(Locale.CHINA, "￥ %s", result.getWorkerSettlePrice()));
                tvOpRight.setText("立即抢单");
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the presenter call and any view
     * updates it leads to start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        // The number only marks whether the event type is one of the four that concern this
        // screen. Any other type leaves -1 and is ignored.
        int type = -1;
        switch (event.getType()) {
            case "type_offer_submit_check":
                type = 0;
                break;
            case "type_offer_price":
                type = 1;
                break;
            case "type_order_time":
                type = 2;
                break;
            case "type_order_status_change":
                type = 3;
                break;
            default:
                break;
        }
        // Every recognised type causes the same full reload of orderId. None of them changes the
        // view directly.
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            mPresenter.getOrderDetail(orderId);
        }
    }

    // 随窗口挂载/移除注册和注销 EventBus
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects a second register of the same subscriber, so this depends on attach and
        // detach calls alternating.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    private void initHeadView() {
    }

}
