/*
 * Collects the shared fields of a vote post (title, description, cover image, topic, @-mentioned
 * friends and city) into one TextVoteEntity taken from the launching Intent. It then hands that
 * same entity to a next screen chosen by vote type. On load it fetches the friends that can be
 * mentioned and asks for the user's location. A picked photo is compressed and uploaded, and the
 * returned URL becomes the cover. The title bar's right button checks the title and cover before
 * starting the next screen, and a bus event of type 1010 closes this screen.
 */
package com.dravevio.jfcarport.ui.vote;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.apdter.AtFriendsApdter;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.model.info.AtBuddyInfo;
import com.dravevio.jfcarport.model.vote.TextVoteEntity;
import com.dravevio.jfcarport.ui.activity.postcontent.ActivityTopicList;

import proto.server.api.message.user.FollowData.AtFriendsRequest;
import app.proto.api.model.friend.bean.FriendInfo;
import proto.server.api.message.common.ProtoCommon.ProtoResponse;
import app.proto.model.message.upload.UploadProto.UploadResult;
import app.proto.enums.ProtoEnums.VoteType;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.util.AppNavigator;
import app.util2.ClickGuard;
import app.util2.LocationHelper;
import app.util2.ResourceUtils;

import com.google.protobuf.Any;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布投票（文字/图片/PK）
 */
