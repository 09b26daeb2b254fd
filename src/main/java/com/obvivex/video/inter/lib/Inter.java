/*
 * Groups the app's callback contracts as interfaces nested in one class that holds no fields or
 * code of its own. Each interface is a single hook, or a small set of hooks, that a caller
 * implements and passes along so a result can be handed back to it. A result may be a success
 * flag, a parsed entity from the entities package, a view, a key event, an index or a string.
 * Nothing here fixes which thread a callback runs on or how often it fires; that is up to the code
 * that invokes it.
 */
package com.obvivex.video.inter.lib;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.CommentPageInfo;
import com.obvivex.video.entities.lib.CurrentChannelEpgInfo;
import com.obvivex.video.entities.lib.CurrentHotEpgPageInfo;
import com.obvivex.video.entities.lib.MyChannelPageInfo;
import com.obvivex.video.entities.lib.OnlineEpgPageInfo;
import com.obvivex.video.entities.lib.StarDetailInfo;
import com.obvivex.video.entities.lib.StarProfileGroup;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;

import java.util.ArrayList;

import org.apache.http.util.VersionInfo;

/**
 * Its only members are nested interfaces, which are implicitly static, so implementers refer to
 * them as Inter.Name without any instance of this class.
 */
public class  Inter {
	
	
	public interface OnInitInter{
       /**
        * Receives only a success flag, so no reason or error detail reaches the implementer and
        * failures cannot be told apart.
        */
       public void back(boolean isSuccess);
	}
	
	public interface OnLogoutInter{
       /**
        * Receives a BaseInfo, the status type that JsonParseBaseInfo and its sibling parsers build
        * from a responseStatus block.
        */
       public void back(BaseInfo mBaseInfo);
	}
	
	
	public interface LoadVideoInter{
       public void loadVideo();
	}
	public interface OnJpushInter{
       public void back(Context context);
	}
	
	
	public interface OnFirstDataInter{
	   public void back(VideoBasePageInfo pageInfo);
	}
	
	
	public interface OnPrivateCustomInter{
       public void privateCustomItem(String url);
	}
	 /**
	  * 迷你浮窗加载视频
	  *
	  */
	 public interface OnLoadVideo{
		 public void back(boolean isSuccess);
	 }
	 
	 public interface OnLoadMusic{
		 public void back(boolean isSuccess);
	 }
	
	public interface  OnVideoInfoInter{
	   /**
	    * Carries a long total beside the page instead of inside it; OnChannelClassifyEpgInter uses
	    * the same pairing.
	    */
	   public void back(VideoBasePageInfo pageInfo,long totalSize);
	}
	
	public interface  OnPageCountInter{
	   /**
	    * Both values arrive as ints in one call, total first and then pagecount.
	    */
	   public void onBackCount(int total,int pagecount);
	}
	
	
	public interface OnAddCommentInter {
       public void back(BaseInfo mAddCommentInfo);
	}
	
	public interface OnAddCommentInterToAddData{
       public void back(boolean IsSuccess);
	}
	public interface OnAddFriendsInter{
	       public void back(BaseInfo baseInfo);
    }
	
	public interface OnDelFriendsInter{
      public void back(BaseInfo baseInfo);
    }
	
	public interface OnCommentInter {
       /**
        * Receives a CommentPageInfo, the type JsonParseGetComment.parseData builds.
        */
       public void back(CommentPageInfo mAddCommentInfo);
	}
	
	public interface OnAddBehaviorInter  {
       public void back(BaseInfo mBaseInfo);
	}
	
	public interface OnDelBehaviorInter  {
      public void back(BaseInfo mBaseInfo);
	}
	
	
	
	public interface OnVideoDetailInter {
       public void back(VideoDetailInfo info);
	}
	
	public interface OnLoadDataInter{
		/**
		 * Passes an untyped Object, so the implementer must cast it to whatever type the caller
		 * delivers.
		 */
		public void onBack(Object data);
	}
	
	public interface OnKeyDownReturnTrueListener {
		/**
		 * Has the same method signature as OnKeyDownReturnSuperListener, so the two differ only by
		 * type and one method can satisfy both.
		 */
		void onkeyDown(View id, int keycode, KeyEvent key);
	}

	public interface OnKeyDownReturnSuperListener {
		void onkeyDown(View id, int keycode, KeyEvent key);
	}
	
	
	public interface OnVideoDetailResourceInter {
       public void back(VideoDetailResourcePageInfo info);
	}
	
	
	public interface OnStarDetailInters {
       public void back(StarProfileGroup profileGroup);
	}
	
	public interface OnStarDetailInter {
       public void back(StarDetailInfo detailInfo);
	}
	/**播放明星详情*/
	public interface OnPlayStarDetailInter{
		public void back(String backResult);
	}
	
	
	
	
	public interface OnVideoPlayUrlInter {
       public void back(VideoPlayUrl url);
	}
	/**版本更新接口*/
	public interface   OnCheckUpdateInter{
     /**
      * VersionInfo here is the Apache HTTP library type from the import, not a class of this app's
      * entities package.
      */
     public void onComplete(boolean isSuccess,VersionInfo versionInfo);
	}
	/**
	 * 更换源的接口
	 *
	 */
	public interface  OnliveSourceListener{
		public void changeSource(int CurrentIndex);
	}
	
	/**
	 *删除用户接口
	 *
	 */
	public interface OnDeleteUser{
		public void delete(View v);
	}
	/**
	 *更新用户昵称
	 *
	 */
	public interface OnUpdateUserName{
		public void refuseData(String userName);
	}
	
	public interface OnHeadImageInter{
		public void back(View v);
	}
	
