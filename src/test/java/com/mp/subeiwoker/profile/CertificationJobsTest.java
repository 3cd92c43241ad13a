/*
 * Drives real-name verification and the skill-certificate upload through their screens, checking
 * what the screens show and the worker record u held in the backend state. The first two tests
 * show that the licence check and the cloud liveness check refuse here, so u.verification stays
 * "0". The second test then reaches the submit path by calling the verify screen's presenter
 * directly. The skill test uploads two gallery pictures, then reopens the manager screen and finds
 * the certificate listed read-only.
 */
package com.mp.subeiwoker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.presenter.RealAuthPresenter;
import com.mp.subeiwoker.ui.activitys.CameraExpActivity;
import com.mp.subeiwoker.ui.activitys.CertifiedSkillActivity;
import com.mp.subeiwoker.ui.activitys.CertifiedSkillMgrActivity;
import com.mp.subeiwoker.ui.activitys.CollectFailureActivity;
import com.mp.subeiwoker.ui.activitys.CollectVerifyActivity;
import com.mp.subeiwoker.ui.activitys.FaceLivenessExpActivity;
import com.mp.subeiwoker.ui.activitys.IdCardConfirmActivity;
import com.mp.subeiwoker.ui.activitys.IdCardRecognizeActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.PersonalDataActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubs.backend.State;

/** Real-name verification behind its licence checks, and skill certificates. */
public class CertificationJobsTest extends ProfileTestBase {

    @Test
    public void realNameScreenShowsTheRefusedLicenceAndAsksForTheAgreement() throws Exception {
        State.User u = loggedInWorker();
        PersonalDataActivity data = start(PersonalDataActivity.class);
        waitUntil(() -> "未认证".equals(right(data, R.id.sb_person_data_real_auth)));
        click(data, R.id.sb_person_data_real_auth);
        RealAuthActivity auth = open(RealAuthActivity.class);
        // The licence refusal is already the latest toast once the screen is open, before any
        // click, yet the start button is still enabled.
        assertEquals("初始化失败 = -1, License check failed", ShadowToast.getTextOfLatestToast());

        assertTrue(auth.findViewById(R.id.but_start_gather).isEnabled());
        click(auth, R.id.but_start_gather);
        // Without the agreement box ticked, the start click only toasts; after ticking, the second
        // click passes that gate but stops at the initialisation toast.
        assertEquals("请先同意《实名认证用户隐私协议》", ShadowToast.getTextOfLatestToast());
        click(auth, R.id.is_check_box);
        click(auth, R.id.but_start_gather);
        assertEquals("初始化中，请稍候...", ShadowToast.getTextOfLatestToast());
        // No next activity is started and verification stays "0", so the refused licence keeps the
        // flow on this screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertEquals("0", u.verification);
    }

    @Test
    public void idCardShotLeadsThroughTheChecksToTheRefusedCloudCheckAndTheSubmitVerifies() throws Exception {
        State.User u = loggedInWorker();
        start(RealAuthActivity.class);
        // The camera screen is told to write to outputFilePath; the test copies a picture to that
        // path before answering, so the recognise step has a file to read.
        File shot = new File(app().getCacheDir(), "idcard.png");
        CameraExpActivity camera = start(new Intent(app(), CameraExpActivity.class)
                .putExtra("outputFilePath", shot.getPath()).putExtra("contentType", "IDCardFront"));
        Files.copy(picture("card", Color.LTGRAY).toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        answerCamera(camera, new Intent());
        open(IdCardRecognizeActivity.class);
        IdCardConfirmActivity confirm = open(IdCardConfirmActivity.class);

        type(confirm, R.id.edit_name, "张三");
        type(confirm, R.id.edit_num, "110105199003071239");
        click(confirm, R.id.btn_next);

        FaceLivenessExpActivity face = open(FaceLivenessExpActivity.class);
        // The liveness screen is answered with a 48 x 64 bitmap in the "data" extra, which moves
        // on through the verify screen to the failure screen showing the cloud refusal message.
        answerCamera(face, new Intent().putExtra("data", Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888)));
        CollectVerifyActivity verify = open(CollectVerifyActivity.class);
        CollectFailureActivity failure = open(CollectFailureActivity.class);
        assertEquals("参数格式错误", textOf(failure.findViewById(R.id.text_err_message)));
        assertEquals("0", u.verification);

        // Behind the refused check: the ID photo upload and the submit of the real-name data.
        RealAuthPresenter presenter = presenter(verify);
        // Uploading the ID shot is the step the refused check would have led to; the success
        // toast, the stored fields and the finished confirm screen show it also submits the typed
        // name and number.
        presenter.uploadImage(verify, shot.getPath());
        waitForToast("认证成功！");
        assertEquals("1", u.verification);
        // cardFront holds the typed name and cardBack the typed number, while cardHold is the URL
        // of the uploaded photo that stored() resolves.
        assertEquals("张三", u.cardFront);
        assertEquals("110105199003071239", u.cardBack);
        assertNotNull(stored(u.cardHold));
        assertTrue(confirm.isFinishing());

        RealAuthInfoActivity info = start(RealAuthInfoActivity.class);
        // The info screen keeps the name's first character plus "*", and keeps the first 4 and
        // last 4 of the 18-character number with 10 stars between.
        waitUntil(() -> "张*".equals(textOf(info.findViewById(R.id.name_result_tv))));
        assertEquals("1101**********1239", textOf(info.findViewById(R.id.idcard_result_tv)));
    }

    @Test
    public void skillCertificatePhotosAreUploadedAndThenShownReadOnly() throws Exception {
        State.User u = loggedInWorker();
        MainActivity main = start(MainActivity.class);
        CertifiedSkillMgrActivity mgr = fromMine(main, R.id.sb_certified, CertifiedSkillMgrActivity.class);
        click(mgr, R.id.sb_skill_home);
        CertifiedSkillActivity skill = open(CertifiedSkillActivity.class);

        // Submitting with no picture only toasts; the add tile sits in row 0 of the picture grid.
        click(skill, R.id.btn_submit);
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        click(row(skill.findViewById(R.id.image_recycleview), 0).findViewById(R.id.img_add));
        pickInGallery(skill, picture("cert1", Color.RED), picture("cert2", Color.GREEN));
        click(skill, R.id.btn_submit);
        waitForToast("提交成功！");
        assertTrue(skill.isFinishing());
        // The certificate is saved with type "0" and its pictures as one comma-joined string, here
        // 2 URLs, each of which must resolve through stored().
        assertEquals("0", u.workerCertificates.get(0).type);
        String[] urls = u.workerCertificates.get(0).images.split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertNotNull(stored(url));
        }

        // Reopening from the dashboard row shows 已上传, and the certificate screen then hides submit
        // and lists the 2 pictures in a different RecyclerView.
        click(main, R.id.sb_certified);
        CertifiedSkillMgrActivity again = open(CertifiedSkillMgrActivity.class);
        waitUntil(() -> "已上传".equals(right(again, R.id.sb_skill_home)));
        click(again, R.id.sb_skill_home);
        CertifiedSkillActivity shown = open(CertifiedSkillActivity.class);
        assertEquals(View.GONE, shown.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.recycleview_info)).getAdapter().getItemCount());
    }
}
