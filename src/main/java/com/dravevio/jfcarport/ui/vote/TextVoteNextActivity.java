/*
 * Second step of publishing a text vote: it receives a partly filled TextVoteEntity through the
 * launching intent and shows a fixed number of labelled option rows. On confirm, it joins the
 * non-empty option texts into one delimited string on the entity. It then builds a
 * PublishVoteRequest from the entity's fields and sends it. On a 200 response it closes the screen
 * and posts an EventType with code 1010 on the default EventBus.
 */
package com.dravevio.jfcarport.ui.vote;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.dravevio.jfcarport.R;
import com.dravevio.jfcarport.base.MyActivity;
import com.dravevio.jfcarport.model.EventType;
import com.dravevio.jfcarport.model.vote.TextVoteEntity;

import app.network.RetrofitClient;
import app.request.RequestHelper;
import app.request.ResultCallback;
import app.util.AppNavigator;
import proto.server.api.message.common.ProtoCommon;
import proto.server.api.message.article.VoteData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextVoteNextActivity extends MyActivity {
  @BindView(R.id.title_bar)
  public TitleBar titleBar;
  @BindView(R.id.linear_choose)
  public LinearLayout linearChoose;
  @BindView(R.id.tv_confirm)
  public TextView tvConfirm;
  /**
   * Refilled on every confirm tap from the rows' text; only non-empty entries are kept.
   */
  public List<String> selectedOptions = new ArrayList<>();
  /**
   * Row i is labelled optionLabels.get(i), so a choiceCount above 26 would index past Z.
   */
  public List<String> optionLabels = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
  /**
   * Number of option rows that initView inflates.
   */
  public int choiceCount = 4;
  public TextVoteEntity voteEntity;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_text_vote_choose;
  }

  @Override
  public void initView() {
    //返回的是把投票实体类，需要加入选项内容
    voteEntity = (TextVoteEntity) getIntent().getSerializableExtra(AppNavigator.voteExtraKey);
    // Clearing first keeps rows from doubling if initView runs again. Each row is inflated without
    // attaching and then added, which with the default count gives four rows labelled A through D.
    linearChoose.removeAllViews();
    for (int i = 0; i < choiceCount; i++) {
      View itemView = getLayoutInflater().inflate(R.layout.item_vote_choose, linearChoose, false);
      ((TextView) itemView.findViewById(R.id.tv_choose_name)).setText(optionLabels.get(i) + "选项：");
      linearChoose.addView(itemView);
    }

  }

  @Override
  public void initListener() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }


  /**
   * 点击完成传递字符串数据
   */
  @OnClick(R.id.tv_confirm)
  public void onViewClicked() {
    // Clearing drops options left over from an earlier tap that failed validation.
    selectedOptions.clear();

    // Rows are read in layout order and blank ones are skipped, so filling only A and C yields a
    // two-item list of A's text then C's text.
    for (int i = 0; i < linearChoose.getChildCount(); i++) {
      View itemView = linearChoose.getChildAt(i);
      EditText etChooseContent =itemView.findViewById(R.id.iv_choose_content);
      String text = etChooseContent.getText().toString();
      if (!TextUtils.isEmpty(text)) {
        selectedOptions.add(text);
      }
    }
    // With fewer than two non-empty options, the user gets a toast and nothing is sent.
    if (selectedOptions.size() < 2) {
      showToast("请至少填写两个选项");
      return;
    }
    // Each option is followed by the separator: "red" and "blue" give
    // "red|jf@voteOptionblue|jf@voteOption", and the trailing copy is then cut off to leave
    // "red|jf@voteOptionblue".
    String voteOption = "";
    for (String option : selectedOptions) {
      voteOption = voteOption + option + "|jf@voteOption";
    }
    // strip the trailing "|jf@voteOption" separator (14 chars)
    voteOption=voteOption.substring(0,voteOption.length()-14);
    // This write assumes the intent carried the entity; a missing extra leaves voteEntity null
    // here.
    voteEntity.voteOptions = voteOption;
    publishVote();
  }

  /**
   * 真正开始实现--上传--后台
   */
  public final void publishVote() {
    RetrofitClient.register(this.voteEntity);
    // The loading indicator shown here is hidden on both the success path and the error path
    // below.
    showLoading();
    VoteData.PublishVoteRequest.Builder publish_buider = VoteData.PublishVoteRequest.newBuilder();
    // Publish type is fixed at 1; every other field is copied from the entity, including the
    // option string just built.
    publish_buider.setPublishType(1);
    publish_buider.setTitle(voteEntity.title);
    publish_buider.setVoteContent(voteEntity.voteContent);
    publish_buider.setVoteType(voteEntity.voteType);
    publish_buider.setPubRegion(voteEntity.pubRegion);
    publish_buider.setAtIds(voteEntity.atIds);
    publish_buider.setPartTopic(voteEntity.partTopic);
    publish_buider.setVoteOptions(voteEntity.voteOptions);
    publish_buider.setGroupId(voteEntity.groupId);
    VoteData.PublishVoteRequest build_vote_pu = publish_buider.build();
    RequestHelper.subscribe(new ResultCallback() {
      @Override
      public void onSuccess(ProtoCommon.ProtoResponse protoResponse) {
        hideLoading();
        // Only code 200 counts as success; any other code goes to handleError together with the
        // response message.
        if (protoResponse.getCode() == 200) {
          showToast("发布成功");
          finish();
          // The event is posted after finish has already been called on this activity.
          EventBus.getDefault().post(new EventType(1010));

        } else {
          handleError(protoResponse.getCode(), protoResponse.getMsg());
        }
      }

      @Override
      public void onError(String errorMsg, int errorCode) {
        hideLoading();
        handleError(errorCode, errorMsg);

      }
    }, RequestHelper.service.publishVote(build_vote_pu));
  }


}
