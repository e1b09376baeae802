/*
 * Drives the wallet, top-up, withdrawal, add-card and coupon screens under Robolectric against the
 * in-process TestServer. Each test first signs in through Me.signIn, which also sets the Me tab's
 * cached status and balance. It then adjusts the server's WalletArea account (clearing lists,
 * setting the balance or certificate), taps views through Me, and checks screen text, toasts,
 * dialogs and finally what the server recorded. Results that depend on the server are awaited with
 * waitFor instead of being asserted at once. Tests share the accounts u2001 and u2002, so each one
 * resets the lists it later counts or indexes.
 */
package com.dravevio.jfcarport.wallet;

import static com.dravevio.jfcarport.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.info.CouponInfo;
import com.dravevio.jfcarport.ui.activity.user.AddCardActivity;
import com.dravevio.jfcarport.ui.activity.user.GetMoneyActivity;
import com.dravevio.jfcarport.ui.activity.user.RechargeActivity;
import com.dravevio.jfcarport.ui.activity.user.WalletActivity;
import com.dravevio.jfcarport.ui.activity.user.certification.IDStateActivity;
import com.dravevio.jfcarport.ui.activity.user.coupon.ActivityCoupon;
import com.dravevio.jfcarport.ui.fragment.home.HomeMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import stubs.server.WalletArea;