	/**
	 *等待loading的接口
	 *
	 */
	public interface OnDataLoadingInter{
	  public void onBack(boolean isSuccess);
	}
	
	
	public interface OnChannelInter{
	  public void back(boolean isSucess);
	}
	
	public interface OnHomeVideoInter{
	  public void back(boolean isSuccess);
	}
	
	public interface OnSportDetailInter{
	  public void back(VideoBasePageInfo pageinfo,String date);
	}

	public interface OnMyChannelInter{
	   /**
	    * Receives a MyChannelPageInfo, the type JsonParseChannelMyOnline builds.
	    */
	   public void back(MyChannelPageInfo pageinfo);
	}
	
	
	/**
	 * 直播
	 *
	 */
	public interface OnlineEpgInter{
	  public void back(OnlineEpgPageInfo pageInfo);
	}
	
	
	/**
	 * 直播update
	 *
	 */
	public interface OnChannelClassifyEpgInter{
	  /**
	   * Receives a ChannelClassifyEpgInfo, the tree JsonParseChannelClassifyEpg builds, together
	   * with a separate long total.
	   */
	  public void back(ChannelClassifyEpgInfo channelClassifyEpgInfo,long totalSize);
	}
	
	
	/**
	 * 直播update
	 *
	 */
	public interface OnCurrentChannelEpgInter{
	  /**
	   * Receives a CurrentChannelEpgInfo, the type JsonParseCurrentChannelEpg builds.
	   */
	  public void back(CurrentChannelEpgInfo mCurrentChannelEpgInfo);
	}
	
	
	/**
	 * 直播updateSource
	 *
	 */
	public interface BackWindowLoadNextCallback{
		public void exitVideoPlayer(boolean  isUpdateThridFetchs);
		public void loadNext(final boolean isNext);
		/**
		 * Takes a single ChildChannel alongside a list of ChildChannel and an int position, with
		 * the isFirst flag passed first.
		 */
		public void loadOnlivePlayInfo(final boolean isFirst, final ChannelClassifyEpgInfo.ChildChannel childChannel,
				final ArrayList<ChannelClassifyEpgInfo.ChildChannel> channels,final int vedioCurrentPosition);
	}
	
	/**
	 * 直播updateSource
	 *
	 */
	public interface DestoryVideoPlayer{
		/**
		 * Takes seven arguments in one call; isfirst is the only parameter not declared final,
		 * which makes no difference to callers.
		 */
		public void mydestory(final boolean isUpdateThridFetch,final Activity y_iseternal,final ChannelClassifyEpgInfo.ChildChannel firstChild,
				final boolean isOnline, boolean isfirst,final ArrayList<ChannelClassifyEpgInfo.ChildChannel> mlist,
				final int currentNUmber);
	}
	public interface BackMediaPlayerCallback{
		public void backNext(boolean isNext);
		public void backExit(boolean isBackExit);
	}
	

	/**
	 * 本地下载新版Apk
	 *
	 */
	public interface DowlondApkCallback{
		public void success(boolean isSuccess);
	}
	
	
	
	
	public interface ShowEPGWindowCallback{
		/**
		 * Uses the same channel, channel list and int position as
		 * BackWindowLoadNextCallback.loadOnlivePlayInfo, but takes an isNextEpg flag after the
		 * list instead of isFirst before it.
		 */
		public void loadOnlivePlayInfo( final ChannelClassifyEpgInfo.ChildChannel mChildChannel,
				 final ArrayList<ChannelClassifyEpgInfo.ChildChannel> mlist,final boolean isNextEpg,final int willPosition);
	}
	
	
	/**
	 * 提交意见反馈回调接口
	 *
	 */
	public interface OnCommitSuggestionInter{
	  public void back(BaseInfo baseInfo);
	}
	
	public interface IntentToChooseFragment{
		/**
		 * Hands the implementer a BackWindowLoadNextCallback, so the implementation can call that
		 * interface's hooks in turn.
		 */
		public void updateChooseFragment(boolean isNext,final BackWindowLoadNextCallback mBackWindowLoadNextCallback);
    }
	
	
	/**
	 *高清，标清 ，蓝光源切换
	 *
	 */
	public interface IPlayCallback{
		/**
		 * iTVplay and iArtsPlay take identical parameter lists, so only the method that is called
		 * tells the two cases apart.
		 */
		public void iTVplay(VideoDetailResourcePageInfo.VideoDetailResourceInfo videoDetailResourcesInfo,VideoDetailInfo mVideoDetailInfo,boolean needColsedId,int artsTVtype,int currentPosition);
		public void iArtsPlay(VideoDetailResourcePageInfo.VideoDetailResourceInfo videoDetailResourcesInfo,VideoDetailInfo mVideoDetailInfo,boolean needColsedId,int artsTVtype,int currentPosition);
	}
	
	public interface GetSucss{
		public void success();
	}
	
	public interface  CallBackSetListener{
		public void onClick(View view);
	};
	
	/**
	 *
	 *播放器浮窗控制播放器在手机与电视之间切换
	 */
	public interface  IPlayFloatCallback{
		public void setFloat(boolean isLogin,boolean isHotChange);
	}
	
	public interface  ISenseCallback{
		/**
		 * Receives only an int count.
		 */
		public void sense(int senseCount);
		/**
		 * Delivers the detail, the resource and four raw values (type, number, epgName, url)
		 * together in one call.
		 */
		public void onChangeVideoSource(VideoDetailInfo mVideoDetailInfo,
				VideoDetailResourcePageInfo.VideoDetailResourceInfo videoDetailResourcesInfo,int type,int number,String epgName,String url);
	}
	
	/**
	 *
	 * 接口传递删除意见反馈的编号
	 */
	public interface  OnDeleteNumber{
		/**
		 * The number is passed as a String, not as an int.
		 */
		public void deleteNumber(String number);
	}


}
