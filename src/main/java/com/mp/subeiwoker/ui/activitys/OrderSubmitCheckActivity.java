/*
 * Collects acceptance evidence for one order and submits it: a confirmation code, images and
 * videos for each sub-order, and a grid of comment images. Order details load through the
 * presenter into getDataSucc, which creates one empty image list and one empty video list per
 * sub-order index in selectListMap and selectVideoMap. Picker results return through
 * onActivityResult, and refreshImage routes them by request code. Submitting runs
 * requestPermision, then doPreSubmit (video compression, counted by compressing), then doSubmit
 * (checks and local paths), then uploadImage. submitInfo turns the uploaded paths into
 * per-sub-order JSON for publishFinishInfo, and opSucc closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.common.base.Joiner;
import com.calvotix.library.component.GlideEngine;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.FileUtils;
import com.calvotix.library.utils.ScreenUtil;
import com.calvotix.library.widget.CountdownView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.app.Constants;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OrderOpPresenter;
import com.mp.subeiwoker.presenter.contract.OrderOpContract;
import com.mp.subeiwoker.ui.adapter.GridImageAdapter;
import com.mp.subeiwoker.ui.adapter.OrderSubmitCheckDataAdapter;
import com.mp.subeiwoker.ui.adapter.RecycleGridDivider;
import com.mp.subeiwoker.ui.adapter.RecyclerViewDivider;
import com.mp.subeiwoker.utils.PermissionPageUtils;
import com.mp.subeiwoker.widget.FullyGridLayoutManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.TXLog;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 提交验收信息的界面
 */
public class OrderSubmitCheckActivity extends BaseMvpActivity<OrderOpPresenter> implements OrderOpContract.View {
    /**
     * refreshImage tests this code before its sub-order image branch, so any other code below 200
     * is treated as a sub-order index.
     */
    private static final int COMMENT_PIC_CODE = 110; // 评论图片

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Rows are the order's sub-orders; headview and footview are attached to it in
     * initRecycelView.
     */
    private OrderSubmitCheckDataAdapter dataAdapter;


    /**
     * Read from the "order" intent extra; only its id is used here, to load details and to request
     * the acceptance code.
     */
    private Order mOrder;

    /**
     * Inflated without a parent and added as the adapter header; holds the countdown button and
     * the code input.
     */
    private View headview;
    CountdownView mCountDownView;
    EditText etvCode;

    /**
     * Added as the adapter footer; holds the comment-image grid.
     */
    private View footview;
    RecyclerView recyclerViewComment;
    /**
     * Set to 3 in initRecycleViewComment and used both as the grid limit and as the picker's
     * maximum.
     */
    private int maxSelectNum;
    private int themeId;
    private GridImageAdapter imgAdapter;
    /**
     * Footer comment images. refreshImage clears and refills this one instance rather than
     * replacing it, and onAddPic passes it to the picker as the preselection.
     */
    private List<LocalMedia> selectList;
    /**
     * Keys run from 0 to the sub-order count minus 1, so the index loops in doSubmit and
     * submitInfo find a list for every key.
     */
    private Map<Integer, List<LocalMedia>> selectListMap; // 所有图片的选择结果(每个子订单对应一个列表)
    private Map<Integer, List<LocalMedia>> selectVideoMap; // 所有视频的选择结果(每个子订单对应一个列表)
    private Order mOrderDetail;
    /**
     * Raised before each compressVideo call and lowered in onSuccess. For example, two videos give
     * 2, the first success leaves 1, and the second leaves 0, which calls doSubmit.
     */
    private int compressing; // 压缩中的视频数,全部压缩完才提交


    @BindView(R.id.tv_debug_text)
    TextView tvDebug;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersion() {
        super.initImmersion();

        ImmersionBar.with(this).titleBar(toolbar).keyboardEnable(true).init();
    }

