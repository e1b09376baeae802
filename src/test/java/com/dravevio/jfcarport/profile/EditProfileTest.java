/*
 * Edits user u2004's profile through the data editor opened from the personal centre. openEditor
 * waits until the editor shows the same nickname as the centre and has loaded its city list;
 * setName then runs the nickname screen that the editor starts for a result and feeds its result
 * back by hand, since Robolectric does not carry results between activities on its own. The save
 * test reads the stored user and profile afterwards to check that each field lands in its own
 * place.
 */
package com.dravevio.jfcarport.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.dravevio.jfcarport.TestMyApp;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.user.ActivityDataEditor;
import com.dravevio.jfcarport.ui.activity.user.ActivityPersonalCenter;
import com.dravevio.jfcarport.ui.activity.user.EditorUserNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** Edit my profile from the personal centre. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    static ActivityDataEditor openEditor() {
        ActivityPersonalCenter center = PersonalCenterTest.open("u2004");
        ActivityDataEditor editor = Screens.click(center.findViewById(com.dravevio.jfcarport.R.id.edit_information), ActivityDataEditor.class);
        // The editor counts as ready only once its city list holds 34 entries and its nickname
        // matches the centre's.
        TestServer.waitFor(() -> center.userName.getText().toString().contentEquals(editor.mNickName.getText()) && editor.cityNames.size() == 34);
        return editor;
    }

    /** Types into the nickname screen the editor opened and submits; false when it stays open. */
    static boolean setName(ActivityDataEditor editor, String name) {
        // performClick is called directly here, so the click guard is lifted by hand before each
        // click instead of through Screens.click.
        TestMyApp.enableClicks();
        editor.findViewById(com.dravevio.jfcarport.R.id.nikename_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        EditorUserNameActivity names = Robolectric.buildActivity(EditorUserNameActivity.class, request.intent).setup().get();
        names.edit.setText(name);
        TestMyApp.enableClicks();
        names.submit.performClick();
        // A refused name leaves the nickname screen open, so no result is delivered and the editor
        // keeps its old nickname.
        if (!names.isFinishing()) return false;
        shadowOf(editor).receiveResult(request.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        return true;
    }

    @Test
    public void savedProfileKeepsEachFieldInItsPlace() {
        ActivityDataEditor editor = openEditor();
        assertEquals("北京·北京市", editor.mArea.getText().toString());
        // The surrounding spaces are trimmed before the name is accepted.
        assertTrue(setName(editor, " 车评人 "));
        assertEquals("车评人", editor.mNickName.getText().toString());
        ((ViewGroup) editor.titleBar).getChildAt(2).performClick();
        TestServer.waitFor(editor::isFinishing);
        Store.User user = TestServer.get().store.user("u2004");
        assertEquals("车评人", user.userName);
        assertEquals("北京市", user.city);
        assertEquals("写写用车心得", user.brief);
        assertEquals("男", user.sex);
        assertEquals("北京", TestServer.get().profiles.profile("u2004").province);
        assertEquals("1985-01-15", TestServer.get().profiles.profile("u2004").birthday);
    }

    @Test
    public void aNicknameMustHaveOneToEightCharacters() {
        ActivityDataEditor editor = openEditor();
        assertTrue(!setName(editor, "   "));
        assertEquals("昵称输入不合法", ShadowToast.getTextOfLatestToast());
        // Nine characters fail while eight pass, which puts the limit at eight.
        assertTrue(!setName(editor, "一二三四五六七八九"));
        assertTrue(setName(editor, "一二三四五六七八"));
        assertEquals("一二三四五六七八", editor.mNickName.getText().toString());
    }
}
