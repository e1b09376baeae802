/*
 * Walks the identity and driving licence certification screens for user u2002. Before every test
 * that user's WalletArea.Account gets a fresh Certificate, and camera and storage permissions are
 * granted. Tests either reach the screens from the verification status page or open them directly,
 * setting the certificate fields they need beforehand. They then check both the screen and what
 * the stub server wrote back into account.cert. Statuses are the strings the server stores: a
 * submit sets them to 0, a refused submit leaves them at 4, and 1 shows as 已通过.
 */
package com.dravevio.jfcarport.wallet;

import static com.dravevio.jfcarport.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.ui.activity.user.certification.DriverLicenseActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.FaceIdentActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.IDCardVerificationActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.IDStateActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.IDStateInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import stubs.server.WalletArea;

/** Verification status, ID card, face liveness, driving licence, certification details. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * The signed-in user's server-side account; tests write its cert to set up state and read it
     * to check results.
     */
    private WalletArea.Account account;

    @Before
    public void setUp() {
        // Granted up front so the camera and file steps run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        account = Me.signIn("u2002", "4", 0);
        // A new Certificate each time, so names and statuses set by one test never reach the next.
        account.cert = new WalletArea.Certificate();
    }

    /**
     * Opens the status page and waits for its root view to become visible before any row is read.
     */
    private static IDStateActivity states() {
        IDStateActivity states = Me.tap(R.id.verified);
        waitFor(() -> states.linearRoot.getVisibility() == View.VISIBLE);
        return states;
    }


    @Test
    public void statusRowsRouteByState() {
        IDStateActivity states = states();
        assertEquals("待上传", states.tvIdcardState.getText().toString());
        assertEquals("待上传", states.tvDriverState.getText().toString());
        // Both rows must be laid out with a real height, not merely exist.
        assertTrue(states.linearIdcard.getHeight() > 0 && states.linearDrive.getHeight() > 0);
        // With no certified ID card, the licence row starts no screen and shows a toast instead.
        assertNull(Me.click(states, R.id.linear_drive));
        assertTrue(Me.toasted("请先进行实名认证"));
        assertTrue(Me.click(states, R.id.linear_idcard) instanceof IDCardVerificationActivity);
    }

    @Test
    public void idCardIsTypedAndSubmitted() {
        IDCardVerificationActivity card = Me.click(states(), R.id.linear_idcard);
        card.idCardName.setText("王阿杰");
        card.idCardNumber.setText("110105198805124561");
        card.validityPeriod.setText("2020.01.01-2040.01.01");
        card.reverseCard.setText("front.jpg");
        // Both photo URL fields must be non-empty before the button enables, so filling only the
        // first keeps it disabled.
        assertFalse(card.btnNextStep.isEnabled());
        card.idCardFront.setText("back.jpg");
        assertTrue(card.btnNextStep.isEnabled());
        Me.press(card, R.id.btn_next_step);
        waitFor(card::isFinishing);
        assertTrue(Me.started(FaceIdentActivity.class));
        // A submitted ID card sets the status to 0.
        assertEquals("0", account.cert.idCardStatus);
        assertEquals("王阿杰", account.cert.name);
        assertEquals("110105198805124561", account.cert.idCardNum);
    }

    @Test
    public void badIdNumberIsRefused() {
        IDCardVerificationActivity card = Me.open(IDCardVerificationActivity.class);
        // This differs from the accepted number only in its final check digit.
        card.idCardNumber.setText("110105198805124562");
        card.idCardName.setText("王阿杰");
        Me.click(card, R.id.btn_next_step);
        waitFor(() -> Me.toasted("身份证号码不正确"));
        // A refused number leaves the status at 4.
        assertEquals("4", account.cert.idCardStatus);
    }

    @Test
    public void livenessVideoLeadsToTheLicence() throws Exception {
        account.cert.name = "王阿杰";
        account.cert.idCardStatus = "0";
        FaceIdentActivity face = Me.open(FaceIdentActivity.class);
        // The name is masked down to its last character, so 王阿杰 is shown as *杰.
        waitFor(() -> face.tvName.getText().toString().startsWith("请验证*杰的人脸"));
        Me.press(face, R.id.btn_submit);
        // The submit asks the camera for a video through a start for result.
        Intent capture = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri video = Uri.parse("content://media/external/video/media/7"); // the camera's recording
        // The content URI is given readable bytes, so the screen can upload the clip once the
        // result comes back.
        shadowOf(face.getContentResolver()).registerInputStream(video, new ByteArrayInputStream("a clip".getBytes()));
        shadowOf(face).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        waitFor(face::isFinishing);
        assertTrue(Me.started(DriverLicenseActivity.class));
        // The certificate's liveVideo is the key under which the server stored the upload, and
        // those bytes match the registered clip.
        assertEquals("a clip", new String(TestServer.get().wallet.uploads.get(account.cert.liveVideo)));
    }

    @Test
    public void livenessNeedsTheIdCardFirst() throws Exception {
        FaceIdentActivity face = Me.open(FaceIdentActivity.class);
        // Delivers a video path through the event bus instead of the camera; with no certified ID
        // card, the screen refuses it and stays open.
        EventBus.getDefault().post(new EventType<>(1007, Me.file("live.mp4").getAbsolutePath()));
        waitFor(() -> Me.toasted("请先进行实名认证"));
        assertFalse(face.isFinishing());
    }

    /**
     * Fills the licence form with the given name and a fixed number and class. It checks that
     * submit enables only once the second photo field is set.
     */
    private static void fill(DriverLicenseActivity licence, String name) {
        licence.licenseName.setText(name);
        licence.licenseNumber.setText("110105198805124561");
        licence.licenseDriving.setText("C1");
        licence.licensePeriod.setText("2020-01-01-2030-01-01");
        licence.sideDriver.setText("main.jpg");
        assertFalse(licence.btnSubmit.isEnabled());
        licence.driverFront.setText("side.jpg");
        assertTrue(licence.btnSubmit.isEnabled());
    }

    @Test
    public void drivingLicenseGoesToReview() {
        account.cert.name = "王阿杰";
        account.cert.idCardStatus = "0";
        // With the ID card status at 0, the licence row opens the form.
        DriverLicenseActivity licence = Me.click(states(), R.id.linear_drive);
        fill(licence, "王阿杰");
        Me.click(licence, R.id.btn_submit);
        waitFor(licence::isFinishing);
        assertTrue(Me.toasted("提交成功,待审核"));
        // A submitted licence sets driverStatus to 0 and stores the class that was typed.
        assertEquals("0", account.cert.driverStatus);
        assertEquals("C1", account.cert.carClass);
    }

    @Test
    public void drivingLicenseNeedsTheCertifiedName() {
        account.cert.name = "王阿杰";
        account.cert.idCardStatus = "1";
        DriverLicenseActivity licence = Me.open(DriverLicenseActivity.class);
        // 王杰 differs from the certified 王阿杰, so the submit is refused and driverStatus stays at 4.
        fill(licence, "王杰");
        Me.click(licence, R.id.btn_submit);
        waitFor(() -> Me.toasted("驾驶证姓名与实名认证不一致"));
        assertEquals("4", account.cert.driverStatus);
    }

    @Test
    public void certificationDetails() {
        account.cert.name = "王阿杰";
        account.cert.idCardNum = "110105198805124561";
        account.cert.idCardStatus = "1";
        account.cert.driverStatus = "1";
        account.cert.carClass = "C1";
        account.cert.driverExpire = "2030-01-01";
        IDStateActivity states = states();
        assertEquals("已通过", states.tvDriverState.getText().toString());
        // With both statuses at 1, each row opens the details page instead of a form.
        IDStateInfoActivity info = Me.click(states, R.id.linear_idcard);
        // Waits for the licence class, since the other fields are read only after it.
        waitFor(() -> info.tvCar.getText().length() > 0);
        assertEquals("王阿杰", info.tvName.getText().toString());
        assertEquals("110105198805124561", info.tvIdcard.getText().toString());
        assertEquals("C1", info.tvCar.getText().toString());
        assertEquals("2030-01-01", info.tvCarValidity.getText().toString());
        assertTrue(Me.click(states, R.id.linear_drive) instanceof IDStateInfoActivity);
    }

    // The photos' URL fields are the code's to fill: typing every field shown leaves both forms closed.
    @Test
    public void typedFieldsAloneDoNotOpenTheForms() {
        IDCardVerificationActivity card = Me.open(IDCardVerificationActivity.class);
        card.idCardName.setText("王阿杰");
        card.idCardNumber.setText("110105198805124561");
        card.validityPeriod.setText("2020.01.01-2040.01.01");
        // The photo URL fields are not shown, so the user cannot type into them.
        assertFalse(card.reverseCard.isShown() || card.idCardFront.isShown());
        assertFalse(card.btnNextStep.isEnabled());
        DriverLicenseActivity licence = Me.open(DriverLicenseActivity.class);
        licence.licenseName.setText("王阿杰");
        licence.licenseNumber.setText("110105198805124561");
        licence.licenseDriving.setText("C1");
        licence.licensePeriod.setText("2020-01-01-2030-01-01");
        assertFalse(licence.sideDriver.isShown() || licence.driverFront.isShown());
        assertFalse(licence.btnSubmit.isEnabled());
    }
}
