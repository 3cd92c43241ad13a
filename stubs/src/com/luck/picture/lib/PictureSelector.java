package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector). The gallery is the
 * device's: openGallery(...).forResult(code) asks the system for the media with an intent for
 * result, obtainMultipleResult reads what came back, and the previews are handed to the system
 * viewer (ACTION_VIEW).
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** The selection of the last forResult: the media picked before it and those that came back. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel last = PictureSelectionModel.last;
        return data == null || last == null ? new ArrayList<LocalMedia>() : last.read(data);
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        view(media.getPath(), media.getMimeType() != null ? media.getMimeType() : "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String mimeType) {
        Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
