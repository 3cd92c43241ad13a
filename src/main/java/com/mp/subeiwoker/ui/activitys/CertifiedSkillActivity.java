/*
 * Lets a worker either submit photos for one skill certificate or view the photos already on file,
 * chosen by whether an image string arrived with the intent. getIntentData reads the skill code
 * and the comma-joined image URLs, and initView then builds either the read-only grid or the
 * picker grid with its submit button. In edit mode, gallery results replace selectList, doSubmit
 * sends the chosen local paths to the presenter for upload, and the presenter's submitInfo
 * callback turns the returned names into URLs and posts them with the skill code. opSucc then
 * closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.calvotix.library.component.GlideEngine;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.ScreenUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.CertifiedSkillPresenter;
import com.mp.subeiwoker.presenter.contract.CertifiedSkillContract;
import com.mp.subeiwoker.ui.SkillEnum;
import com.mp.subeiwoker.ui.adapter.GridImageAdapter;
import com.mp.subeiwoker.ui.adapter.ImgShowAdapter;
import com.mp.subeiwoker.ui.adapter.RecycleGridDivider;
import com.mp.subeiwoker.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 证书认证详情
 */
public class CertifiedSkillActivity extends BaseMvpActivity<CertifiedSkillPresenter> implements CertifiedSkillContract.View {

    @BindView(R.id.image_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.ll_img_info)
    LinearLayout llUploadImg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Skill code for the title and the upload; it stays on the home skill when the "type" extra is
     * absent.
     */
    private int code = SkillEnum.SKILL_HOME.code;
    /**
     * True when no image string was passed. It selects the picker layout in initView and gates
     * every child click in the picker grid.
     */
    private boolean isEdit = true;
    /**
     * Comma-joined image URLs already on file. They are split once to fill the view-mode grid and
     * again on each tap to feed the pager.
     */
    private String img = "";

    /**
     * Current picks, shared by the picker adapter, the gallery preselection and the submit path.
     * It is created only in edit mode and replaced wholesale by refreshImage.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter dataAdapter;
    private ImgShowAdapter imgAdapter;

    /**
     * Caps both the add slot in the grid adapter and the gallery picker, set to 2 in
     * initRecycleView.
     */
    private int maxSelectNum;// 最大图片选择数量 int
    private int themeId;// 主题

    @Override
    protected void getIntentData() {
        super.getIntentData();
        code = getIntent().getIntExtra("type", SkillEnum.SKILL_HOME.code);
        img = getIntent().getStringExtra("img");
        // Any non-empty string means view mode. For example, the extra "a.jpg,b.jpg" hides the
        // picker, while a null or empty extra shows it.
        isEdit = TextUtils.isEmpty(img);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        // The title comes from the SkillEnum entry matching code, so code must map to an entry.
        setTitleText(SkillEnum.getByValue(code).getDescription());
        // View mode hides the submit button and the picker block, so doSubmit and the gallery are
        // unreachable and selectList stays unset.
        if (!isEdit) {
            btnSubmit.setVisibility(View.GONE);
            llImg.setVisibility(View.GONE);
            llUploadImg.setVisibility(View.VISIBLE);
            initInfoRecycleView();
        } else {
            initRecycleView();
        }
    }

