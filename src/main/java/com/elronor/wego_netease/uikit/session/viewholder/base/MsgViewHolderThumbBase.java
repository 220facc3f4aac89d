package com.elronor.wego_netease.uikit.session.viewholder.base;

import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.elronor.wego_netease.uikit.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.calvenor.android.R;

import java.io.File;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * Rows that show a file attachment as a picture: the local file when it is there, else its url;
 * with neither, the attachment is downloaded and the row binds again when it lands.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected ImageView thumbnail;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
    }

    @Override
    public void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        Object data;
        if (path != null && new File(path).exists()) {
            data = new File(thumbFromSourceFile(path));
        } else if (attachment.getUrl() != null) {
            data = attachment.getUrl();
        } else {
            downloadAttachment();
            return;
        }
        ImageRequest request = new ImageRequest.Builder(thumbnail.getContext())
                .data(data)
                .target(thumbnail)
                .build();
        Coil.imageLoader(thumbnail.getContext()).enqueue(request);
    }

    /** The path of the picture to show for the attachment's local file. */
    protected abstract String thumbFromSourceFile(String path);
}