/** Wallet and top-up, withdraw to a bank card, add a bank card, my coupons. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceAndTopUpIsLeftUnpaid() {
        WalletArea.Account account = Me.signIn("u2001", "1", 200);
        // Recharges pile up on the shared account across tests; clearing them makes index 0 this
        // test's order.
        account.recharges.clear();
        WalletActivity wallet = Me.tap(R.id.user_balance);
        assertEquals("¥200.0", wallet.mTvMyMoney.getText().toString());
        assertEquals("我的钱包", wallet.titleBar.getTitle().toString());
        RechargeActivity recharge = Me.click(wallet, R.id.btn_recharge);
        assertEquals("充值余额", recharge.titleBar.getTitle().toString());
        assertEquals("支付宝", recharge.mTvPayType.getText().toString());
        recharge.mEditMoney.setText("50");
        Me.click(recharge, R.id.btn_recharge);
        // Payment ends in the cancel toast, yet the server already holds the order, so it is still
        // counted, and its status stays unpaid.
        waitFor(() -> Me.toasted("支付取消"));
        assertEquals(1, account.recharges.size());
        assertEquals("alipay", account.recharges.get(0).channel);
        // BigDecimal.equals also compares scale, so this holds only if the server stored the
        // amount with scale 0; "50.00" would not be equal.
        assertEquals(new BigDecimal("50"), account.recharges.get(0).amount);
        assertEquals("unpaid", account.recharges.get(0).status);
    }

    @Test
    public void topUpAmountAndChannel() {
        WalletArea.Account account = Me.signIn("u2001", "1", 200);
        account.recharges.clear();
        RechargeActivity recharge = Me.open(RechargeActivity.class);
        // A zero amount is refused on the screen with a toast, so no order reaches the server.
        recharge.mEditMoney.setText("0.00");
        Me.click(recharge, R.id.btn_recharge);
        assertTrue(Me.toasted("充值失败,请重新输入"));
        Me.click(recharge, R.id.tv_change_type);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Picking the second entry of the pay-type list switches the label to 微信, and the next
        // order carries the wxpay channel.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("微信", recharge.mTvPayType.getText().toString());
        recharge.mEditMoney.setText("12.5");
        Me.click(recharge, R.id.btn_recharge);
        waitFor(() -> account.recharges.size() == 1);
        assertEquals("wxpay", account.recharges.get(0).channel);
    }

    @Test
    public void unverifiedUsersAreSentToVerification() {
        // Status "4" with an empty certificate blocks the balance entry.
        Me.signIn("u2002", "4", 0).cert = new WalletArea.Certificate();
        // Null because the tap started no screen; a message dialog appears instead.
        assertNull(Me.tap(R.id.user_balance));
        assertEquals("认证未完成，不能使用余额功能",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());
    }

    @Test
    public void withdrawToTheChosenCardWithTheSmsCode() {
        WalletArea.Account account = Me.signIn("u2001", "1", 200);
        // The server balance is set explicitly so the result can be traced: 200 − 80 leaves 120.
        account.balance = new BigDecimal("200");
        account.withdrawals.clear();
        // The card picker needs a second entry, so a card is added only when fewer than two exist,
        // which keeps reruns from adding duplicates.
        if (account.cards.size() < 2) {
            WalletArea.Card card = new WalletArea.Card();
            card.id = 99;
            card.bankCardNumber = "6225880123456783";
            card.bankId = "2";
            card.bankName = "招商银行";
            account.cards.add(card);
        }
        GetMoneyActivity money = Me.open(GetMoneyActivity.class);
        waitFor(() -> money.mTvCardName.getText().toString().equals("到账至 招商银行（6783）"));
        Me.click(money, R.id.tv_change_type);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The second entry is the card ending 9019, whose server id 1 is what the withdrawal
        // records.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("到账至 中国建设银行（9019）", money.mTvCardName.getText().toString());
        money.mEditMoney.setText("80");
        Me.click(money, R.id.btn_commit);
        Me.dialogClick(R.id.tv_message_confirm);
        waitFor(() -> Me.toasted("验证码发送成功"));
        // The code is read from what the server generated for that phone, so the test never has to
        // know it in advance.
        String code = TestServer.get().lastSmsCode("13700137001");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message)).setText(code);
        Me.dialogClick(R.id.tv_input_confirm);
        // The screen finishes only after the withdrawal is accepted.
        waitFor(money::isFinishing);
        assertTrue(Me.toasted("正在审核,请等待"));
        assertEquals(new BigDecimal("120"), account.balance);
        assertEquals(1, account.withdrawals.get(0).bankCardId);
    }

    @Test
    public void withdrawalAmountChecks() {
        Me.signIn("u2001", "1", 50);
        GetMoneyActivity money = Me.open(GetMoneyActivity.class);
        Me.click(money, R.id.btn_commit);
        assertTrue(Me.toasted("请输入金额"));
        // The amount field's DigitsKeyListener filters out the two Chinese characters, leaving
        // nothing, so text like this cannot be typed.
        assertEquals("", ((android.text.method.DigitsKeyListener) money.mEditMoney.getKeyListener())
                .filter("八十", 0, 2, new android.text.SpannableStringBuilder(), 0, 0).toString());
        // One cent over the cached balance of 50.
        money.mEditMoney.setText("50.01");
        Me.click(money, R.id.btn_commit);
        assertTrue(Me.toasted("提现金额已超出钱包余额，请重新输入"));
        money.mEditMoney.setText(".");
        Me.click(money, R.id.btn_commit);
        // The latest toast is checked, since the earlier 请输入金额 toast would already make
        // showedToast true; a lone "." counts as no amount.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Me.click(money, R.id.tv_all_input);
        // The 全部 entry fills in the balance 50 as "50.0".
        assertEquals("50.0", money.mEditMoney.getText().toString());
        // Signing in again replaces the cached info with balance 0 while the screen stays open, so
        // the next commit sees 0.
        Me.signIn("u2001", "1", 0);
        Me.click(money, R.id.btn_commit);
        assertTrue(Me.toasted("您的余额为0，无法提现"));
    }

    /** The records of a user whose ID card and driving licence passed review. */
    private static WalletArea.Certificate certified() {
        // Both statuses "1" stand for records that passed review, as used below.
        WalletArea.Certificate cert = new WalletArea.Certificate();
        cert.name = "王阿杰";
        cert.idCardNum = "110105198805124561";
        cert.idCardStatus = "1";
        cert.driverStatus = "1";
        return cert;
    }

    /**
     * Fills every field except the bank, which is picked from a dialog or set directly.
     */
    private static void fillCard(AddCardActivity add, String number, String phone) {
        add.mEditName.setText("王阿杰");
        add.mEditIdCard.setText("110105198805124561");
        add.mEditCardNum.setText(number);
        add.mEditPhone.setText(phone);
    }

    @Test
    public void addTheFirstCardFromTheWithdrawal() {
        WalletArea.Account account = Me.signIn("u2002", "1", 30);
        // With no cards, the withdrawal screen offers, through an AlertDialog, to add one.
        account.cards.clear();
        account.cert = certified();
        account.balance = new BigDecimal("30");
        GetMoneyActivity money = Me.click(Me.tap(R.id.user_balance), R.id.btn_tixian);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The positive button starts AddCardActivity, which next(money) then opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AddCardActivity add = Me.next(money);
        // The bank choice dialog exists only after the bank list has loaded, so clicking earlier
        // would find nothing to show.
        waitFor(() -> add.choiceDialog != null);
        Me.click(add, R.id.linear_choice_card);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Position 2 of the bank list is 招商银行, checked on the next line.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("招商银行", add.mTvCardName.getText().toString());
        fillCard(add, "6225880123456783", "13700137002");
        Me.click(add, R.id.btn_add_card);
        waitFor(add::isFinishing);
        assertEquals("6225880123456783", account.cards.get(0).bankCardNumber);
        // On return, the withdrawal screen shows the new card by bank name and its last four
        // digits, 6783.
        waitFor(() -> money.mTvCardName.getText().toString().equals("到账至 招商银行（6783）"));
    }

    @Test
    public void cardNumberAndPhoneChecks() {
        Me.signIn("u2002", "1", 30);
        AddCardActivity add = Me.open(AddCardActivity.class);
        // This number differs from the one accepted below only in its last digit. The checks run
        // in order: bank, card number, phone.
        fillCard(add, "6225880123456784", "13700137002");
        Me.click(add, R.id.btn_add_card);
        assertTrue(Me.toasted("请选择银行"));
        // Setting the label directly stands for a bank picked from the dialog.
        add.mTvCardName.setText("招商银行");
        Me.click(add, R.id.btn_add_card);
        assertTrue(Me.toasted("银行卡号码错误，请重新输入"));
        // A ten-digit number beginning with 2 fails the phone check.
        fillCard(add, "6225880123456783", "2370013700");
        Me.click(add, R.id.btn_add_card);
        assertTrue(Me.toasted("号码错误，请重新输入"));
    }

    @SuppressWarnings("unchecked")
    private static List<String> couponIds(ActivityCoupon coupons, int page) {
        coupons.viewPager.setCurrentItem(page);
        RecyclerView list = coupons.adapter.getItem(page).getView().findViewById(R.id.coupon_rv);
        // Waits until the page has loaded items; a page whose list stays empty would never satisfy
        // this.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> ids = new ArrayList<>();
        for (CouponInfo coupon : ((BaseQuickAdapter<CouponInfo, ?>) list.getAdapter()).getData()) ids.add(coupon.id);
        return ids;
    }

    @Test
    public void myCouponsByState() {
        Me.signIn("u2001", "1", 0);
        ActivityCoupon coupons = Me.tap(R.id.my_coupon);
        // Page 0 lists cp2 before cp1, so the order matters as well as the set.
        assertEquals(List.of("cp2", "cp1"), couponIds(coupons, 0));
        assertEquals(List.of("cp3"), couponIds(coupons, 1));
        assertEquals(List.of("cp4"), couponIds(coupons, 2));
    }

    // The Me tab shows the server's one certification state and balance: records that passed
    // review open the wallet, which shows the balance a paid top-up raised.
    @Test
    public void passedRecordsOpenTheWalletWithThePaidTopUp() {
        // The cached status "4" is unverified, but the server's certificate below has passed
        // review.
        WalletArea.Account account = Me.signIn("u2002", "4", 0);
        account.cert = certified();
        account.balance = new BigDecimal("30");
        account.recharges.clear();
        RechargeActivity recharge = Me.open(RechargeActivity.class);
        recharge.mEditMoney.setText("50");
        Me.click(recharge, R.id.btn_recharge);
        waitFor(() -> account.recharges.size() == 1);
        // Marking the order paid on the server raises the balance: 30 + 50 = 80.
        TestServer.get().wallet.paid("u2002", account.recharges.get(0).orderNo);
        // A fresh MainActivity loads the Me tab again from the server.
        MainActivity main = Me.meTab();
        HomeMeFragment me = (HomeMeFragment) main.fragments.get(3);
        // The label turns to 已认证 only after the server's state replaces the cached "4".
        waitFor(() -> "已认证".contentEquals(me.verified.getText()));
        WalletActivity wallet = Me.click(main, R.id.user_balance);
        assertEquals("¥80.0", wallet.mTvMyMoney.getText().toString());
    }
}
