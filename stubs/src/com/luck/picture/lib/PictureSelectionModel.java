package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's PictureSelectionModel, the builder behind openGallery. The
 * system picker replaces the library's own screen, so the calls that shape that screen (theme,
 * image engine, span count, preview, camera button, click sound, crop frame) change nothing. The
 * others hold: the picker allows several items in MULTIPLE mode with a maximum above one; the
 * result keeps the media passed to selectionMedia, adds the picked ones up to maxSelectNum and
 * leaves out GIFs (the app never asks for them); enableCrop crops each picture at its centre to the aspect
 * ratio; compress writes a JPEG copy of each picture larger than minimumCompressSize KB (a
 * smaller or undecodable one is its own compressed copy). Picked content is copied into the
 * app's cache so that every path is a file path (on Android Q and later it is also the
 * androidQToPath).
 */
public class PictureSelectionModel {
    /** The library keeps the selection settings process-wide; obtainMultipleResult reads them. */
    static PictureSelectionModel last;

    private final Activity activity;
    private final Context context;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean compress;
    private int minimumCompressSize = 100;
    private List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    /** The picker asks for at least one item by itself. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        this.compress = isCompress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selected = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    public void forResult(int requestCode) {
        // Any choose mode other than ofVideo, the library's ofAll among them, asks for images
        // only.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(chooseMode == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // obtainMultipleResult reads the pick back through this static reference, not from extras
        // of the returned intent as in the library, so a later forResult replaces the settings
        // used to read an earlier result.
        last = this;
        activity.startActivityForResult(intent, requestCode);
    }

    List<LocalMedia> read(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (selectionMode == PictureConfig.MULTIPLE) {
            result.addAll(selected);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The library's own screen stops the user at maxSelectNum, but the system picker
            // cannot, so items past the limit are dropped here without notice.
            if (result.size() >= Math.max(maxSelectNum, 1)) {
                break;
            }
            LocalMedia media = toLocalMedia(uri);
            if (media != null && !"image/gif".equals(media.getMimeType())) {
                result.add(media);
            }
        }
        return result;
    }

    private LocalMedia toLocalMedia(Uri uri) {
        String path;
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File copy = cacheFile("picture_selector", extension == null ? "" : "." + extension);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
            path = copy.getAbsolutePath();
        } else {
            path = uri.getPath();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        }
        LocalMedia media = new LocalMedia(path, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            media.setAndroidQToPath(path);
        }
        if (PictureMimeType.getMimeType(mimeType) != PictureConfig.TYPE_IMAGE) {
            return media;
        }
        if (enableCrop) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (aspectRatioX > 0 && aspectRatioY > 0) {
                    width = Math.min(width, height * aspectRatioX / aspectRatioY);
                    height = Math.min(height, width * aspectRatioY / aspectRatioX);
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
                media.setCutPath(writeJpeg(cropped, "picture_crop"));
                media.setCut(media.getCutPath() != null);
            }
        }
        if (compress) {
            String source = media.isCut() ? media.getCutPath() : path;
            String compressed = null;
            if (new File(source).length() > minimumCompressSize * 1024L) {
                Bitmap bitmap = BitmapFactory.decodeFile(source);
                compressed = bitmap == null ? null : writeJpeg(bitmap, "picture_compress");
            }
            media.setCompressPath(compressed != null ? compressed : source);
            media.setCompressed(true);
        }
        return media;
    }

    private String writeJpeg(Bitmap bitmap, String folder) {
        File file = cacheFile(folder, ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }

    private File cacheFile(String folder, String suffix) {
        File dir = new File(context.getCacheDir(), folder);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() + suffix);
    }
}
