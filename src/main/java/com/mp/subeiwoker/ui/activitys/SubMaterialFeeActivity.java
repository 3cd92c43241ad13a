/*
 * Shows five fee rows. Tapping one opens the image pager with the single image address mapped to
 * that row's id, starting at index 0 and sized to the screen. Nothing else is loaded or kept
 * between clicks.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.ScreenUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 辅材收费标准
 */
public class SubMaterialFeeActivity extends BaseActivity {

    /**
     * Each of these five constants holds the remote image address for one fee row, matched to
     * sb_fee_1 through sb_fee_5 in onClick.
     */
    private static final String FEE_1 = "http://fee-images.example/backupload/832432a2093546d39bf0b5e27b6a12a6.png";

    private static final String FEE_2 = "http://fee-images.example/backupload/832432a2093546d39bf0b5e27b6a12a6.png";

    private static final String FEE_3 = "http://fee-images.example/backupload/832432a2093546d39bf0b5e27b6a12a6.png";

    private static final String FEE_4 = "http://fee-images.example/backupload/832432a2093546d39bf0b5e27b6a12a6.png";

    private static final String FEE_5 = "http://fee-images.example/backupload/832432a2093546d39bf0b5e27b6a12a6.png";

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_material_fee;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText("辅材收费标准");
    }

    @OnClick({R.id.sb_fee_1, R.id.sb_fee_2, R.id.sb_fee_3, R.id.sb_fee_4, R.id.sb_fee_5})
    @SingleClick
    @Override
    public void onClick(View view) {
        // A new list is built on every click. Only the five ids bound above reach this method, and
        // each matches a case, so the list always holds exactly one address.
        List<String> pictureFiles = new ArrayList<>();
        switch (view.getId()) {
            case R.id.sb_fee_1:
                pictureFiles.add(FEE_1);
                break;
            case R.id.sb_fee_2:
                pictureFiles.add(FEE_2);
                break;
            case R.id.sb_fee_3:
                pictureFiles.add(FEE_3);
                break;
            case R.id.sb_fee_4:
                pictureFiles.add(FEE_4);
                break;
            case R.id.sb_fee_5:
                pictureFiles.add(FEE_5);
                break;
        }
        // The pager is given the current screen width and height, read again on each click.
        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(
                ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
        // Index 0 opens the pager on the list's only image.
        ImagePagerActivity.startImagePagerActivity(mContext, pictureFiles, 0, imageSize);
    }
}
