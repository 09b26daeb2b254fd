package obvivex.android.common.otherapk;

import android.content.Context;

import com.obvivex.android.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 插件包与缓存数据的文件读写；私有文件的读写交给com.obvivex.android.utils.FileUtil
 */
public class FileUtils {
	private Context mContext;

	public FileUtils(Context context) {
		mContext = context;
	}

	public boolean isFileExist(String filePath) {
		return FileUtil.isFileExists(filePath);
	}

	/**
	 * 把输入流写到path目录下的fileName文件，失败时返回null
	 */
	public File writeToSDFromInput(String path, String fileName, InputStream input) {
		File file = new File(path, fileName);
		FileOutputStream output = null;
		try {
			new File(path).mkdirs();
			output = new FileOutputStream(file);
			byte[] buffer = new byte[4 * 1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			IOUtils.closeSliently(output);
		}
		return file;
	}

	/**
	 * 读出程序私有文件的内容，没有该文件时返回null
	 */
	public static String read(Context context, String fileName) {
		try {
			return new String(FileUtil.read(context, fileName), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 把内容存为程序私有文件（覆盖旧内容）
	 */
	public static void write(Context context, String fileName, String content) throws IOException {
		FileUtil.save(context, fileName, content);
	}
}
