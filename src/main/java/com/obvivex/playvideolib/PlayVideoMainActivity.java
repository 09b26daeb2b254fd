/*
 * An activity that stores a preference, runs the Vitamio library check, hands itself to the
 * LoadLocalFile singleton and then connects five buttons, each of which opens a player screen with
 * fixed extras. The play and live buttons go through openPlay and openOnlive. Those run
 * AsyncGetAppUrlParam on UserData's executor and start the player only when its callback reports
 * true. baseInfo is shared state: onCreate sets an initial value, and the play button replaces it
 * before calling openPlay.
 */
package com.obvivex.playvideolib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.download.obvivex.entities.DownLoadVideoInfo;
import com.obvivex.video.activity.lib.BaseMainLibActivity;
import com.obvivex.video.activity.lib.LocalVideoActivity;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity;
import com.obvivex.video.activity.lib.PlayVideoActivity_Local;
import com.obvivex.video.activity.lib.PlayVideoFeatureActivity;
import com.obvivex.video.async.lib.AsyncGetAppUrlParam;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.player.R;
import com.obvivex.video.util.lib.LoadLocalFile;
import com.obvivex.video.util.lib.UserData;

import io.vov.vitamio.LibsChecker;

public class PlayVideoMainActivity extends BaseMainLibActivity
{

    private Button btn_play, btn_onlive, btn_yule, btn_bendi, lixian;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UserData.setSoftSharedPreferences(PlayVideoMainActivity.this, "1");
        /**
         * 检测vitamio
         */
        LibsChecker.checkVitamioLibs(this);
        // The LoadLocalFile singleton receives this activity as its context before the layout is
        // set.
        LoadLocalFile file = LoadLocalFile.getInstance(0);
        file.setContext(PlayVideoMainActivity.this);
        setContentView(R.layout.aaaaaaaaaa);
        btn_play = (Button) findViewById(R.id.diandian);
        btn_onlive = (Button) findViewById(R.id.zhizhi);
        btn_yule = (Button) findViewById(R.id.yuyuyu);
        btn_bendi = (Button) findViewById(R.id.bendi);
        lixian = (Button) findViewById(R.id.lixian);
        baseInfo = new VideoBasePageInfo.VideoBaseInfo();
        baseInfo.classId = "T";
        baseInfo.id = "47375";
        btn_play.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // openPlay's callback reads the field when it fires, not when it is created, so
                // the player gets whatever baseInfo holds at that moment.
                baseInfo = new VideoBasePageInfo.VideoBaseInfo();
                baseInfo.classId = "T";
                baseInfo.id = "47422";
                openPlay();

            }
        });
        lixian.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens the local player with a fixed stream URL and a DownLoadVideoInfo whose
                // fields are all hard-set strings.
                Intent it = new Intent(PlayVideoMainActivity.this, PlayVideoActivity_Local.class);
                it.putExtra("url", "http://play.videohost.example/playerCode2.0/source/api.m3u8?eyJ2aWQiOiI1YTJlMjNiMDZkZGU0NjIxYjk5ZGY3YjZkZTRkZjJiMCIsInR2SWQiOiIzODQ0MzI0ODA5IiwidXJsIjoicWl5aS5jb20ifQ==");
                DownLoadVideoInfo DownLoadVideoInfo1 = new DownLoadVideoInfo();
                DownLoadVideoInfo1.classId = "T";
                DownLoadVideoInfo1.filename = "aaa";
                DownLoadVideoInfo1.imagerUrl = "aaaaa";
                DownLoadVideoInfo1.isDown = "true";
                DownLoadVideoInfo1.isStatus = "1";
                DownLoadVideoInfo1.source = "keyi";
                DownLoadVideoInfo1.subTitle = "aaaa";
                DownLoadVideoInfo1.subTitleId = "1234";
                DownLoadVideoInfo1.title = "aaa";
                DownLoadVideoInfo1.urlString = "asdfasd";
                DownLoadVideoInfo1.videoId = "123";
                DownLoadVideoInfo1.videoType = "vod";
                // The object is carried as an intent extra, so DownLoadVideoInfo has to be
                // Serializable or Parcelable for this overload to compile.
                it.putExtra("downloadinfo", DownLoadVideoInfo1);
                startActivity(it);
            }
        });
        btn_bendi.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens the local video list with a fixed name and start position 0.
                Intent intent = new Intent(PlayVideoMainActivity.this, LocalVideoActivity.class);
                intent.putExtra("videoName", "aa");
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        btn_onlive.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                openOnlive();
            }
        });
        btn_yule.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Opens the feature player with a fixed type, tag and page URL.
                Intent intent = new Intent(PlayVideoMainActivity.this, PlayVideoFeatureActivity.class);
                intent.putExtra("videoType", "information");
                intent.putExtra("videoTag", "焦点新闻");
                intent.putExtra("url", "http://v.ifeng.com/news/sports/201506/0186cd6e-33dc-462e-967a-4860138efa35.shtml");
                startActivity(intent);
            }
        });
    }

    VideoBasePageInfo.VideoBaseInfo baseInfo;

    /**
     * 进入回放界面
     */
    private void openPlay()
    {
        // The player screen starts only after the async parameter fetch reports success through
        // back.
        AsyncGetAppUrlParam asAppUrlParam = new AsyncGetAppUrlParam(PlayVideoMainActivity.this, new Inter.OnInitInter()
        {

            @Override
            public void back(boolean value)
            {
                // On false nothing happens, and the user gets no message.
                if (value)
                {
                    Intent it = new Intent(PlayVideoMainActivity.this, PlayVideoActivity.class);
                    it.putExtra("videoinfo", baseInfo);
                    startActivity(it);
                }
            }
        });
        // Runs the fetch on UserData's executor rather than the default AsyncTask queue.
        asAppUrlParam.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
    }

    private void openOnlive()
    {
        // Same flow as openPlay, but success opens the live player for a fixed channel.
        AsyncGetAppUrlParam asAppUrlParam = new AsyncGetAppUrlParam(PlayVideoMainActivity.this, new Inter.OnInitInter()
        {

            @Override
            public void back(boolean value)
            {
                if (value)
                {
                    Intent it = new Intent(PlayVideoMainActivity.this, PlayOnliveVideoActivity.class);
                    // Channel id and channel-type extras read by the live player.
                    it.putExtra("childChannelID", "jiangsu");
                    it.putExtra("onliveinfotype", "SATELLITE");
                    startActivity(it);
                }
            }
        });
        asAppUrlParam.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

}
