/*
 * Second step of creating a two-option picture vote. It takes a TextVoteEntity from the intent and
 * lets the user pick one photo for each option. Each photo is compressed and uploaded, and the
 * reply stores the returned URL in voteEntity.img1 or img2 and shows the image. A tap on image1 or
 * image2 sets selectedIndex before the album opens. The chosen photo then flows through
 * photoCallback, compressAndUpload and uploadImage. Confirm requires both URLs and both names,
 * joins them into voteOptions and calls submitVote; a 200 reply closes the screen and posts an
 * event.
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

public class PKNextActivity extends MyActivity {

    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.edit1)
    public AppCompatEditText edit1;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.edit2)
    public AppCompatEditText edit2;

    /**
     * Must arrive in the intent: the confirm tap and both upload replies read and write its
     * fields.
     */
    public TextVoteEntity voteEntity;
    /**
     * 1 or 2, set before opening the album. An upload reply fills the option held here when its
     * compression starts; while it is 0 the reply is dropped.
     */
    public int selectedIndex;  //当前选取的是第几个

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vote_pk_next;
    }

    @Override
    public void initData() {
        // Read under AppNavigator.voteExtraKey, so the screen that starts this one must store the
        // entity under that key.
        voteEntity = (TextVoteEntity) getIntent().getSerializableExtra(AppNavigator.voteExtraKey);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns; until then image1, edit1, image2, edit2
        // and the click handler are unset.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image1, R.id.image2, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image1:
                // Both images open the album for exactly one photo, and selectedIndex alone
                // decides which option the result fills.
                selectedIndex =1;
                openAlbum(1);
                break;
            case R.id.image2:
                selectedIndex =2;
                openAlbum(1);
                break;
            case R.id.tv_confirm:
                RetrofitClient.register(voteEntity);

                // Both URLs must be present, and they are set only on a successful upload reply,
                // so a failed or pending upload blocks publishing.
                if (TextUtils.isEmpty(voteEntity.img1) || TextUtils.isEmpty(voteEntity.img2)){
                   showToast("请选择图片");
                   return;
                }
                // The names come straight from the edit fields; text made only of spaces is not
                // empty and passes this check.
                if(TextUtils.isEmpty(edit1.getText().toString()) || TextUtils.isEmpty(edit2.getText().toString())){
                    showToast("请填写名称");
                    return;
                }
                //添加投票内容
                voteEntity.voteOptions = edit1.getText().toString()+"|jf@picUrl"+voteEntity.img1+"|jf@voteOption"
                        +edit2.getText().toString()+"|jf@picUrl"+voteEntity.img2;
                // voteOptions is built as name, "|jf@picUrl", url, "|jf@voteOption", name,
                // "|jf@picUrl", url. For names A and B with URLs u1 and u2 it reads
                // A|jf@picUrlu1|jf@voteOptionB|jf@picUrlu2.
                submitVote();
                break;
        }
    }

    /**
     * Results are delivered to photoCallback; num caps how many photos may be chosen, and every
     * caller passes 1.
     */
    public final void openAlbum(int num){
        AlbumBuilder albumBuilder = EasyPhotos.createAlbum(this, true, GlideEngine.getInstance());
        albumBuilder.setCount(num);
        albumBuilder.f(false);
        albumBuilder.c(false);
        albumBuilder.e(true);
        albumBuilder.start(photoCallback);
    }

    public SelectCallback photoCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths_, boolean isOriginal) {
            // Each selected photo is compressed and uploaded separately. With a count of 1 this
            // runs once, and every result goes to the current selectedIndex.
            for (int i = 0; i <resultPhotos.size() ; i++) {
                String path2;
                if (resultPhotos.get(i).path.startsWith("content://")) {
                    path2 = ResourceUtils.getPathFromUri(getContext(), Uri.parse(resultPhotos.get(i).path));
                } else {
                    path2 = resultPhotos.get(i).path;
                }
                compressAndUpload(path2);
            }
        }
    };

    public final void compressAndUpload(String path) {
        showLoading();
        // Capturing the index now ties the reply to the image that was tapped, even if the user
        // taps the other image before compression and upload finish.
        final int index = selectedIndex;
        // Luban leaves files under 1536 KB uncompressed and writes its output to the app image
        // folder; on success the file goes on to upload.
        Luban.with(this)
                .load(path)
                .ignoreBy(1536)
                .setTargetDir(AppNavigator.getImageSavePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(file, index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here because no upload follows this path to hide it.
                        hideLoading();
                        handleError(1996, e.toString());
                    }
                }).launch();
    }

    public final void uploadImage(File file, final int index){
        // The whole file is sent as a single multipart part named uploadFile, carrying its own
        // file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =  MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        // The loading indicator from compressAndUpload is shown again with a message; both reply
        // paths hide it.
        showLoading("提交中...");
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onError(String msg, int code) {
                hideLoading();
                handleError(code, msg);
            }
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                try {
                    // The URL is taken from the first data entry; an empty data list or a parse
                    // failure ends in the catch below.
                    UploadProto.UploadResult reply = UploadProto.UploadResult.parseFrom(response.getData(0).getValue());
                    String url = reply.getUrl();
                    // An index other than 1 or 2 leaves both images and both URLs unchanged, so
                    // the reply is dropped.
                    if (index == 1) {
                        Glide.with(image1).load(url).centerCrop().into(image1);
                        voteEntity.img1 = url;
                    } else if (index == 2) {
                        Glide.with(image2).load(url).centerCrop().into(image2);
                        voteEntity.img2 = url;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleError(1996, e.toString());
                }
            }
        }, RequestHelper.service.uploadFile(body));
    }

    /**
     * 提交该投票
     */
    public final void submitVote() {
        // publishType is fixed at 1, and every other field is copied from voteEntity, including
        // the voteOptions assembled on confirm.
        showLoading();
        VoteData.PublishVoteRequest.Builder builder = VoteData.PublishVoteRequest.newBuilder();
        builder.setPublishType(1);
        builder.setTitle(voteEntity.title);
        builder.setVoteContent(voteEntity.voteContent);
        builder.setVoteType(voteEntity.voteType);
        builder.setPubRegion(voteEntity.pubRegion);
        builder.setAtIds(voteEntity.atIds);
        builder.setPartTopic(voteEntity.partTopic);
        builder.setVoteOptions(voteEntity.voteOptions);
        builder.setGroupId(voteEntity.groupId);
        VoteData.PublishVoteRequest mRequest = builder.build();
        RetrofitClient.register(mRequest);
        RequestHelper.subscribe(new ResultCallback() {
            @Override
            public void onError(String msg, int code) {
                hideLoading();
                handleError(code, msg);
            }
            @Override
            public void onSuccess(ProtoCommon.ProtoResponse response) {
                hideLoading();
                // A delivered reply is not enough: only code 200 counts as published, and any
                // other code goes to handleError with the server message.
                if (response.getCode()==200) {
                    showToast("发布成功");
                    // The event with type 1010 is posted after finish(), so subscribers elsewhere
                    // can react to the new vote.
                    finish();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventType(1010));
                }else{
                    handleError(response.getCode(), response.getMsg());
                }
            }
        }, RequestHelper.service.publishVote(mRequest));
    }


}
