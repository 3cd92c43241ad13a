/*
 * Lets a worker request a subsidy on one order, passed in as the "orderid" extra, with an amount,
 * a reason and up to 4 photos. Photos are picked through PictureSelector and come back in
 * onActivityResult, which replaces selectList and the grid's list. Submitting goes through the
 * presenter in two steps. First doSubmit uploads the local image files. Then the presenter calls
 * submitInfo with a map from local path to uploaded name, and submitInfo builds the URLs and sends
 * the request. opSucc then posts the status change on EventBus and closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.common.base.Joiner;
import com.calvotix.library.component.GlideEngine;
import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.ScreenUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.OfferSupplyPresenter;
import com.mp.subeiwoker.presenter.contract.OfferSupplyContract;
import com.mp.subeiwoker.ui.adapter.GridImageAdapter;
import com.mp.subeiwoker.ui.adapter.RecycleGridDivider;
import com.mp.subeiwoker.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OfferSupplyActivity extends BaseMvpActivity<OfferSupplyPresenter> implements OfferSupplyContract.View {


    @BindView(R.id.etv_price)
    EditText etvPrice;
    @BindView(R.id.etv_remark)
    EditText etvRemark;
    @BindView(R.id.input_content_etv)
    EditText etvReason;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.image_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private int reasonIndex = -1;
    private int themeId;
    private GridImageAdapter dataAdapter;
    /**
     * Holds the chosen photos; after each pick it is replaced by the picker's result list, and the
     * grid shows that same list.
     */
    private List<LocalMedia> selectList;
    private int maxSelectNum;
    private String mOrderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_offer_supply;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        this.mOrderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("申请补助");
        InputTextHelper.with(this)
            .addView(etvPrice)
            .addView(etvReason)
            .setMain(btnSubmit);
        llImg.setVisibility(View.VISIBLE);
        initRecycleView();
    }

    private void initRecycleView() {
        themeId = R.style.picture_default_style;
        selectList = new ArrayList<>();
        // The cap of 4 goes both to the grid adapter and to the picker, so the two agree on the
        // limit.
        maxSelectNum = 4;
        // Three columns per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleGridDivider(ScreenUtil.dip2px(mContext, 5)));
        dataAdapter = new GridImageAdapter();
        dataAdapter.setList(selectList);
        dataAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(dataAdapter);
        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.img_add:
                        //添加图片
                        onAddPic();
                        break;
                    case R.id.item_layout:
                        // A preview opens only when photos exist, and only for images; taps on any
                        // other media type do nothing.
                        if (selectList.size() > 0) {
                            //预览图片
                            int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                            if (mimeType == PictureMimeType.ofImage()) {
                                // 预览图片
                                PictureSelector.create((OfferSupplyActivity) mContext)
                                        .externalPicturePreview(position, selectList);
                            }
                        }
                        break;
                    case R.id.ll_del:
                        //删除图片
                        selectList.remove(position);
                        dataAdapter.remove(position);
                        break;
                }
            }
        });
    }

    private void onAddPic() {
        // Opens the gallery for images only, with the camera available, no cropping and
        // compression on, allowing 1 to maxSelectNum picks. selectList is passed as the current
        // selection. The result comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create((OfferSupplyActivity)mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    @SingleClick
    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        String price = etvPrice.getText().toString().trim();


        // The checks run in order: an amount first, then at least one photo. The reason is not
        // checked here.
        if (!TextUtils.isEmpty(price)) {
            if (selectList.size() != 0) {
                ArrayList<String> filePaths = new ArrayList<>();
                int count = selectList.size();
                for (int i = 0; i < count; i++) {
                    LocalMedia media = selectList.get(i);
                    String path = "";
                    // Picks the file to upload. A photo that is cropped but not compressed uses
                    // the cut path. Any compressed photo uses the compressed path. Anything else
                    // uses the original path. For example, a photo that is both cropped and
                    // compressed uploads its compressed file. submitInfo looks the result up by
                    // the same choice.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed()
                            || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    filePaths.add(path);
                }
                // Nothing is sent to offerSupply here; the request goes out from submitInfo, which
                // the presenter calls with the upload result.
                mPresenter.uploadImage(mContext , filePaths);
            } else {
                EventUtil.showToast(mContext , "请上传远程照片");
            }
        } else {
            EventUtil.showToast(mContext , "请输入补助金额");
        }

    }


    @Override
    public void submitInfo(Map<String, String> imageMap) {
        String price = etvPrice.getText().toString();
        List<String> imgUrls = new ArrayList<>();
        for (int i=0;i<selectList.size();i++){
            // imageMap is keyed by the local path doSubmit uploaded, picked by the same rule. The
            // value found is appended to the fixed host prefix.
            LocalMedia media = selectList.get(i);
            imgUrls.add("https://images.example/" + imageMap.get(media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath()));
        }


        // Joins the URLs with commas; for example, two photos become "url1,url2".
        String join = Joiner.on(",").join(imgUrls);
        // Sends the order id, the reason text, the joined URLs and the amount, in that order.
        mPresenter.offerSupply(mOrderId , etvReason.getText().toString() , join , price);
    }


    @Override
    public void opSucc() {
        EventUtil.showToast(mContext , "申请成功！");
        // Lets any screen subscribed on EventBus for this type know that an order's status
        // changed.
        EventBus.getDefault().post(new EventEntity("type_order_status_change"));
        finish();
    }

    /**
     * Swaps in the picker's list object, so the grid and any later submit both work from the new
     * selection.
     */
    public void refreshImage(List<LocalMedia> list) {
        selectList = list;
        dataAdapter.setList(selectList);
        dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current photos unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    refreshImage(list);
                    break;
            }
        }
    }
}
