/*
 * Launches gallery, crop and camera activities from one shared Activity, and turns their results
 * into 156x156 bitmaps saved as JPEG. All state is static, so init must run first to store the
 * activity and file name. The do* methods start intents with request codes that onActivityResult
 * switches on. Each result is decoded, scaled, written back to the same file and returned.
 */
package com.obvivex.yjr.kit.view.widget.selector.photoselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.obvivex.yjr.kit.utils.BitmapUtils;
import com.syvorix.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoSelector {

 
    public static final String ACTION_PICK = Intent.ACTION_PICK;

    public static final String ACTION_GET_CONTENT = Intent.ACTION_GET_CONTENT;

    public final static String ACTION_TAKE_PHOTO = "ACTION_TAKE_PHOTO";

    /**
     * The request codes are distinct so onActivityResult can tell the launchers apart. doCropPhoto
     * reuses the crop-pick code, so both land in one branch.
     */
    public final static int ACTIVITY_ON_RESULT_CAMERA_WITH_DATA = 0x51;

    public final static int ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA = 0x52;

    public final static int ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA_CROP = 0x53;

    /**
     * Records the gallery action last launched; doTakePhoto leaves it unchanged.
     */
    public static String WHICH_ACTION_SELETE_PHOTO = "";

    /**
     * Shared by init, the camera intent, doCropPhoto and the camera fallback in onActivityResult.
     * It stays null until init runs.
     */
    private static File file;

    private static Activity act;

    private static String picName;

    public static void init(Activity activity, String picName) {
        PhotoSelector.act = activity;
        PhotoSelector.picName = picName;
        //根据传进来的名字动态生成文件
        file = new File(Environment.getExternalStorageDirectory(), picName);
        // Deleting a leftover file means the camera fallback's exists() check cannot pick up a
        // file that was there before this init.
        boolean exists = file.exists();
        if (exists){
          file.delete();
        }
    }

    /**
     * 从图库中拿出照片
     */
    public static void doPickPhotoFromGallery() {
        try {
            WHICH_ACTION_SELETE_PHOTO = ACTION_PICK;
            final Intent intent = getPhotoPickIntent(ACTION_PICK);
            // If no activity handles the intent, ActivityNotFoundException is caught and nothing
            // is shown. Only doTakePhoto reports this case with a toast.
            act.startActivityForResult(intent, ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * 从图库中拿出照片并且剪裁
     */
    public static void doPickPhotoFromGalleryCrop() {
        try {
            WHICH_ACTION_SELETE_PHOTO = ACTION_GET_CONTENT;
            final Intent intent = getPhotoPickIntent(ACTION_GET_CONTENT);
            act.startActivityForResult(intent, ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA_CROP);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * 启动照相机拍照
     */
    public static void doTakePhoto() {
        try {
            final Intent intent = getTakePickIntent();
            //开启照相机，拍摄完之后会回到原来的Activity
            act.startActivityForResult(intent, ACTIVITY_ON_RESULT_CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
             Toast.makeText(act, "找不到", Toast.LENGTH_LONG).show();
        }
    }

    private static Intent getTakePickIntent() {
        // The capture output points at init's file, which onActivityResult reads when the camera
        // returns no picture in its intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定输出的路径
        //Uri.fromFile获取file的URI路径
       intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;

    }

    /**  
	 * 获取剪裁图片
	 */
	public static void doCropPhoto() {
		try {
			// 启动gallery去剪辑这个照片
		    final Intent intent = getCropImageIntent(Uri.fromFile(file));
			act.startActivityForResult(intent,ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA_CROP);
			// This toast follows the launch only; the cropped result arrives later through
			// onActivityResult.
			Toast.makeText(act, "相机剪辑照片正常", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(act, "相机剪辑照片异常" + e.toString(), Toast.LENGTH_LONG).show();
		}
	}
    
    
	/**
	 * Asks for a square 1:1 crop sized 156x156, and sets return-data so the bitmap is requested in
	 * the result intent.
	 */
	private static Intent getCropImageIntent(Uri photoUri) {
	    Intent intent = new Intent("com.android.camera.action.CROP");
	    intent.setDataAndType(photoUri, "image/*");
	    intent.putExtra("crop", "true");
	    intent.putExtra("aspectX", 1);
	    intent.putExtra("aspectY", 1);
	    intent.putExtra("outputX", 156);
	    intent.putExtra("outputY", 156);
	    intent.putExtra("return-data", true);
	    return intent;
	}
    private static Intent getPhotoPickIntent(String  actionType) {
        Intent intent;
        if (StringUtils.isNullOrEmpty(actionType) || !actionType.equals(ACTION_GET_CONTENT)) {
            intent = new Intent(actionType, null);
        } else {
            intent = new Intent(actionType);
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 156);
            intent.putExtra("outputY", 156);
        }
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        return intent;
    }

    /**
     * Every listed request code is decoded the same way; a camera result without a picture in the
     * intent is read from the file set up by init. Any other request code yields null.
     */
    public static Bitmap onActivityResult(int requestCode, int resultCode, final Intent data)
            throws FileNotFoundException, IOException {

        Bitmap bitmap = null;

        switch (requestCode) {
            case ACTIVITY_ON_RESULT_CAMERA_WITH_DATA://启动照相机得到的
            	bitmap = getBitmapFromIntent(data);
                // A null intent, or one with neither a uri nor extras, gives null above. The
                // picture is then read from the capture output file.
                if (bitmap == null && file != null && file.exists()) {
                    // Wrapping the file uri in a fresh intent sends it through the uri branch of
                    // getBitmapFromIntent.
                    bitmap = getBitmapFromIntent(new Intent().setData(Uri.fromFile(file)));
                }
                break;
            case ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA:
                bitmap = getBitmapFromIntent(data);
                break;
            case ACTIVITY_ON_RESULT_PHOTO_PICKED_WITH_DATA_CROP:
                bitmap = getBitmapFromIntent(data);
                break;
        }

        return bitmap;
    }

    /**
     * 得到一个压缩过的bitmap。
     */
    private static Bitmap getBitmapFromIntent(Intent data){
      Bitmap res = null;
        if(data != null){
            Uri selectedImage = data.getData();
            if(selectedImage == null){
                if (data.getExtras() == null) {
                    return res;
                }
                Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                Log.d("echo", "uri 不存在返回data" + bitmap);
                // Scaling ignores aspect ratio: a 312x200 picture becomes 156x156, squeezed to
                // half its width and 0.78 of its height.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap,156, 156, true);//缩放到156x156
               res =  saveMyBitmap(createScaledBitmap);
            }else{
                // The uri is decoded through BitmapUtils at scale 0.1 before the same 156x156
                // resize.
                Bitmap bitmap = BitmapUtils.getBitmapThumbnailFromUri(act, selectedImage,scale);//压缩返回的bitmap
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 156, 156, true);
                Log.d("echo", "uri 存在返回data" + createScaledBitmap);
                res = saveMyBitmap(createScaledBitmap);
            }
        }
        return res;
    }

    //缩略图的缩放比例
    private static double scale=0.1;
    //输出这个图片。
    private static Bitmap saveMyBitmap(Bitmap mBitmap){
      // Same path as init's file, so each result, camera captures included, overwrites that file
      // with the 156x156 JPEG.
      File f = new File(Environment.getExternalStorageDirectory(), picName);
      try {
			f.createNewFile();
		} catch (IOException e) {
		}
        FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        try {
			// If compress throws, null is returned in place of the bitmap. The stream, when
			// opened, is still flushed and closed in the finally block.
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			Log.d("echo", "最终返回的" + mBitmap);
		} catch (Exception e) {
			mBitmap= null;
        } finally {
        	if (fOut != null) {
        		try {
					fOut.flush();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
        		try {
					fOut.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
        	}
        }
      return mBitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to spath, replacing any existing content. Failures
     * are printed, not thrown, so callers cannot tell whether the write succeeded.
     */
    public static void saveImage(Bitmap photo, String spath) {
    	BufferedOutputStream bos = null;
    	try {
    		bos = new BufferedOutputStream(
    				new FileOutputStream(spath, false));
    		photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    		bos.flush();
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		if (bos != null) {
    			try {
    				bos.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    	}
    }

}
