/*
 * Lets a logged-in user enter a car for listing, or, when launched with the "isBianji" extra set,
 * loads the car named by "carId" and edits it. Form values live both in views and in string
 * fields. They are filled by a plate-prefix popup, a year picker, the city-choosing screen, a
 * brand screen that answers through EventBus, and two photo pickers. Chosen photos are compressed
 * off the main thread and uploaded, and the returned URLs become carPhoto and carLicense;
 * isFormValid requires both, plus six text fields. Saving sends everything through SavePresenter
 * and broadcasts an EventType on success; in edit mode the title-bar right action instead passes
 * the fields to EditCarActivity.
 */
package com.dravevio.jfcarport.ui.activity.car;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dravevio.jfcarport.MyApp;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.customview.CityAbbrBottomPopup;
import com.dravevio.jfcarport.model.AddBrandEvent;
import com.dravevio.jfcarport.model.EventFinish;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.model.beanInfo.DataInfo;
import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;
import com.dravevio.jfcarport.model.info.CarDetailsModel;
import com.dravevio.jfcarport.presenter.UploadImagePresenter;
import com.dravevio.jfcarport.presenter.car.CarDetailsPresenter;
import com.dravevio.jfcarport.presenter.car.SavePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.car.popup.CarDetailsCallback;
import app.car.popup.CarInfoCallback;
import app.input.DecimalInputFilter;
import app.ui.style.DetailCallback;
import app.ui.style.TextWatcherAdapter;
import app.user.LoginUserBean;
import app.util2.DateUtils2;
import app.util2.ResourceUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.proto.model.message.upload.UploadProto.UploadResult;

import top.zibin.luban.Luban;

public class AddCarActivity extends MyActivity {

