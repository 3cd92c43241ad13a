/*
 * Binds messages into rows and picks each row's background from a tag list kept in step with the
 * data. Adjacent rows sharing a tag form one card: rounded top on the first row of a run, rounded
 * bottom on the last, flat white in between, and fully rounded when a row stands alone. setTags
 * must supply one tag per data item before rows bind, because convert indexes the list by row
 * position.
 */
package com.mp.subeiwoker.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Msg;

import java.util.List;

import timber.log.Timber;

public class MsgListAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    private static final String TAG = "MsgListAdapter";
    /**
     * One tag per data item, at the same index as getData(); equal neighbouring tags mean the rows
     * are in the same group.
     */
    private List<String> mTags;

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public MsgListAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder holder, Msg entity) {
        // The adapter position includes header views, so subtracting them gives the index into
        // both the data and the tag list.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        holder.setText(R.id.tv_title, entity.getTitle()).setText(R.id.tv_content, entity.getContent());
        Timber.d("tag: " + mTags.get(position) + ",position: " + position + ",tagsize: " + mTags.size());
        // With one tag there is one row, so it is fully rounded without checking neighbours.
        if (mTags.size() == 1) {
            holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_6);
        } else if(position == 0) {
            if (!mTags.get(position).equals(mTags.get(position + 1))) {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_6);
            } else {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_top);
            }
        }else if(position == (getData().size() - 1)) {
            if (!mTags.get(position).equals(mTags.get(position - 1))) {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_6);
            } else {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_bottom);
            }
        }else{
            // A middle row matching neither neighbour stands alone. With tags [A, B, B, C], row 1
            // differs from row 0 but matches row 2, so it gets the rounded top.
            if(mTags.get(position).equals(mTags.get(position - 1)) || mTags.get(position).equals(mTags.get(position + 1))) {
                if (!mTags.get(position).equals(mTags.get(position - 1))) {
                    holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_top);
                } else {
                    if (!mTags.get(position).equals(mTags.get(position + 1))) {
                        holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_bottom);
                    } else {
                        // A row matching both neighbours gets a plain color instead of a drawable,
                        // giving square edges inside the card.
                        holder.setBackgroundColor(R.id.item_layout, getContext().getResources().getColor(R.color.white));
                    }
                }
            }else {
                holder.setBackgroundResource(R.id.item_layout, R.drawable.bg_white_corner_6);
            }
        }

    }
}
