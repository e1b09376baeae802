/*
 * Two tests fill AddCarActivity's form, press save and then check the record that TestServer's
 * partner area holds. The first follows the whole UI path from the fourth tab of MainActivity,
 * through the brand list and the city chooser. The chooser's result is handed back by hand with
 * receiveResult, because the test builds and drives each started activity itself. The second test
 * builds AddCarActivity directly with its fields set and expects the server to refuse a plate it
 * already has, adding no car. Both point the photos.pick system property at the PNG written by
 * photo() before they tap the image views.
 */
package com.dravevio.jfcarport.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.ui.activity.car.ActivityChooseCity;
import com.dravevio.jfcarport.ui.activity.car.AddCarActivity;
import com.dravevio.jfcarport.ui.activity.car.ChoiceBrandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import stubs.server.PartnerArea;

/** The partner adds a car from the 我的 tab; it is saved as 待完善 (status -1). */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest {

    /**
     * Writes an 8×8 ARGB PNG into the app cache directory and returns it. Each call overwrites the
     * same car.png.
     */
    static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "car.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Linear search on the full plate, province prefix plus number. It returns null until the save
     * has reached the server, which is the not-yet signal waitFor polls on.
     */
    static PartnerArea.PartnerCar carWithPlate(String plate) {
        for (PartnerArea.PartnerCar car : TestServer.get().partners.cars) if (car.plateNumber.equals(plate)) return car;
        return null;
    }

    @Test
    public void filledFormSavesADraftCar() throws Exception {
        // Set before the car photo and licence taps further down, whose results the test waits for
        // as carPhoto and carLicense.
        System.setProperty("photos.pick", photo().getPath());
        MainActivity main = Screens.partnerMain();
        main.selectTab(3);
        Screens.click(main.fragments.get(3).getView().findViewById(R.id.cl_addcar));
        // The activity is built from the intent the tab actually started, so its extras are the
        // ones the app sent.
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        add.price.setText("1.23");
        add.price.getText().insert(2, "4"); // a third decimal is refused
        // Inserting at index 2 would have made 1.423. The text staying at 1.23 shows the edit was
        // rejected.
        assertEquals("1.23", add.price.getText().toString());
        add.price.getText().replace(0, 1, "5"); // a digit typed over a selected one replaces it
        assertEquals("5.23", add.price.getText().toString());
        add.rent.setText("520.5");
        Screens.click(add.carCity);
        // The prefix is picked from the pop-up by its visible text. Together with D77889 it forms
        // the plate 沪D77889 that the checks below look up.
        Screens.click(Screens.withText(add.getWindow().getDecorView(), "沪"));
        add.carNum.setText("D77889");

        Screens.click(add.layoutBrand);
        ChoiceBrandActivity brands = Robolectric.buildActivity(ChoiceBrandActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // The brand list loads asynchronously, and clicking before the adapter exists would hit an
        // empty list.
        TestServer.waitFor(() -> brands.brandTypeAdapter != null);
        brands.mListviewRight.performItemClick(null, 1, 0);
        // Position 1 of the right-hand list fills the brand label with the brand and the model
        // joined by a space.
        assertEquals("奥迪 Q5L", add.tvBrand.getText().toString());

        Screens.click(add.layoutCity);
        // getNextStartedActivityForResult keeps the request intent, which receiveResult below
        // needs in order to route the chooser's result back.
        Intent open = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityChooseCity cities = Robolectric.buildActivity(ActivityChooseCity.class, open).setup().get();
        TestServer.waitFor(() -> cities.cityList.getAdapter() != null);
        cities.cityList.performItemClick(null, 4, 0);
        // The result code and intent that ActivityChooseCity set are delivered to AddCarActivity
        // as if the chooser had closed.
        shadowOf(add).receiveResult(open, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海市", add.tvCity.getText().toString());

        Screens.click(add.layoutYear);
        // The year picker is confirmed without being moved, and the years assertion below expects
        // the current year.
        Screens.click(Screens.withText(add.getWindow().getDecorView(), "确定"));
        Screens.click(add.ivCarImage);
        TestServer.waitFor(() -> add.carPhoto != null);
        Screens.click(add.ivCard);
        // Both the photo and the licence image must be set before saving, and each arrives
        // asynchronously.
        TestServer.waitFor(() -> add.carLicense != null);

        Screens.click(add.save);
        TestServer.waitFor(() -> carWithPlate("沪D77889") != null);
        PartnerArea.PartnerCar car = carWithPlate("沪D77889");
        // The saved record has the draft status, the owner u1001 signed in by partnerMain, only
        // the model part of the brand label, and cityId 2 for 上海市.
        assertEquals("-1", car.status);
        assertEquals("u1001", car.ownerId);
        assertEquals("Q5L", car.model);
        assertEquals("上海市", car.city);
        assertEquals(2, car.cityId);
        assertEquals("520.5", car.rent);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), car.years);
        // The stored carPhoto reference resolves to a non-empty upload on the server, so the file
        // itself was sent and not only its name.
        assertTrue(TestServer.get().uploaded(car.carPhoto).length > 0);
        TestServer.waitFor(add::isFinishing);
        // This is read after the activity finishes, so the latest toast is the success message
        // rather than an earlier one.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusesAPlateAlreadyInUse() throws Exception {
        System.setProperty("photos.pick", photo().getPath());
        TestServer.get();
        // Signs in as the partner that owns the seeded cars without going through MainActivity,
        // since this test builds AddCarActivity on its own.
        TestServer.signIn("u1001");
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class)).setup().get();
        add.price.setText("1");
        add.rent.setText("1");
        // These fields are set directly, bypassing the pickers. Prefix 京 and number A12345 give a
        // plate the server's seed data already holds.
        add.carCity.setText("京");
        add.carNum.setText("A12345");
        add.brand = "奥迪";
        add.tvBrand.setText("奥迪");
        add.tvCity.setText("北京市");
        add.tvYear.setText("2020");
        Screens.click(add.ivCarImage);
        TestServer.waitFor(() -> add.carPhoto != null);
        Screens.click(add.ivCard);
        TestServer.waitFor(() -> add.carLicense != null);
        // The count is taken just before save, so an equal count afterwards proves nothing was
        // appended.
        int before = TestServer.get().partners.cars.size();
        Screens.click(add.save);
        // Waits until the refusal toast is the latest one. ShadowToast keeps only the most recent
        // toast's text here.
        TestServer.waitFor(() -> "该车牌号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, TestServer.get().partners.cars.size());
    }
}