    @Override
    public void getIntentData() {
        // May be null; initView then skips loading the details.
        mOrder = (Order) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("提交验收");
        setRightTitleText(R.string.common_step_commit);
        // Creates dataAdapter, which initEvent dereferences, so initEvent depends on this having
        // run first.
        initRecycelView();

        if (mOrder != null) {
            // The result arrives in getDataSucc.
            mPresenter.getOrderDetail("" + mOrder.getId());
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Created empty here and filled per sub-order in getDataSucc once details arrive.
        selectListMap = new HashMap<>();
        selectVideoMap = new HashMap<>();

        // 子订单的点击事件
        dataAdapter.setOnItemButtonClickListener(new OrderSubmitCheckDataAdapter.OnItemButtonClickListener() {
            @Override
            public void onButtonClick(Context context, int type, int itemIndex, int position, boolean isCheck) {
                if (type == 0) {
                    // 图片事件
                    if (isCheck) {
                        // 删除图片
                        selectListMap.get(itemIndex).remove(position);
                        dataAdapter.notifyDataSetChanged();
                    } else {
                        // Previews only when the list has items, and only for image MIME types.
                        if (selectListMap.get(itemIndex).size() > 0) {
                            LocalMedia media = selectListMap.get(itemIndex).get(position);
                            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                            switch (mediaType) {
                                case PictureConfig.TYPE_IMAGE:
                                    // 预览图片
                                    PictureSelector.create(mContext)
                                            .externalPicturePreview(position, selectListMap.get(itemIndex));
                                    break;
                            }
                        }
                    }
                } else if (type == 1) {
                    // 视频事件
                    if (isCheck) {
                        // 删除视频
                        selectVideoMap.get(itemIndex).remove(position);
                        dataAdapter.notifyDataSetChanged();
                    } else {
                        if (selectVideoMap.get(itemIndex).size() > 0) {
                            LocalMedia media = selectVideoMap.get(itemIndex).get(position);
                            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                            // An image type found in the video list does nothing; videos are
                            // played from their stored path.
                            switch (mediaType) {
                                case PictureConfig.TYPE_IMAGE:
                                    break;
                                case PictureConfig.TYPE_VIDEO:
                                    // 预览视频
                                    PictureSelector.create(mContext)
                                            .externalPictureVideo(media.getPath());
                                    break;
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Both views are inflated before initHeadView, because it reads from the footer as well as the
     * header, and both are attached before the adapter is set on the RecyclerView.
     */
    private void initRecycelView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.colorBackground)));

        headview = LayoutInflater.from(mContext).inflate(R.layout.layout_order_submit_finish_header, null);
        footview = LayoutInflater.from(mContext).inflate(R.layout.layout_order_submit_finish_footer, null);

        initHeadView();


        dataAdapter = new OrderSubmitCheckDataAdapter();
        dataAdapter.addHeaderView(headview);
        dataAdapter.addFooterView(footview);
        recyclerView.setAdapter(dataAdapter);
    }


    private void initHeadView() {
        mCountDownView = headview.findViewById(R.id.cv_code_countdown);
        etvCode = headview.findViewById(R.id.et_register_code);
        // The click reaches onClick, which asks the presenter for the acceptance code.
        mCountDownView.setOnClickListener(this);

        recyclerViewComment = footview.findViewById(R.id.image_recycleview);

        initRecycleViewComment();
    }

    private void initRecycleViewComment() {
        themeId = R.style.picture_default_style;
        selectList = new ArrayList<>();
        maxSelectNum = 3;

        // Three columns, matching maxSelectNum so the three allowed comment images fit on one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewComment.setLayoutManager(manager);

        // 5 dp is converted to pixels for the grid spacing.
        recyclerViewComment.addItemDecoration(new RecycleGridDivider(ScreenUtil.dip2px(mContext, 5)));

        imgAdapter = new GridImageAdapter();
        imgAdapter.setList(selectList);
        imgAdapter.setSelectMax(maxSelectNum);
        recyclerViewComment.setAdapter(imgAdapter);

        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_del:
                        imgAdapter.remove(position);
                        imgAdapter.notifyDataSetChanged();
                        break;
                    case R.id.img_add:
                        // Opens the image picker; the result comes back as COMMENT_PIC_CODE.
                        onAddPic();
                        break;
                    case R.id.item_layout:

                        // Previews starting at the tapped position over the whole comment list.
                        if (selectList.size() > 0) {
                            LocalMedia media = selectList.get(position);
                            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                            switch (mediaType) {
                                case PictureConfig.TYPE_IMAGE :
                                    // 预览图片
                                    PictureSelector.create(mContext)
                                            .externalPicturePreview(position, selectList);
                                    break;
                            }
                        }

                        break;
                }
            }
        });
    }

    /**
     * Image-only multi-select with the current selectList preselected. Compression is on, so
     * images of 100 KB or more come back with a compressed path, and doSubmit and submitInfo
     * prefer that path.
     */
    private void onAddPic() {
        PictureSelector.create((OrderSubmitCheckActivity) mContext)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(COMMENT_PIC_CODE);//结果回调onActivityResult code

    }

    @Override
    @OnClick({R.id.toolbar_right_text})
    @SingleClick
    public void onClick(View v) {
        // The toolbar's right text starts the submit flow through the permission check. The
        // countdown view requests the acceptance code, and getCodeSucc then starts the countdown.
        switch (v.getId()) {
            case R.id.toolbar_right_text:
                requestPermision();
                break;
            case R.id.cv_code_countdown:
                mPresenter.getFinishCode("" + mOrder.getId());
                break;
        }
    }

    // 订单详情加载完成
    @Override
    public void getDataSucc(Order order) {
        // Without details there are no sub-orders to fill in, so the screen closes.
        mOrderDetail = order;
        if (mOrderDetail == null) {
            finish();
            return;
        }

        // 给图片选择列表初始化
        for (int i = 0; i < mOrderDetail.getOrderDetails().size(); i++) {
            selectListMap.put(i, new ArrayList<LocalMedia>());
            selectVideoMap.put(i, new ArrayList<LocalMedia>());
        }

        // The maps are handed to the adapter before its rows are set.
        dataAdapter.setSelectListMap(selectListMap);
        dataAdapter.setSelectVideoMap(selectVideoMap);
        dataAdapter.setList(mOrderDetail.getOrderDetails());
    }

    private void requestPermision() {
        // requestEachCombined emits one combined result for both storage permissions, and it
        // counts as granted only when both are granted.
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) { //同意权限
                    TXLog.i(TAG, "permission.granted =  true");
                    doPreSubmit();
                } else if (permission.shouldShowRequestPermissionRationale) {   //拒绝，但没有勾选don't ask again
                    // A plain denial only logs, so the user can tap submit again to be asked
                    // again.
                    TXLog.i(TAG, "shouldShowRequestPermissionRationale");
                } else {   //拒绝，并且勾选了dont ask again
                    //这里一般处理去设置中心那里让用户开启，不然没法用
                    TXLog.i(TAG, "At least one denied permission with ask never again");
                    showPermissionDialog();
                }
            }
        });
    }

    private void showPermissionDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.tip)
                .content("您没有授权获取位置权限，请在设置中打开授权为您提供更好的服务")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the system permission page through PermissionPageUtils.
                        new PermissionPageUtils(mContext).jumpPermissionPage();
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    // 选了视频则先压缩视频再提交，否则直接提交
    private void doPreSubmit() {
        // Looks for any sub-order with at least one video. If none has one, submission goes
        // straight to doSubmit.
        boolean pass = false;
        for (int key = 0; key < selectVideoMap.size(); key++) {
            if (selectVideoMap.get(key) != null && selectVideoMap.get(key).size() > 0) {
                pass = true;
                break;
            }

        }
        if (pass) {
            // 压缩视频
            compressing = 0;
            for (int key = 0; key < selectVideoMap.size(); key++) {
                List<LocalMedia> videos = selectVideoMap.get(key);
                for (int i=0; i<videos.size(); i++) {
                    LocalMedia localMedia = videos.get(i);
                    String path;
                    // On Android Q and later the Q-specific path is used. compressVideo's
                    // onSuccess matches the source with the same rule, so the two places must stay
                    // consistent.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        path = localMedia.getAndroidQToPath();
                    } else {
                        path = localMedia.getPath();
                    }
                    // Makes sure the temp folder exists; the destination file keeps the source's
                    // file name.
                    if (!FileUtils.isFolderExist(Constants.DATA_FOLDER + "videotemp/")) {
                        FileUtils.makeFolders(Constants.DATA_FOLDER + "videotemp/");
                    }
                    // Submission continues from the last compression's success callback, not from
                    // here.
                    compressing++;
                    compressVideo(path, Constants.DATA_FOLDER + "videotemp/" + FileUtils.getFileName(path));
                }
            }
        } else {
            // Posted to the UI thread because doSubmit reads the code input and shows toasts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doSubmit();
                }
            });
        }


    }

    // 提交验收信息
    private void doSubmit() {
        // 1、检查是否输入了验收码
        if (TextUtils.isEmpty(etvCode.getText().toString())) {
            EventUtil.showToast(mContext, "请输入验收码！");
            return;
        }

        // 2、检查是否选择了图片
        boolean pass = true;
        for (int i=0; i<selectListMap.size(); i++) {
            if (selectListMap.get(i).size() == 0) {
                pass = false;
                break;
            }
        }
        if (pass) {

            // 将选择的结果提交到服务器,然后再调用评论内容接口
            int provideSize = selectListMap.size();
            ArrayList<String> sends = new ArrayList<>();
            for (int i=0; i<provideSize; i++) {
                List<LocalMedia> lists = selectListMap.get(i);

                for (int j=0; j<lists.size(); j++) {
                    LocalMedia localMedia = lists.get(j);
                    String path;
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        path = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = localMedia.getCompressPath();
                    } else {
                        // 原图
                        path = localMedia.getPath();
                    }
                    // submitInfo looks this path up in mapPaths. Its test order (compressed, then
                    // cut, then original) picks the same path for every combination of the two
                    // flags.
                    sends.add(path);
                }

            }
            // 把评论的图片也添加到里面
            for (int j=0; j<selectList.size(); j++) {
                LocalMedia localMedia = selectList.get(j);
                String path;
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                } else {
                    // 原图
                    path = localMedia.getPath();
                }
                sends.add(path);
            }

            // 视频文件一并上传
            int videoSize = selectVideoMap.size();
            for (int i=0; i<videoSize; i++) {
                List<LocalMedia> lists = selectVideoMap.get(i);

                for (int j=0; j<lists.size(); j++) {
                    LocalMedia localMedia = lists.get(j);
                    String path;
                    // The compressed path is set by compressVideo's onSuccess; without it the
                    // original path is used, following the same Android Q rule.
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        // 压缩过
                        path = localMedia.getCompressPath();
                    } else {
                        // 原视频
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = localMedia.getAndroidQToPath();
                        } else {
                            path = localMedia.getPath();
                        }
                    }
                    sends.add(path);
                }

            }


            // 提交图片到服务器

            mPresenter.uploadImage(mContext, sends, 0);
        } else {
            EventUtil.showToast(mContext, "请上传图片！");
        }

    }


    /**
     * compressVideoLow reports through the listener: onStart shows the loading indicator and
     * onSuccess hides it.
     */
    private void compressVideo(String srcPath, String destPath) {
        VideoCompress.compressVideoLow(srcPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Timber.i("compressVideo onStart");
                showLoading();
            }

            @Override
            public void onSuccess() {
                showComplete();
                Timber.i("compressVideo onSuccess");

                // Finds every selected video whose source path equals srcPath and stores destPath
                // as its compressed path. break leaves only the inner loop, so a matching video in
                // another sub-order is updated as well.
                for (int i=0; i<selectVideoMap.size(); i++) {
                    List<LocalMedia> videoList = selectVideoMap.get(i);
                    for (int j=0; j<videoList.size(); j++) {
                        LocalMedia media = videoList.get(j);
                        String filePath = "";
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                            filePath = media.getAndroidQToPath();
                        } else {
                            filePath = media.getPath();
                        }
                        if (srcPath.equals(filePath)) {
                            selectVideoMap.get(i).get(j).setCompressPath(destPath);
                            break;
                        }
                    }
                }

                // Zero means this was the last running compression, so the collected paths are
                // submitted.
                if (--compressing == 0) {
                    doSubmit();
                }

            }

            @Override
            public void onFail() {
                showComplete();

                Timber.i("compressVideo onFail");
            }

            @Override
            public void onProgress(float percent) {
            }
        });

    }


    @Override
    public void opSucc() {
        // The posted event lets other screens that subscribe react to the submission before this
        // one closes.
        EventUtil.showToast(mContext, "提交成功！");
        EventBus.getDefault().post(new EventEntity("type_offer_submit_check"));
        finish();
    }

    @Override
    public void submitInfo(Map<String, String> mapPaths) {
        Timber.d("submitInfo  called...");
        if (mapPaths != null && mapPaths.size() > 0) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The code is read again here, at the point of publishing.
                    String code = etvCode.getText().toString();

                    // 1、组装每个子订单的图片、视频和备注
                    JSONArray jsonArray = new JSONArray();

                    // Row j also indexes selectListMap, selectVideoMap, the comment contents and
                    // the order details, so all of them must keep the order set in getDataSucc.
                    for (int j = 0; j < dataAdapter.getData().size(); j++) {
                        // 2、拼装网络路径,拼凑成字符串，集合成JSON
                        List<String> sends = new ArrayList<>();
                        for (int i = 0; i < selectListMap.get(j).size(); i++) {
                            LocalMedia localMedia = selectListMap.get(j).get(i);
                            // Looked up by the path doSubmit uploaded, picked by the same rule.
                            sends.add("https://files.example/" + mapPaths.get(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath()));
                        }

                        // A video uses its compressed path when that path maps to a non-empty
                        // value; otherwise it falls back to the original path under the same
                        // Android Q rule doSubmit used.
                        List<String> videos = new ArrayList<>();
                        for (int i = 0; i < selectVideoMap.get(j).size(); i++) {
                            LocalMedia localMedia = selectVideoMap.get(j).get(i);
                            if (!TextUtils.isEmpty(mapPaths.get(localMedia.getCompressPath()))) {
                                videos.add("https://files.example/" + mapPaths.get(localMedia.getCompressPath()));
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    videos.add("https://files.example/" + mapPaths.get(localMedia.getAndroidQToPath()));
                                } else {
                                    videos.add("https://files.example/" + mapPaths.get(localMedia.getPath()));
                                }
                            }
                        }

                        // Joins the prefixed image paths with commas. For example, two images
                        // mapped to a.jpg and b.jpg give the prefix plus a.jpg, a comma, then the
                        // prefix plus b.jpg.
                        String imageStr = Joiner.on(",").join(sends);
                        // Row j's remark comes from the adapter's comment contents.
                        String finishRemark = dataAdapter.getCommentContents().get(j);

                        try {
                            JSONObject jsonProduct = new JSONObject();
                            // The sub-order id comes from the loaded details; images and video are
                            // comma-joined strings.
                            jsonProduct.put("id", mOrderDetail.getOrderDetails().get(j).getId());
                            jsonProduct.put("images", imageStr);
                            jsonProduct.put("video", Joiner.on(",").join(videos));
                            jsonProduct.put("finishRemark", finishRemark);
                            jsonArray.put(jsonProduct);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Timber.d("选择图片了呢！====3" + jsonArray.toString());

                    // 图片加上domain
                    List<String> sends = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        sends.add("https://files.example/" + mapPaths.get(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath()));
                    }
                    Timber.d("commentPath:%s", Joiner.on(",").join(sends));
                    Timber.d("jsonPath:%s", jsonArray.toString());

                    // Publishes with the order id, the comment images, the code, an empty string
                    // and the JSON array; success arrives in opSucc.
                    mPresenter.publishFinishInfo("" + mOrderDetail.getId(), Joiner.on(",").join(sends), code, "", jsonArray.toString());

                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONArray jsonArray = new JSONArray();

                    for (int j = 0; j < dataAdapter.getData().size(); j++) {
                        String finishRemark = dataAdapter.getCommentContents().get(j);

                        try {
                            JSONObject jsonProduct = new JSONObject();
                            jsonProduct.put("id", mOrderDetail.getOrderDetails().get(j).getId());
                            jsonProduct.put("images", "");
                            jsonProduct.put("finishRemark", finishRemark);
                            jsonArray.put(jsonProduct);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Timber.d("选择图片了呢！====4 " + jsonArray.toString());

                }
            });

        }
    }

    @Override
    public void getCodeSucc() {
        EventUtil.showToast(mContext, "操作成功！");
        // The countdown starts only after the presenter reports that the code was sent.
        mCountDownView.start();
    }

    /**
     * Routes picker results by request code. For example, 201 replaces sub-order 1's videos, 110
     * refills the comment images, and 2 replaces sub-order 2's images.
     */
    public void refreshImage(List<LocalMedia> list, int requestCode) {
        if (requestCode >= 200) {
            // 选中视频
            if (this.selectVideoMap.get(requestCode - 200) != null) {
                this.selectVideoMap.get(requestCode - 200).clear();
            }
            // The old list is cleared, then replaced in the map by the picker's new list.
            this.selectVideoMap.put(requestCode - 200, list);

            dataAdapter.setSelectVideoMap(this.selectVideoMap);
            dataAdapter.notifyDataSetChanged();
        } else if (requestCode == COMMENT_PIC_CODE) {
            // 选中评论图片
            selectList.clear();
            selectList.addAll(list);
            imgAdapter.setNewInstance(selectList);
            imgAdapter.notifyDataSetChanged();
        } else {
            // 选中的图片
            this.selectListMap.get(requestCode).clear();
            this.selectListMap.put(requestCode, list);

            dataAdapter.setSelectListMap(this.selectListMap);
            dataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every selection unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            refreshImage(result, requestCode);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_order_submit_check;
    }

}
