/*
 * Covers the deposit relief screen and the screens it leads to. These are uploading deed photos or
 * bank statements for review, the reductions each review state gives, and linking and unlinking JD
 * credit through the web screen. Sesame authorisation through Alipay's PayTask is covered too.
 * fresh() starts an account with house and bank review at 4, no JD score and freeze status 0.
 * Results are checked both on screen and in the account that the stub server updated.
 * AuthorisingPayTask replaces payV2 only in the test configured with it, which sees an
 * authorisation, while sesameAuthorisationAndUnbinding gets the 授权取消 toast.
 */
package com.dravevio.jfcarport.wallet;

import static com.dravevio.jfcarport.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.user.ActivityFreeDeposit;
import com.dravevio.jfcarport.ui.activity.user.UploadBankFlowActivity;
import com.dravevio.jfcarport.ui.activity.user.UploadDeedActivity;
import com.dravevio.jfcarport.ui.activity.webview.JDActivityWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;

import stubs.server.WalletArea;

/** Reduce the deposit with a deed or bank statements, JD credit, Sesame credit. */
@RunWith(RobolectricTestRunner.class)
public class DepositReliefTest {

    /**
     * Starts from a fixed state so no test depends on what another one submitted; a submission
     * moves a status from 4 to 0.
     */
    private WalletArea.Account fresh(String userId) {
        WalletArea.Account account = Me.signIn(userId, "1", 0);
        account.houseStatus = 4;
        account.bankStatus = 4;
        account.jdCreditScore = null;
        account.freezeStatus = 0;
        return account;
    }

    @Test
    public void deedPhotosGoToReview() throws Exception {
        WalletArea.Account account = fresh("u2002");
        ActivityFreeDeposit deposit = Me.tap(R.id.deposit_relief);
        // Waits until the ratio info has loaded and the deed image is visible, so the deed row can
        // take its click.
        waitFor(() -> deposit.depositRatioInfo != null && deposit.propertyImg.getVisibility() == View.VISIBLE);
        UploadDeedActivity deed = Me.click(deposit, R.id.deed_jm);
        Me.pick(Me.file("deed-front.jpg"));
        Me.click(deed, R.id.iv_front_id_card);
        waitFor(() -> deed.frontImagePath != null);
        Me.click(deed, R.id.btn_commit);
        // One deed photo is not enough, and the form refuses it.
        assertTrue(Me.toasted("房产证正面或者主面不能为空"));
        Me.pick(Me.file("deed-back.jpg"));
        Me.click(deed, R.id.iv_bg_id_card);
        waitFor(() -> deed.backImagePath != null);
        Me.click(deed, R.id.btn_commit);
        waitFor(deed::isFinishing);
        assertTrue(Me.toasted("提交成功,待审核"));
        assertEquals(0, account.houseStatus);
        // The account keeps both image paths in front, back order.
        assertEquals(List.of(deed.frontImagePath, deed.backImagePath), account.houseCardImgs);
        // The server holds the picked file's bytes under the path the screen received.
        assertEquals("content of deed-back.jpg", new String(TestServer.get().uploaded(deed.backImagePath), "UTF-8"));
        // The submit also closes the deposit relief screen.
        assertTrue(deposit.isFinishing());
    }

    @Test
    public void bankStatementsNeedOneUploadedPhoto() throws Exception {
        WalletArea.Account account = fresh("u2002");
        UploadBankFlowActivity flow = Me.open(UploadBankFlowActivity.class);
        Me.click(flow, R.id.btn_commit);
        assertTrue(Me.toasted("最少上传一张银行流水"));
        Me.pick(Me.file("statement.jpg"));
        Me.click(flow, R.id.iv_bg_id_card3);
        // Only the third slot is filled, and a single statement is enough to submit.
        waitFor(() -> flow.backInfo.backFlow3 != null);
        Me.click(flow, R.id.btn_commit);
        waitFor(flow::isFinishing);
        assertEquals(0, account.bankStatus);
        assertEquals(List.of(flow.backInfo.backFlow3), account.bankRunningWaterImgs);
    }