    @BindView(R.id.titleBar)
    public TitleBar titleBar;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.userPhone)
    public TextView userPhone;
    @BindView(R.id.price)
    public EditText price;
    @BindView(R.id.rent)
    public EditText rent;
    @BindView(R.id.carCity)
    public TextView carCity;
    @BindView(R.id.carNum)
    public EditText carNum;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.save)
    public Button save;
    @BindView(R.id.iv_carImage)
    public ImageView ivCarImage;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.layout_brand)
    public LinearLayout layoutBrand;
    @BindView(R.id.layout_city)
    public LinearLayout layoutCity;
    @BindView(R.id.layout_year)
    public LinearLayout layoutYear;
    /**
     * The three presenters are built once per screen; submitCar, loadCarDetails, initEditMode and
     * uploadFile call onCreate on them just before use, and onDestroy releases all three.
     */
    public SavePresenter savePresenter = new SavePresenter(getActivity());
    public UploadImagePresenter uploadPresenter = new UploadImagePresenter(getActivity());
    public CarDetailsPresenter carDetailsPresenter = new CarDetailsPresenter(getActivity());
    public BrandInfo brandInfo;
    public BrandTypeInfo brandTypeInfo;
    /**
     * Local file paths from the latest photo pick, one list per picker; they feed
     * compressAndUpload and are emptied again by uploadFile or by a compression error.
     */
    public List<String> carImagePaths = new ArrayList<>();
    public List<String> cardImagePaths = new ArrayList<>();
    /**
     * Built lazily by showCityPicker and reused for every later opening.
     */
    public BasePopupView popupView;
    /**
     * Collects the compression subscriptions from compressAndUpload; disposing it in onDestroy
     * stops a pending compression from delivering into a destroyed screen.
     */
    public io.reactivex.disposables.CompositeDisposable da;
    /**
     * city and cityId start from the app-wide defaults in initData and are replaced by the city
     * screen result or by the loaded details.
     */
    public String city;
    public String years;
    public int cityId;
    public String carId;
    /**
     * Read from the "isBianji" extra; when true the save button is hidden and onRightClick is the
     * way forward.
     */
    public boolean isEditMode;
    public CarDetailsModel carDetails;
    /**
     * Values sent with save or forwarded to EditCarActivity; submitCar refreshes them from the
     * views just before saving, and fillFormFromDetails sets them from server data.
     */
    public String contactsName;
    public String contactsTel;
    public String costPrice;
    public String rentAmount;
    public String plateNumber;
    public String brand;
    public String model;
    /**
     * carLicense and carPhoto hold server URLs of uploaded images, not local paths; they are set
     * by uploadFile or the loaded details.
     */
    public String carLicense;
    public String carPhoto;

    public SelectCallback carImageCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
            // Content URIs are resolved to file paths and appended, while a plain path clears the
            // list first, so earlier entries are dropped whenever a plain path is met.
            if (photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).path.startsWith("content://")) {
                        String carImagePath = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                        carImagePaths.add(carImagePath);
                    } else {
                        carImagePaths.clear();
                        carImagePaths.add(photos.get(i).path);
                    }
                }
            }
            // Compression starts even for an empty pick; the target view later decides that the
            // uploaded URL becomes carPhoto.
            compressAndUpload(carImagePaths, ivCarImage);
        }
    };

    /**
     * 获取行驶证上传的图片路径
     */
    public SelectCallback cardImageCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
            // Same path gathering as carImageCallback, but into cardImagePaths and aimed at
            // ivCard, so the upload result lands in carLicense.
            if (photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).path.startsWith("content://")) {
                        String cardImagePath = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                        cardImagePaths.add(cardImagePath);
                    } else {
                        cardImagePaths.clear();
                        cardImagePaths.add(photos.get(i).path);
                    }
                }
            }
            compressAndUpload(cardImagePaths, ivCard);
        }
    };

    /**
     * Any EventFinish posted on the default bus while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(EventFinish event) {
        finish();
    }

    /**
     * Runs on the main thread. The brand alone is shown first and replaced by "brand model" only
     * when the event carries a type. Without a type, the model is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(AddBrandEvent event) {
        // brandInfo is dereferenced without a check, so every AddBrandEvent must carry a brand.
        brandInfo = event.mBrandInfo;
        brand = brandInfo.brand;
        tvBrand.setText(brand);
        if (event.mBrandTypeInfo != null) {
            brandTypeInfo = event.mBrandTypeInfo;
            model = brandTypeInfo.model;
            tvBrand.setText(brand + " " + model);
        } else {
            brandTypeInfo = null;
            model = "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initData() {
        // Defaults to add mode; carId may then be null and is only read by loadCarDetails and
        // onRightClick.
        isEditMode = getIntent().getBooleanExtra("isBianji", false);
        carId = getIntent().getStringExtra("carId");
        // Registered before any picker can open, so brand events posted after the brand screen
        // opens reach getTimeEventBus.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        da = new io.reactivex.disposables.CompositeDisposable();
        userName.setText(LoginUserBean.getInstance().getName());
        userPhone.setText(LoginUserBean.getInstance().getTel());
        // Until the user picks a city, cityId is taken from MyApp.flavor and the label from
        // MyApp.defaultCity.
        city = MyApp.getInstance().defaultCity;
        cityId = MyApp.getInstance().flavor;
        tvCity.setText(city);
        // Watchers are attached before the details load starts, so the setText calls made when
        // details arrive also recolor the save button.
        watchEditText(price);
        watchEditText(rent);

        watchTextView(carCity);
        watchTextView(tvBrand);
        watchTextView(tvCity);
        watchTextView(tvYear);

        if (isEditMode) {
            initEditMode();
        }
        // setFilters replaces any filters already on the view; one array instance is shared by
        // price and rent.
        InputFilter[] filters = {new DecimalInputFilter()};
        price.setFilters(filters);
        rent.setFilters(filters);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the startActivityForResult call for ActivityChooseCity. The
        // result code is not checked, so any non-null data is taken, and a missing cityId falls
        // back to 1.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    city = data.getStringExtra("city");
                    cityId = data.getIntExtra("cityId", 1);
                    tvCity.setText(city);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are released first, then pending compressions are disposed.
        savePresenter.onDestory();
        carDetailsPresenter.onDestory();
        uploadPresenter.onDestory();
        if (da != null) {
            da.dispose();
        }
        // Pairs with the register(this) call on the same EventBus.getDefault() instance in initData, so the handlers stop
        // receiving after the screen is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // In edit mode this is the "下一步" action. It forwards the stored fields (loaded details
        // plus later picker or upload changes) and the current text of price, rent and the plate.
        Intent toEdit = new Intent(this, EditCarActivity.class);
        toEdit.putExtra("carContactsName", contactsName);
        toEdit.putExtra("carContactsTel", contactsTel);
        toEdit.putExtra("costPrice", price.getText().toString().trim());
        toEdit.putExtra("mRent", rent.getText().toString().trim());
        // The plate is rebuilt as the carCity prefix followed by the trimmed number, the reverse
        // of the split in fillFormFromDetails.
        toEdit.putExtra("plateNumber", carCity.getText().toString() + carNum.getText().toString().trim());
        toEdit.putExtra("brand", brand);
        toEdit.putExtra("model", model);
        toEdit.putExtra("city", city);
        toEdit.putExtra("cityId", cityId);
        toEdit.putExtra("years", years);
        toEdit.putExtra("carLicense", carLicense);
        toEdit.putExtra("carPhoto", carPhoto);
        toEdit.putExtra("carId", carId);
        startActivity(toEdit);
    }

    @OnClick({R.id.carCity, R.id.layout_brand, R.id.layout_city, R.id.layout_year, R.id.save, R.id.iv_carImage, R.id.iv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carCity:
                showCityPicker();
                break;
            case R.id.layout_brand:
                // The brand screen is opened without a request code; its choice comes back as an
                // AddBrandEvent.
                openActivity(ChoiceBrandActivity.class);
                break;
            case R.id.layout_city:
                // Request code 2 is the case onActivityResult handles.
                startActivityForResult(new Intent(this, ActivityChooseCity.class), 2);
                break;
            case R.id.layout_year:
                showYearPicker();
                break;
            case R.id.save:
                // An incomplete form does nothing on tap; the button background set by the
                // watchers is the only hint.
                if (isFormValid()) {
                    submitCar();
                }
                break;
            case R.id.iv_carImage:
                //添加车辆图片
                AlbumBuilder pickerCarImage = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                pickerCarImage.f(false);
                pickerCarImage.c(false);
                pickerCarImage.start(carImageCallback);
                break;
            case R.id.iv_card:
                //添加行驶证图片
                AlbumBuilder pickerCardImage = EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance());
                pickerCardImage.f(false);
                pickerCardImage.c(false);
                pickerCardImage.start(cardImageCallback);
                break;
        }
    }

    public List<String> yearList = new ArrayList<>();

    /**
     * 年份选择器
     */
    public final void showYearPicker() {
        // The year list is rebuilt on each open, and the listener reads yearList when a selection
        // is made, so it indexes the list just set.
        yearList = DateUtils2.listYears();
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                years = yearList.get(options1);
                tvYear.setText(years);
            }
        }).build();
        optionsPickerView.setPicker(yearList);
        // Preselects index 0 of yearList for the first level.
        optionsPickerView.setSelectOptions(0, 1, 1);
        optionsPickerView.show();
    }

    /**
     * 检查表单数据是否填写完毕
     *
     * @return 完毕 or 未完毕
     */
    public final boolean isFormValid() {
        // Checks run in order and return at the first empty field; only a complete form reaches
        // the background change at the end.
        if (TextUtils.isEmpty(price.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(rent.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(carNum.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(tvBrand.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(tvYear.getText().toString().trim())) {
            return false;
        }
        // Photos count as present only once an upload has returned a URL, or the loaded details
        // supplied one.
        if (TextUtils.isEmpty(carPhoto)) {
            return false;
        }
        if (TextUtils.isEmpty(carLicense)) {
            return false;
        }
        // Setting the enabled look here lets uploadFile refresh the button just by calling this
        // method; the disabled look is left to the watchers.
        save.setBackgroundResource(R.drawable.shape_btn_carbrand_ok);
        return true;
    }

    /**
     * 提交车辆数据
     */
    public final void submitCar() {
        // Every value is re-read from the views at submit time, so what the user typed last wins
        // over values stored earlier.
        contactsName = userName.getText().toString();
        contactsTel = userPhone.getText().toString();
        costPrice = price.getText().toString().trim();
        rentAmount = rent.getText().toString().trim();
        plateNumber = carCity.getText().toString() + carNum.getText().toString().trim();
        // city is re-read from tvCity, while cityId keeps whatever the picker or details set.
        city = tvCity.getText().toString().trim();
        years = tvYear.getText().toString().trim();
        savePresenter.onCreate();
        savePresenter.attachView(new CarInfoCallback() {

            @Override
            public void onSuccess(DataInfo info) {
                if (info.success()) {
                    showToast("添加成功");
                    // EventType 1002 is posted on the default bus before the screen finishes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventType(1002));
                    finish();
                } else {
                    handleError(info.code(), info.msg());
                }
            }

            @Override
            public void onError(String message) {
                // Transport failures go through handleError with the fixed code 1996.
                handleError(1996, message);
            }
        });
        savePresenter.save(
                contactsName,
                contactsTel,
                costPrice,
                rentAmount,
                plateNumber,
                brand,
                model,
                city,
                cityId,
                years,
                carLicense,
                carPhoto
        );
    }

    /**
     * Switches to the edit layout: new title, a "下一步" right action handled by onRightClick, and
     * the save button hidden; then it starts the detail load.
     */
    public final void initEditMode() {
        carDetailsPresenter.onCreate();
        titleBar.setTitle("编辑车辆信息");
        titleBar.setRightTitle("下一步");
        save.setVisibility(View.GONE);
        loadCarDetails();
    }

    /**
     * Copies the loaded car into both stored fields and views; it reads only from carDetails, so
     * that must be set first.
     */
    public final void fillFormFromDetails() {
        contactsTel = carDetails.getCarContactsTel();
        contactsName = carDetails.getCarContactsName();
        costPrice = carDetails.getCostPrice();
        price.setText(costPrice);
        rentAmount = carDetails.getRent();
        rent.setText(rentAmount);

        plateNumber = carDetails.getPlateNumber();
        // The plate splits after its first character: a 7-character plate gives substring(0, 1) as
        // the 1-character prefix for carCity and substring(1) as the 6-character number. A null or
        // empty plate makes these calls throw.
        carNum.setText(plateNumber.substring(1));
        carCity.setText(plateNumber.substring(0, 1));

        brand = carDetails.getBrand();
        model = carDetails.getModel();
        // Brand and model are joined by one space, the same format getTimeEventBus uses.
        tvBrand.setText(brand + " " + model);

        city = carDetails.getCity();
        tvCity.setText(city);
        cityId = carDetails.getCityId();

        years = carDetails.getYears();
        tvYear.setText(years);

        carLicense = carDetails.getCarLicense();
        // Server URLs go straight into the previews; nothing is uploaded unless the user picks a
        // new photo.
        Glide.with(this).load(carLicense).into(ivCard);
        carPhoto = carDetails.getCarPhoto();
        Glide.with(this).load(carPhoto).into(ivCarImage);
    }


    /**
     * The popup cannot be closed by back or an outside touch; it closes only through dismissPopup
     * once an abbreviation is tapped.
     */
    public final void showCityPicker() {
        if (popupView == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(this);
            popupBuilder.dismissOnBackPressed(false);
            popupBuilder.dismissOnTouchOutside(false);
            CityAbbrBottomPopup abbrBottomPopup = new CityAbbrBottomPopup(this, new CityAbbrBottomPopup.OnAbbrClickListener() {
                @Override
                public void onAbbrClick(TextView text) {
                    // The tapped label becomes the plate prefix that submitCar and onRightClick
                    // prepend to the number.
                    carCity.setText(text.getText());
                    AddCarActivity.this.dismissPopup();
                }
            });
            popupBuilder.asCustom(abbrBottomPopup);
            popupView = abbrBottomPopup;
        }
        popupView.show();
    }


    public final void dismissPopup() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }

    /**
     * Shows progress, attaches the callback, then fetches by carId; both outcomes hide the loading
     * indicator before anything else.
     */
    public final void loadCarDetails() {
        showProgress();
        carDetailsPresenter.onCreate();
        carDetailsPresenter.attachView(new CarDetailsCallback() {
            @Override
            public void onSuccess(DataInfo<CarDetailsModel> info) {
                hideLoading();
                if (info.success()) {
                    carDetails = info.data();
                    fillFormFromDetails();
                } else {
                    handleError(info.code(), info.msg());
                }
            }

            @Override
            public void onError(String message) {
                hideLoading();
                handleError(1996, message);
            }
        });
        carDetailsPresenter.getCarDetails(carId);
    }

    /**
     * Each edit re-runs the whole isFormValid check and picks the enabled or disabled background.
     */
    public final void watchEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    save.setBackgroundResource(R.drawable.shape_btn_carbrand_ok);
                } else {
                    save.setBackgroundResource(R.drawable.shape_btn_save_no);
                }
            }
        });
    }

    /**
     * Same logic as watchEditText, for views the user cannot type into, whose text changes through
     * pickers, popups and events.
     */
    public final void watchTextView(TextView textView) {
        textView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isFormValid()) {
                    save.setBackgroundResource(R.drawable.shape_btn_carbrand_ok);
                } else {
                    save.setBackgroundResource(R.drawable.shape_btn_save_no);
                }
            }
        });
    }

    //压缩和上传图片
    public final <T> void compressAndUpload(final List<T> source, final ImageView imageView) {
        // just emits the list, observeOn moves the Luban work to an io thread, and results return
        // on the main thread. On failure both path lists are cleared, a toast shows and
        // onErrorResumeNext ends the stream empty, so subscribe never sees the error.
        da.add(Flowable.just(source)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> ts) throws Exception {
                        Luban.Builder builder = Luban.with(getActivity());
                        builder.ignoreBy(1536);
                        // Compressed copies go into the createImageDir folder, which uploadFile
                        // deletes after each upload outcome.
                        builder.setTargetDir(createImageDir());
                        builder.load(ts);
                        return builder.get();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("TAG", String.valueOf(throwable.getMessage()));
                        carImagePaths.clear();
                        cardImagePaths.clear();
                        showToast("图片处理失败");
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(new io.reactivex.functions.Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        // Each compressed file is uploaded with the same target view, so a
                        // multi-photo pick writes every returned URL into one field.
                        for (File file : files) {
                            uploadFile(file.getAbsolutePath(), imageView);
                            Log.i("AddCarActivity111", file.getAbsolutePath());
                        }
                    }
                })
        );
    }

    //保存图片的路径
    public final String createImageDir() {
        // A fixed folder under external storage; the mkdirs result is ignored, so an existing
        // folder yields the same path as a new one.
        String dir = Environment.getExternalStorageDirectory() + "/demoapp/image/";
        File fileDir = new File(dir);
        if (fileDir.mkdirs()) {

        }
        return dir;
    }


    // 上传文件
    public final void uploadFile(String path, ImageView imageView) {
        // Clearing both path lists here means the next pick starts from an empty list.
        carImagePaths.clear();
        cardImagePaths.clear();
        uploadPresenter.onCreate();
        // 创建 RequestBody，用于封装构建RequestBody
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The multipart field is named "uploadFile" and carries the local file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        showLoading("上传中...");
        uploadPresenter.setUpload(part);
        uploadPresenter.attachView(new DetailCallback() {
            @Override
            public void onDetailLoaded(UploadResult info) {
                hideLoading();
                Glide.with(getActivity()).load(info.getUrl()).into(imageView);
                // The target view's id decides which URL field is set; for any other view only the
                // preview changes.
                switch (imageView.getId()) {
                    case R.id.iv_carImage:
                        carPhoto = info.getUrl();
                        break;
                    case R.id.iv_card:
                        carLicense = info.getUrl();
                        break;
                }
                // The return value is ignored; the call only sets the enabled background when the
                // new URL completes the form.
                isFormValid();
                // The compressed-file folder is deleted on success as well as on failure.
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/demoapp/image/"));
            }

            @Override
            public void onRequestFailed(String message, int code) {
                hideLoading();
                handleError(code, message);
                deleteRecursively(new File(Environment.getExternalStorageDirectory() + "/demoapp/image/"));
            }
        });
    }

    /**
     * Depth-first: a file is deleted directly, a directory after its children, and a path that is
     * neither, such as a missing one, is left alone. delete results are ignored.
     */
    public static void deleteRecursively(File file) {
        //如果该文件是目录的话，则先删除该目录下的文件.
        if (file.isFile()) {
            file.delete();
            return;
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for an unreadable directory, so the loop is skipped and only
            // the directory itself is attempted.
            if (files != null && files.length > 0) {
                for (File value : files) {
                    deleteRecursively(value);
                }
            }
            file.delete();
        }
    }
}
