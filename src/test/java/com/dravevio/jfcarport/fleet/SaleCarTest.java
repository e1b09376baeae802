/*
 * Robolectric tests of the new-car and used-car listings opened from the 找车 tab. They open a car's
 * details, its instalment popup, the link its share panel copies to the clipboard, and the enquiry
 * screen. Each test opens a list, waits for the server's rows, opens a row's details through
 * Fleet.next, and waits for the car's name before checking prices. sharedLink is shared by both
 * tests. The used-car test also posts brand filters on EventBus and watches the activity's carList
 * change.
 */
package com.dravevio.jfcarport.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravevio.jfcarport.MainActivity;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.TestServer;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.ui.activity.car.newcar.NewCarActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.NewCarIntroductionActivity;
import com.dravevio.jfcarport.ui.activity.car.newcar.SecondHandCarActivity;
import com.dravevio.jfcarport.ui.activity.DetailPageCustomerService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.filter.BrandSelection;

@RunWith(RobolectricTestRunner.class)
public class SaleCarTest {

    @Before
    public void setUp() {
        Fleet.signedIn();
    }

    /** The link that the title bar's share control (shown, with something inside its padding) copies from the share panel. */
    static String sharedLink(NewCarIntroductionActivity details) {
        // The share control is the title bar's third child. The assertion makes sure it is visible
        // and wider than its padding before it is clicked.
        View share = details.titleBar.getChildAt(2);
        assertTrue(share.isShown() && share.getWidth() > share.getPaddingLeft() + share.getPaddingRight());
        share.performClick();
        // The share panel is looked up from the window's decor view, outside the activity's
        // content layout.
        details.getWindow().getDecorView().findViewById(R.id.new_share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the URL on the clipboard as the first item of the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The newest new car (宝马X3), its details, its share control's link, then the enquiry (customer service). */
    @Test
    public void browseNewCarsShareAndEnquire() {
        MainActivity main = Fleet.findTab();
        NewCarActivity list = Fleet.click(main, main.findViewById(R.id.new_car), NewCarActivity.class);
        RecyclerView rv = list.findViewById(R.id.newcar_rv);
        // Three new cars come from the server, and row 0 is the newest.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        Fleet.row(rv, 0).performClick();
        NewCarIntroductionActivity details = Fleet.next(list, NewCarIntroductionActivity.class);
        TestServer.waitFor(() -> "宝马X3".equals(((TextView) details.findViewById(R.id.car_name)).getText().toString()));
        assertEquals("指导价399900", ((TextView) details.findViewById(R.id.price_car)).getText().toString());

        details.findViewById(R.id.staging_content).performClick();
        // The instalment popup's down payment of 79980 is 20% of the 399900 guide price.
        assertEquals("79980", ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.down_payment_amount)).getText().toString());
        assertEquals("http://www.share-demo.example/pages/appsharepage/#/new-car-transaction/803", sharedLink(details));
        details.findViewById(R.id.btn_pay).performClick();
        // The enquiry button starts the customer-service screen.
        assertEquals(DetailPageCustomerService.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** Used cars newest first (宝马3系, 奥迪A4L); the second one's details at its fixed price, its instalment terms and share link, then the enquiry; one brand's used cars (any model). */
    @Test
    public void browseUsedCarsAndEnquire() {
        MainActivity main = Fleet.findTab();
        SecondHandCarActivity list = Fleet.click(main, main.findViewById(R.id.second_hand_car), SecondHandCarActivity.class);
        RecyclerView rv = list.findViewById(R.id.newcar_rv);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the second newest, 奥迪A4L.
        Fleet.row(rv, 1).performClick();
        NewCarIntroductionActivity details = Fleet.next(list, NewCarIntroductionActivity.class);
        TestServer.waitFor(() -> "奥迪A4L".equals(((TextView) details.findViewById(R.id.car_name)).getText().toString()));
        assertEquals("一口价118000", ((TextView) details.findViewById(R.id.price_car)).getText().toString());
        assertEquals("首付30%，36期", ((TextView) details.findViewById(R.id.staging_content)).getText().toString());
        details.findViewById(R.id.staging_content).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The monthly payment and term as the popup shows them for this car.
        assertEquals("2600", ((TextView) popup.findViewById(R.id.monthly_supply)).getText().toString());
        assertEquals("36", ((TextView) popup.findViewById(R.id.number_periods)).getText().toString());
        assertEquals("http://www.share-demo.example/pages/appsharepage/#/second-hand-car-transaction/901", sharedLink(details));
        details.findViewById(R.id.btn_pay).performClick();
        assertEquals(DetailPageCustomerService.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Filtering on 宝马 with any model leaves only its 3系. Clearing the filter with nulls brings
        // both cars back.
        EventBus.getDefault().post(new BrandSelection(new BrandInfo("宝马", null), new BrandTypeInfo("不限车型")));
        // Checked on the activity's carList field rather than the adapter.
        TestServer.waitFor(() -> list.carList.size() == 1 && "3系".equals(list.carList.get(0).model));
        EventBus.getDefault().post(new BrandSelection(null, null));
        TestServer.waitFor(() -> list.carList.size() == 2);
    }
}
