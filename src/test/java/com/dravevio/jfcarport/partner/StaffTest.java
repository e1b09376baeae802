/*
 * Drives the partner's 我的 tab through Robolectric against the in-process TestServer: each test
 * signs in partner u1001 and selects tab 3 first, then opens the staff list or the add-user form
 * from that tab's view. Screens started by a click are not launched by Robolectric, so each test
 * builds them from the intent the main activity recorded. Results are checked both on screen and
 * in the server's partner staff list, waiting with TestServer.waitFor because the requests
 * complete asynchronously.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.user.AddUserActivity;
import com.dravevio.jfcarport.ui.activity.user.MyUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PartnerArea;

/** The partner lists, deletes and adds staff users from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    MainActivity main;
    View me;

    @Before
    public void setUp() {
        main = Screens.partnerMain();
        main.selectTab(3);
        me = main.fragments.get(3).getView();
    }

    /**
     * Scans the server's staff list again on each call; null means no staff has that phone, so the
     * same helper can wait for an addition or for a removal.
     */
    static PartnerArea.Staff staffWithTel(String tel) {
        for (PartnerArea.Staff one : TestServer.get().partners.staff) if (one.tel.equals(tel)) return one;
        return null;
    }

    AddUserActivity openAddUser() {
        Screens.click(me.findViewById(R.id.cl_adduser));
        return Robolectric.buildActivity(AddUserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void staffListShowsUsersAndDeletesOneAfterConfirming() {
        Screens.click(me.findViewById(R.id.rl_user_num));
        MyUserActivity users = Robolectric.buildActivity(MyUserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> users.userList.size() == PartnerMeTest.staffOfU1001());
        Screens.layout(users.recyclerView);
        assertEquals("13600136001", Screens.withText(users.recyclerView, "13600136001").getText().toString());
        // The child index equals the list index only because Screens.layout bound every row in
        // adapter order; the test relies on s101 being the staff whose phone is 13600136001.
        View row = users.recyclerView.getChildAt(users.userList.indexOf(users.userList.stream().filter(u -> u.getPuId().equals("s101")).findFirst().get()));
        Screens.click(row.findViewById(R.id.delete));
        assertEquals("是否删除用户？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm));
        // The lambda calls staffOfU1001 on every poll, so this waits until the phone is gone from
        // the server and the refreshed list agrees with that count.
        TestServer.waitFor(() -> staffWithTel("13600136001") == null && users.userList.size() == PartnerMeTest.staffOfU1001());
    }

    @Test
    public void addUserSendsNameAndPhoneAndClearsTheForm() {
        AddUserActivity add = openAddUser();
        add.etUserName.setText("孙悦");
        add.etUserPhone.setText("13655556666");
        Screens.click(add.submit);
        TestServer.waitFor(() -> staffWithTel("13655556666") != null);
        assertEquals("孙悦", staffWithTel("13655556666").name);
        assertEquals("u1001", staffWithTel("13655556666").partnerId);
        TestServer.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", add.etUserName.getText().toString());
    }

    @Test
    public void addUserChecksThePhoneLocallyAndTheServerRefusesATakenOne() {
        AddUserActivity add = openAddUser();
        int before = TestServer.get().partners.staff.size();
        add.etUserName.setText("周一");
        // Ten digits: the test expects this refused, leaving the server's staff count unchanged.
        add.etUserPhone.setText("1360013600");
        Screens.click(add.submit);
        TestServer.waitFor(() -> true);
        assertEquals(before, TestServer.get().partners.staff.size());

        // A well-formed phone that an existing staff already has; the server refuses it and,
        // unlike a successful add, the form keeps its name.
        add.etUserPhone.setText("13600136002");
        Screens.click(add.submit);
        TestServer.waitFor(() -> "该用户已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.etUserName.getText().length() > 0);
    }
}
