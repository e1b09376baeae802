package com.dravevio.jfcarport.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.TestMyApp;
import com.dravevio.jfcarport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.server.Store;

/** What the publishing tests share: opening the publish menu, picking photos, following started screens. */
final class Publishing {
    private Publishing() {
    }

    /** MainActivity as the launcher starts it, with the publish menu opened by its 发布 button. */
    static MainActivity openMenu() {
        Intent launch = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup tabs = main.findViewById(com.dravevio.jfcarport.R.id.ll_main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("发布".contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
        return main;
    }

    /** Step 1 of a vote from this publish-menu entry: title, description and a cover; then "next" opens step 2. */
    static <T extends Activity> T voteStep2(int entryId, String title) throws IOException {
        MainActivity main = openMenu();
        click(main.findViewById(entryId));
        com.dravevio.jfcarport.ui.vote.TextVoteActivity step1 = next(main);
        step1.editTitle.setText(title);
        step1.editDesc.setText("选一个");
        pick(1);
        click(step1.findViewById(com.dravevio.jfcarport.R.id.chooseImage));
        TestServer.waitFor(() -> step1.voteEntity.coverImg != null);
        step1.titleBar.getChildAt(2).performClick();
        return next(step1);
    }

    /** Picks the catalog's 奥迪 Q5L on the brand screen that this editor's entry opens. */
    static void pickCar(Activity editor, int entryId) {
        click(editor.findViewById(entryId));
        com.dravevio.jfcarport.ui.activity.car.ChoiceBrandActivity brands = next(editor);
        TestServer.waitFor(() -> brands.brandTypeAdapter != null);
        brands.mListviewRight.performItemClick(null, 1, 1);
    }

    /** Leaves the editor with 保存 in its draft prompt, once the draft is saved. */
    static void leaveSavingDraft(Activity editor) {
        editor.onBackPressed();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.dravevio.jfcarport.R.id.tv_message_confirm).performClick();
        TestServer.waitFor(editor::isFinishing);
    }

    /** The screen the activity started last, built and shown; null when it started none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen started last from outside an activity (AppNavigator with the application), built and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int votes;

    /** An approved vote of this type by u2002 with these options (with pictures unless TEXT_VOTE); its id. */
    static String vote(String type, String... options) {
        Store.Article article = new Store.Article();
        article.artId = "test-vote-" + (++votes);
        article.artType = type;
        article.artTitle = "选哪个？";
        article.artContent = "";
        article.userId = "u2002";
        article.checkIdent = "Y";
        article.createTime = "2024-10-01 10:00:00";
        for (String text : options) {
            Store.VoteOption option = new Store.VoteOption();
            option.text = text;
            if (!type.equals("TEXT_VOTE")) {
                option.pic = new Store.Pic();
                option.pic.path = "files/art/" + text + ".jpg";
            }
            article.options.add(option);
        }
        TestServer.get().store.articles.add(article);
        return article.artId;
    }

    /** Makes the photo picker hand over these many new image files. */
    static void pick(int count) throws IOException {
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
            }
            paths.append(i == 0 ? "" : File.pathSeparator).append(file.getPath());
        }
        System.setProperty("photos.pick", paths.toString());
    }

    /**
     * Clicks as a user would after a pause: past the click guard's interval and ButterKnife's debounce, whatever
     * earlier tests clicked (the debounce is re-armed by a task a test's end may have dropped).
     */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        app.util2.ClickGuard.lastClickTime = Math.min(app.util2.ClickGuard.lastClickTime, SystemClock.elapsedRealtime() - 2000);
        TestMyApp.enableClicks();
        view.performClick();
    }

    /** The newest article of the server whose type is one of these. */
    static Store.Article newest(String type) {
        Store.Article found = null;
        for (Store.Article article : TestServer.get().store.articles) {
            if (article.artType.equals(type)) found = article;
        }
        return found;
    }
}