    @Test
    public void reductionsFollowTheReviewStates() {
        WalletArea.Account account = fresh("u2001");
        account.houseStatus = 1;
        account.bankStatus = 0;
        account.jdCreditScore = "86";
        ActivityFreeDeposit deposit = Me.open(ActivityFreeDeposit.class);
        waitFor(() -> deposit.depositRatioInfo != null);
        // An approved deed (status 1) shows 30%, while statements under review (status 0) show 0%.
        assertEquals("30%", deposit.property.getText().toString());
        assertEquals("0%", deposit.backNum.getText().toString());
        assertEquals("10%", deposit.orderReduction.getText().toString());
        assertEquals("京东小白信用: 86", deposit.xiaoBaiSubtitle.getText().toString());
        assertEquals(60, deposit.cutTotal);
        // Once a review is pending or passed, the deed and bank rows start no screen.
        assertNull(Me.click(deposit, R.id.deed_jm));
        assertNull(Me.click(deposit, R.id.back_jm));
    }

    @Test
    public void linkAndUnlinkJdCredit() {
        WalletArea.Account account = fresh("u2002");
        ActivityFreeDeposit deposit = Me.tap(R.id.deposit_relief);
        waitFor(() -> deposit.jdUrl != null && deposit.depositRatioInfo != null);
        JDActivityWebView web = Me.click(deposit, R.id.whetherAssociate);
        // "ticket=" is 7 characters long, so the substring begins right after it and keeps the
        // rest of the URL as the ticket.
        String ticket = web.url.substring(web.url.indexOf("ticket=") + 7);
        WebView view = web.webView;
        // Calls the web client directly with a finished page whose accessToken is the ticket, and
        // the web screen closes on it.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://www.webhost.example/pages/app_jd.html?accessToken=" + ticket);
        assertTrue(web.isFinishing());
        waitFor(() -> "解除关联".equals(deposit.whetherAssociate.getText().toString()));
        // Linking shows a 30% reduction, and the score shown becomes 92.
        assertTrue(Me.toasted("已减免30%"));
        assertEquals("京东小白信用: 92", deposit.xiaoBaiSubtitle.getText().toString());
        Me.click(deposit, R.id.whetherAssociate);
        // Confirming in the dialog unlinks, and the server drops the score.
        Me.dialogClick(R.id.tv_message_confirm);
        waitFor(() -> "立即关联".equals(deposit.whetherAssociate.getText().toString()));
        assertNull(account.jdCreditScore);
        // Sending the old ticket after unlinking makes the screen report that the authorisation
        // has expired.
        org.greenrobot.eventbus.EventBus.getDefault().post("JdToken;" + ticket);
        waitFor(() -> Me.toasted("授权已失效，请重新关联"));
    }

    @Test
    public void sesameAuthorisationAndUnbinding() {
        WalletArea.Account account = fresh("u2002");
        ActivityFreeDeposit deposit = Me.tap(R.id.deposit_relief);
        waitFor(() -> deposit.depositRatioInfo != null);
        assertEquals("立即验证", deposit.sesameShow.getText().toString());
        Me.click(deposit, R.id.sesame_show);
        waitFor(() -> Me.toasted("授权取消"));
        // The verify click creates exactly one freeze order, which the server marks as authorised.
        assertEquals(1, account.freezeOrders.size());
        assertTrue(TestServer.get().wallet.freezeAuthorised("u2002", account.freezeOrders.get(0)));
        // A fresh screen reads the authorised freeze and offers to unbind.
        ActivityFreeDeposit again = Me.open(ActivityFreeDeposit.class);
        waitFor(() -> "解除绑定".equals(again.sesameShow.getText().toString()));
        Me.click(again, R.id.sesame_show);
        Me.dialogClick(R.id.tv_message_cancel);
        waitFor(() -> "立即验证".equals(again.sesameShow.getText().toString()));
        // Unbinding puts freezeStatus back to 0 on the server.
        assertEquals(0, account.freezeStatus);
    }

    /** Alipay as it answers once the user authorises. */
    @Implements(PayTask.class)
    public static class AuthorisingPayTask {
        /**
         * Robolectric runs this in place of payV2 and returns a resultStatus of 9000, with no
         * network or payment UI.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            return Map.of("resultStatus", "9000");
        }
    }

    /**
     * instrumentedPackages has Robolectric instrument the Alipay package, so the shadow can
     * replace payV2.
     */
    @Test
    @Config(shadows = AuthorisingPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void authorisedSesameShowsBound() {
        fresh("u2002");
        ActivityFreeDeposit deposit = Me.open(ActivityFreeDeposit.class);
        waitFor(() -> deposit.depositRatioInfo != null);
        Me.click(deposit, R.id.sesame_show);
        waitFor(() -> "解除绑定".equals(deposit.sesameShow.getText().toString()));
    }
}
