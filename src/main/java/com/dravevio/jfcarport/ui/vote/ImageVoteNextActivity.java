/*
 * Second step of creating an image vote: the user picks an image for each of two options, names
 * both and publishes. A tap on image1 or image2 records the slot in selectedIndex and opens a
 * single-photo picker. The picked file is resolved to a path, compressed with Luban and uploaded
 * as multipart, and the returned URL is shown in that slot's ImageView and stored in
 * voteEntity.img1 or img2. The confirm tap checks both URLs and both names, packs them into
 * voteEntity.voteOptions and calls publishVote. All these steps share voteEntity, which initData
 * reads from the intent.
 */
package com.dravevio.jfcarport.ui.vote;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.GlideEngine;
import com.dravevio.jfcarport.model.vote.TextVoteEntity;

import app.network.RetrofitClient;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.util.AppNavigator;
import app.util2.ResourceUtils;
import proto.server.api.message.common.ProtoCommon;
import app.proto.model.message.upload.UploadProto;
import proto.server.api.message.article.VoteData;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageVoteNextActivity extends MyActivity {

    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.edit1)
    public AppCompatEditText edit1;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.edit2)
    public AppCompatEditText edit2;

    /**
     * The upload callback writes img1 and img2 into this entity, and the confirm handler writes
     * voteOptions before publishVote reads every field.
     */
    public TextVoteEntity voteEntity;

    @Override
    public int getLayoutId () {
        return R.layout.fragment_vote_pic_next;
    }

    @Override
    public void initView () {

    }

    @Override
    public void initData () {
        // The cast expects the caller to have put a TextVoteEntity under
        // AppNavigator.voteExtraKey; getSerializableExtra returns null when nothing is stored
        // there.
        voteEntity = (TextVoteEntity) getIntent().getSerializableExtra(AppNavigator.voteExtraKey);
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image1, R.id.image2, R.id.tv_confirm})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.image1:
                // selectedIndex decides which slot an upload fills. It is read when compression
                // starts, so tapping the other slot afterwards does not move the image.
                selectedIndex = 1;
                // Each slot holds one photo, so the picker is limited to a count of 1.
                openPhotoPicker(1);
                break;
            case R.id.image2:
                selectedIndex = 2;
                openPhotoPicker(1);
                break;
            case R.id.tv_confirm:
                RetrofitClient.register(voteEntity);
                // Both uploads must have finished and stored a URL before the names are checked; a
                // failed upload leaves its URL empty, and the screen asks for images again.
                if (TextUtils.isEmpty(voteEntity.img1) || TextUtils.isEmpty(voteEntity.img2)) {
                    showToast("请选择图片");
                    return;
                }
                if (TextUtils.isEmpty(edit1.getText().toString()) || TextUtils.isEmpty(edit2.getText().toString())) {
                    showToast("请填写名称");
                    return;
                }
                // 拼接两个投票选项：名称与图片地址
                voteEntity.voteOptions = edit1.getText().toString() + "|jf@picUrl" + voteEntity.img1
                        + "|jf@voteOption" + edit2.getText().toString() + "|jf@picUrl" + voteEntity.img2;
                publishVote();
                break;
        }
    }

    /**
     * Stays 0 until the first image tap, then holds 1 or 2. compressImage and uploadImage read it
     * to pick which ImageView and voteEntity field receive the URL.
     */
    public int selectedIndex;
    public SelectCallback photoCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
            // With a picker count of 1 this loop runs once; if more photos came back, each one
            // would be compressed and uploaded into the same slot.
            for (int i = 0; i < photos.size(); i++) {
                String path;
                // content:// 形式的地址需转换为文件路径
                if (photos.get(i).path.startsWith("content://")) {
                    path = ResourceUtils.getPathFromUri(getActivity(), Uri.parse(photos.get(i).path));
                } else {
                    path = photos.get(i).path;
                }

                compressImage(path);
            }
        }
    };

    public final void openPhotoPicker (int count) {
        AlbumBuilder photoPickerBuilder = EasyPhotos.createAlbum(this, true, GlideEngine.getInstance());
        photoPickerBuilder.setCount(count);
        photoPickerBuilder.f(false);
        photoPickerBuilder.c(false);
        photoPickerBuilder.e(true);
        // photoCallback gets the selection after the user confirms it in the picker.
        photoPickerBuilder.start(photoCallback);
    }

    /**
     * 发布投票请求
     */
    public final void publishVote () {
        // Both callbacks below dismiss this loading indicator.
        showLoading();
        //1.定义请求参数
        VoteData.PublishVoteRequest.Builder requestParams = VoteData.PublishVoteRequest.newBuilder();
        //1.1.发布类型
        requestParams.setPublishType(1);
        //1.2.标题
        requestParams.setTitle(voteEntity.title);
        //1.3.投票内容
        requestParams.setVoteContent(voteEntity.voteContent);
        //1.4.投票类型
        requestParams.setVoteType(voteEntity.voteType);
        //1.5.投票选项
        requestParams.setVoteOptions(voteEntity.voteOptions);
        //1.6.发布位置
        requestParams.setPubRegion(voteEntity.pubRegion);
        //1.7.被@人的UserId
        requestParams.setAtIds(voteEntity.atIds);
        //1.8.群组id
        requestParams.setGroupId(voteEntity.groupId);
        //1.9.话题
        requestParams.setPartTopic(voteEntity.partTopic);

        // publishType is always 1 from this screen; the other fields come straight from
        // voteEntity, including the voteOptions set by the confirm handler.
        VoteData.PublishVoteRequest request = requestParams.build();

        RetrofitClient.register(request);

        //2.发请求
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess (ProtoCommon.ProtoResponse protoResponse) {
                dismissLoading();
                // A response that reaches onSuccess can still carry a code other than 200; that
                // code is shown as an error and the screen stays open.
                if (protoResponse.getCode() == 200) {
                    showToast("发布成功");
                    finish();
                    // The event is posted after finish(); EventBus subscribers elsewhere receive
                    // an EventType built with 1010.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventType(1010));
                } else {
                    showError(protoResponse.getCode() , protoResponse.getMsg());
                }
            }

            @Override
            public void onError (String msg, int code) {
                dismissLoading();
                showError(code, msg);
            }
        };
        RequestHelper.subscribe(callback, RequestHelper.service.publishVote(request));

    }

    /**
     * The loading indicator shown here is dismissed by onError below or by the callbacks in uploadImage.
     */
    public final void compressImage (String path) {
        showLoading();
        // The slot is captured here because the user may tap the other image before compression
        // finishes.
        final int slot = selectedIndex;
        Luban.Builder builder = Luban.with(this);
        builder.load(path);
        // Luban leaves files of 1536 KB or less uncompressed; larger files are compressed into the
        // directory given by AppNavigator.getImageSavePath.
        builder.ignoreBy(1536);
        builder.setTargetDir(AppNavigator.getImageSavePath());
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart () {

            }

            @Override
            public void onSuccess (File file) {
                // uploadImage reads selectedIndex, so the field is set to the captured slot only
                // for that call and then restored to whatever the user has picked since.
                int current = selectedIndex;
                selectedIndex = slot;
                uploadImage(file);
                selectedIndex = current;
            }

            @Override
            public void onError (Throwable e) {
                dismissLoading();
                showError(1996, e.toString());
            }
        });
        builder.launch();
    }

    /**
     * 上传图片
     */
    public final void uploadImage (File file) {
        // 建立请求体，content-type为multipart/form-data
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建Multipart类型数据
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        final int slot = selectedIndex;

        // A message loading indicator covers the upload; both callbacks below dismiss it.
        showLoadingMessage("提交中...");

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess (ProtoCommon.ProtoResponse protoResponse) {
                dismissLoading();
                try {
                    // The URL is read from the first data entry of the response. An empty data
                    // list or bytes that cannot be parsed throw, and the error goes to showError.
                    UploadProto.UploadResult res = UploadProto.UploadResult.parseFrom(protoResponse.getData(0).getValue());
                    // Slot 1 fills image1 and img1, and slot 2 fills image2 and img2; any other
                    // value, such as 0, stores the URL nowhere.
                    String url = res.getUrl();

                    // The slot is the one chosen when the upload started.
                    if (slot == 1) {
                        Glide.with(image1).load(url).centerCrop().into(image1);
                        voteEntity.img1 = url;
                    } else if (slot == 2) {
                        Glide.with(image2).load(url).centerCrop().into(image2);
                        voteEntity.img2 = url;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(1996, e.toString());
                }
            }

            @Override
            public void onError (String msg, int code) {
                dismissLoading();
                showError(code, msg);
            }
        };
        RequestHelper.subscribe(callback, RequestHelper.service.uploadFile(body));
    }
}
