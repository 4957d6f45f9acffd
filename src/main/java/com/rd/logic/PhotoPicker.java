package com.rd.logic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user pick an image with the system picker and hands it back, scaled down and saved as
 * a JPEG file under the name given to {@link #show}, from the activity's onActivityResult.
 */
public class PhotoPicker {

    /**
     * Request code of the picker; results with other codes are not ours.
     */
    public static final int REQUEST_PICK_PHOTO = 0x5050;

    private static final String TAG = "PhotoPicker";
    private static PhotoPicker instance;

    /**
     * Name of the file the pending pick is saved to; null when no pick is pending.
     */
    private String fileName;

    public static synchronized PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    /**
     * Opens the picker from the activity the view belongs to; the result must reach
     * {@link #onActivityResult} from that activity.
     */
    public void show(View view, String fileName) {
        Activity activity = findActivity(view.getContext());
        if (activity == null) {
            return;
        }
        this.fileName = fileName;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_PHOTO);
    }

    /**
     * Handles the picker's result: the picked image, scaled to fit maxWidth x maxHeight, is saved
     * in the cache directory and passed to the listener. Other results, a cancelled pick and
     * unreadable images are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                 int maxWidth, int maxHeight, OnPhotoListener listener) {
        if (requestCode != REQUEST_PICK_PHOTO || fileName == null) {
            return;
        }
        String name = fileName;
        fileName = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Bitmap bitmap = decode(activity, data.getData(), maxWidth, maxHeight);
            if (bitmap == null) {
                return;
            }
            File file = new File(activity.getCacheDir(), name);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            listener.onResult(file);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read the picked image", e);
        }
    }

    private static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Halves while the image stays at least twice the box, then scales exactly.
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnPhotoListener {
        void onResult(File file);
    }
}