public class TextVoteActivity extends MyActivity
{
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.editTitle)
    public AppCompatEditText editTitle;
    @BindView(R.id.editDesc)
    public AppCompatEditText editDesc;
    @BindView(R.id.positioning)
    public AppCompatTextView positioning;
    @BindView(R.id.topic)
    public AppCompatTextView topic;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;// 封面图

    /**
     * Replaced in initView by the entity passed through the Intent under
     * AppNavigator.voteExtraKey, so this instance only serves until then.
     */
    public TextVoteEntity voteEntity = new TextVoteEntity();

    /**
     * Friends that can be @-mentioned, filled by loadAtFriends and shared with the mention
     * dialog's adapter, so each entry's selected flag survives closing and reopening the dialog.
     */
    public List<AtBuddyInfo> atBuddies = new ArrayList<>();

    /**
     * Each listed id is wired to this method by the generated binding class, which wraps it in a
     * debouncing listener.
     */
    @OnClick({R.id.topic, R.id.chooseImage, R.id.aite_pop})
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.topic:
                // An extra guard against rapid repeat taps, so the topic list is not opened twice;
                // request code 1 is matched in onActivityResult.
                if (ClickGuard.isFastClick())
                    return;
                startActivityForResult(new Intent(this, ActivityTopicList.class), 1);
                break;
            case R.id.chooseImage:
                // Only one image may be picked, since it becomes the single cover.
                openPhotoPicker(1);
                break;
            case R.id.aite_pop:
                // The dialog builds its list from atBuddies as they stand when it opens, so its
                // contents depend on whether loadAtFriends has already returned.
                FullScreenDialog.show(getContext(), R.layout.popup_aite, new FullScreenDialog.OnBindView() {
                    @Override
                    public void onBind(FullScreenDialog dialog, View view)
                    {
                        TitleBar bar = view.findViewById(R.id.titleBar);
                        RecyclerView atList = view.findViewById(R.id.recyclerView);
                        View atOk = view.findViewById(R.id.at_ok);
                        atList.setLayoutManager(new LinearLayoutManager(getContext()));

                        bar.setOnTitleBarListener(new OnTitleBarListener()
                        {

                            @Override
                            public void onLeftClick(View view)
                            {
                                dialog.doDismiss();
                            }

                            @Override
                            public void onRightClick(View view)
                            {

                            }

                            @Override
                            public void onTitleClick(View view)
                            {

                            }
                        });


                        BaseQuickAdapter<AtBuddyInfo, BaseViewHolder> atFriendsApdter = new AtFriendsApdter(R.layout.item_at_friends, atBuddies);
                        atList.setAdapter(atFriendsApdter);

                        atFriendsApdter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Flips the flag on the shared entry and redraws only that row.
                                atBuddies.get(position).setSelected(!atBuddies.get(position).isSelected());
                                adapter.notifyItemChanged(position);
                            }
                        });

                        atOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                // Rebuilt from scratch on every confirm, so deselected friends
                                // drop out. Example: selected ids 7 and 9 give "7,9," here, which
                                // the trim below turns into "7,9".
                                String idStr = "";
                                for (AtBuddyInfo atBuddy : atBuddies) {
                                    if (atBuddy.isSelected()) {
                                        idStr = idStr + atBuddy.userId + ",";
                                    }
                                }
                                // Drops the trailing comma only when something was appended, which
                                // avoids calling substring with a negative end when nothing is
                                // selected.
                                idStr = idStr.length() > 0 ? idStr.substring(0, idStr.length() - 1) : idStr;

                                voteEntity.atIds = idStr;
                            }
                        });
                    }
                });

                break;
            case R.id.submit_graphics:
                ClickGuard.isFastClick();
                break;
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_vote_text;
    }

    @Override
    public void initView()
    {

        // 注册事件总线
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // Precondition: the launcher supplies this extra, and its voteType decides the title and
        // which next screen follows.
        voteEntity = (TextVoteEntity) getIntent().getSerializableExtra(AppNavigator.voteExtraKey);

        // 获取投票类型： 文字/图片/PK
        VoteType voteType = voteEntity.voteType;
        // TEXT_VOTE, PIC_VOTE and PK each set their own title and next activity.
        if (voteType == VoteType.TEXT_VOTE)
        {
            titleBar.setTitle("文字投票");
            nextIntent = new Intent(getContext(), TextVoteNextActivity.class);
        } else if (voteType == VoteType.PIC_VOTE)
        {
            titleBar.setTitle("图片投票");
            nextIntent = new Intent(getContext(), ImageVoteNextActivity.class);
        } else if (voteType == VoteType.PK)
        {
            titleBar.setTitle("发布PK");
            nextIntent = new Intent(getContext(), PKNextActivity.class);
        }

        // The same voteEntity object is attached here; onRightClick fills in its fields later and
        // only then starts this intent.
        nextIntent.putExtra(AppNavigator.voteExtraKey, voteEntity);

        titleBar.setOnTitleBarListener(new OnTitleBarListener()
        {
            @Override
            public void onLeftClick(View view)
            {
                finish();
            }

            @Override
            public void onRightClick(View view)
            {
                // Two checks must pass before continuing: a non-empty title, and a cover URL,
                // which is set only after an upload succeeds.
                if (TextUtils.isEmpty(editTitle.getText().toString()))
                {
                    toast("标题不能为空");
                    return;
                }

                if (TextUtils.isEmpty(voteEntity.coverImg))
                {
                    toast("请选择封面图");
                    return;
                }

                voteEntity.title = editTitle.getText().toString();
                voteEntity.textContent = editDesc.getText().toString();
                // Packs the description and the cover into one string with a fixed marker between
                // them. Example: description "abc" and cover "u1" give "abc|jf@picUrlu1".
                voteEntity.voteContent = voteEntity.textContent + "|jf@picUrl" + voteEntity.coverImg;

                startActivity(nextIntent);
            }

            @Override
            public void onTitleClick(View view)
            {

            }
        });

    }

    /**
     * 下一步页面
     */
    public Intent nextIntent;

    @Override
    public void initData()
    {
        // 获取可 @ 的好友列表
        loadAtFriends();

        // 请求定位
        locateUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 1 is the topic list started from
        // OnClick.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1)//话题
            {
                // The topic's display name goes to the topic view and its id goes to the entity.
                String tipocName = data.getStringExtra("tipocName");
                String tipocID = data.getStringExtra("tipocID");

                topic.setText(tipocName);

                voteEntity.partTopic = tipocID;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers through the generated
        // TextVoteActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventType eventType)
    {
        // Any other event type is ignored.
        if (eventType.getEventType() == 1010)
        {
            finish();
        }
    }


    @Override
    public void onDestroy()
    {
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        super.onDestroy();
        // 取消注册事件总线
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 定位权限
     */
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public SelectCallback photoCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i).path.startsWith("content://") ? ResourceUtils.getPathFromUri(getContext(), Uri.parse(photos.get(i).path)) : photos.get(i).path;
                compressImage(path);
            }
        }
    };

    /**
     * Opens the album with the given selection limit and reports the result through photoCallback.
     */
    public final void openPhotoPicker(int maxCount) {

        AlbumBuilder photoPicker = EasyPhotos.createAlbum(this, true, GlideEngine.getInstance());
        photoPicker.setCount(maxCount);
        photoPicker.f(false);
        photoPicker.c(false);
        photoPicker.e(true);
        photoPicker.start(photoCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Forwards the result to EasyPermissions, which calls the matching callback below; those
        // callbacks act without looking at requestCode.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks()
        {
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
            {

            }

            // 定位权限授权成功
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms)
            {
                // locateUser now finds the permission granted and goes straight to
                // requestLocation.
                locateUser();
            }

            // 位置权限授权失败
            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms)
            {
                // Only a permanent denial opens the app-settings dialog; an ordinary denial does
                // nothing until locateUser runs again.
                if (EasyPermissions.somePermissionPermanentlyDenied(TextVoteActivity.this, perms))
                {
                    AppSettingsDialog.Builder dialogBuilder = new AppSettingsDialog.Builder(TextVoteActivity.this);
                    dialogBuilder.setRationale("没有定位权限");
                    dialogBuilder.setTitle("必要权限");
                    dialogBuilder.build().show();
                }
            }
        });
    }

    /**
     * 定位权限请求码
     */
    public int locationRequestCode = 10001;

    /**
     * 加载 @ 好友 列表
     */
    public final void loadAtFriends()
    {
        AtFriendsRequest.Builder requestBuilder = AtFriendsRequest.newBuilder();
        requestBuilder.setKeyword("");
        AtFriendsRequest request = requestBuilder.build();

        RequestHelper.subscribe(new ResultCallback(){

            @Override
            public void onSuccess(ProtoResponse response)
            {
                List<Any> resultsList = response.getDataList();

                // Clears the list before parsing, so a repeated load does not duplicate entries;
                // if parsing throws partway, the entries already added stay in the list.
                atBuddies.clear();

                try
                {
                    for (int i = 0; i < resultsList.size(); i++)
                    {
                        // Each result is a packed Any whose bytes are parsed as FriendInfo; new
                        // entries start unselected.
                        FriendInfo friendUser = FriendInfo.parseFrom(resultsList.get(i).getValue());
                        atBuddies.add(new AtBuddyInfo(friendUser.getSex(),
                                false,
                                friendUser.getUserId(),
                                friendUser.getUserName(),
                                friendUser.getHeadPic()));
                    }
                } catch (Exception e)
                {
                    handleError(1996, e.toString());
                }
            }

            @Override
            public void onError(String errMsg, int errCode)
            {
                hideLoading();
                handleError(errCode, errMsg);
            }
        }, RequestHelper.service.getAtFriends(request));


    }


    /**
     * 根据权限，进行用户定位
     */
    public final void locateUser()
    {
        // Asks for both location permissions with locationRequestCode unless both are already
        // granted; the answer arrives in onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(getContext(), locationPermissions))
        {
            EasyPermissions.requestPermissions(this, "需要定位权限", locationRequestCode, locationPermissions);
        } else
        {
            requestLocation();
        }
    }

    /**
     * 请求位置信息，获取所在城市
     */
    private void requestLocation()
    {
        LocationHelper.getInstance().requestLocation(location -> {
            // A null result is ignored, and below only network-based fixes update the city; other
            // fix types leave both the view and the entity unchanged.
            if (location == null) return;

            // 根据返回结果处理
            if (location.getLocType() == BDLocation.TypeNetWorkLocation)
            {
                String locationCity = location.getCity();//城市区域

                positioning.setText(locationCity);

                voteEntity.pubRegion = locationCity;
            }
        });
    }

    /**
     * Shows the loading state before compressing. It stays up through the upload that follows and
     * is hidden by the upload's callbacks or by a compression error.
     */
    public final void compressImage(String photoPath)
    {
        showLoading();
        Luban.Builder builder = Luban.with(this);
        builder.load(photoPath);
        // Luban leaves images smaller than this size threshold uncompressed.
        builder.ignoreBy(1536);
        builder.setTargetDir(AppNavigator.getImageSavePath());
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed file goes straight to the upload, so the cover is the server's
                // copy of the compressed image.
                uploadImage(file);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                handleError(1996, e.toString());
            }
        });

        builder.launch();
    }

    public final void uploadImage(File file)
    {
        // The file is sent as a multipart part under the form name uploadFile.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);

        showLoading("提交中...");
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onSuccess(ProtoResponse response) {
                hideLoading();
                try {
                    // Only the first data entry is read as the upload result.
                    UploadResult uploadResult = UploadResult.parseFrom(response.getData(0).getValue());

                    String imgUrl = uploadResult.getUrl();

                    Glide.with(ivCover)
                            .load(imgUrl)
                            .centerCrop()
                            .into(ivCover);

                    // Each successful upload overwrites the cover URL that onRightClick requires
                    // before moving on.
                    voteEntity.coverImg = imgUrl;

                } catch (Exception e)
                {
                    e.printStackTrace();

                    handleError(1996, e.toString());
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                hideLoading();
                handleError(errCode, errMsg);
            }
        }, RequestHelper.service.uploadFile(part));
    }
}
