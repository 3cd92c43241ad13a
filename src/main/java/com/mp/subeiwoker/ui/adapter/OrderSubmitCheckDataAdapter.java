/*
 * Binds each product row to two nested three-column grids, one for photos and one for videos, plus
 * a remark box. Rows read their media by position from the two maps the activity hands over, so
 * both setters must be called before any row binds. Remarks live in commentContents, which grows
 * on demand to one slot per row. Each EditText carries its current watcher in its tag, so a
 * recycled box writes only to the row it now shows. Picks go back to the activity under request
 * codes that encode both the row and the media kind.
 */
package com.mp.subeiwoker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvotix.library.component.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Product;
import com.mp.subeiwoker.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The items of an order being submitted for acceptance (OrderSubmitCheckActivity), each with its
 * photos, videos and remark. The photos and videos of item i are the lists under key i of the maps
 * the activity hands over; "add" opens the picker for result with request code i (photos) or
 * 200 + i (videos), and a tap or a delete on a tile goes to the OnItemButtonClickListener.
 */
public class OrderSubmitCheckDataAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    /**
     * Most items the picker lets the user choose in one pick.
     */
    private static final int MAX_SELECT = 9;

    public interface OnItemButtonClickListener {
        /**
         * @param type     0 photo, 1 video
         * @param itemIndex the item's position
         * @param position the tile's position
         * @param isCheck  true = delete, false = preview
         */
        void onButtonClick(Context context, int type, int itemIndex, int position, boolean isCheck);
    }

    /**
     * Key i holds row i's list; the adapter keeps the activity's map itself, so lists the activity
     * puts in later are what the next bind reads.
     */
    private Map<Integer, List<LocalMedia>> selectListMap;
    private Map<Integer, List<LocalMedia>> selectVideoMap;
    private final List<String> commentContents = new ArrayList<>();
    private OnItemButtonClickListener mListener;

    public OrderSubmitCheckDataAdapter() {
        super(R.layout.item_order_submit_check);
    }

    public void setSelectListMap(Map<Integer, List<LocalMedia>> selectListMap) {
        this.selectListMap = selectListMap;
    }

    public void setSelectVideoMap(Map<Integer, List<LocalMedia>> selectVideoMap) {
        this.selectVideoMap = selectVideoMap;
    }

    public void setOnItemButtonClickListener(OnItemButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * The remark of each item, by position ("" when none was typed).
     */
    public List<String> getCommentContents() {
        // Pads with empty strings up to the number of rows, so get and set work for any row index
        // below the data size; it never shrinks. Example: three rows with nothing typed give three
        // empty strings.
        while (commentContents.size() < getData().size()) {
            commentContents.add("");
        }
        return commentContents;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Product item) {
        // The row's index in the data, used as the key into both media maps, as the remark slot
        // and in the picker's request code.
        int index = getItemPosition(item);
        holder.setText(R.id.tv_product_name, item.getCategory())
                .setText(R.id.tv_attribute, item.getAttribute() + "  x" + item.getQuantity());
        // A new grid adapter is made on each bind, with type 0 for photos and 1 for videos; the
        // type decides the picker's media kind and the request code.
        bindMedia(holder.getView(R.id.rv_images), new GridImageAdapter(), 0, index, selectListMap.get(index));
        bindMedia(holder.getView(R.id.rv_videos), new GridVideoAdapter(), 1, index, selectVideoMap.get(index));

        EditText etvRemark = holder.getView(R.id.etv_remark);
        // The tag holds the watcher added at this view's previous bind. It is removed before
        // setText; otherwise setting this row's text would make the old watcher copy it into the
        // old row's slot.
        if (etvRemark.getTag() instanceof TextWatcher) {
            etvRemark.removeTextChangedListener((TextWatcher) etvRemark.getTag());
        }
        etvRemark.setText(getCommentContents().get(index));
        // The watcher captures this bind's index, so typing is stored for the row the view shows
        // now.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getCommentContents().set(index, s.toString());
            }
        };
        etvRemark.addTextChangedListener(watcher);
        etvRemark.setTag(watcher);
    }

    private void bindMedia(RecyclerView recyclerView, BaseQuickAdapter<LocalMedia, BaseViewHolder> adapter,
                           int type, int index, List<LocalMedia> medias) {
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        adapter.setNewInstance(medias);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            switch (view.getId()) {
                case R.id.img_add:
                    // The picker is created on the context cast to Activity, so the adapter must
                    // live in an Activity. The row's current list is passed as the preselected
                    // items, and only photos are compressed. Row 2 asks with request code 2 for
                    // photos and 202 for videos.
                    PictureSelector.create((Activity) getContext())
                            .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                            .theme(R.style.picture_default_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(MAX_SELECT)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(type == 0)
                            .isGif(false)
                            .openClickSound(false)
                            .selectionMedia(medias)
                            .minimumCompressSize(100)
                            .forResult(type == 0 ? index : 200 + index);
                    break;
                case R.id.item_layout:
                case R.id.ll_del:
                    if (mListener != null) {
                        // Which of the two ids was tapped becomes isCheck; index names the row and
                        // position the tile inside that row's grid.
                        mListener.onButtonClick(getContext(), type, index, position, view.getId() == R.id.ll_del);
                    }
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
