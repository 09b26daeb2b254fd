package obvivex.android.common.otherapk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.obvivex.android.common.R;
import com.obvivex.android.webserver.LoadingApkWebServer;

public class PlayerUrlTestActivity extends Activity {
	private Button btn;
	private String ur;
	String videoUrl ="http://g3.letv.cn/vod/v2/NjMvNDUvMzMvbGV0di11dHMvMTQvdmVyXzAwXzE0LTE5ODM3MjcxLWF2Yy0yMjk3NDYtYWFjLTMxOTkyLTYzNDQ2NjctMjE0ODg2MjkzLWExMjhiYWY4NWM4MDJlYjg1OGYyNTM2OWVhYjAxNWYxLTE0MDA3NDkxOTY0MDUubXA0?b=270&mmsid=20768727&tm=1401777973&key=87cc298d7f29ca891428e64e899d85b4&platid=3&splatid=322&playid=0&tss=0&vtype=21&cvid=2010137295134&format=1&sign=mb&dname=mobile&expect=3&tag=mobile";
	private String url ="http://www.iqiyi.com/v_19rrifwg4k.html";
	private String strClass = "M";
	private String playId = "229595";
	private String playerParam = "{\"tvId\":\"714696\",\"vid\":\"bec1dfc6ce75451697c9eb5c510156a4\",\"url\":\"http://www.iqiyi.com/v_19rrifwg4k.html\",\"qiyi\":\"20140813\"}";
    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        btn = (Button)findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DownloadApkDemo();
			}
		});
	}
    
    private void DownloadApkDemo(){
    	LoadingApk loadingApk = new LoadingApk(PlayerUrlTestActivity.this);
    	loadingApk.dowloadingApk("http://client.vendor.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk", new LoadingApk.LoadingApkEndListener() {
			
			@Override
			public void end(boolean isSuccess) {
				Toast.makeText(PlayerUrlTestActivity.this, "endURl:" + isSuccess, Toast.LENGTH_LONG).show();
			}
		});
    }
    
    private void LoadingApkMethodDemo(String param){
    	LoadingApkWebServer loadingApk = new LoadingApkWebServer(getApplication());
		loadingApk.loadingApkRunMethod(param,new LoadingApkWebServer.LoadingMethodEndListener() {
			
			@Override
			public void end(String endURl) {
				if (endURl==null) {
					endURl = "----";
				}
				Toast.makeText(PlayerUrlTestActivity.this, "endURl:" + endURl, Toast.LENGTH_LONG).show();
			}
		});
    }
    
}
