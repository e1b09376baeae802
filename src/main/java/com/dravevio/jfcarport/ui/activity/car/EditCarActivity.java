/*
 * Collects a car's specification (color, engine type, fuel grade, seat count, gearbox, roadster
 * flag and three typed values) and submits it together with identity and pricing fields received
 * from the launching intent. Colors come from a server request started in initData, while the
 * other choices come from fixed lists. Each row tap opens a single-column picker that writes both
 * a field and its label. saveCar reads the text inputs, sends every field through
 * SaveAndCommitPresenter, and on success posts EventFinish and closes the screen. Both presenters
 * are released in onDestroy.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.ColorModel;
import com.dravevio.jfcarport.model.EventFinish;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.presenter.car.ColorPresenter;
import com.dravevio.jfcarport.presenter.car.SaveAndCommitPresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.car.popup.BrandListCallback;
import app.car.popup.ColorListCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditCarActivity extends MyActivity {
    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.tv_color)
    public TextView tvColor;
    @BindView(R.id.et_dailyAverageRow)
    public EditText etDailyAverageRow;
    @BindView(R.id.tv_engineType)
    public TextView tvEngineType;
    @BindView(R.id.tv_oilNumber)
    public TextView tvOilNumber;
    @BindView(R.id.et_oilVolume)
    public EditText etOilVolume;
    @BindView(R.id.et_output)
    public EditText etOutput;
    @BindView(R.id.tv_seatNum)
    public TextView tvSeatNum;
    @BindView(R.id.tv_gearbox)
    public TextView tvGearbox;
    @BindView(R.id.tv_isRoadster)
    public TextView tvIsRoadster;
    @BindView(R.id.commit)
    public Button commit;

    /**
     * Serves only the color list. loadColors starts it, attaches the callback and fires the
     * request, and onDestroy releases it.
     */
    public ColorPresenter colorPresenter = new ColorPresenter(getActivity());
    /**
     * Holds the server's color response. colorNames is filled from it in the same order, so a
     * picker index points at the same color in both lists.
     */
    public List<ColorModel> colorModels;
    /**
     * Empty until the color request succeeds, so the color picker shows nothing if opened before
     * then.
     */
    public List<String> colorNames = new ArrayList<>();
    /**
     * Picker sources for the fixed choices, filled by initLists.
     */
    public List<String> engineTypes = new ArrayList<>();
    public List<String> oilNumbers = new ArrayList<>();
    public List<String> seatNums = new ArrayList<>();
    public List<String> gearboxTypes = new ArrayList<>();
    public List<String> roadsterOptions = new ArrayList<>();

    /**
     * Picker and text results sent by saveCar. A picker never opened leaves its String null and
     * leaves seatNum and isRoadster at 0, and those values are sent as they are.
     */
    public String color;
    public String dailyAverageRow;
    public String engineType;
    public String oilNumber;
    public String oilVolume;
    public String output;
    public int seatNum;
    public String gearbox;
    public int isRoadster;

    /**
     * Filled from intent extras in initTitle and forwarded unchanged to the save request.
     */
    public String carId;
    public String carContactsName;
    public String carContactsTel;
    public String costPrice;
    public String mRent;
    public String plateNumber;
    public String carLicense;
    public String brand;
    public String model;
    public String city;
    public int cityId;
    public String years;
    public String carPhoto;

    public SaveAndCommitPresenter saveAndCommitPresenter = new SaveAndCommitPresenter(getActivity());

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_car;
    }

    @Override
    public void initData() {
        loadColors();
        initLists();
    }

    @Override
    public void initTitle() {
        Intent intent = getIntent();
        // Each getStringExtra gives null for a missing key, and that null is passed on to the save
        // request.
        carContactsName = intent.getStringExtra("carContactsName");
        carId = intent.getStringExtra("carId");
        carContactsTel = intent.getStringExtra("carContactsTel");
        costPrice = intent.getStringExtra("costPrice");
        mRent = intent.getStringExtra("mRent");
        plateNumber = intent.getStringExtra("plateNumber");
        brand = intent.getStringExtra("brand");
        model = intent.getStringExtra("model");
        city = intent.getStringExtra("city");
        // -1 when the intent carries no cityId.
        cityId = intent.getIntExtra("cityId", -1);
        years = intent.getStringExtra("years");
        carLicense = intent.getStringExtra("carLicense");
        carPhoto = intent.getStringExtra("carPhoto");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are released so their pending callbacks no longer reach this finished
        // screen.
        colorPresenter.onDestory();
        saveAndCommitPresenter.onDestory();
    }

    @OnClick({R.id.commit, R.id.layout_color, R.id.layout_dailyAverageRow, R.id.layout_engineType, R.id.layout_oilNumber, R.id.layout_oilVolume, R.id.layout_output, R.id.layout_seatNum, R.id.layou_gearbox, R.id.layout_isRoadster})
    public void onViewClicked(View view) {
        // Taps on the text-entry rows (daily average, oil volume, output) match no case and fall
        // to default, so those fields are edited only through their EditTexts.
        switch (view.getId()) {
            case R.id.layout_color:
                showColorPicker();
                break;
            case R.id.layout_engineType:
                showEngineTypePicker();
                break;
            case R.id.layout_oilNumber:
                showOilNumberPicker();
                break;
            case R.id.layout_seatNum:
                showSeatNumPicker();
                break;
            case R.id.layou_gearbox:
                showGearboxPicker();
                break;
            case R.id.layout_isRoadster:
                showRoadsterPicker();
                break;
            case R.id.commit:
                saveCar();
                break;
            default:
                break;
        }
    }

    /**
     * Runs at the start of every picker so the soft keyboard does not stay over the picker. Any
     * exception is swallowed, including the case where no view has focus.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputStyleMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            inputStyleMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            // ignored, e.g. when no view has focus
        }
    }

    public final void loadColors() {
        // onCreate must come before attachView and getColors, so the callback is in place before
        // the request can answer.
        colorPresenter.onCreate();
        colorPresenter.attachView(new ColorListCallback() {
            @Override
            public void onError(String msg) {
                // Network-level failures are reported with the fixed code 1996 and the presenter's
                // message.
                handleError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<List<ColorModel>> dataInfo) {
                // On a successful response, names are appended in server order. On a failed
                // response, the server's code and message go to handleError.
                if (dataInfo.success()) {
                    colorModels = dataInfo.data();
                    for (ColorModel model : colorModels) {
                        colorNames.add(model.getColor());
                    }
                } else {
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        colorPresenter.getColors();
    }

    /**
     * Called once from initData. A second call would append every entry again and duplicate the
     * picker rows.
     */
    public final void initLists() {
        engineTypes.add("涡轮增压");
        engineTypes.add("机械增压");
        engineTypes.add("自然吸气");
        engineTypes.add("电机");

        oilNumbers.add("95#");
        oilNumbers.add("97#");
        oilNumbers.add("98#");
        oilNumbers.add("电动");

        seatNums.add("2");
        seatNums.add("4");
        seatNums.add("5");
        seatNums.add("6");
        seatNums.add("7");

        gearboxTypes.add("手动档");
        gearboxTypes.add("自动档");

        roadsterOptions.add("非敞篷");
        roadsterOptions.add("敞篷");
    }

    public final void showColorPicker() {
        hideKeyboard();
        // options1 is the selected row of the single column and is used as an index into
        // colorNames.
        OptionsPickerView colorPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            color = colorNames.get(options1);
            tvColor.setText(color);
        }).build();
        colorPicker.setPicker(colorNames);
        // Starts the wheel on the first entry. The second and third values refer to columns these
        // single-column pickers never fill.
        colorPicker.setSelectOptions(0, 1, 1);
        colorPicker.show();
    }

    public final void showEngineTypePicker() {
        hideKeyboard();
        OptionsPickerView enginePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            engineType = engineTypes.get(options1);
            tvEngineType.setText(engineType);
        }).build();
        enginePicker.setPicker(engineTypes);
        enginePicker.setSelectOptions(0, 1, 1);
        enginePicker.show();
    }

    public final void showOilNumberPicker() {
        hideKeyboard();
        OptionsPickerView oilPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String selected = oilNumbers.get(options1);
            // "95#" is stored as "95"
            if (selected.contains("#")) {
                oilNumber = selected.substring(0, selected.length() - 1);
            } else {
                // An entry without '#' is stored whole.
                oilNumber = selected;
            }
            // The label shows the entry as picked, while oilNumber holds the stripped form.
            tvOilNumber.setText(selected);
        }).build();
        oilPicker.setPicker(oilNumbers);
        oilPicker.setSelectOptions(0, 1, 1);
        oilPicker.show();
    }

    public final void showSeatNumPicker() {
        hideKeyboard();
        OptionsPickerView seatPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The text is parsed to an int, for example "5" becomes seatNum 5 and the label "5座".
            seatNum = Integer.valueOf(seatNums.get(options1));
            tvSeatNum.setText(seatNum + "座");
        }).build();
        seatPicker.setPicker(seatNums);
        seatPicker.setSelectOptions(0, 1, 1);
        seatPicker.show();
    }

    public final void showGearboxPicker() {
        hideKeyboard();
        OptionsPickerView gearPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            gearbox = gearboxTypes.get(options1);
            tvGearbox.setText(gearbox);
        }).build();
        gearPicker.setPicker(gearboxTypes);
        gearPicker.setSelectOptions(0, 1, 1);
        gearPicker.show();
    }

    public final void showRoadsterPicker() {
        hideKeyboard();
        OptionsPickerView roadsterPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tvIsRoadster.setText(roadsterOptions.get(options1));
            // The first option maps to 0 and any other option to 1. The label is set from the same
            // entry.
            if ("非敞篷".equals(roadsterOptions.get(options1))) {
                isRoadster = 0;
            } else {
                isRoadster = 1;
            }
        }).build();
        roadsterPicker.setPicker(roadsterOptions);
        roadsterPicker.setSelectOptions(0, 1, 1);
        roadsterPicker.show();
    }

    public final void saveCar() {
        // The loading indicator shown here is hidden in both callbacks below.
        showLoading();
        // The EditTexts are read only at commit time and trimmed, so a blank field is sent as an
        // empty string.
        dailyAverageRow = etDailyAverageRow.getText().toString().trim();
        oilVolume = etOilVolume.getText().toString().trim();
        output = etOutput.getText().toString().trim();
        // The presenter is created again and a fresh callback attached on every commit, before the
        // request is sent.
        saveAndCommitPresenter.onCreate();
        saveAndCommitPresenter.attachView(new BrandListCallback() {
            @Override
            public void onError(String msg) {
                hideLoading();
                handleError(1996, msg);
            }

            @Override
            public void onSuccess(DataInfo<List<BrandInfo>> dataInfo) {
                hideLoading();
                if (dataInfo.success()) {
                    toast("保存成功");
                    // EventFinish is posted before finish so that subscribers on other screens can
                    // react to the save.
                    EventBus.getDefault().post(new EventFinish());
                    finish();
                } else {
                    handleError(dataInfo.code(), dataInfo.msg());
                }
            }
        });
        // Arguments are positional, so their order must match the presenter's parameter list
        // exactly.
        saveAndCommitPresenter.saveAndCommit(carId, carContactsName, carContactsTel, costPrice, mRent, plateNumber, brand, model, city, cityId, years, carLicense, carPhoto,
            color, dailyAverageRow, engineType, oilNumber, oilVolume, output, gearbox, seatNum, isRoadster);
    }
}