    /**
     * Runs only in edit mode, so selectList, dataAdapter and themeId exist only there, and
     * refreshImage and doSubmit rely on that.
     */
    private void initRecycleView() {
        themeId = R.style.picture_default_style;
        selectList = new ArrayList<>();
        maxSelectNum = 2;
        // Three columns per row, with 5dp spacing converted to pixels for the divider below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleGridDivider(ScreenUtil.dip2px(mContext, 5.0F)));
        dataAdapter = new GridImageAdapter();
        dataAdapter.setList(selectList);
        dataAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(dataAdapter);
        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (isEdit) {
                    switch (view.getId()) {
                        case R.id.item_layout:
                            // Tapping an item previews the image at position i from the same list.
                            // Only image MIME types open the preview.
                            if (selectList.size() > 0) {
                                int type = PictureMimeType.getMimeType(selectList.get(i).getMimeType());
                                if (type == PictureConfig.TYPE_IMAGE) {
                                    PictureSelector.create(CertifiedSkillActivity.this).externalPicturePreview(i, selectList);
                                }
                            }
                            break;
                        case R.id.img_add:
                            onAddPic();
                            break;
                        // Removes the entry at position i from the list and from the adapter, so
                        // the next submit skips it.
                        case R.id.ll_del:
                            selectList.remove(i);
                            dataAdapter.remove(i);
                            break;
                    }
                }
            }
        });
    }

    /**
     * View-mode grid that shows the URLs from img without the delete and add controls.
     */
    private void initInfoRecycleView() {
        RecyclerView.LayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerViewInfo.setLayoutManager(layoutManager);
        imgAdapter = new ImgShowAdapter();
        recyclerViewInfo.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The string is split again on each tap. Position i lines up with the adapter
                // because both lists come from the same string.
                List<String> imageUrls = Splitter.on(",").splitToList(img);
                // The measured size of the tapped cell is passed along to the pager.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(mContext, imageUrls, i, imageSize);
            }
        });
        // For example, "u1,u2" gives two cells. img is never empty here, because view mode needs a
        // non-empty string.
        List<String> urls = Splitter.on(",").splitToList(img);
        imgAdapter.setList(urls);
    }

    /**
     * Opens the gallery with the current picks preselected, so the result is the full new
     * selection rather than an addition. It allows 1 to 2 compressed images, with no crop and no
     * GIFs, and returns through onActivityResult with CHOOSE_REQUEST.
     */
    private void onAddPic() {
        // 进入相册
        PictureSelector.create((CertifiedSkillActivity) mContext).openGallery(PictureMimeType.ofImage()).theme(themeId)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only the submit button is wired here.
     */
    @Override
    @OnClick({R.id.btn_submit})
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * An empty selection shows a toast and stops, and nothing is uploaded.
     */
    private void doSubmit() {
        if (selectList.size() == 0) {
            EventUtil.showToast(mContext, "请上传照片");
            return;
        }
        ArrayList<String> files = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            // A file that is not compressed keeps its original path, a compressed one uses its
            // compressed path, and a cut but uncompressed one is switched to its cut path. For
            // example, isCut=true and isCompressed=false first gives getPath, which is then
            // replaced by getCutPath.
            LocalMedia media = selectList.get(i);
            //获取压缩后的图片路径
            String newPath = !media.isCompressed() && !(media.isCut() && media.isCompressed()) ? media.getPath() : media.getCompressPath();
            //获取裁剪后的图片路径
            if (media.isCut() && !media.isCompressed()) {
                newPath = media.getCutPath();
            }
            files.add(newPath);
        }
        // The upload result comes back through submitInfo with a map keyed by local path.
        mPresenter.uploadImage(mContext, files);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certified_skill;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Called after the skill info is posted. It confirms with a toast and closes the screen.
     */
    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        finish();
    }

    @Override
    public void getUserInfoSucc(User user) {

    }

    /**
     * Looks up each pick's compressed path in the map, prefixes the mapped value with a fixed URL,
     * and joins the results with commas in selectList order. For example, two picks mapped to a
     * and b give "prefix/a,prefix/b".
     */
    @Override
    public void submitInfo(Map<String, String> map) {
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            imgs.add("https://bucket.example/" + map.get(selectList.get(i).getCompressPath()));
        }
        String imgPaths = Joiner.on(",").join(imgs);
        // The posted record carries the skill description, the joined URLs and the numeric skill
        // code.
        mPresenter.doUploadSkillInfo(SkillEnum.getByValue(code).getDescription(), imgPaths, code);
    }

    /**
     * Swaps the list reference itself, so the adapter, later deletions and doSubmit all see the
     * picker's full result.
     */
    public void refreshImage(List<LocalMedia> images) {
        this.selectList = images;
        dataAdapter.setList(selectList);
        dataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This matches the request code passed to forResult in onAddPic.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    refreshImage(selectList);
                    break;
            }
        }
    }
}
